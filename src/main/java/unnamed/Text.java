/*
 * Sprite node that paints one string, with the system font when fontId is 0 or glyph by glyph from
 * a sprite-sheet font in ImageCache. An alignment byte places the string around the paint point:
 * its low nibble picks the horizontal placement and its high nibble the vertical one. getWidth and
 * getHeight measure with the same font choice, and paintSelf uses them for the offsets and to
 * rewrite bounds on each paint.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Text extends SpriteNode
{
	public Text(Point position, byte alignment, String text, short fontId)
	{
		super(position);

		this.alignment = alignment;
		this.text = text;
		this.fontId = fontId;
	}
	
	protected final void paintSelf(int x, int y,short scale)
	{
		// getHeight is 0 for the system font, so in this branch vertical alignment changes nothing
		// and bounds.height is 0.
		if (this.fontId == 0)
		{
			int anchor = Graphics.LEFT;
			switch(this.alignment&0xf)
			{
				case 2:
					anchor = Graphics.RIGHT;				
				break;
				case 3:
					anchor = Graphics.HCENTER;				
				break;
			}
			switch(this.alignment&0xf0)
			{
			case 32:
				y-= this.getHeight();		
			break;
			case 48:
				y-= this.getHeight()/2;		
			break;
			}
			
			Painter.drawText(x, y, this.text,
							   anchor, this.color, null);
			
			this.bounds.x = x;
			this.bounds.y = y;
			this.bounds.width = this.getWidth();
			this.bounds.height = this.getHeight();
	
			return;
		}
		
		
		// With no sprite sheet, nothing is drawn and bounds keep their previous values.
		SpriteSheet font = ImageCache.getSpriteSheet(this.fontId);
		if (font == null)
			return;
		
		Offset start = new Offset();

		// Example: a width of 60 with centre alignment moves the first glyph to 30 left of x.
		switch(this.alignment&0xf)
		{
			case 2:
				start.dx-= this.getWidth();
			break;
			case 3:
				start.dx-= this.getWidth()/2;
			break;
		}
		
		switch(this.alignment&0xf0)
		{
			case 32:
				start.dy-= this.getHeight();		
			break;
			case 48:
				start.dy-= this.getHeight()/2;		
			break;
		}
		
		int charIndex = 0;
		
		byte leftPad = font.getLeftPad();
		
		int w = start.dx;
		int baseline = start.dy;

		
		// maxChars limits the number of characters drawn, counting spaces, not pixels.
		while (charIndex != this.text.length())
		{
			if (this.maxChars >= 0 && charIndex >= this.maxChars)
				break;

			if (this.text.charAt(charIndex) == ' ')
			{
				w+= font.getSpaceWidth();
				++charIndex;
				continue;
			}

			Glyph glyph = font.getFrame((short)this.text.charAt(charIndex));
			
			// Missing glyphs are logged and add no advance, yet getWidth still counts their
			// advance.
			if (glyph == null)
			{
				System.out.println("character "+this.text.charAt(charIndex)
						+" at "+charIndex+" of font "+this.fontId+" not found");
				++charIndex;
				continue;
			}
			
			byte advance = font.getAdvance((short)this.text.charAt(charIndex));
			// leftPad pulls every glyph image left; for example, w 10, leftPad 2 and x 100 place
			// the glyph at 108.
			Point p = new Point(w - leftPad + x,baseline + y);
			
			{
				Painter.drawImage(p.x, p.y, glyph.image, false);		
			}
			
			w+= advance;
			++charIndex;
		}
			

		this.bounds.x = start.dx+x;
		this.bounds.y = start.dy+y;
		this.bounds.width = this.getWidth();
		this.bounds.height = this.getHeight();
		

	}

	
	/**
	 * The system-font width comes from the default font's stringWidth. A sprite font sums every
	 * character's advance, and the width is 0 if the sheet is missing.
	 */
	public final int getWidth()
	{
		if (this.fontId == 0)
		{
			return this.font.stringWidth(this.text);
		}
		
		{
			int ret = 0;
			SpriteSheet font = ImageCache.getSpriteSheet(this.fontId);
			if (font == null)
				return 0;

			for (int i =0; i < this.text.length(); ++i)
			{
				ret+= font.getAdvance((short)this.text.charAt(i));
			}

			return ret;
		}
	}
	
	public final int getHeight()
	{
		if (this.fontId == 0)
		{
			return 0;
		}
		
		SpriteSheet font = ImageCache.getSpriteSheet(this.fontId);
		if (font == null)
			return 0;
		// A sprite font's height is the sheet's single line height.
		return font.getHeight();
	}
	
	//0 for system font
	private short fontId= 0;
	private Font font = Font.getDefaultFont();
	private String text;
	//-1 for infinity
	private int maxChars = -1;
	private byte alignment;	
}

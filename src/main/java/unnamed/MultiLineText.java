/*
 * Sprite node that paints lines of text stacked vertically, with the system font when fontId is 0
 * or glyph by glyph from a sprite-sheet font in ImageCache. paintSelf shifts the whole block by
 * the alignment byte using getHeight, then places each line horizontally on its own. getWidth and
 * getHeight measure the widest line and the stacked height with the same font choice. Lines are
 * appended through addLine, and bounds are rewritten on every paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MultiLineText extends SpriteNode
{
	public MultiLineText(Point position,byte alignment, short fontId)
	{
		super(position);

		this.alignment = alignment;
		this.fontId = fontId;
	}
	
	public final void addLine(String line)
	{
		this.lines.addElement(line);
	}
	
	protected final void paintSelf(int x,int y,short scale)
	{
		if (this.fontId == 0)
		{
			// System-font lines step by the font height alone, without spacing; for example, three
			// lines of height 20 centred vertically (48) with spacing 0 start at -30, half of
			// getHeight's 60.
			int i,start = 0,height = this.font.getHeight();
			switch(this.alignment&0xf0)
			{
				case 32:
					start-= this.getHeight();		
				break;
				case 48:
					start-= this.getHeight()/2;		
				break;
			}			
			
			for (i = 0; i < this.lines.size(); ++i)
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
				
				Painter.drawText(x,start+y,(String)this.lines.elementAt(i),
						   			anchor, this.color, null);
				// This condition holds only when maxChars is 0, so the system-font branch stops
				// after the first line.
				if (this.maxChars >= 0 && this.maxChars <= 0)
				{
					break;
				}
				start+= height;
			}
	
			this.bounds.x = x;
			this.bounds.y = start+y;
			this.bounds.width = this.getWidth();
			this.bounds.height = this.getHeight();
			
			return;
		}
	
		// A missing sprite sheet paints nothing and leaves bounds from the previous paint.
		SpriteSheet font = ImageCache.getSpriteSheet(this.fontId);
		if (font == null)
		{
			return;
		}
		

		Offset start = new Offset();
			
		byte lineHeight = font.getHeight();
		int w = 0;
		
		switch(this.alignment&0xf0)
		{
			case 32:
				start.dy-= this.getHeight();		
			break;
			case 48:
				start.dy-= this.getHeight()/2;		
			break;
		}			
			
		int baseline = start.dy;
		
		byte leftPad = font.getLeftPad();
		
		// charIndex counts characters over all lines, so maxChars limits the glyphs of all lines
		// together.
		int charIndex = 0;
		for (int i = 0; i < this.lines.size(); ++i)
		{
			String s = (String)this.lines.elementAt(i);
			
			int lineWidth = 0;
			
			for (int j =0; j < s.length(); ++j)
			{
				lineWidth += font.getAdvance((short)s.charAt(j));
			}
			
			// Each line is aligned by its own sum of advances; for example, a 50-pixel line that
			// is centred starts 25 pixels left of x. start.dx keeps the most negative of these
			// offsets for bounds.x.
			switch(this.alignment&0xf)
			{
				case 2:
					w = -lineWidth;				
				break;
				case 3:
					w = -lineWidth/2;				
				break;
				default:
					w = 0;
				break;
			}
			
			start.dx = Math.min(start.dx,w);
			
			for (int j =0; j < s.length(); ++j,++charIndex)
			{
				// A negative maxChars means no limit. Once the count is reached, this inner break
				// and the check after the loop stop all remaining lines.
				if (this.maxChars >= 0 && charIndex >= this.maxChars)
					break;
				
				if (s.charAt(j) == ' ')
				{
					w+= font.getSpaceWidth();
				}
				else
				{
					Glyph glyph = font.getFrame((short)s.charAt(j));
					
					// A missing glyph is logged and skipped with no advance, though the loop
					// update still counts it in charIndex.
					if (glyph == null)
					{
						System.out.println("character "+s.charAt(j)+" of font "
								+this.fontId+" not found");
						continue;
					}
					
					byte advance = font.getAdvance((short)s.charAt(j));
						
					Point p = new Point(w - leftPad + x,baseline + y);
					
					// All glyphs of a line share p.y, so a line wholly above or below the screen
					// draws nothing; w grows only for drawn glyphs.
					if ((p.y+lineHeight < 0)||
							(p.y > MainCanvas.getInstance().getScreenHeight()))
					{
						// symbol is out of screen
					}
					else
					{
						Painter.drawImage(p.x, p.y, glyph.image, false);		
						w+= advance;
					}
				}
			}
			
			if (this.maxChars >= 0 && charIndex >= this.maxChars)
				break;

			baseline+= lineHeight;
		}
			
		this.bounds.x = start.dx+x;
		this.bounds.y = start.dy+y;
		this.bounds.width = this.getWidth();
		this.bounds.height = this.getHeight();
	}
	
	/**
	 * Returns the widest line, measured with the large proportional system font or by summing
	 * sprite-sheet advances, spaces included. It returns 0 when there are no lines or the sheet is
	 * missing.
	 */
	public final int getWidth()
	{
		if (this.fontId == 0)
		{
			int ret = 0;
			
			Font f = Font.getFont(Font.FACE_PROPORTIONAL, 
					   Font.STYLE_PLAIN, Font.SIZE_LARGE);
		
			for (int i = 0; i < this.lines.size(); ++i)
			{
				String s = (String)this.lines.elementAt(i);
				ret = Math.max(ret,f.charsWidth(s.toCharArray(),0, s.length()));
			}
			
			return ret;
		}
		
		int ret = 0;
	
		SpriteSheet font = ImageCache.getSpriteSheet(this.fontId);
		
		if (font == null)
			return 0;

		for (int i = 0; i < this.lines.size(); ++i)
		{
			int w = 0;
	
			String s = (String)this.lines.elementAt(i);
			
			for (int j =0; j < s.length(); ++j)
				w+= font.getAdvance((short)s.charAt(j));
			
			ret = Math.max(ret, w);
		}
	
		return ret;
	}
	
	/**
	 * Stacks lines as font height times line count plus spacing between lines; for example, 3
	 * lines of height 12 with spacing 2 give 36 + 4 = 40.
	 */
	public final int getHeight()
	{
		if (this.fontId == 0)
		{
			Font font = Font.getFont(Font.FACE_PROPORTIONAL, 
					   Font.STYLE_PLAIN, Font.SIZE_LARGE);
		
			int len = this.lines.size();
			if (len == 0)
				return 0;
		
			return font.getHeight()*len + this.spacing*(len-1);
		}
		
		SpriteSheet font = ImageCache.getSpriteSheet(this.fontId);

		if (font == null)
			return 0;

		int len = this.lines.size();
		if (len == 0)
			return 0;

		return font.getHeight()*len + this.spacing*(len-1);
	}
	
	private short spacing = 0;
	
	private Vector lines = new Vector();
	private short fontId= 0;;
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, 
			   Font.STYLE_PLAIN, Font.SIZE_LARGE);
	private int maxChars = -1;
	// low nibble: horizontal (2 right, 3 center, else left),
	// high nibble: vertical (32 bottom, 48 center, else top)
	private byte alignment = 19;	
}

/*
 * Sprite node that fills a rectangle whose size comes from a frame rect. It places the rectangle
 * around the paint point by an alignment byte and writes the painted area into bounds on each
 * paint.
 */
package unnamed;

public final class FixedRect extends SpriteNode
{
	public FixedRect(Rect frameRect, byte alignment, Color fillColor)
	{
		super(new Point(frameRect.x,frameRect.y));
		this.alignment = alignment;

		this.width = frameRect.width;
		this.height = frameRect.height;
		this.filled = true;
		this.dirty = false;
		this.color = fillColor;
	}

	public final int getWidth()
	{
		return this.width;
	}

	public final int getHeight()
	{
		return this.height;
	}

	
	protected final void paintSelf(int x,int y, short scale)
	{
		Offset o = new Offset();

		// Example: width 40 with alignment 3 starts the rectangle 20 pixels left of x.
		switch(this.alignment&0xf)
		{
			case 2:
				o.dx-=this.width;
			break;
			case 3:
				o.dx-=this.width/2;
			break;
		}
		
		// High nibble 32 puts the bottom edge at y and 48 centres vertically; for example, height
		// 30 with 48 starts the rectangle 15 pixels above y.
		switch(this.alignment&0xf0)
		{
			case 32:
				o.dy-=this.height;
			break;
			case 48:
				o.dy-=this.height/2;
			break;
		}
		
		this.bounds.x = o.dx+x;
		this.bounds.y = o.dy+y;
		this.bounds.width = this.width;
		this.bounds.height = this.height;

		if (this.filled)
		{
			Painter.fillRect(this.bounds,
					  this.color);
		}
	}
	
	private int originX = 0;
	private int originY = 0;
	private boolean filled;
	private boolean dirty;
	private byte alignment;
	public int width;
	private int height;
}

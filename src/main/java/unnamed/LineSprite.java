/*
 * Sprite node that draws a thick line between two stored endpoints, shifted by the paint position,
 * and stores the endpoints' box as bounds.
 */
package unnamed;

public class LineSprite extends SpriteNode
{
	public LineSprite(Point start, Point finish, Color lineColor,
			int thickness)
	{
		this(start,finish,lineColor,thickness,new Point());
	}
	
	private LineSprite(Point start, Point finish, Color color,
			int thickness, Point position)
	{
		super(position);
		// Endpoints are copied into new Points, so later changes to the caller's Points do not
		// move the line.
		this.start = new Point(start.x,start.y);
		this.end = new Point(finish.x,finish.y);
		this.thickness = thickness;
		this.color = color;
	}
	
	protected final void paintSelf(int x,int y, short scale)
	{
		Point[] points = new Point[] 
		{ start.translate(x,y), 
		  end.translate(x,y) };
		
		Painter.drawThickLine(points,color,thickness);

		// Bounds ignore thickness: endpoints (10,5) and (2,5) painted at the origin give x 2,
		// width 8 and height 0.
		this.bounds.x = Math.min(points[0].x, points[1].x);
		this.bounds.y = Math.min(points[0].y, points[1].y);
		this.bounds.width = Math.abs(points[0].x - points[1].x);
		this.bounds.height = Math.abs(points[0].y - points[1].y);
	}
	
	private Point start,end;
	private int thickness;
}

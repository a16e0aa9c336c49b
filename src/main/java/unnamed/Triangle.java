/*
 * Sprite node that fills a triangle from three stored vertices, shifted by the paint position, and
 * stores their bounding box as bounds.
 */
package unnamed;

public final class Triangle extends SpriteNode
{
	public Triangle(Point vertex1, Point vertex2, Point vertex3, Color fillColor)
	{
		this(vertex1, vertex2, vertex3,fillColor, new Point());
	}
	
	private Triangle(Point vertex1, Point vertex2, Point vertex3, Color color,Point position)
	{
		super(position);
		// Vertices are copied into new Points, so later changes to the caller's Points leave the
		// shape unchanged.
		this.vertex1 = new Point(vertex1.x,vertex1.y);
		this.vertex2 = new Point(vertex2.x,vertex2.y);
		this.vertex3 = new Point(vertex3.x,vertex3.y);
		this.color = color;
	}


	protected final void paintSelf(int x, int y,short scale)
	{
		Point[] points = new Point[] { this.vertex1.translate(x, y), 
									   this.vertex2.translate(x, y),
									   this.vertex3.translate(x, y) };
		
		Painter.fillTriangle(points, this.color);
		
		// Example: vertices (0,0), (10,4) and (3,8) painted at (5,5) give bounds x 5, y 5, width
		// 10 and height 8.
		this.bounds.x = Math.min(Math.min(points[0].x, points[1].x),points[2].x);
		this.bounds.y = Math.min(Math.min(points[0].y, points[1].y),points[2].y);
		this.bounds.width = Math.max(Math.max(points[0].x, points[1].x),points[2].x)-
							this.bounds.x;
		this.bounds.height = Math.max(Math.max(points[0].y, points[1].y),points[2].y)-
							 this.bounds.y;		
	}
	
	private Point vertex1;
	private Point vertex2;
	private Point vertex3;
}

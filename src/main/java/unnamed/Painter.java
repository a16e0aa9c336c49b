/*
 * Static drawing helpers that take design-space coordinates and draw them at screen scale on a
 * shared Graphics. beginFrame derives scaleX and scaleY from MainCanvas's screen and design sizes.
 * startPaint loads the canvas's stored Graphics into the static field that every draw method uses,
 * and endFrame clears that field and flushes the canvas. Draw calls therefore work only between
 * startPaint and endFrame; outside that window the field is null.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Painter
{
    /**
     * Needs the canvas to exist, since it takes that canvas's stored graphics.
     */
    public static void startPaint(int backgroundColor, int windowX1, int windowY1)
    {
        MainCanvas canvas = MainCanvas.getInstance();
        graphics = canvas.graphics;
        graphics.setColor(0, 0, 0);
    }

    public static void endFrame()
    {
        // Cleared before flushing, so any draw call after endFrame fails until the next
        // startPaint.
        graphics = null;
        MainCanvas.getInstance().flushGraphics();
    }

    public static void beginFrame(Graphics graphics)
    {
        int screenwidth = MainCanvas.getInstance().getScreenWidth();
        int screenheight = MainCanvas.getInstance().getScreenHeight();
        // Floats keep the division fractional: a 360x640 screen gives a scaleX of 1.5 and a scaleY
        // of 1.6.
        float designwidth = MainCanvas.getInstance().getDesignWidth();
        float designheight = MainCanvas.getInstance().getDesignHeight();
        scaleX = screenwidth / designwidth;
        scaleY = screenheight / designheight;
        graphics.setClip(0, 0, screenwidth, screenheight);
    }

    public static void drawThickLine(Point aVertices[], Color color, int lineThickness)
    {
        graphics.setColor(color.red, color.green, color.blue);
        int startPointX = (int)(aVertices[0].x * scaleX);
        int startPointY = (int)(aVertices[0].y * scaleY);
        int endPointX = (int)(aVertices[1].x * scaleX);
        int endPointY = (int)(aVertices[1].y * scaleY);
        // A thick line is stepped one pixel at a time along its major axis, stamping a square of
        // side lineThickness at each step. The square starts lineThickness/2 back from the point,
        // so a thickness of 4 covers x-2 to x+1.
        if(lineThickness > 1)
        {
            int deltaY = endPointY - startPointY;
            int deltaX = endPointX - startPointX;
            int incrementY = 1;
            if(deltaY < 0)
            {
                deltaY = -deltaY;
                incrementY = -1;
            }
            int incrementX = 1;
            if(deltaX < 0)
            {
                deltaX = -deltaX;
                incrementX = -1;
            }
            // Doubling the deltas keeps the error term in integers.
            int deltaY2 = deltaY << 1;
            int deltaX2 = deltaX << 1;
            graphics.fillRect(startPointX - lineThickness / 2, startPointY - lineThickness / 2, lineThickness, lineThickness);
            if(deltaX2 > deltaY2)
            {
                // Tracing (0,0) to (4,2): deltaX2 is 8, deltaY2 is 4 and remainder starts at 0.
                // The stamped points are (0,0), (1,1), (2,1), (3,2) and (4,2).
                int remainder = deltaY2 - (deltaX2 >> 1);
                // The stamp sits in the for update, so it runs after each step and the last one
                // lands on the end point.
                for(; startPointX != endPointX; graphics.fillRect(startPointX - lineThickness / 2, startPointY - lineThickness / 2, lineThickness, lineThickness))
                {
                    if(remainder >= 0)
                    {
                        startPointY += incrementY;
                        remainder -= deltaX2;
                    }
                    startPointX += incrementX;
                    remainder += deltaY2;
                }

            } else
            {
                // Equal deltas come to this branch, which steps y on every pass.
                int remainder = deltaX2 - (deltaY2 >> 1);
                for(; startPointY != endPointY; graphics.fillRect(startPointX - lineThickness / 2, startPointY - lineThickness / 2, lineThickness, lineThickness))
                {
                    if(remainder >= 0)
                    {
                        startPointX += incrementX;
                        remainder -= deltaY2;
                    }
                    startPointY += incrementY;
                    remainder += deltaX2;
                }

            }
        } else
        {
            // A thickness of 1 or less falls back to a plain drawLine.
            graphics.drawLine((int)(aVertices[0].x * scaleX), (int)(aVertices[0].y * scaleY), (int)(aVertices[1].x * scaleX), (int)(aVertices[1].y * scaleY));
        }
    }

    public static void fillCircle(Point point, Color color, int radius)
    {
        graphics.setColor(color.red, color.green, color.blue);
        // The point is the top-left of the bounding box, not the centre, and unequal scales draw
        // an ellipse.
        graphics.fillArc((int)(point.x * scaleX), (int)(point.y * scaleY), (int)((radius << 1) * scaleX), (int)((radius << 1) * scaleY), 0, 360);
    }

    public static void fillTriangle(Point aVertices[], Color color)
    {
        graphics.setColor(color.red, color.green, color.blue);
        graphics.fillTriangle((int)(aVertices[0].x * scaleX), (int)(aVertices[0].y * scaleY), (int)(aVertices[1].x * scaleX), (int)(aVertices[1].y * scaleY), (int)(aVertices[2].x * scaleX), (int)(aVertices[2].y * scaleY));
    }

    public static void fillRect(Rect rect, Color color)
    {
        graphics.setColor(color.red, color.green, color.blue);
        graphics.fillRect((int)(rect.x * scaleX), (int)(rect.y * scaleY), (int)(rect.width * scaleX), (int)(rect.height * scaleY));
    }

    public static void drawImage(int x, int y, Image image, boolean flip)
    {
        if(flip)
        {
            // TRANS_MIRROR flips the image horizontally. Only the position is scaled, not the image.
            graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), Sprite.TRANS_MIRROR, (int)(x * scaleX), (int)(y * scaleY), Graphics.TOP | Graphics.LEFT);
        } else
        {
            graphics.drawImage(image, (int)(x * scaleX), (int)(y * scaleY), Graphics.TOP | Graphics.LEFT);
        }
    }

    public static void drawText(int x, int y, String text, int anchor, Color color, Font font)
    {
        graphics.setColor(color.red, color.green, color.blue);
        graphics.setFont(font);
        // TOP is always added, so callers pass only a horizontal anchor. Adding another
        // vertical flag makes drawString throw IllegalArgumentException.
        graphics.drawString(text, (int)(x * scaleX), (int)(y * scaleY), anchor | Graphics.TOP);
    }

    private static Graphics graphics = null;
    /**
     * Both scales are 0 until beginFrame runs, which collapses every drawn position to the origin.
     */
    public static float scaleX;
    public static float scaleY;
}

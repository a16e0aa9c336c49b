package unnamed;

public final class FrameInfo
{
	Bitmap image;
	int srcX,srcY,width,height,anchor;
	
	/**
	 * Holds a bitmap source rectangle with its anchor and flags for one frame.
	 */
	byte flags;
}

package unnamed;

public final class FrameInfo
{
	TweenTarget image;
	float srcX;
	int srcY,width,height,anchor;
	
	/**
	 * Holds a bitmap source rectangle with its anchor and flags for one frame.
	 */
	byte flags;
}

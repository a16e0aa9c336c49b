package unnamed;

/**
 * Fields are package-private so TweenRunner in this package can read and update them.
 */
public final class TweenInfo
{
	TweenTarget target;
	float elapsed;
	int start,change,duration,delay;
	
	/**
	 * The easing curve that TweenRunner.update switches on.
	 */
	byte type;
}

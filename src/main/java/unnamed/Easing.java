/*
 * Holds three public floats and static math helpers: a bit-level pow approximation, a polynomial
 * acos with asin derived from it, and integer bounce easing curves where bounceIn is bounceOut
 * mirrored in both time and value.
 */
package unnamed;

public class Easing
{
	public Easing(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	// fast approximation through the bits of a double; only b is used
	public static float pow(float a, float b)
	{
		long tmp = (long)(  b  * (Double.doubleToLongBits(2.0)-4606921280493453312L) );
		return (float)(Double.longBitsToDouble(tmp + 4606921280493453312L));
	}
	
	/**
	 * Meant for a from 0 to 1: a of 0 gives about pi/2 and a of 1 gives 0. Above 1, sqrt(1-a) is
	 * NaN, so the result is NaN.
	 */
	public static float acos(float a)
	{
		return (float) (Math.sqrt(1-a) * 
						(1.5707288f + -0.2121144f*a + 0.0742610f*a*a +
						-0.0187293f*a*a*a));
	}
	
	public static float asin(float a)
	{
		return (float) (Math.PI/2 - acos(a));
	}
	
	public float x,y,z;
	
	public static int bounceIn(float progTime,int start,int len,float timePoint)
	{
		return start + len - bounceOut(timePoint - progTime,0,len,timePoint);
	}
	
	/**
	 * Example: progTime equal to timePoint gives p of 1, which takes the last branch with p of
	 * 0.0455, so len 100 returns start plus 100.
	 */
	public static int bounceOut(float progTime,int start,int len,float timePoint)
	{
		float p;

		p = progTime/timePoint;
		if (p < 0.3636)
		{
			return (int)(len*7.5625*p*p + 0.5) + start;
		}
		else
		{
			if (p < 0.7273)
			{
				p-=0.5455;
				return (int)(len*(7.5625*p*p + 0.75) + 0.5) + start;
			}
			else
			{
				if (p < 0.9091)
				{
					p-=0.8182;
					return (int)(len*(7.5625*p*p + 0.9375) + 0.5) + start;
				}
				else
				{
					p-=0.9545;
					return (int)(len*(7.5625*p*p + 0.984375) + 0.5) + start;
				}
			}
		}
	}
}

/*
 * Keeps a shared list of TweenInfo records. addTween appends a record holding start, change (end
 * minus start), duration, easing type, delay and a zero elapsed count. Each update call advances
 * every record once. When a record's elapsed count reaches its duration, update writes the exact
 * end value and drops the record. isActive reports whether any record remains.
 */
package unnamed;

import java.util.Vector;

/**
 * Runs numeric tweens that write an eased value into a TweenTarget once per update call; the list is
 * static and shared, so init must run before any other method.
 */
public final class TweenRunner {

	private static Vector activeTweens;

	public static final void init() {
		activeTweens = new Vector();
	}

	/**
	 * Advances every active tween by one step; a tween with a positive delay waits that many
	 * calls before its first step.
	 */
	public static final void update() {
		// Indices of records that end on this call are gathered here and removed after the loop,
		// so the loop still visits every element.
		Vector finished = new Vector();
		for (int i = 0; i < activeTweens.size(); i++) {
			TweenInfo info = (TweenInfo)activeTweens.elementAt(i);
			// With delay 2, the first two calls only count down, and the third call writes the
			// first value at elapsed 0.
			if (info.delay > 0) {
				info.delay--;
			} else {
				// Each case computes start plus change times an easing curve of elapsed steps over
				// duration.
				switch (info.type) {
				// Linear: start 0, end 100 and duration 4 give 0, 25, 50, 75 on four calls, and
				// 100 follows 75 on the fourth. The int cast truncates toward zero, so adding 0.5
				// rounds positive results, but -2.7 becomes -2.2 and then -2.
				case 1:
					info.target.setValue(((int)(info.change * info.elapsed / info.duration + 0.5)) + info.start);
					break;
				// Cases 2 to 13 come in threes for powers 2 to 5. The in form raises t to the
				// power. The out form shifts t by one, so motion slows near the end. The in-out
				// form splits the run at half the duration.
				case 2: {
					float t = info.elapsed / info.duration;
					info.target.setValue(((int)(info.change * t * t + 0.5)) + info.start);
					break;
				}
				case 3: {
					float t = info.elapsed / info.duration;
					info.target.setValue(((int)(-info.change * t * (t - 2.0F) + 0.5)) + info.start);
					break;
				}
				case 4: {
					// Here t spans 0 to 2 over the run, and both halves give change/2 at the
					// midpoint. After subtracting 1, the second half reaches the full change at
					// the end.
					float t = info.elapsed / (info.duration / 2.0F);
					if (t < 1.0F) {
						info.target.setValue(((int)(info.change / 2 * t * t + 0.5)) + info.start);
					} else {
						t -= 1.0F;
						info.target.setValue(((int)(-info.change / 2 * (t * (t - 2.0F) - 1.0F) + 0.5)) + info.start);
					}
					break;
				}
				case 5: {
					float t = info.elapsed / info.duration;
					info.target.setValue(((int)(info.change * t * t * t + 0.5)) + info.start);
					break;
				}
				case 6: {
					float t = info.elapsed / info.duration - 1.0F;
					info.target.setValue(((int)(info.change * (t * t * t + 1.0F) + 0.5)) + info.start);
					break;
				}
				case 7: {
					float t = info.elapsed / (info.duration / 2.0F);
					if (t < 1.0F) {
						info.target.setValue(((int)(info.change / 2 * t * t * t + 0.5)) + info.start);
					} else {
						// The in-out forms for powers 3 to 5 subtract 2, so t runs from -1 to 0,
						// and the added or subtracted 2 makes the midpoint again yield change/2.
						t -= 2.0F;
						info.target.setValue(((int)(info.change / 2 * (t * t * t + 2.0F) + 0.5)) + info.start);
					}
					break;
				}
				case 8: {
					float t = info.elapsed / info.duration;
					info.target.setValue(((int)(info.change * t * t * t * t + 0.5)) + info.start);
					break;
				}
				case 9: {
					float t = info.elapsed / info.duration - 1.0F;
					info.target.setValue(((int)(-info.change * (t * t * t * t - 1.0F) + 0.5)) + info.start);
					break;
				}
				case 10: {
					float t = info.elapsed / (info.duration / 2.0F);
					if (t < 1.0F) {
						info.target.setValue(((int)(info.change / 2 * t * t * t * t + 0.5)) + info.start);
					} else {
						t -= 2.0F;
						info.target.setValue(((int)(-info.change / 2 * (t * t * t * t - 2.0F) + 0.5)) + info.start);
					}
					break;
				}
				case 11: {
					float t = info.elapsed / info.duration;
					info.target.setValue(((int)(info.change * t * t * t * t * t + 0.5)) + info.start);
					break;
				}
				case 12: {
					float t = info.elapsed / info.duration - 1.0F;
					info.target.setValue(((int)(info.change * (t * t * t * t * t + 1.0F) + 0.5)) + info.start);
					break;
				}
				case 13: {
					float t = info.elapsed / (info.duration / 2.0F);
					if (t < 1.0F) {
						info.target.setValue(((int)(info.change / 2 * t * t * t * t * t + 0.5)) + info.start);
					} else {
						t -= 2.0F;
						info.target.setValue(((int)(info.change / 2 * (t * t * t * t * t + 2.0F) + 0.5)) + info.start);
					}
					break;
				}
				// At the halfway step, case 14 gives about 0.29 of change, and case 16 gives
				// exactly change/2, since the cosine of a half period's midpoint is 0.
				case 14:
					info.target.setValue(((int)(-info.change * Math.cos(info.elapsed * Math.PI / info.duration / 2.0) + info.change + 0.5)) + info.start);
					break;
				case 15:
					info.target.setValue(((int)(info.change * Math.sin(info.elapsed * Math.PI / info.duration / 2.0) + 0.5)) + info.start);
					break;
				case 16:
					info.target.setValue(((int)(-info.change / 2 * (Math.cos(info.elapsed * Math.PI / info.duration) - 1.0) + 0.5)) + info.start);
					break;
				case 17:
					// At elapsed 0 this still yields change times 2 to the power -10, which rounds
					// to 0 unless the change exceeds about 512.
					info.target.setValue(((int)(info.change * Easing.pow(2.0F, 10.0F * (info.elapsed / info.duration - 1.0F)) + 0.5)) + info.start);
					break;
				// The exponent falls from 0 to -10, so elapsed 0 gives start exactly, and halfway
				// already covers 1 - 2^-5, about 97 percent of change.
				case 18:
					info.target.setValue(((int)(info.change * (1.0F - Easing.pow(2.0F, -10.0F * info.elapsed / info.duration)) + 0.5)) + info.start);
					break;
				case 19: {
					float t = info.elapsed / (info.duration / 2.0F);
					info.target.setValue(t < 1.0F
							? ((int)(info.change / 2 * Easing.pow(2.0F, 10.0F * (t - 1.0F)) + 0.5)) + info.start
							: ((int)(info.change / 2 * (2.0F - Easing.pow(2.0F, -10.0F * (t - 1.0F))) + 0.5)) + info.start);
					break;
				}
				case 20: {
					float t = info.elapsed / info.duration;
					info.target.setValue(((int)(-info.change * (Math.sqrt(1.0F - t * t) - 1.0) + 0.5)) + info.start);
					break;
				}
				case 21: {
					float t = info.elapsed / info.duration - 1.0F;
					info.target.setValue(((int)(info.change * Math.sqrt(1.0F - t * t) + 0.5)) + info.start);
					break;
				}
				case 22: {
					float t = info.elapsed / (info.duration / 2.0F);
					if (t < 1.0F) {
						info.target.setValue(((int)(-info.change / 2 * (Math.sqrt(1.0F - t * t) - 1.0) + 0.5)) + info.start);
					} else {
						t -= 2.0F;
						info.target.setValue(((int)(info.change / 2 * (Math.sqrt(1.0F - t * t) + 1.0) + 0.5)) + info.start);
					}
					break;
				}
				// Cases 23 to 25 handle elapsed 0 and the exact end directly. Because amplitude
				// starts at 0, any nonzero change takes the first branch, setting amplitude to
				// change and shift to a quarter period. The period is 0.3 of duration here and
				// 0.45 in case 25.
				case 23: {
					int value;
					if (info.elapsed == 0.0F) {
						value = info.start;
					} else {
						float t = info.elapsed / info.duration;
						if (t == 1.0F) {
							value = info.start + info.change;
						} else {
							float period = info.duration * 0.3F;
							float amplitude = 0.0F;
							float shift;
							if (amplitude < Math.abs(info.change)) {
								amplitude = info.change;
								shift = period / 4.0F;
							} else {
								shift = (float)(period * Easing.asin(info.change / amplitude) / 2.0F / Math.PI);
							}
							// With t moved to run from -1 to 0, the 2^(10t) factor grows from
							// 1/1024 to 1, so the swing widens toward the end.
							t -= 1.0F;
							value = ((int)(-amplitude * Easing.pow(2.0F, 10.0F * t)
									* Math.sin((t * info.duration - shift) * 2.0F * Math.PI / period) + 0.5)) + info.start;
						}
					}
					info.target.setValue(value);
					break;
				}
				case 24: {
					int value;
					if (info.elapsed == 0.0F) {
						value = info.start;
					} else {
						float t = info.elapsed / info.duration;
						if (t == 1.0F) {
							value = info.start + info.change;
						} else {
							float period = info.duration * 0.3F;
							float amplitude = 0.0F;
							float shift;
							if (amplitude < Math.abs(info.change)) {
								amplitude = info.change;
								shift = period / 4.0F;
							} else {
								shift = (float)(period * Easing.asin(info.change / amplitude) / 2.0F / Math.PI);
							}
							value = ((int)(amplitude * Easing.pow(2.0F, -10.0F * t)
									* Math.sin((t * info.duration - shift) * 2.0F * Math.PI / period) + info.change + 0.5)) + info.start;
						}
					}
					info.target.setValue(value);
					break;
				}
				case 25: {
					int value;
					if (info.elapsed == 0.0F) {
						value = info.start;
					} else {
						float t = info.elapsed / (info.duration / 2.0F);
						if (t == 2.0F) {
							value = info.start + info.change;
						} else {
							float period = info.duration * 0.45F;
							float amplitude = 0.0F;
							float shift;
							if (amplitude < Math.abs(info.change)) {
								amplitude = info.change;
								shift = period / 4.0F;
							} else {
								shift = (float)(period * Easing.asin(info.change / amplitude) / 2.0F / Math.PI);
							}
							t -= 1.0F;
							// The first half is the in curve at weight -0.5. The second half is
							// the out curve at weight 0.5 plus change.
							value = t < 0.0F
									? ((int)(-0.5 * (amplitude * Easing.pow(2.0F, 10.0F * t)
									* Math.sin((t * info.duration - shift) * 2.0F * Math.PI / period)) + 0.5)) + info.start
									: ((int)(amplitude * Easing.pow(2.0F, -10.0F * t)
									* Math.sin((t * info.duration - shift) * 2.0F * Math.PI / period) * 0.5 + info.change
									+ 0.5)) + info.start;
						}
					}
					info.target.setValue(value);
					break;
				}
				// Halfway, t squared times (2.70158 * 0.5 - 1.70158) is about -0.088, so with
				// change 100 the target dips to start - 8 before rising. Case 27 mirrors this past
				// the end value.
				case 26: {
					float t = info.elapsed / info.duration;
					info.target.setValue(((int)(info.change * t * t * (2.70158F * t - 1.70158F) + 0.5)) + info.start);
					break;
				}
				case 27: {
					float t = info.elapsed / info.duration - 1.0F;
					info.target.setValue(((int)(info.change * (t * t * (2.70158F * t + 1.70158F) + 1.0F) + 0.5)) + info.start);
					break;
				}
				case 28: {
					float t = info.elapsed / (info.duration / 2.0F);
					if (t < 1.0F) {
						info.target.setValue(((int)(info.change / 2 * t * t * (3.5949094F * t - 2.5949094F) + 0.5)) + info.start);
					} else {
						t -= 2.0F;
						info.target.setValue(((int)(info.change / 2 * (t * t * (3.5949094F * t + 2.5949094F) + 2.0F) + 0.5)) + info.start);
					}
					break;
				}
				case 29:
					info.target.setValue(Easing.bounceIn(info.elapsed, info.start, info.change, info.duration));
					break;
				case 30:
					info.target.setValue(Easing.bounceOut(info.elapsed, info.start, info.change, info.duration));
					break;
				// Each half plays a bounce at doubled speed, from zero and at half weight. The
				// second half adds change, so it finishes at start plus change.
				case 31:
					info.target.setValue(info.elapsed < info.duration / 2.0F
							? ((int)(Easing.bounceIn(info.elapsed * 2.0F, 0, info.change, info.duration) * 0.5 + 0.5)) + info.start
							: ((int)((Easing.bounceOut(info.elapsed * 2.0F - info.duration, 0, info.change, info.duration) + info.change) * 0.5 + 0.5)) + info.start);
					break;
				// Elapsed 0 and 1 write start + 3, and 2 and 3 write start - 3, repeating every
				// four steps. The final write still sets start + change.
				case 32:
					if (info.elapsed == info.duration) {
						info.target.setValue(info.start);
					} else {
						info.target.setValue((((int)info.elapsed) % 4 != 0 && ((int)info.elapsed) % 4 != 1) ? (info.start - 3) : (info.start + 3));
					}
					break;
				default:
					break;
				}

				// The value is written before elapsed grows, so curves see elapsed 0 to duration -
				// 1. A duration of zero or less never matches, and such a record stays until
				// clear.
				info.elapsed++;
				if (info.elapsed == info.duration) {
					info.target.setValue(info.start + info.change);
					finished.addElement(new Integer(i));
				}
			}
		}
		// Reverse order keeps lower indices valid: with records 1 and 3 finished, 3 goes first.
		for (int i = finished.size() - 1; i >= 0; i--) {
			activeTweens.removeElementAt(((Integer)finished.elementAt(i)).intValue());
		}
	}

	/**
	 * No end values are written; targets keep what they last got.
	 */
	public static final void clear() {
		activeTweens.removeAllElements();
	}

	/**
	 * Delayed records count as active.
	 */
	public static final boolean isActive() {
		if (activeTweens.size() != 0) return true;
		else return false;
	}

	public static final void addTween(final TweenTarget target, int start, int end, int duration, byte type) {
		addTween(target, start, end, duration, type, 0);
	}

	/**
	 * With start 50 and end 20, change is -30 and the curves run downward.
	 */
	public static final void addTween(final TweenTarget target, int start, int end, int duration, byte type, int delay) {
		TweenInfo info = new TweenInfo();
		info.target = target;
		info.elapsed = 0;
		info.start = start;
		info.change = end - start;
		info.duration = duration;
		info.type = type;
		info.delay = delay;
		activeTweens.addElement(info);
	}

}

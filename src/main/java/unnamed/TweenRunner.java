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
	 * Advances every active tween by one step; a tween with a positive anchor waits that many
	 * calls before its first step.
	 */
	public static final void update() {
		// Finished indices are gathered and removed after the loop so that removing one does not
		// shift the tweens still to be visited.
		Vector finished = new Vector();
		for (int i = 0; i < activeTweens.size(); i++) {
			FrameInfo info = (FrameInfo)activeTweens.elementAt(i);
			if (info.anchor > 0) {
				info.anchor--;
			} else {
				// Each case computes start plus change times an easing curve of elapsed over
				// duration; srcX is elapsed steps, srcY the start, width the change and height the
				// duration.
				switch (info.flags) {
				case 1:
					// Linear: start 10, end 30, duration 4, step 1 gives 20*1/4+0.5 = 5.5,
					// truncated to 5, so the value is 15.
					info.image.setValue(((int)(info.width * info.srcX / info.height + 0.5)) + info.srcY);
					break;
				case 2: {
					float t = info.srcX / info.height;
					info.image.setValue(((int)(info.width * t * t + 0.5)) + info.srcY);
					break;
				}
				case 3: {
					float t = info.srcX / info.height;
					info.image.setValue(((int)(-info.width * t * (t - 2.0F) + 0.5)) + info.srcY);
					break;
				}
				case 4: {
					// Split curves rescale elapsed time to 0..2 and use the first half of the
					// change for t below 1 and the second half after.
					float t = info.srcX / (info.height / 2.0F);
					if (t < 1.0F) {
						info.image.setValue(((int)(info.width / 2 * t * t + 0.5)) + info.srcY);
					} else {
						t -= 1.0F;
						info.image.setValue(((int)(-info.width / 2 * (t * (t - 2.0F) - 1.0F) + 0.5)) + info.srcY);
					}
					break;
				}
				case 5: {
					float t = info.srcX / info.height;
					info.image.setValue(((int)(info.width * t * t * t + 0.5)) + info.srcY);
					break;
				}
				case 6: {
					float t = info.srcX / info.height - 1.0F;
					info.image.setValue(((int)(info.width * (t * t * t + 1.0F) + 0.5)) + info.srcY);
					break;
				}
				case 7: {
					float t = info.srcX / (info.height / 2.0F);
					if (t < 1.0F) {
						info.image.setValue(((int)(info.width / 2 * t * t * t + 0.5)) + info.srcY);
					} else {
						t -= 2.0F;
						info.image.setValue(((int)(info.width / 2 * (t * t * t + 2.0F) + 0.5)) + info.srcY);
					}
					break;
				}
				case 8: {
					float t = info.srcX / info.height;
					info.image.setValue(((int)(info.width * t * t * t * t + 0.5)) + info.srcY);
					break;
				}
				case 9: {
					float t = info.srcX / info.height - 1.0F;
					info.image.setValue(((int)(-info.width * (t * t * t * t - 1.0F) + 0.5)) + info.srcY);
					break;
				}
				case 10: {
					float t = info.srcX / (info.height / 2.0F);
					if (t < 1.0F) {
						info.image.setValue(((int)(info.width / 2 * t * t * t * t + 0.5)) + info.srcY);
					} else {
						t -= 2.0F;
						info.image.setValue(((int)(-info.width / 2 * (t * t * t * t - 2.0F) + 0.5)) + info.srcY);
					}
					break;
				}
				case 11: {
					float t = info.srcX / info.height;
					info.image.setValue(((int)(info.width * t * t * t * t * t + 0.5)) + info.srcY);
					break;
				}
				case 12: {
					float t = info.srcX / info.height - 1.0F;
					info.image.setValue(((int)(info.width * (t * t * t * t * t + 1.0F) + 0.5)) + info.srcY);
					break;
				}
				case 13: {
					float t = info.srcX / (info.height / 2.0F);
					if (t < 1.0F) {
						info.image.setValue(((int)(info.width / 2 * t * t * t * t * t + 0.5)) + info.srcY);
					} else {
						t -= 2.0F;
						info.image.setValue(((int)(info.width / 2 * (t * t * t * t * t + 2.0F) + 0.5)) + info.srcY);
					}
					break;
				}
				case 14:
					info.image.setValue(((int)(-info.width * Math.cos(info.srcX * 3.141592653589793 / info.height / 2.0) + info.width + 0.5)) + info.srcY);
					break;
				case 15:
					info.image.setValue(((int)(info.width * Math.sin(info.srcX * 3.141592653589793 / info.height / 2.0) + 0.5)) + info.srcY);
					break;
				case 16:
					info.image.setValue(((int)(-info.width / 2 * (Math.cos(info.srcX * 3.141592653589793 / info.height) - 1.0) + 0.5)) + info.srcY);
					break;
				case 17:
					// At elapsed 0 this still yields width times 2 to the power -10, which rounds
					// to 0 unless the change exceeds about 512.
					info.image.setValue(((int)(info.width * Easing.pow(2.0F, 10.0F * (info.srcX / info.height - 1.0F)) + 0.5)) + info.srcY);
					break;
				case 18:
					info.image.setValue(((int)(info.width * (1.0F - Easing.pow(2.0F, -10.0F * info.srcX / info.height)) + 0.5)) + info.srcY);
					break;
				case 19: {
					float t = info.srcX / (info.height / 2.0F);
					info.image.setValue(t < 1.0F
							? ((int)(info.width / 2 * Easing.pow(2.0F, 10.0F * (t - 1.0F)) + 0.5)) + info.srcY
							: ((int)(info.width / 2 * (2.0F - Easing.pow(2.0F, -10.0F * (t - 1.0F))) + 0.5)) + info.srcY);
					break;
				}
				case 20: {
					float t = info.srcX / info.height;
					info.image.setValue(((int)(-info.width * (Math.sqrt(1.0F - t * t) - 1.0) + 0.5)) + info.srcY);
					break;
				}
				case 21: {
					float t = info.srcX / info.height - 1.0F;
					info.image.setValue(((int)(info.width * Math.sqrt(1.0F - t * t) + 0.5)) + info.srcY);
					break;
				}
				case 22: {
					float t = info.srcX / (info.height / 2.0F);
					if (t < 1.0F) {
						info.image.setValue(((int)(-info.width / 2 * (Math.sqrt(1.0F - t * t) - 1.0) + 0.5)) + info.srcY);
					} else {
						t -= 2.0F;
						info.image.setValue(((int)(info.width / 2 * (Math.sqrt(1.0F - t * t) + 1.0) + 0.5)) + info.srcY);
					}
					break;
				}
				case 23: {
					int value;
					// The first and last steps are pinned to the exact start and end, since the
					// curve at those points carries rounding error.
					if (info.srcX == 0.0F) {
						value = info.srcY;
					} else {
						float t = info.srcX / info.height;
						if (t == 1.0F) {
							value = info.srcY + info.width;
						} else {
							float period = info.height * 0.3F;
							float amplitude = 0.0F;
							float shift;
							// Amplitude starts at 0, so for a nonzero change this branch is always
							// taken with shift a quarter period; the asin branch runs only when
							// the change is 0.
							if (amplitude < Math.abs(info.width)) {
								amplitude = info.width;
								shift = period / 4.0F;
							} else {
								shift = (float)(period * Easing.asin(info.width / amplitude) / 2.0F / 3.141592653589793);
							}
							t -= 1.0F;
							value = ((int)(-amplitude * Easing.pow(2.0F, 10.0F * t)
									* Math.sin((t * info.height - shift) * 2.0F * 3.141592653589793 / period) + 0.5)) + info.srcY;
						}
					}
					info.image.setValue(value);
					break;
				}
				case 24: {
					int value;
					if (info.srcX == 0.0F) {
						value = info.srcY;
					} else {
						float t = info.srcX / info.height;
						if (t == 1.0F) {
							value = info.srcY + info.width;
						} else {
							float period = info.height * 0.3F;
							float amplitude = 0.0F;
							float shift;
							if (amplitude < Math.abs(info.width)) {
								amplitude = info.width;
								shift = period / 4.0F;
							} else {
								shift = (float)(period * Easing.asin(info.width / amplitude) / 2.0F / 3.141592653589793);
							}
							value = ((int)(amplitude * Easing.pow(2.0F, -10.0F * t)
									* Math.sin((t * info.height - shift) * 2.0F * 3.141592653589793 / period) + info.width + 0.5)) + info.srcY;
						}
					}
					info.image.setValue(value);
					break;
				}
				case 25: {
					int value;
					if (info.srcX == 0.0F) {
						value = info.srcY;
					} else {
						float t = info.srcX / (info.height / 2.0F);
						if (t == 2.0F) {
							value = info.srcY + info.width;
						} else {
							float period = info.height * 0.45F;
							float amplitude = 0.0F;
							float shift;
							if (amplitude < Math.abs(info.width)) {
								amplitude = info.width;
								shift = period / 4.0F;
							} else {
								shift = (float)(period * Easing.asin(info.width / amplitude) / 2.0F / 3.141592653589793);
							}
							t -= 1.0F;
							value = t < 0.0F
									? ((int)(-0.5 * (amplitude * Easing.pow(2.0F, 10.0F * t)
									* Math.sin((t * info.height - shift) * 2.0F * 3.141592653589793 / period)) + 0.5)) + info.srcY
									: ((int)(amplitude * Easing.pow(2.0F, -10.0F * t)
									* Math.sin((t * info.height - shift) * 2.0F * 3.141592653589793 / period) * 0.5 + info.width
									+ 0.5)) + info.srcY;
						}
					}
					info.image.setValue(value);
					break;
				}
				case 26: {
					float t = info.srcX / info.height;
					// Back easing overshoots: with this constant the curve dips below the start
					// before reaching the end.
					info.image.setValue(((int)(info.width * t * t * (2.70158F * t - 1.70158F) + 0.5)) + info.srcY);
					break;
				}
				case 27: {
					float t = info.srcX / info.height - 1.0F;
					info.image.setValue(((int)(info.width * (t * t * (2.70158F * t + 1.70158F) + 1.0F) + 0.5)) + info.srcY);
					break;
				}
				case 28: {
					float t = info.srcX / (info.height / 2.0F);
					if (t < 1.0F) {
						info.image.setValue(((int)(info.width / 2 * t * t * (3.5949094F * t - 2.5949094F) + 0.5)) + info.srcY);
					} else {
						t -= 2.0F;
						info.image.setValue(((int)(info.width / 2 * (t * t * (3.5949094F * t + 2.5949094F) + 2.0F) + 0.5)) + info.srcY);
					}
					break;
				}
				case 29:
					info.image.setValue(Easing.bounceIn(info.srcX, info.srcY, info.width, info.height));
					break;
				case 30:
					info.image.setValue(Easing.bounceOut(info.srcX, info.srcY, info.width, info.height));
					break;
				case 31:
					// Halves the duration: bounce-in over the first half and bounce-out over the
					// second, each scaled to half the change.
					info.image.setValue(info.srcX < info.height / 2.0F
							? ((int)(Easing.bounceIn(info.srcX * 2.0F, 0, info.width, info.height) * 0.5 + 0.5)) + info.srcY
							: ((int)((Easing.bounceOut(info.srcX * 2.0F - info.height, 0, info.width, info.height) + info.width) * 0.5 + 0.5)) + info.srcY);
					break;
				case 32:
					if (info.srcX == info.height) {
						info.image.setValue(info.srcY);
					} else {
						// Shake: alternates start+3 for two steps and start-3 for two steps by
						// elapsed modulo 4, ignoring the end value until the final write.
						info.image.setValue((((int)info.srcX) % 4 != 0 && ((int)info.srcX) % 4 != 1) ? (info.srcY - 3) : (info.srcY + 3));
					}
					break;
				default:
					break;
				}

				// Steps are counted from 0, so a tween reaches duration after exactly duration
				// steps; a duration of 0 never equals the counter and the tween never finishes.
				info.srcX++;
				if (info.srcX == info.height) {
					// The last step always writes the exact end value, overriding the curve's
					// rounded result.
					info.image.setValue(info.srcY + info.width);
					finished.addElement(new Integer(i));
				}
			}
		}
		// Indices are removed from highest to lowest so earlier indices stay valid.
		for (int i = finished.size() - 1; i >= 0; i--) {
			activeTweens.removeElementAt(((Integer)finished.elementAt(i)).intValue());
		}
	}

	public static final void clear() {
		activeTweens.removeAllElements();
	}

	public static final boolean isActive() {
		if (activeTweens.size() != 0) return true;
		else return false;
	}

	/**
	 * Adds a tween that starts on the next update with no delay.
	 */
	public static final void addTween(final TweenTarget image, int start, int end, int duration, byte type) {
		addTween(image, start, end, duration, type, 0);
	}

	public static final void addTween(final TweenTarget image, int start, int end, int duration, byte type, int anchor) {
		FrameInfo info = new FrameInfo();
		info.image = image;
		info.srcX = 0;
		info.srcY = start;
		// The stored change can overflow int when start and end lie far apart with opposite signs.
		info.width = end - start;
		info.height = duration;
		info.flags = type;
		info.anchor = anchor;
		activeTweens.addElement(info);
	}

}

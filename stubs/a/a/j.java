// Stand-in for the Universal Tween Engine's TweenEquations (obfuscated name a.a.j): the sine
// easings the code uses.
package a.a;

public final class j {
	private static final float HALF_PI = (float) (Math.PI / 2);

	/** Sine.IN */
	public static final i q_2 = t -> 1 - (float) Math.cos(t * HALF_PI);
	/** Sine.OUT */
	public static final i r = t -> (float) Math.sin(t * HALF_PI);
	/** Sine.INOUT */
	public static final i s = t -> 0.5f - 0.5f * (float) Math.cos(t * Math.PI);

	private j() {
	}
}

// Stand-in for the Universal Tween Engine's BaseTween (obfuscated name a.a.a_2): the callback
// part every tween shares, and the update step its manager (a.a.k) drives.
package a.a;

public abstract class a_2<T> {
	/** Callback, told about the events in h. */
	public h g;
	/** Callback triggers: 8 = COMPLETE. */
	public int h = 8;

	boolean killed;
	boolean finished;

	/** Advances the tween by delta (same unit as its duration). */
	abstract void update(float delta);
}

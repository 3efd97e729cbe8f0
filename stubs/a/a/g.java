// Stand-in for the Universal Tween Engine's TweenAccessor (obfuscated name a.a.g), implemented
// by the tweened object itself (no target parameter).
package a.a;

public interface g<T> {
	/** Writes the current values of the given tween type into values; returns how many. */
	int a(int type, float[] values);

	/** Sets the values of the given tween type. */
	void b(int type, float[] values);
}

// Stand-in for the Universal Tween Engine's TweenEquation (obfuscated name a.a.i): an easing.
package a.a;

public interface i {
	/** Maps progress t in [0, 1] to eased progress. */
	float compute(float t);
}

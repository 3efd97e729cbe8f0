// Stand-in for the Universal Tween Engine's TweenCallback (obfuscated name a.a.h).
package a.a;

public interface h {
	/** Called with the event type (8 = COMPLETE) and the tween that raised it. */
	void a(int type, a_2<?> source);
}

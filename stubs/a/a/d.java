// Stand-in for the Universal Tween Engine's Tween (obfuscated name a.a.d): moves one value of a
// target (an a.a.g accessor) from its value at the start to c(target), after a delay, with
// an easing equation, optionally repeated as a yoyo.
package a.a;

public class d extends a_2<d> {
	/** Easing equation; linear when null. */
	public i m_3;
	/** Tween type, handed to the accessor. */
	public int l;

	private final g<?> target;
	private final float duration;
	private float delay;
	private int repeats; // extra passes, each reversing the previous; -1 = forever
	private float end;
	private final float[] values = new float[4];
	private int count;
	private float startValue;
	private boolean begun;
	private float time;

	private d(g<?> target, int type, float duration) {
		this.target = target;
		this.l = type;
		this.duration = duration;
	}

	/** Tween.to: a tween of target's value of the given type, lasting duration. */
	public static d a(Object target, int type, float duration) {
		return new d((g<?>) target, type, duration);
	}

	/** The value to reach. */
	public d c(float value) {
		end = value;
		return this;
	}

	/** Delay before the tween starts. */
	public d a(float delay) {
		this.delay = delay;
		return this;
	}

	/** Repeats count more times, each pass going back the way the previous came (-1 = forever). */
	public d a(int count) {
		repeats = count;
		return this;
	}

	/** Starts the tween in the given manager. */
	public d a(k manager) {
		manager.add(this);
		return this;
	}

	@Override
	void update(float delta) {
		time += delta;
		if (!begun) {
			if (time < delay) return;
			time -= delay;
			begun = true;
			count = target.a(l, values);
			startValue = values[0];
		}
		if (duration <= 0) {
			finish(end);
			return;
		}
		if (repeats >= 0 && time >= duration * (repeats + 1)) {
			finish(repeats % 2 == 0 ? end : startValue);
			return;
		}
		if (repeats < 0) time %= 2 * duration;
		int pass = (int) (time / duration);
		float p = time / duration - pass;
		if (pass % 2 == 1) p = 1 - p;
		set(startValue + (end - startValue) * (m_3 == null ? p : m_3.compute(p)));
	}

	private void set(float value) {
		if (count == 0) return;
		// Only the first value is tweened here. The engine's Tween moves every value the accessor
		// returns.
		values[0] = value;
		target.b(l, values);
	}

	private void finish(float value) {
		set(value);
		finished = true;
		if (g != null && (h & 8) != 0) g.a(8, this);
	}
}

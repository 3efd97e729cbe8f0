// Stand-in for the Universal Tween Engine's TweenManager (obfuscated name a.a.k): runs its
// tweens on each update. Callbacks may kill all tweens or start new ones while it updates.
package a.a;

import java.util.ArrayList;
import java.util.List;

public class k {
	private final List<a_2<?>> tweens = new ArrayList<>();

	void add(a_2<?> tween) {
		tweens.add(tween);
	}

	/** killAll */
	public void a() {
		for (a_2<?> tween : tweens) tween.killed = true;
		tweens.clear();
	}

	/** Advances every running tween by delta. */
	public void a(float delta) {
		for (a_2<?> tween : new ArrayList<>(tweens)) {
			if (!tween.killed) tween.update(delta);
		}
		tweens.removeIf(tween -> tween.killed || tween.finished);
	}
}

/*
 * Precomputes one pass of a tweened value into a sample table. The constructor attaches a type 1
 * tween to its own manager, steps it by 0.001 per sample, and records amplitude after each step.
 * The callbacks read and write amplitude for that type.
 */
package com.jaltafen.amgoc.core;

import a.a.g;
import a.a.h;
import a.a.i;
import a.a.k;

public final class FloatWave implements g<FloatWave>, h {
	private float amplitude;
	public float[] samples;
	public int sampleCount;
	private k tweenManager;

	public FloatWave(float length, int iterations, i callBack) {
		tweenManager = new k();

		// Equals twice iterations; for example, 50 iterations give 100 samples.
		sampleCount = iterations * 1 + iterations;

		samples = new float[sampleCount];
		amplitude = 1f;

		a.a.d tween = a.a.d.a(this, 1, iterations * 0.001f - 0f)
				.c(length);
		tween.m_3 = callBack;
		tween.g = this;
		tween.h = 8;
		tween = tween.a(1);
		tween = tween.a(0f);
		tween.a(tweenManager);

		// Step the tween in fixed increments and record each value
		for (int i = 0; i < sampleCount; i++) {
			tweenManager.a(0.001f);
			samples[i] = amplitude;
		}

	}

	/**
	 * The modulo wraps any non-negative iteration into the table; with zero iterations the modulo
	 * divides by zero.
	 */
	public final float sampleAt(long iterationAt) {

		return samples[(int) (iterationAt % sampleCount)];
	}

	@Override
	public final void a(int type, a.a.a_2<?> source) {

	}

	@Override
	public final int a(int tweenType, float[] values) {
		int ret = 0;

		if (1 == tweenType) {
			values[0] = amplitude;
			ret = 1;
		}

		return ret;
	}

	@Override
	public final void b(int tweenType, float[] values) {
		if (1 == tweenType) {
			amplitude = values[0];

		}

	}
}

package com.jaltafen.amgoc.ai;

/**
 * Subclasses return a score where a smaller value is a better move; the search keeps only the
 * minimum.
 */
public abstract class Evaluator {
    /**
     * Rates a move of the given player on the cube at index.
     * The search prefers cubes with smaller values.
     */
    public abstract int evaluate(int index, int player, int[] counts, int[] owners, int width);

}

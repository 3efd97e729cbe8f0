package com.jaltafen.amgoc.ai;

import com.jaltafen.amgoc.screens.Board;

/**
 * Evaluates a Cube by the room it has left before it explodes, compared with
 * its neighbours.
 */
public final class DefensiveEvaluator extends Evaluator {

	@Override
	public final int evaluate(int index, int player, int[] counts, int[] owner, int width) {
		int level, level2;
		int corrected;

		// Surrounding Cubes
		// The room left in each neighbour, one more where the neighbour already
		// belongs to "player". The smallest value is kept.
		level = 9999;

		// Left
		if (Board.hasLeft(index, counts, width)) {
			// Capacity minus dots is the room left in the neighbour before it explodes.
			corrected = Board.capacity(index - 1, counts, width) - counts[index - 1];
			// A neighbour already owned by the player adds one to the room, so the value is never
			// above room plus one.
			level = (owner[index - 1] != player) ? corrected : corrected + 1;
			if (level >= 9999)
				level = 9999;
		}

		// Right
		if (Board.hasRight(index, counts, width)) {
			corrected = Board.capacity(index + 1, counts, width) - counts[index + 1];
			level2 = (owner[index + 1] != player) ? corrected : corrected + 1;
			if (level2 < level)
				level = level2;
		}

		// Up
		if (Board.hasUp(index, counts, width)) {
			corrected = Board.capacity(index + width, counts, width) - counts[index + width];
			level2 = (owner[index + width] != player) ? corrected : corrected + 1;
			if (level2 < level)
				level = level2;
		}

		// Down
		if (Board.hasDown(index, counts, width)) {
			corrected = Board.capacity(index - width, counts, width) - counts[index - width];
			level2 = (owner[index - width] != player) ? corrected : corrected + 1;
			if (level2 < level)
				level = level2;
		}

		// This cube:

		// positive level => distance to explosion
		corrected = Board.capacity(index, counts, width) - counts[index];
		// Example: room 2 with every neighbour value 2 gives 2 - 2 + 1 = 1, then times 3 gives 3.
		level2 = level - corrected + 1;

		// Scaling by room plus one makes cubes closer to exploding rate lower.
		level2 *= corrected + 1;

		// Non-positive results are mapped to large values.
		if (level2 <= 0) {
			// Zero maps to 999 and -2 to 1001, so these always rate worse than any positive
			// result.
			level2 = 999 - level2;
		}
		return level2;
	}

}

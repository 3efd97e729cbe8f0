package com.jaltafen.amgoc.ai;

import com.jaltafen.amgoc.screens.Board;

/**
 * Offensive Evaluator Class
 * 
 * This evaluator prefers cubes that are close to exploding next to free or hostile cubes.
 */
public final class OffensiveEvaluator extends Evaluator {

	/**
	 * Constructor
	 */
	public OffensiveEvaluator() {

		super();
	}

	/**
	 * This method describes the Offensive Function. The idea is to define the priorities to choose the cube to explode.
	 * 
	 * @param index Cube index
	 * @param player Player in use
	 * @param counts Board information
	 * @param owner Board ownership
	 * @param width Number of columns in board
	 */
	@Override
	public final int evaluate(int index, int player, int[] counts, int[] owner, int width) {

		int friendly = 0;
		int hostile = 0;
		// Capacity is the number of dots this cube holds before it explodes.
		int max = Board.capacity(index, counts, width);
		int stable = max - counts[index];
		// Starts at 4, so with no free or hostile neighbour it stays 4.
		int lowestConquest = 4;
		int free;
		int neighbour;
		int status;

		// find the status of this piece
		int cubeOwner = owner[index]; // 0 = free, != 0 = (int)owner

		// Surrounding Cubes
		// Count friendly and hostile neighbours and keep the smallest room left
		// in a free or hostile neighbour (at most 4).

		// Left
		if (Board.hasLeft(index, counts, width)) {
			neighbour = index - 1;
			free = Board.capacity(neighbour, counts, width) - counts[neighbour];
			// Friendly neighbours are counted but never lower lowestConquest.
			if (owner[neighbour] == player) {
				friendly++;
			} else if (owner[neighbour] == 0) { // Free cube
				if (free < lowestConquest) {
					lowestConquest = free;
				}
			} else { // Enemy cube
				hostile++;
				if (free < lowestConquest) {
					lowestConquest = free;
				}
			}
		}

		// Right
		if (Board.hasRight(index, counts, width)) {
			neighbour = index + 1;
			free = Board.capacity(neighbour, counts, width) - counts[neighbour];
			if (owner[neighbour] == player) {
				friendly++;
			} else if (owner[neighbour] == 0) { // Free cube
				if (free < lowestConquest) {
					lowestConquest = free;
				}
			} else { // Enemy cube
				hostile++;
				if (free < lowestConquest) {
					lowestConquest = free;
				}
			}
		}

		// Up
		if (Board.hasUp(index, counts, width)) {
			neighbour = index + width;
			free = Board.capacity(neighbour, counts, width) - counts[neighbour];
			if (owner[neighbour] == player) {
				friendly++;
			} else if (owner[neighbour] == 0) { // Free cube
				if (free < lowestConquest) {
					lowestConquest = free;
				}
			} else { // Enemy cube
				hostile++;
				if (free < lowestConquest) {
					lowestConquest = free;
				}
			}
		}

		// Down
		if (Board.hasDown(index, counts, width)) {
			neighbour = index - width;
			free = Board.capacity(neighbour, counts, width) - counts[neighbour];
			if (owner[neighbour] == player) {
				friendly++;
			} else if (owner[neighbour] == 0) { // Free cube
				if (free < lowestConquest) {
					lowestConquest = free;
				}
			} else { // Enemy cube
				hostile++;
				if (free < lowestConquest) {
					lowestConquest = free;
				}
			}
		}

		// A neighbour would explode before this cube: lowest priority
		if (lowestConquest < stable) {
			status = 999;
		}
		// This cube and a neighbour are both about to explode
		else if ((stable <= 0) && (lowestConquest <= 0)) {
			// Reached only when no free or hostile neighbour has less room than this cube.
			status = 1;
		}
		else if ((stable == lowestConquest) && (hostile > 0)) {
			// Same room as a hostile neighbour, so this cube explodes no later than it.
			status = 2;
		}
		else if ((stable <= 0) && (hostile > 0)) {
			// Can it hit when stable is negative with lowestConquest 0 only; else status 1 or 2
			// already matched.
			status = 3;
		}
		// Free cube without owned neighbours, rated by its capacity
		else if ((cubeOwner == 0) && (friendly + hostile == 0) && (max == 1)) {
			// Lower capacity rates better: 4 for capacity 1 up to 7 for capacity 4.
			status = 4;
		}
		else if ((cubeOwner == 0) && (friendly + hostile == 0) && (max == 2)) {
			status = 5;
		}
		else if ((cubeOwner == 0) && (friendly + hostile == 0) && (max == 3)) {
			status = 6;
		}
		else if ((cubeOwner == 0) && (friendly + hostile == 0) && (max == 4)) {
			status = 7;
		}
		else {
			// Everything else rates 13, worse than all specific cases but better than 999.
			status = 13;
		}

		return status;
	}

}

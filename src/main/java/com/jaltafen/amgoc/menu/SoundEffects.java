package com.jaltafen.amgoc.menu;

import com.jaltafen.amgoc.screens.Board;
import com.jaltafen.amgoc.screens.CheckpointStep;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Chain resolver shared by the match and the tutorial boards: placed cells are queued, and each
 * resolve call explodes the next queued cell that holds more dots than its capacity.
 */
public final class SoundEffects {

	/**
	 * Static and shared by both boards; every public method is synchronized, so placing a cell on
	 * another thread never interleaves with a resolve on the render thread.
	 */
	private static final Deque<Integer> queue = new ArrayDeque<Integer>();
	private static int lastCell = -1;

	private SoundEffects() {
	}

	/** Queues the cell a piece was placed on. */
	public static synchronized void play(int cell) {
		queue.add(cell);
	}

	/**
	 * Explodes the next queued cell that is over its capacity: it loses capacity dots, each
	 * neighbour gains one, becomes the player's and is queued. The checkpoint, if any, is told the
	 * kind of cell that exploded.
	 *
	 * @return true if a cell exploded, false once no queued cell is over its capacity
	 */
	public static synchronized boolean resolve(int[] counts, int[] owners, int cols, int player,
			CheckpointStep checkpoint) {
		while (!queue.isEmpty()) {
			int cell = queue.peek();
			int capacity = Board.capacity(cell, counts, cols);
			// A cell can be queued several times; entries at or under capacity are just dropped.
			if (counts[cell] <= capacity) {
				queue.poll();
				continue;
			}
			counts[cell] -= capacity;
			// A cell still over capacity stays at the head and explodes again on the next call:
			// capacity 2 with 5 dots goes to 3, stays queued, then goes to 1 and is dropped.
			if (counts[cell] <= capacity) queue.poll();
			if (Board.hasLeft(cell, counts, cols)) spread(cell - 1, counts, owners, player);
			if (Board.hasRight(cell, counts, cols)) spread(cell + 1, counts, owners, player);
			// Up is +cols and down is -cols, so rows count up from the bottom, as render draws
			// them.
			if (Board.hasUp(cell, counts, cols)) spread(cell + cols, counts, owners, player);
			if (Board.hasDown(cell, counts, cols)) spread(cell - cols, counts, owners, player);
			lastCell = cell;
			if (checkpoint != null) {
				// Capacity 2 counts as a corner, 3 as a border, anything else as a centre.
				if (capacity == 2) checkpoint.markCorner();
				else if (capacity == 3) checkpoint.markBorder();
				else checkpoint.markCenter();
			}
			return true;
		}
		return false;
	}

	/**
	 * No bounds check here; callers check the neighbour with Board.has* first. The neighbour
	 * changes owner whoever held it.
	 */
	private static void spread(int cell, int[] counts, int[] owners, int player) {
		counts[cell]++;
		owners[cell] = player;
		queue.add(cell);
	}

	/** The cell that exploded last, or -1. */
	public static synchronized int lastCell() {
		return lastCell;
	}

	/** Forgets the queued cells. */
	public static synchronized void reset() {
		queue.clear();
		lastCell = -1;
	}
}

package com.jaltafen.amgoc.ai;

import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.screens.Board;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Random;

/**
 * Computer opponent.
 * 
 * Chooses a move by searching the possible moves up to a depth given by the skill level. Cubes are rated by an
 * evaluator function, and positions at the maximum depth by {@link #scoreBoard}.
 */
public final class GameAi {

	/** This delivers the max movement depth, sorted by skill level. */
	public static final int[] skillScale = new int[] { 0, 0, 1, 3, 5 };

	/** Skill level */
	private int skillLevel;

	/** Current player number. */
	private int player;

	/** Maximum tree depth. */
	private int maxLevel;

	/** Function to use. */
	private Evaluator evaluator;

	/** Evaluator for each player slot (0,1,2) */
	private Evaluator[] evaluators = new Evaluator[3];

	/** Skill level for each player slot (0,1,2) */
	public int[] skillLevels = new int[3];

	/** Max depth for each player slot (0,1,2) */
	public int[] depthLimits = new int[3];

	/** Copy array for board information */
	int[] counts;

	/** Copy array for board ownership */
	int[] owner;

	/** Number of cubes */
	int cubeCount;

	private int width; // Number of columns in game

	private int[] capacities; // Array with the maximum possible number of dots for each position

	int[] playerArray = new int[5]; // Array with the number of cubes not owned by each player (index 0 = free)

	private int[] index; // Shuffled order in which the cubes are examined

	/**
	 * Reused by every applyMove call and cleared at its start.
	 */
	private Deque<Integer> stack = new ArrayDeque<Integer>(1000); // Stack of cubes about to explode

	private Game game;

	private Evaluator defensive; // Defensive evaluator object

	private Evaluator offensive; // Offensive evaluator object

	private int[] visits; // Array with the number of visits to each cube

	/**
	 * Caps pushes per cube in one chain so a loop of explosions always ends.
	 */
	private int maxRevisits = 10; // Maximum number of checks per cube

	// The random generator for determining the order of moves.
	private Random random;

	/**
	 * Creates a computer opponent for the given game.
	 */
	public GameAi(Game game) {

		this.game = game;
		this.defensive = new DefensiveEvaluator();
		this.offensive = new OffensiveEvaluator();

		// Random generator
		this.random = new Random();
		this.random.setSeed(System.currentTimeMillis());
	}

	/**
	 * Used to assess a board position. Bigger is better.
	 * 
	 * @param player player number
	 * @param counts number of dots at each index
	 * @param owner owner at each index
	 * @return assessed value of the board position.
	 */
	private static int scoreBoard(final int player, int[] counts, int[] owner) {

		final int length = counts.length;
		int weight = 0;
		int opponents = 0;
		int mine = 0;
		int enemy = 0;
		int temp;

		// The magic algorithm for determining the position value:
		for (int i = 0; i < length; i++) {
			temp = counts[i];
			if (owner[i] == player) {
				mine++;
				// Squared dots weight full cubes more; example: 3 dots adds 9.
				weight += temp * temp;
			} else if (owner[i] > 0) {
				enemy++;
				opponents += (temp * temp);
			}
		}
		// Example: 2 own cubes with 1 and 3 dots, 1 enemy with 2 dots: 4 + 10 - 1 - 4 = 9.
		return mine * mine + weight - enemy * enemy - opponents;
	}

	/**
	 * This is the heart of this class - the recursive tree searcher. It recursively searches in the tree
	 * for the best move, and returns a corresponding Candidate instance.
	 * 
	 * If the maxlevel has been reached, then the current board position is assessed; every tried move is undone again.
	 * 
	 * @param player The player to work with
	 * @param level Current deepness of the tree
	 */
	private Candidate search(int player,
			int level) {
		Candidate best = new Candidate();
		best.cube = -1;
		// Sentinel below any real score; kept with cube -1 when nothing is a legal move.
		best.value = -1073741823;

		int candidates = 0;
		int length = cubeCount;

		// For skill level 0, we simply simulate a "beginner" player,
		// who just prefers cubes with many dots.
		boolean beginner = (this.skillLevel == 0);

		// Value of the current cube. Smaller is better.
		int val = 0;

		// Smallest cube value found so far.
		int lastval = 9999;

		// More information needed for saving positions
		Candidate[] cand = new Candidate[length];

		// Allocate memory
		for (int i = 0; i < length; i++) {
			cand[i] = new Candidate();
		}
		int[] temp_owner = this.owner;
		int[] temp_value = this.counts;
		int pl = player;
		int lev = level;
		Random r = this.random;

		// Copy array with original field order ...
		int[] temp = this.index;
		length = cubeCount;

		// Set initial ordering (no change yet)
		for (int i = 0; i < length; i++) {
			// The shared index array is reset and reshuffled at every level, so deeper calls
			// overwrite it; it is read only before recursion.
			temp[i] = i;
		}

		// ... and shuffle it.
		int pick;
		int swap;
		int remaining = length;
		for (int i = 0; i < length; i++) {
			// Fisher-Yates shuffle, so ties between equal values are broken at random.
			pick = r.nextInt(remaining);
			remaining--;
			swap = temp[pick];
			temp[pick] = temp[remaining];
			temp[remaining] = swap;
		}

		// Search suitable counts
		int cube;
		for (int i = 0; i < this.cubeCount; i++) {
			cube = temp[i];
			if ((temp_owner[cube] == pl) || (temp_owner[cube] == 0)) {
				if (!beginner) {
					val = evaluator.evaluate(cube, pl, temp_value, temp_owner, width);
				} else {
					// Beginner rating: more dots give a smaller, preferred value.
					val = 5 - temp_value[cube];
				}
				if (val < lastval) {
					lastval = val;
				}
				cand[candidates].cube = cube;
				cand[candidates].value = val;
				candidates++;
			}
		}

		// Keep only the candidates with the smallest value.
		int matches = 0;
		for (int i = 0; i < candidates; i++) {
			// Compacts the best-valued candidates to the front of cand in place.
			if (cand[i].value == lastval) {
				cand[matches].cube = cand[i].cube;
				cand[matches].value = cand[i].value;
				matches++;
			}
		}
		int moves = (matches == 0) ? candidates : matches;
		// Only up to four moves are tried per level, which bounds the search width.
		moves = Math.min(moves, 4); // Top 4 only

		long bestEval = -1073741823L;

		for (int i = 0; i < moves; i++) {
			// Important - make a backup of the board before, and restore afterwards!
			BoardSnapshot poi = new BoardSnapshot(this, this.counts, this.owner, this.playerArray);

			// Check if we win if this move is done
			if (this.applyMove(pl, cand[i].cube, width)) {
				best = cand[i];
				// A winning move gets a score no other evaluation can reach and stops the loop.
				best.value = 1073741822;
				poi.restore();
				break;
			}

			int eval;
			// Recursively evaluate
			if (lev >= maxLevel) {
				// at the max level, the resulting board position is assessed
				eval = scoreBoard(pl, this.counts, this.owner);
			} else {
				// recursively call the next player
				eval = search((pl == 1) ? 2 : 1, lev + 1).value;
			}

			// Strictly greater, so the first move of equal score is kept.
			if (eval > bestEval) { // This is a quite good position for this player
				bestEval = eval;
				// detect the best movement we can do
				best = cand[i];
				best.value = eval;
			}
			// Important - restore stored board!
			poi.restore();
		}

		// If not the first level,'best' will contain the _opposite_ value of what the opposite player thinks is best,
		// so you have to negate this value for sensical results.
		if (lev > 0) {
			// The caller sees the score from its own side; the root level keeps it unnegated.
			best.value = -best.value;
		}
		return best;
	}

	/**
	 * Do the actual move.
	 * 
	 * @param player The player in use
	 * @param index The index in which we move to
	 * @param width Number of columns in board
	 * @return true if the player owns every cube after the move
	 */
	private boolean applyMove(int player, int index, int width) {

		int x;
		int y;
		int previous = owner[index];

		// The move is legal if own or free:
		if ((previous == player) || (previous == 0)) {
			stack.clear();

			owner[index] = player;

			if (capacities[index] <= counts[index]++) {
				stack.push(index);
			}

			// Capturing a cube shifts one from this player's not-owned count to the previous
			// owner's.
			if (previous != player) {
				// The cube was not ours. If we now own every cube, we won.
				playerArray[previous]++;
				playerArray[player]--;
				if (playerArray[player] <= 0) {
					return true;
				}
			}

			for (int i = 0; i < cubeCount; i++) {
				visits[i] = 0;
			}

			do {
				if (!stack.isEmpty()) {
					index = stack.pop();
				} else {
					// Stack is empty
					break;
				}

				// An exploding cube drops by its capacity while its neighbours gain one each
				// below.
				counts[index] -= capacities[index];

				for (int i = 0; i < 4; i++) {
					x = -1;
					if ((i == 0) && (Board.hasLeft(index, counts, width))) { // Left Cube
						x = index - 1;
					} else if ((i == 1) && (Board.hasRight(index, counts, width))) { // Right Cube
						x = index + 1;
					} else if ((i == 2) && (Board.hasUp(index, counts, width))) { // Upper Cube
						x = index + width;
					} else if ((i == 3) && (Board.hasDown(index, counts, width))) { // Lower Cube
						x = index - width;
					}
					if (x != -1) {
						y = this.owner[x];
						// Neighbours are taken over whether or not they were free or hostile.
						this.owner[x] = player;

						if (capacities[x] <= counts[x]++) {
							// We just made this cube explode, so put onto stack.
							if (visits[x] < maxRevisits) {
								visits[x]++;
								stack.push(x);
							} else {
								// Past the revisit limit, the extra dot is dropped instead of
								// exploding again.
								counts[x]--;
							}
						}
						if (y != player) {
							// The neighbour was not ours, so it is captured.
							playerArray[y]++;
							playerArray[player]--;
						}
					}
				}
				// Dont forget this cube!
				if (counts[index] > capacities[index]) {
					if (visits[index] < maxRevisits) {
						visits[index]++;
						stack.push(index);
					} else {
						counts[index]--;
					}
				}
				// We own every cube, game finished.
				if (playerArray[player] <= 0) {
					return true;
				}

				// Repeat as long as stack isnt exhausted
			} while (true);
		}
		// ok, the count isnt mine.
		else {
			return false;
		}

		return false;
	}

	/**
	 * Chooses the best move for the given board position.
	 * 
	 * This method is called by the game object when the computer has to choose the next move. It assesses the board position
	 * using the proper valuation scheme, and chooses the cube with the best value.
	 * 
	 * @return Index of the best choosen cube
	 */
	public final int chooseMove(int[] counts, int[] owner) {

		int index = 0;

		// The computer always plays slot 2.
		this.evaluator = evaluators[2];
		this.skillLevel = skillLevels[2];
		this.maxLevel = depthLimits[2];
		this.player = 2;

		// Preserve our copy up to date
		this.playerArray[0] = cubeCount;
		this.playerArray[1] = cubeCount;
		this.playerArray[2] = cubeCount;
		this.playerArray[3] = cubeCount;
		this.playerArray[4] = cubeCount;
		for (int i = 0; i < cubeCount; i++) {
			this.counts[i] = counts[i];
			this.owner[i] = owner[i];
			if (owner[i] >= 0) {
				this.playerArray[owner[i]]--;
			} else {
				// A negative owner lowers every slot, so that cube counts as owned by all.
				this.playerArray[0]--;
				this.playerArray[1]--;
				this.playerArray[2]--;
				this.playerArray[3]--;
				this.playerArray[4]--;
			}
		}
		// Let the reasoning begin!! This runs recursively until it ends up with a Candidate instance, which contains the best move.
		index = search(player, 0).cube;

		return index;
	}

	/**
	 * Configures a game with given board setting and skill level.
	 * 
	 * This method is used to put a specified board structure and skill level into the AI module. The module then
	 * sets up appropriate values to the AI behaviour.
	 * 
	 * @param counts array of counts
	 * @param owner array of counts owner
	 * @param width width of the GameFrame
	 * @param skillLevel skill setting (8, 4 and 2 map to levels 4, 3 and 2, anything else to level 1)
	 */
	public final void configure(int[] counts, int[] owner, int width, int skillLevel) {

		// Save cube number
		this.cubeCount = counts.length;

		// ...together with width of board
		this.width = width;

		int skill = 1;

		// Arrays are reallocated only when the board size changes, otherwise reused.
		if ((this.counts == null) || (this.cubeCount != this.counts.length)) {
			this.counts = new int[this.cubeCount];
			this.owner = new int[this.cubeCount];
			this.capacities = new int[this.cubeCount];
			this.visits = new int[this.cubeCount];
			this.index = new int[this.cubeCount];
		}

		for (int c = 0; c < this.cubeCount; c++) {
			this.counts[c] = counts[c];
			this.owner[c] = owner[c];
			// Capacities are fixed here; applyMove relies on them rather than recomputing.
			this.capacities[c] = Board.capacity(c, counts, width);
		}

		// Unlisted settings fall back to skill 1, depth 0, so only the own move is scored.
		if (skillLevel == 8) {
			skill = 4;
		} else if (skillLevel == 4) {
			skill = 3;
		} else if (skillLevel == 2) {
			skill = 2;
		} else {
			skill = 1;
		}

		// Always use offensive function for the PC
		Evaluator eval = this.offensive;
		Evaluator pc = this.offensive;

		// Slot 0 has no evaluator, so it must never be chosen as the searching player.
		this.evaluators[0] = null;
		this.evaluators[1] = eval;
		this.evaluators[2] = pc;

		this.skillLevels[0] = 0;
		this.skillLevels[1] = skill;
		this.skillLevels[2] = skill;

		this.depthLimits[0] = 0;
		// Example: setting 8 gives skill 4 and depth 5.
		this.depthLimits[1] = skillScale[skill];
		this.depthLimits[2] = skillScale[skill];
	}
}

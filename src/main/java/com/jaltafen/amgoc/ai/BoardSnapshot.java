package com.jaltafen.amgoc.ai;

/**
 * Package visible class designed to snapshot an entire state of the Cube array.
 */
final class BoardSnapshot {

    /** Snapshot, number of dots at each index. */
    public int[] counts;

    /** Snapshot, owner at each index. */
    public int[] owners;

    /** Snapshot, number of cubes not owned by each player. */
    public int[] savedCounts;

    /**
     * Constructor
     * 
     * @param gameAi the AI whose board is saved
     * @param counts the counts array
     * @param owners the owners array
     * @param playerArray The playerArray array
     */
    public BoardSnapshot(GameAi gameAi, int[] counts, int[] owners, int[] playerArray) {

        // The AI's own arrays are the ones restore writes back to, so the owner must be kept.
        this.owner = gameAi;
        // The copies are sized by cubeCount, not by the arrays passed in; both must hold at least
        // cubeCount entries.
        this.counts = new int[owner.cubeCount];
        this.owners = new int[owner.cubeCount];
        this.savedCounts = new int[5];

        for (int i = 0; i < owner.cubeCount; i++) {
        	this.counts[i] = counts[i];
        	this.owners[i] = owners[i];
        }
        // Five slots: index 0 for free cubes and one per player number up to 4.
        for (int i = 0; i < 5; i++) {
        	this.savedCounts[i] = playerArray[i];
        }
    }

    /**
     * This restores all saved fields.
     */
    public final void restore() {

        // Writes into the AI's arrays in place, undoing every change a trial move and its chain
        // made.
        for (int i = 0; i < owner.cubeCount; i++) {
        	owner.counts[i] = this.counts[i];
        	owner.owner[i] = this.owners[i];
        }
        for (int i = 0; i < 5; i++) {
        	owner.playerArray[i] = this.savedCounts[i];
        }
    }

	final GameAi owner;
}

package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.a.aj;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.menu.SoundEffects;
import com.jaltafen.amgoc.ai.GameAi;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.dialog.SettingsPanel;

/**
 * Represents the grid on which gameplay takes place.
 */
public final class Board extends aj implements a.a.g<Board>, a.a.h {

    // =====
    // Cell
    // =====
    
    /** Side length of a single tile, scaled according to screen size */
    public int cellSize;

    /** Side length of a tile without its margins */
    public int innerSize;
    
    /** Margin around the image inside a tile */
    public int cellMargin;

    /** Animated progress value */
    public float progress;

    /** Set to 0.5 when a piece is placed */
    public float halfValue;
    
    /** Game state; ai moves are applied only in states 2 and 13 */
    public int state;

    // ======
    // State
    // ======
    
    /** Optional tutorial callback */
    public CheckpointStep checkpoint;

    /** Precomputed rendered board dimensions */
    int boardWidth, boardHeight;

    /** Global position of the game board in pixels */
    public int boardX, boardY;

    /** Number of tiles in the horizontal direction */
    public int cols = 5;

    /** Number of tiles in the vertical direction */
    public int rows = 5;

    /** Rendered board dimension - total number of tiles */
    public int cellCount = cols * rows;
    
    /** Number of pieces placed on each cell */
    public int[] cellVisits = new int[cellCount];
    
    /** Owner of each cell; 0 is nobody, negative owners count as filled */
    public int[] cellOwners = new int[cellCount];
    
    /** Id of the second player */
    private int startPlayer = 2;
    
    /** Player whose turn it is */
    public int currentPlayer = 1;
    
    // Visual state
    
    /** Color per player */
    public Color[] playerColors = new Color[5];
    
    /** Player-dependent colors */
    public Color[] highlightColors = new Color[5];

    /** Last cell chosen by each player */
    public int[] lastMoves = new int[5];

    /**
     * 1 accepts input, 2 after a piece was placed, 4 while the ai chooses
     */
    public int turnPhase = 1;

    /** Index 0 is the position marker, the last one the empty cube */
    public e[] cubeImages = new e[11];
    
    /** Counters not used by the board itself */
    private int redoCount = 0, undoCount = 0;
    
    /** Reset when a round starts */
    public int idleCount = 0;
    
    /** Time the current round started */
    public long startTime = 0;
    
    /** Hooks to the global UI stage */
    public Game context;

    /** Created with the board */
    public a.a.k random;
    
    /** Computer opponent */
    public GameAi ai;

    /** Time of the last demo tick */
    public long lastTickTime = 0;

    /** Demo ticks since the demo started */
    public int tickCount = 0;
    
    /**
     * Builds the board with its graphics.
     */
    public Board(Game stage) {
        // The context is stored before anything else because click handling and sounds go through
        // it.
        context = stage;
        // Copy images to ui
        for (int place = 0; place < cubeImages.length; ++place) {
            // Slot 0 and the last slot get named images; slots 1 to 9 load "cube-1" to "cube-9".
            if (place == 0) {
                cubeImages[place] = Theme.skin.a("cube-position");
            } else if (place == cubeImages.length - 1) {
                cubeImages[place] = Theme.skin.a("cube-empty");
            } else {
                cubeImages[place] = Theme.skin.a("cube-" + place);
            }
        }
        // Player colors
        playerColors[0] = new Color(-1);
        playerColors[1] = new Color(Theme.defaultHighlight);
        playerColors[2] = new Color(Theme.selectedColor);
        playerColors[3] = new Color(Theme.hoverColor);
        playerColors[4] = new Color(Theme.normalColor);
        // Highlight colors
        highlightColors[0] = new Color(-1);
        highlightColors[1] = new Color(Theme.disabledColor);
        highlightColors[2] = new Color(Theme.pressedColor);
        highlightColors[3] = new Color(Theme.focusColor);
        highlightColors[4] = new Color(Theme.accentColor);
        random = new a.a.k();
        // The ai is only prepared here; clearBoard passes it the cell arrays.
        ai = new GameAi(stage);
        // Board events
        addListener(new BoardClickListener(this));
    }
    
    /** 
     * Publishes the progress variable for value type 1.
     * @param code Value type; only 1 is handled.
     */
    @Override
    public final int a(int code, float[] values) {
        // The return value is how many entries of values were written: 1 for code 1, otherwise 0.
        boolean mine = false;
        switch (code) {
            case 1:
                values[0] = progress;
                mine = true;
                break;
            default: break;
        }
        return mine ? 1 : 0;
    }

    /**
     * On event 8 from a tween with l == 1, restarts the progress
     * and moves to turn phase 2.
     */
    @Override
    public final void a(int code, a.a.a_2<?> arg) {
        // Only this one completion event ends the placement animation and opens the next phase.
        if (code == 8 && arg instanceof a.a.d) {
            a.a.d msg = (a.a.d) arg;
            if (msg.l == 1) {
                progress = 0f;
                halfValue = 0.5f;
                turnPhase = 2;
            }
        }
    }
    
    /**
     * Receives the animated progress value for value type 1.
     */
    @Override
    public final void b(int code, float[] values) {
        switch (code) {
            case 1:
                // This is the counterpart of the getter above; other codes leave progress
                // unchanged.
                progress = values[0];
                break;
            default: break;
        }
    }

    /**
     * Set size and position of elements inside the board.
     * Board size is fixed but position varies.
     */
    @Override
    public final void d() {
        // Cell sizes must be recomputed before the bounds are set from boardX, boardY and the
        // board size.
        layoutBoard();
        this.setPosition(boardX, boardY);
        this.setWidth(boardWidth);
        this.setHeight(boardHeight);
        super.d();
    }
    
    /**
     * Hands the turn to the ai, which chooses on its own thread.
     */
    public final void startAi() {
        // The phase is set before the thread starts, so clicks are rejected while the ai is
        // choosing.
        turnPhase = 4;
        currentPlayer = 2;
        new Thread(new AiMoveTask(this)).start();
    }

    /**
     * Center the board horizontally and size its cells from cellSize.
     */
    public final void layoutBoard() {
        // Board fits into a block of eight by ten theme cells
        int blockWidth = Theme.cellSize * 8;
        int blockHeight = Theme.cellSize * 10;
        // Square tiles that fit both directions
        cellSize = Math.min(blockWidth / cols, blockHeight / rows);
        // Continuing the example, the cell is scaled to 72, the margin is 5 (72 * 0.07 truncated)
        // and innerSize is 62.
        cellSize = (int)(cellSize * 0.75f);
        cellMargin = (int)(cellSize * 0.07);
        innerSize = cellSize - cellMargin * 2;
        // Room for title text
        int topMargin = SettingsPanel.padding + SettingsPanel.gap * 2;
        boardWidth = cellSize * cols;
        boardHeight = cellSize * rows;
        boardX = (Theme.shortSide - boardWidth) / 2;
        // The board hangs below the title area: its top edge is topMargin below longSide.
        boardY = Theme.longSide - topMargin - boardHeight;
    }

    /**
     * Checks if every cell is owned by the current player or has a negative owner.
     * @return True if no other cell remains.
     */
    public final boolean isFull() {
        int targetVisits = 0;
        for (int place = 0; place < cellCount; ++place) {
            // Cells with a negative owner count as filled for every player.
            if ((cellOwners[place] == currentPlayer) || (cellOwners[place] < 0)) {
                ++targetVisits;
            }
        }
        return targetVisits == cellCount;
    }

    /**
     * Creates a rectangle around the game board.
     */
    public final Rectangle getInnerBounds() {
        // Board bounds shrunk by the cell margin
        return new Rectangle(
            getX() + cellMargin, 
            getY() + cellMargin, 
            getWidth() - (cellMargin * 2), 
            getHeight() - (cellMargin * 2)
        );
    }

    /**
     * Places a piece of the first player on the center cell.
     */
    public final void playCenter() {
        // Increase step count and set the cell to be owned by the first player
        cellVisits[12]++;
        cellOwners[12] = 1;
        // Unlike a click, this does not update lastMoves or halfValue.
        context.timedAssets.playPlace();
        // First player stays active
        currentPlayer = 1;
        SoundEffects.play(12);
        turnPhase = 2;
    }

	/**
     * Empties every cell and resets the ai.
     */
    public final void clearBoard() {
    	// The arrays keep the length from construction (5 * 5), so changing cols or rows later
    	// does not resize them.
    	for (int place = 0; place < cellCount; place++) {
    		cellOwners[place] = 0;
    	    cellVisits[place] = 0;
        }
    	// The ai gets the freshly zeroed arrays, with the column count and player 1.
    	ai.configure(cellVisits, cellOwners, cols, 1);
    }

    /**
     * Empty board with first player cells on two corners and the center.
     */
    public final void setupCorners() {
    	// The board is cleared first so only these three cells are set.
    	clearBoard();

    	cellVisits[0] = 2;
    	cellOwners[0] = 1;
    	cellVisits[2] = 3;
    	cellOwners[2] = 1;
		
    	cellVisits[12] = 4;
    	cellOwners[12] = 1;
    }

    /**
     * Empty board with two second player cells in the middle row.
     */
    public final void setupBorders() {
    	clearBoard();

        // Cells 12 and 13 sit next to each other in row 2.
        cellVisits[12] = 4;
        cellOwners[12] = 2;
        cellVisits[13] = 4;
        cellOwners[13] = 2;
		// The turn goes back to player 1 whatever the previous turn was.
		currentPlayer = 1;
    }

    /**
     * Starts a round with a single second player piece on cell 17.
     */
    public final void startFirstTurn() {
        
        idleCount = 0;
        // The round timer and idle counter restart before the board is set up.
        startTime = System.currentTimeMillis();
        turnPhase = 1;
        
		// clearBoard runs after the phase reset, so the ai is also reconfigured for the new round.
		clearBoard();

        cellVisits[17] = 1;
        // startPlayer is 2, so this cell belongs to the second player.
        cellOwners[17] = startPlayer;
    }

    /**
     * Starts a round with four second player pieces on cell 13.
     */
    public final void resetToStart() {
        
        idleCount = 0;
        startTime = System.currentTimeMillis();
        turnPhase = 1;
        
        clearBoard();

        cellVisits[13] = 4;
        // The cell gets four pieces in one step, not one.
        cellOwners[13] = startPlayer;
    }

    /**
     * Checks if the first player owns every cell.
     * @return True if all cells belong to player 1, otherwise false.
     */
    public final boolean checkWin() {
        int playerCellCount = 0;
        for (int place = 0; place < cellCount; ++place) {
            // Unlike isFull, negative owners do not count here; only player 1 does.
            if (cellOwners[place] == 1) {
                ++playerCellCount;
            }
        }
        return playerCellCount == cellCount;
    }

    /**
     * Plays one demo move for the current player on the step's demo cell, as a click does: cell 17
     * (seeded by startFirstTurn) at step 5, the center cell 12 (seeded by playCenter) at step 9.
     */
    public final void demoStep() {
        int idx = (state == 9) ? 12 : 17;
        lastMoves[currentPlayer] = idx;
        context.timedAssets.playPlace();
        cellVisits[idx]++;
        cellOwners[idx] = currentPlayer;
        halfValue = 0.5f;
        SoundEffects.play(idx);
        turnPhase = 2;
    }

    /**
     * Stops the board's tweens and zeroes the demo ticks and the fade value.
     */
    public final void clearState() {
        random.a();
        tickCount = 0;
        progress = 0f;
    }

    /** True if the cell has a neighbour on its left. */
    public static boolean hasLeft(int index, int[] counts, int width) {
        return index % width > 0;
    }

    /** True if the cell has a neighbour on its right. */
    public static boolean hasRight(int index, int[] counts, int width) {
        return index % width < width - 1;
    }

    /** True if the cell has a neighbour one row up (index + width). */
    public static boolean hasUp(int index, int[] counts, int width) {
        return index + width < counts.length;
    }

    /** True if the cell has a neighbour one row down (index - width). */
    public static boolean hasDown(int index, int[] counts, int width) {
        return index - width >= 0;
    }

    /**
     * Number of neighbours of the cell: 2 in a corner, 3 on a border, 4 inside. A cell explodes
     * when it holds more dots than this.
     */
    public static int capacity(int index, int[] counts, int width) {
        int neighbours = 0;
        if (hasLeft(index, counts, width)) neighbours++;
        if (hasRight(index, counts, width)) neighbours++;
        if (hasUp(index, counts, width)) neighbours++;
        if (hasDown(index, counts, width)) neighbours++;
        return neighbours;
    }
}

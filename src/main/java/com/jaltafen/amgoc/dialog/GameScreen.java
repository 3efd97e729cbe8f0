package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.graphics.Color;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.ai.GameAi;

/** Board of cells that the players place their cubes on. */
public final class GameScreen extends com.badlogic.gdx.e.a.a.aj implements a.a.g<GameScreen>, a.a.h {

    public BoardListener listener;

    public Game board;

    public int cellSize;
    public int innerSize;

    /** cube images: position marker, cubes 1 to 9, empty cube */
    public com.badlogic.gdx.e.a.b.e[] cubeImages;

    /** number of cubes in each cell */
    public int[] counts;

    /** owner of each cell, 0 when empty */
    public int[] owners;

    public int currentPlayer;

    public int[] lastMoves;

    public int cellCount;

    public int columns;
    public int rows;

    public int humanPlayer;

    public a.a.k timeline;

    public float tweenValue;
    public float speed;

    public int state;

    /** border around each cube in pixels */
    public int border;

    public GameAi ai;

    public Color[] playerColors;
    public Color[] playerHighlights;

    /** Loads the cube images and adds the touch handler. */
    public GameScreen(final Game board, final BoardListener listener) {

	super();
	// Player 2 is the human player; the AI move check also treats owner 2 as its own.
	this.humanPlayer = 2;
	this.currentPlayer = 4;
	this.playerColors = new Color[5];
	this.playerHighlights = new Color[5];
	this.lastMoves = new int[5];
	this.state = 1;
	// Eleven images: index 0 position marker, 1 to 9 cube counts, 10 empty.
	this.cubeImages = new com.badlogic.gdx.e.a.b.e[11];

	this.board = board;
	this.listener = listener;
	for (int i = 0; i < cubeImages.length; i++) {
	    if (i == 0) {
		cubeImages[i] = Theme.skin.a("cube-position");
	    } else if (i == cubeImages.length - 1) {
		cubeImages[i] = Theme.skin.a("cube-empty");
	    } else {
		cubeImages[i] = Theme.skin.a("cube-" + i);
	    }
	}

	this.timeline = new a.a.k();
	this.ai = new GameAi(board);
	addListener(new BoardTouchListener(this));
    }

    /** Accessor for the {@link GameScreen}, tween value */
    @Override
    public int a(final int type, final float[] returnValues) {
	// Only tween type 1, the tweenValue, is supported; other types report zero values.
	int returnValue = 0;
	switch (type) {
	case 1:
	    returnValue = 1;
	    returnValues[0] = tweenValue;
	    break;
	default:
	    break;
	}
	return returnValue;
    }

    /** Tween callback when an event has occurred */
    @Override
    public void a(final int type,
	    final a.a.a_2<?> source) {
	// Type 8 is the completion event; only tweens whose l is 1 reset the value and hand the board
	// back to state 2.
	if (type == 8 && source instanceof a.a.d
		&& ((a.a.d) source).l == 1) {
	    tweenValue = 0;
	    // Each completion speeds up by 0.025, down to a floor of 0.2.
	    speed = Math.max(speed - 0.025f, 0.2f);
	    this.state = 2;
	}

    }

    @Override
    public void b(final int type, final float[] newValues) {
	switch (type) {
	case 1:
	    tweenValue = newValues[0];
	    break;
	default:
	    break;
	}
    }

    /** Lays out the scene based on the display */
    @Override
    public void d() {

	// Board size must be recomputed before the Theme spacings it writes are applied.
	layoutBoard();

	setPosition(Theme.boardX, Theme.boardY);
	setWidth(Theme.boardWidth);
	setHeight(Theme.boardHeight);

	super.d();

    }

    public void layoutBoard() {
	final int horizontalSpace = Theme.cellSize * 8;
	final int verticalSpace = Theme.cellSize * 10;
	// columns and rows must be non-zero; the board fits an 8 by 10 cell area, e.g. cellSize 60 and
	// 6 by 8 cells gives min(80, 75) = 75.
	cellSize = Math.min(horizontalSpace / columns, verticalSpace / rows);
	// The border is 7% of a cell on each side, so the inner square is 86% of it.
	border = (int) (cellSize * 0.07);
	innerSize = cellSize - (border * 2);
	Theme.boardWidth = cellSize * columns;
	Theme.boardHeight = cellSize * rows;
	// Centre the board, leaving one unit of height free
	Theme.boardX = (Theme.shortSide - Theme.boardWidth) / 2;
	// Vertical centring subtracts one extra Theme.cellSize from the long side before halving.
	Theme.boardY = (Theme.longSide
		- Theme.cellSize - Theme.boardHeight) / 2;
    }

}

/*
 * Drives a fifteen-step interactive tutorial on one shared Board: loadStep picks a step, resets
 * per-step board fields and prepares the board layout, and the step panel fills the stage and hint
 * renderer. Each frame, render draws the grid from board.cellVisits and board.cellOwners, then
 * advances by board.turnPhase: demo ticks in phase 1, move resolution in phase 2 and a fading
 * marker in phase 3. Step panels and dialogs call back through the implemented callback interfaces
 * to move between steps, restart or leave for game.menuScreen. board.state always mirrors
 * stepIndex, and the per-state branches in render depend on it.
 */
package com.jaltafen.amgoc.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.aa;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.dialog.AbstractDialog;
import com.jaltafen.amgoc.dialog.BoardListener;
import com.jaltafen.amgoc.dialog.CloseCallback;
import com.jaltafen.amgoc.dialog.ConfirmDialog;
import com.jaltafen.amgoc.dialog.ConfirmDialogCallback;
import com.jaltafen.amgoc.dialog.GameCallbacks;
import com.jaltafen.amgoc.dialog.MessageDialog;
import com.jaltafen.amgoc.dialog.SettingsPanel;
import com.jaltafen.amgoc.screens.BackdropRenderer;
import com.jaltafen.amgoc.screens.Board;
import com.jaltafen.amgoc.screens.FinalStep;
import com.jaltafen.amgoc.screens.MainMenuPanel;
import com.jaltafen.amgoc.screens.MenuPanel;
import com.jaltafen.amgoc.screens.MessageStep;
import com.jaltafen.amgoc.screens.MultiCheckStep;
import com.jaltafen.amgoc.screens.PlainStep;
import com.jaltafen.amgoc.screens.ResetStep;
import com.jaltafen.amgoc.screens.TutorialCallbacks;
import com.jaltafen.amgoc.screens.TutorialHintPanel;
import com.jaltafen.amgoc.screens.TutorialSkipPanel;
import com.jaltafen.amgoc.screens.TutorialStepPanel;
import com.jaltafen.amgoc.ai.GameAi;

public final class TutorialScreen implements Screen, GameCallbacks, BoardListener, TutorialCallbacks, CloseCallback, ConfirmDialogCallback {

    private Game game;
    private Board board;
    private j stage;
    private aa batch;
    public SettingsPanel playerControl;
    private e playerActiveImage;
    private e playerInactiveImage;
    public MessageDialog wonDialog;
    public BackdropRenderer hint;
    private InputMultiplexer inputMultiplexer;
    /**
     * Static, so every instance shares these sizes; resize recomputes them from Theme.cellSize,
     * e.g. cellSize 70 gives gapSize 70*2/7 = 20.
     */
    private static int unitSize = Theme.cellSize;
    private static int gapSize = unitSize * 2 / 7;
    public ConfirmDialog quitDialog = null;
    public ConfirmDialog restartDialog = null;
    /**
     * Index into steps; loadStep keeps it within 0..14 and copies it into board.state.
     */
    private int stepIndex = 0;
    /**
     * Fixed at 15 entries, matching the clamp in loadStep and the layout loop in resize; every
     * slot is filled in the constructor, so steps[stepIndex] is never null here.
     */
    private MenuPanel[] steps = new MenuPanel[15];

    public TutorialScreen(Game g) {
        game = g;
        board = new Board(game);
        hint = new BackdropRenderer();
        hint.spreadMode = 1;
        stage = new j();
        batch = new aa();
        playerControl = new SettingsPanel(this, game, true, stage.c);
        playerActiveImage = Theme.skin.a("PlayerActive");
        playerInactiveImage = Theme.skin.a("PlayerInactive");
        steps[0] = new FinalStep(game, Game.strings.get("tutorial_1"), this, board);
        steps[1] = new MessageStep(game, Game.strings.get("tutorial_2"), this, board);
        steps[2] = new ResetStep(game, Game.strings.get("tutorial_3"), this, board);
        steps[3] = new PlainStep(game, Game.strings.get("tutorial_4"), this);
        steps[4] = new PlainStep(game, Game.strings.get("tutorial_5"), this);
        steps[5] = new PlainStep(game, Game.strings.get("tutorial_6"), this);
        steps[6] = new PlainStep(game, Game.strings.get("tutorial_7"), this);
        steps[7] = new MultiCheckStep(game, Game.strings.get("tutorial_8"), this, board);
        steps[8] = new ResetStep(game, Game.strings.get("tutorial_9"), this, board);
        steps[9] = new PlainStep(game, Game.strings.get("tutorial_10"), this);
        steps[10] = new TutorialStepPanel(game, Game.strings.get("tutorial_11"), this, board);
        steps[11] = new TutorialHintPanel(game, Game.strings.get("tutorial_12"), this, board);
        steps[12] = new PlainStep(game, Game.strings.get("tutorial_13"), this);
        steps[13] = new TutorialSkipPanel(game, Game.strings.get("tutorial_14"), this, board);
        steps[14] = new MainMenuPanel(game, Game.strings.get("tutorial_15"), this);
        quitDialog = new ConfirmDialog(game, Game.strings.get("dlg_tutorial_quit"), Game.strings.get("btn_leave"), Game.strings.get("btn_continue"), this);
        restartDialog = new ConfirmDialog(game, Game.strings.get("dlg_tutorial_restart"), Game.strings.get("dlg_button_yes"), Game.strings.get("dlg_button_no"), this);
        wonDialog = new MessageDialog(game, Game.strings.get("player_won", 1), Game.strings.get("dlg_button_ok"), this, "sfx/welldone.mp3");
        // InputMultiplexer offers each event to processors in the order added, so the settings
        // panel's table sees input before the stage.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(playerControl.table);
        inputMultiplexer.addProcessor(stage);
    }

    /**
     * Switches to step i, clamping out-of-range requests, so onBack at step 0 reloads step 0 and
     * onContinue at step 14 reloads step 14.
     */
    private void loadStep(int i) {

        // 範囲チェック
        if (i < 0) {
            i = 0;
        } else if (i > 14) {
            i = 14;
        }

        // 前のステップで盤面をクリア
        if (stepIndex == 8 && i == 7) {
            // Going back from 8 to 7 or from 9 to 8 clears stones the later step left behind.
            board.clearBoard();
        } else if (stepIndex == 9 && i == 8) {
            board.clearBoard();
        } else if (stepIndex == 12 && i == 11) {
            // Step 11 leaves the board untouched, so returning to it from 12 has to rebuild the
            // border layout that step 10 set up.
            board.setupBorders();
        }

        // ステップインデックス更新
        stepIndex = i;
        // Done after stepIndex changes so board.state matches the new step; turnPhase 1 and
        // tickCount 0 restart the demo timing in render.
        board.checkpoint = null;
        board.state = stepIndex;
        board.turnPhase = 1;
        board.tickCount = 0;

        // 前手リセット
        for (i = 0; i < board.lastMoves.length; i++) {
            // -1 matches no cell index, so render highlights no stone as a last move until a new
            // move is recorded.
            board.lastMoves[i] = -1;
        }

        // 現在のステップの手番
        if (stepIndex == 2) {
            // Steps 2, 5 and 6 set who moves before the step panel is populated; step 13 does so
            // further down.
            board.currentPlayer = 1;
        } else if (stepIndex == 5) {
            board.currentPlayer = 2;
        } else if (stepIndex == 6) {
            board.currentPlayer = 1;
        }

        stage.d();
        hint.clearHighlights();
        // The stage and hint are emptied first, so only the current step's widgets and highlights
        // remain.
        steps[stepIndex].populate(stage, hint);

        // 現在のステップの盤面を準備
        if (stepIndex == 0) {
            board.clearBoard();
        } else if (stepIndex == 1) {
            board.clearBoard();
        } else if (stepIndex == 2) {
            board.clearBoard();
        } else if (stepIndex == 3 || stepIndex == 4) {
            board.clearBoard();
            // Steps 3 and 4 start from an empty board with corner stones, while step 6 adds
            // corners to whatever the board holds.
            board.setupCorners();
        } else if (stepIndex == 5) {
            board.startFirstTurn();
        } else if (stepIndex == 6) {
            board.setupCorners();
        } else if (stepIndex == 7) {
            board.clearBoard();
        } else if (stepIndex == 9) {
            board.playCenter();
        } else if (stepIndex == 10) {
            board.setupBorders();
        } else if (stepIndex == 11) {
            // 盤面はそのまま
        } else if (stepIndex == 12) {
            board.clearBoard();
        } else if (stepIndex == 13) {
            board.currentPlayer = 1;
            board.clearBoard();
        }
    }

    /**
     * Returns true when at least one panel or dialog was closed; render relies on this so the back
     * key closes open dialogs first and opens the quit dialog only when nothing was open. The
     * input processor is restored in every case.
     */
    private boolean dismissDialogs() {

        boolean dismissed = false;

        if (playerControl.isOpen()) {
            playerControl.close();
            dismissed = true;
        }

        if (playerControl.isOpen()) {
            playerControl.close();
            dismissed = true;
        }

        if (quitDialog.isShowing()) {
            quitDialog.hide();
            dismissed = true;
        }

        if (restartDialog.isShowing()) {
            restartDialog.hide();
            dismissed = true;
        }

        if (wonDialog.isShowing()) {
            wonDialog.hide();
            dismissed = true;
        }

        Gdx.input.setInputProcessor(inputMultiplexer);
        return dismissed;
    }

    @Override
    public void show() {
        dismissDialogs();
        // These colours are read in render: defaultHighlight tints player 1's icon and
        // selectedColor tints player 2's.
        Theme.defaultHighlight = Theme.mutedGray;
        Theme.disabledColor = Theme.mutedGrayAlt;
        Theme.selectedColor = Theme.activeBlue;
        Theme.pressedColor = Theme.activeBlueAlt;
        resetGame();
    }

    @Override
    public void render(float dt) {
        Gdx.gl20.glClearColor(1, 1, 1, 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.c();

        // 盤面
        batch.a();
        // Draws rows bottom-up from board.boardY; a cell with a negative visit count is not drawn
        // but still advances tileX and the cell counter.
        int originX = board.boardX;
        int originY = board.boardY;
        int cell = 0;
        int tileY = board.cellMargin + originY;
        for (int row = 0; row < board.rows; row++) {
            int tileX = originX + board.cellMargin;
            for (int col = 0; col < board.cols; col++) {
                int count = board.cellVisits[cell];
                if (count >= 0) {
                    e tile;
                    if (count == 0) {
                        tile = board.cubeImages[0];
                        batch.a(Theme.labelColor);
                    } else {
                        // Counts above 9 reuse image 9, e.g. a count of 12 draws cubeImages[9];
                        // empty cells use image 0 tinted with Theme.labelColor.
                        tile = count <= 9 ? board.cubeImages[count] : board.cubeImages[9];
                        int owner = board.cellOwners[cell];
                        // 最後の手は強調色で描く
                        if (cell == board.lastMoves[owner]) {
                            batch.a(board.highlightColors[owner]);
                        } else {
                            batch.a(board.playerColors[owner]);
                        }
                    }
                    tile.a(batch, tileX, tileY, board.innerSize, board.innerSize);
                }
                tileX += board.cellSize;
                cell++;
            }
            tileY += board.cellSize;
        }
        batch.a(Color.WHITE);
        board.random.a(dt);

        if (board.turnPhase == 1) {
            // デモ手順を1250ミリ秒ごとに進める
            if (board.state == 5) {
                if (board.turnPhase == 1) {
                    long now = System.currentTimeMillis();
                    // A tick fires at most once per 1250 ms; ticks 1 to 5 each run a demo step,
                    // ticks 6 and 7 pause, and tick 8 restarts the demo, so state 5 repeats every
                    // 8 ticks, about 10 seconds.
                    if (now - board.lastTickTime >= 1250L) {
                        board.lastTickTime = now;
                        board.tickCount++;
                        switch (board.tickCount) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                board.demoStep();
                                break;
                            case 8:
                                board.startFirstTurn();
                                board.tickCount = 0;
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else if (board.state == 9 && board.turnPhase == 1) {
                long now = System.currentTimeMillis();
                if (now - board.lastTickTime >= 1250L) {
                    board.lastTickTime = now;
                    board.tickCount++;
                    switch (board.tickCount) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            board.demoStep();
                            break;
                        case 8:
                            board.playCenter();
                            break;
                        default:
                            break;
                    }
                }
            }
        } else if (board.turnPhase == 2) {
            // When resolve returns true and the board is full, the board is reset to the layout of
            // the current state (borders for 10 and 11, kept for 14, cleared otherwise); when it
            // is not full, the explosion sound plays and phase 3 starts with progress at 1.0.
            if (SoundEffects.resolve(board.cellVisits, board.cellOwners, board.cols, board.currentPlayer, board.checkpoint)) {
                if (board.isFull()) {
                    if (board.state != 10 && board.state != 11) {
                        if (board.state != 14) {
                            board.clearBoard();
                        }
                    } else {
                        board.setupBorders();
                    }
                    board.currentPlayer = 1;
                    board.turnPhase = 1;
                    if (board.checkpoint != null) {
                        board.checkpoint.checkDone();
                    }
                } else {
                    board.context.timedAssets.playExplode();
                    board.progress = 1.0F;
                    // マーカーをフェードアウトさせる
                    a.a.d fade = a.a.d.a(board, 1, board.halfValue).c(0.0F);
                    fade.m_3 = a.a.j.r;
                    fade.g = board;
                    fade.h = 8;
                    fade.a(board.random);
                    board.turnPhase = 3;
                }
            } else {
                // resolve returned false: in states 2 and 13 a full board is cleared, player 1's
                // turn hands over to the AI, and after the AI moves the turn returns to player 1.
                if (board.state == 2) {
                    if (board.isFull()) {
                        board.clearBoard();
                        board.turnPhase = 1;
                        board.currentPlayer = 1;
                    } else if (board.currentPlayer == 1) {
                        board.startAi();
                    } else {
                        board.currentPlayer = 1;
                        board.turnPhase = 1;
                    }
                } else if (board.state == 5) {
                    board.turnPhase = 1;
                } else if (board.state != 7 && board.state != 8) {
                    if (board.state == 9) {
                        board.turnPhase = 1;
                    } else if (board.state != 10 && board.state != 11) {
                        if (board.state == 13) {
                            if (board.isFull()) {
                                board.clearBoard();
                                board.turnPhase = 1;
                                board.currentPlayer = 1;
                            } else if (board.currentPlayer == 1) {
                                board.startAi();
                            } else {
                                board.currentPlayer = 1;
                                board.turnPhase = 1;
                            }
                        }
                    } else {
                        // States 10 and 11 rebuild the borders only when the board fills up, then
                        // give the turn back to player 1.
                        if (board.isFull()) {
                            board.setupBorders();
                        }
                        board.turnPhase = 1;
                        board.currentPlayer = 1;
                    }
                } else {
                    // States 7 and 8 reach this branch: clear a full board and return to player 1.
                    if (board.isFull()) {
                        board.clearBoard();
                    }
                    board.turnPhase = 1;
                    board.currentPlayer = 1;
                }
                // The checkpoint is cleared in loadStep, so checkDone runs only when one has been
                // set since the step was loaded.
                if (board.checkpoint != null) {
                    board.checkpoint.checkDone();
                }
            }
        } else if (board.turnPhase == 3) {
            int markerCell = SoundEffects.lastCell();
            // Converts the cell index to grid position, e.g. with 6 columns cell 14 is column 2,
            // row 2, so the marker sits two cellSize steps right and up from the board origin.
            int markerX = board.boardX + markerCell % board.cols * board.cellSize;
            int markerY = board.boardY + markerCell / board.cols * board.cellSize;
            e marker = board.cubeImages[10];
            // board.progress is used as the marker's alpha.
            batch.a(1.0F, 1.0F, 1.0F, board.progress);
            marker.a(batch, markerX, markerY, board.cellSize, board.cellSize);
            batch.a(Color.WHITE);
        }

        // プレイヤーコントロール
        if (!playerControl.isOpen()) {
            // Two icon slots and one gap, centred after also subtracting one slot plus gap: with
            // unitSize 70, gapSize 20 and shortSide 720, width is 160 and X is (720 - 160 - 90) /
            // 2 = 235.
            int playerControlW = unitSize * 2 + gapSize * 1;
            int playerControlX = (Theme.shortSide - playerControlW - (unitSize + gapSize)) / 2;
            int playerControlY = Theme.longSide - (unitSize + gapSize);
            int activeIconPadding = (int) (unitSize * 0.1);
            int inactiveIconPadding = (int) (unitSize * 0.2);
            int turn = board.currentPlayer;
            // Padding of 10% or 20% per side gives icons of 56 or 42 pixels when unitSize is 70,
            // so the active player's icon is drawn larger.
            int activeSize = unitSize - activeIconPadding * 2;
            int inactiveSize = unitSize - inactiveIconPadding * 2;

            // プレイヤー1のアイコン
            batch.a(Theme.defaultHighlight);
            if (turn == 1) {
                playerActiveImage.a(batch, playerControlX + activeIconPadding, playerControlY + activeIconPadding, activeSize, activeSize);
            } else {
                playerInactiveImage.a(batch, playerControlX + inactiveIconPadding, playerControlY + inactiveIconPadding, inactiveSize, inactiveSize);
            }

            // プレイヤー2のアイコン
            playerControlX += unitSize + gapSize;
            batch.a(Theme.selectedColor);
            if (turn == 2) {
                playerActiveImage.a(batch, playerControlX + activeIconPadding, playerControlY + activeIconPadding, activeSize, activeSize);
            } else {
                playerInactiveImage.a(batch, playerControlX + inactiveIconPadding, playerControlY + inactiveIconPadding, inactiveSize, inactiveSize);
            }
            batch.a(Theme.white);
        }
        batch.c();

        stage.a();
        playerControl.draw(batch);
        batch.a();
        // ステップ
        steps[stepIndex].render(batch);
        batch.a(Theme.white);
        hint.render(batch);
        batch.c();
        // The back key closes any open dialog first and opens the quit dialog only when none was
        // open.
        if (Game.isBackPressed() && !dismissDialogs()) {
            quitDialog.show();
        }
        quitDialog.render(batch);
        restartDialog.render(batch);
        wonDialog.render(batch);
    }

    @Override
    public void resize() {
        // The size fields are recomputed only after the panels are laid out, so layout calls in
        // this method still see the previous unitSize and gapSize.
        playerControl.layout();
        board.layoutBoard();
        quitDialog.layout();
        restartDialog.layout();
        wonDialog.layout();
        // ステップ
        hint.clearHighlights();
        hint.padding = SettingsPanel.gap;
        for (int i = 0; i < 15; i++) {
            steps[i].layout();
        }
        unitSize = Theme.cellSize;
        gapSize = unitSize * 2 / 7;

        // 現在状態の復元
        board.clearState();
        loadStep(stepIndex);
    }

    @Override
    public void onStart() {
        // Closes the settings panel and asks whether to leave the tutorial.
        playerControl.close();
        quitDialog.show();
    }

    @Override
    public void onPause() {
        if (steps[stepIndex] != null) {
            // Forwards to the current step's onEnter with the hint renderer; onResume forwards to
            // onExit.
            steps[stepIndex].onEnter(hint);
        }
    }

    @Override
    public void onResume() {
        if (steps[stepIndex] != null) {
            steps[stepIndex].onExit(hint);
        }
    }

    @Override
    public void onDispose() {
        // Asks for confirmation before restarting; the restart itself happens in onConfirm.
        restartDialog.show();
    }

    @Override
    public void onMove(int winner) {
        // Rewrites the dialog text with the winner's number before showing it, since the
        // constructor used player 1.
        wonDialog.setMessage(Game.strings.get("player_won", winner));
        wonDialog.show();
    }

    @Override
    public void onUndo(int moves) {
    }

    @Override
    public void onContinue() {
        // Each advance goes through loadStep, which clamps at step 14.
        loadStep(stepIndex + 1);
    }

    @Override
    public void onBack() {
        loadStep(stepIndex - 1);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
        // Dismissing the message dialog returns to the main menu.
        game.setScreen(game.menuScreen);
    }

    @Override
    public void onConfirm(AbstractDialog dialog) {
        // Both confirmation dialogs share this callback, so the dialog instance decides the
        // action: leave for the menu, or reset and reload step 0.
        if (dialog == quitDialog) {
            game.setScreen(game.menuScreen);
        } else if (dialog == restartDialog) {
            // resetGame only sets stepIndex to 0; loadStep(0) is what rebuilds the step and its
            // widgets.
            resetGame();
            loadStep(0);
        }
    }

    // 盤面とチュートリアルの状態をリセット
    public void resetGame() {
        int i;

        // internal board state
        for (i = 0; i < board.cellCount; i++) {
            board.cellVisits[i] = 0;
            board.cellOwners[i] = 0;
        }
        board.turnPhase = 1;

        // play state
        board.currentPlayer = 1;
        board.clearState();
        SoundEffects.reset();

        // Both players get skill level 0, and their depth limits come from GameAi.skillScale[0];
        // the arrays are indexed by player number 1 and 2.
        board.ai.configure(board.cellVisits, board.cellOwners, board.cols, 1);
        int skillLevel = 0;
        board.ai.skillLevels[1] = skillLevel;
        board.ai.skillLevels[2] = skillLevel;
        board.ai.depthLimits[1] = GameAi.skillScale[skillLevel];
        board.ai.depthLimits[2] = GameAi.skillScale[skillLevel];

        // reset tutorial state
        stepIndex = 0;
    }
}

// Stand-in for libGDX's Button (obfuscated name a_2), a one-row table: its own click listener
// (added first) toggles checked unless disabled; children are laid out across its width and
// centred; it draws the style's background for its state (draws nothing) and its children.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.Actor;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;
import com.badlogic.gdx.utils.Array;

public class a_2 extends ak {
    /** isChecked, isDisabled */
    public boolean r, s;
    /** the table's cells */
    public final Array<e> y_2 = new Array<>();
    private c style;
    private boolean pressed;

    public a_2() {
        addListener(new h() {
            @Override
            public boolean a(float x, float y, int pointer, int button) {
                if (pressed) return false;
                pressed = true;
                return true;
            }

            @Override
            protected void touchUp(f event, float x, float y, int pointer, int button, boolean over) {
                pressed = false;
                if (over && !s) a_2.this.b(!r);
            }
        });
    }

    public a_2(com.badlogic.gdx.e.a.b.e up, com.badlogic.gdx.e.a.b.e down) {
        this(up, down, null);
    }

    public a_2(com.badlogic.gdx.e.a.b.e up, com.badlogic.gdx.e.a.b.e down, com.badlogic.gdx.e.a.b.e checked) {
        this();
        style = new c();
        style.a = up;
        style.b = down;
        style.d = checked;
    }

    /** setStyle */
    public void a(c style) {
        this.style = style;
        b_();
    }

    /** getStyle */
    public c j() {
        return style;
    }

    /** setChecked */
    public void b(boolean checked) {
        // Unlike libGDX, this fires no ChangeEvent and ignores any ButtonGroup; only the flag
        // changes.
        r = checked;
    }

    /** isPressed: a touch went down on it and has not ended. */
    public boolean h() {
        return pressed;
    }

    /** isOver: touches are only known while down, so the same as isPressed. */
    public boolean i() {
        return pressed;
    }

    /** add: a cell at the end of the row. */
    public e c(Actor actor) {
        e cell = new e(actor);
        y_2.add(cell);
        actor.parent = this;
        b_();
        return cell;
    }

    @Override
    public float k() {
        float width = 0;
        for (e cell : y_2) width += cell.prefWidth();
        return width;
    }

    @Override
    public float l() {
        float height = 0;
        for (e cell : y_2) height = Math.max(height, cell.prefHeight());
        return height;
    }

    /** layout: the space left goes to the expanding cells, else around the row. */
    @Override
    public void d() {
        int expanding = 0;
        for (e cell : y_2) if (cell.expand) expanding++;
        float extra = Math.max(0, getWidth() - k());
        float x = expanding == 0 ? extra / 2 : 0;
        for (e cell : y_2) {
            float width = cell.prefWidth() + (cell.expand ? extra / expanding : 0);
            float actorWidth = cell.fill ? width : cell.prefWidth();
            float actorHeight = cell.fill && cell.expand ? getHeight() : Math.min(cell.prefHeight(), getHeight());
            cell.actor.setSize(actorWidth, actorHeight);
            cell.actor.setPosition(x + (width - actorWidth) / 2, (getHeight() - actorHeight) / 2);
            x += width;
        }
    }

    /** draw: children are drawn at their place in this button. */
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        a_();
        c current = j();
        if (current != null) {
            // Only up, down and checked are picked; libGDX's Button also picks over, disabled and
            // checkedOver.
            com.badlogic.gdx.e.a.b.e background = h() && current.b != null ? current.b
                    : r && current.d != null ? current.d : current.a;
            if (background != null) background.a(batch, getX(), getY(), getWidth(), getHeight());
        }
        for (e cell : y_2) {
            Actor child = cell.actor;
            child.setPosition(child.getX() + getX(), child.getY() + getY());
            child.draw(batch, parentAlpha);
            child.setPosition(child.getX() - getX(), child.getY() - getY());
        }
    }
}

// Stand-in for libGDX's CheckBox.CheckBoxStyle (obfuscated name g).
package com.badlogic.gdx.e.a.a;

public class g extends c {
    /** font */
    public com.badlogic.gdx.graphics.g2d.b p;
    /** checkboxOff, checkboxOn */
    public com.badlogic.gdx.e.a.b.e l, k;
}

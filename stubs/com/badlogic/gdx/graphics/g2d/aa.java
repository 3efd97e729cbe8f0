// Stand-in for libGDX's SpriteBatch (obfuscated name aa).
package com.badlogic.gdx.graphics.g2d;

public class aa extends a_2 {
}

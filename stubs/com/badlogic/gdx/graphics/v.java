// Stand-in for libGDX's Texture.TextureFilter (obfuscated name v).
package com.badlogic.gdx.graphics;

public enum v {
    Linear
}

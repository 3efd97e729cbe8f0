// Stand-in for libGDX's TextureLoader, for its TextureParameter.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class TextureLoader {
    public static class TextureParameter {
        public TextureFilter minFilter, magFilter;
    }
}

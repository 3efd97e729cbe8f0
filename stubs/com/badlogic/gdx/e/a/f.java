// Stand-in for libGDX's InputEvent (obfuscated name f): passed to listeners, carries nothing.
package com.badlogic.gdx.e.a;

public class f {
}

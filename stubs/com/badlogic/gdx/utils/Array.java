// Stand-in for libGDX's Array: a list with the obfuscated get a(int).
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class Array<T> extends ArrayList<T> {
    /** get */
    public T a(int index) {
        return get(index);
    }
}

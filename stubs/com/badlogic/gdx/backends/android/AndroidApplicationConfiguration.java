// Stand-in for libGDX's AndroidApplicationConfiguration: no option is read.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}

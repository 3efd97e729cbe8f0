// Stand-in for libGDX's WidgetGroup (obfuscated name ak): a widget that can be another actor's
// parent.
package com.badlogic.gdx.e.a.a;

public class ak extends aj {
}

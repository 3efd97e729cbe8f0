/*
 * Adds nothing to PlatformBase; its only constructor just calls super.
 */
package com.jaltafen.amgoc.android;

import com.jaltafen.amgoc.services.PlatformBase;

public final class AndroidPlatform extends PlatformBase{
    public AndroidPlatform(){
        super();
    }
}

package com.jaltafen.amgoc.screens;

/** Simple callback interface for tutorial panel navigation */
public interface TutorialCallbacks {
    /** Called when the forward button should advance the tutorial step */
    public abstract void onContinue();
    /** Called when the backward button should return to the previous step */
    public abstract void onBack();
}

package com.jaltafen.amgoc.services;

/** The platform the game runs on. */
public abstract class PlatformBase {
}

package com.jaltafen.amgoc.platform;

/** A friend who plays the game too. */
public final class FacebookFriend {
	/**
	 * Plain fields, null until filled in.
	 */
	public String id;
	public String name;
}

package com.jaltafen.amgoc.platform;

/** The signed-in player's social profile. */
public final class FacebookUser {
	/**
	 * Plain fields, null until filled in.
	 */
	public String id;
	public String name;
}

/*
 * Restores saved Facebook-related state from the encrypted "FacebookPrefs" store: the player id,
 * the last post time, and two friend sets decoded from JSON strings.
 */
package com.jaltafen.amgoc.core;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.jaltafen.amgoc.platform.FacebookFriend;
import com.jaltafen.amgoc.platform.FacebookUser;
import com.jaltafen.amgoc.crypto.EncryptedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class FacebookState {

	private EncryptedPreferences prefs;
	public FacebookUser facebookUser;
	public ab avatar;

	public String playerId;

	/**
	 * Starts false on every construction; it is not read from preferences.
	 */
	private boolean connected;
	private long lastPostTime;

	private Set<String> invitedFriends;
	public Set<FacebookFriend> playingFriends;

	public FacebookState() {
		this.connected = false;
		this.prefs = new EncryptedPreferences(Gdx.app.getPreferences("FacebookPrefs"));
		playerId = prefs.getString("playerid");
		lastPostTime = prefs.getLong("lastpost");

		invitedFriends = new HashSet<String>();
		playingFriends = new HashSet<FacebookFriend>();
		// A missing, empty or unparsable value leaves its set empty. A parse failure is only
		// printed, so construction still finishes.
		try {

			String facebookInvitedFriends = prefs.getString("invitedfriends");
			if (facebookInvitedFriends != null
					&& !facebookInvitedFriends.isEmpty())
				invitedFriends = new Json()
						.fromJson(HashSet.class, facebookInvitedFriends);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			String facebookFriendsPlayingTheApp = prefs
					.getString("friendsplayingtheapp");
			if (facebookFriendsPlayingTheApp != null
					&& !facebookFriendsPlayingTheApp.isEmpty())
				playingFriends = new Json().fromJson(HashSet.class,
						facebookFriendsPlayingTheApp);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

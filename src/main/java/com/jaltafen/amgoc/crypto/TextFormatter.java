/*
 * Formats text through one MessageFormat created for the given locale, applying each call's
 * pattern to that shared instance before formatting the arguments.
 */
package com.jaltafen.amgoc.crypto;

import com.badlogic.gdx.utils.StringBuilder;

import java.text.MessageFormat;
import java.util.Locale;

final class TextFormatter {
	StringBuilder buffer;
	MessageFormat formatter;
	public TextFormatter (Locale locale, boolean jsonStyle) {
		this.buffer = new StringBuilder();
		if (jsonStyle) formatter = new MessageFormat("", locale);
	}

	public String format (String pattern, Object... args) {
		formatter.applyPattern(pattern);
		return formatter.format(args);
	}
}

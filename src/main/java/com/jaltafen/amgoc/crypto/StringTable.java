package com.jaltafen.amgoc.crypto;

import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

/** The UI strings, read from a properties file among the assets. */
public final class StringTable {
	private final Properties strings = new Properties();
	/**
	 * Built once, for the default locale at the time the table is made.
	 */
	private final TextFormatter formatter = new TextFormatter(Locale.getDefault(), true);

	public StringTable(String path) {
		// Read through a UTF-8 reader; Properties.load of a bare stream would read ISO-8859-1.
		try (Reader reader = new InputStreamReader(Gdx.files.internal(path).read(), StandardCharsets.UTF_8)) {
			strings.load(reader);
		} catch (IOException e) {
			// An unreadable file stops startup, since Game.create builds this first.
			throw new RuntimeException("Cannot read " + path, e);
		}
	}

	/** Returns the text of the key; a missing key throws. */
	public String get(String key) {
		String value = strings.getProperty(key);
		if (value == null) throw new MissingResourceException("No string for " + key, "StringTable", key);
		return value;
	}

	/** Returns the text of the key with its {0}, {1}, ... placeholders filled in. */
	public String get(String key, Object... args) {
		// A missing key throws before any formatting.
		return formatter.format(get(key), args);
	}
}

package com.jaltafen.amgoc.crypto;

import com.badlogic.gdx.Preferences;

/**
 * Every value, whatever its type, goes to the delegate as an encoded string under the same key.
 * Getters decode it, then parse it.
 */
public final class EncryptedPreferences extends XorCodec implements Preferences {
	protected Preferences delegate;
	
	public EncryptedPreferences(Preferences delegate){
		this.delegate = delegate;
	}
	
	/** Sets an integer preference for the given key. */
    public Preferences putInt (String key, int val) {
            // Stored as decimal text before encoding, e.g. 42 becomes "42", which is the form
            // getInt parses back.
            delegate.putString(key, encode(Integer.toString(val)));
            return this;
    }

    /** Sets a long preference for the given key. */
    public Preferences putLong (String key, long val) {
            delegate.putString(key, encode(Long.toString(val)));
            return this;
    }

    /** Sets an string preference for the given key. */
    @Override
    public Preferences putString (String key, String val) {
            delegate.putString(key, encode(val));
            return this;
    }

    /** Sets an boolean preference for the given key. */
    public Preferences putBoolean (String key, boolean val) {
    	delegate.putString(key, encode(Boolean.toString(val)));
    	return this;
    }

    /** Returns a preference for the given key.
     * @param key
     * @return the decrypted value, or null if the key does not exist or an exception occurs */
    @Override
    public String getString (String key) {
    	try {
    		String value = delegate.getString(key);
    		// A null from the delegate stays null. Any decode failure prints the trace and returns
    		// null.
    		return value!=null?decode(value):null;
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    		return null;
    	}
    }

    /** Flushes the wrapped preferences. */
    @Override
    public void flush () {
            delegate.flush();
    }

    public int getInt(String key, int defValue) {
    	try {
    		String value = delegate.getString(key);
    		// Falls back to defValue on a null from the delegate, or on text that won't decode or
    		// parse as an int.
    		return value!=null?Integer.parseInt(decode(value)):defValue;
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    		return defValue;
    	}
    }

    public long getLong(String key) {
    	try {
    		String value = delegate.getString(key);
    		// There is no default parameter: null or unparsable text reads as 0.
    		return value!=null?Long.parseLong(decode(value)):0l;
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    		return 0l;
    	}
    }

    public boolean getBoolean(String key, boolean defValue) {
    	try {
    		String value = delegate.getString(key);
    		// parseBoolean never throws, so decoded text other than "true" (any case) reads false.
    		// Only a decode failure reaches defValue.
    		return value!=null?Boolean.parseBoolean(decode(value)):defValue;
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    		return defValue;
    	}
    }
}

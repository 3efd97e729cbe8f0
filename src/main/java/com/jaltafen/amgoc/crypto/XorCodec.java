/*
 * Reversibly scrambles strings: encode XORs the platform-charset bytes with a repeating key, then
 * Base64-encodes them, and decode reverses both steps.
 */
package com.jaltafen.amgoc.crypto;

import com.badlogic.gdx.utils.Base64Coder;

public class XorCodec {
	byte[] key = new byte[] { 1, 2, 3, 4, 5, 6 }; // placeholder key
	public XorCodec(){
	}
	public final String encode(String text){
		byte[] arr= text.getBytes();
		byte[] enc = new byte[arr.length];
		for(int i=0;i<arr.length;i++){
			// Byte i uses key[i % key.length], and XORing twice with the same key restores the
			// byte.
			enc[i] = (byte)(arr[i] ^ key[i % key.length]);
		}
		return new String(Base64Coder.encode(enc));
	}
	
	public final String decode(String text){
		byte[] arr = Base64Coder.decode(text.toCharArray());
		byte[] dec = new byte[arr.length];
		for(int i=0;i<arr.length;i++){
			dec[i] = (byte)(arr[i] ^ key[i % key.length]);
		}
		return new String(dec);
	}
}

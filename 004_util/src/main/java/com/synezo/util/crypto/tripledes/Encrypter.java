/*
 * Pairs a DESede Cipher with a Base64 codec: encrypt turns the UTF-8 bytes of the text into Base64
 * cipher text, and decrypt reverses both steps. The package-private constructor lets subclasses
 * choose another encoder and decoder pair. A new Cipher is created on every call, so an instance
 * keeps no cipher state between calls.
 */
package com.synezo.util.crypto.tripledes;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Triple-DES (DESede) encryption of text with the given key; the cipher text is Base64.
 */
public class Encrypter {

	private final SecretKey key;
	private final Base64.Encoder encoder;
	private final Base64.Decoder decoder;

	public Encrypter(SecretKey key) {
		this(key, Base64.getEncoder(), Base64.getDecoder());
	}

	Encrypter(SecretKey key, Base64.Encoder encoder, Base64.Decoder decoder) {
		this.key = key;
		this.encoder = encoder;
		this.decoder = decoder;
	}

	private Cipher cipher(int mode) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("DESede");
		cipher.init(mode, key);
		return cipher;
	}

	public String encrypt(String text) {
		try {
			return encoder.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			// Encryption failures come out as unchecked exceptions, while decrypt reports its
			// failures as null.
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * @return the plain text, or null if the text is not a cipher text of this key
	 */
	public String decrypt(String text) {
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(decoder.decode(text)), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			// Both a malformed Base64 string (IllegalArgumentException) and a wrong key or bad
			// padding end here.
			return null;
		}
	}
}

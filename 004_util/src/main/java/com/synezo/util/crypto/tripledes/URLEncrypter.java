/*
 * Uses the same encryption as Encrypter, but with the URL-safe alphabet and no padding, so the
 * cipher text fits in a URL without escaping.
 */
package com.synezo.util.crypto.tripledes;

import java.util.Base64;

import javax.crypto.SecretKey;

/**
 * Triple-DES (DESede) encryption of text; the cipher text is URL-safe Base64 without padding.
 */
public class URLEncrypter extends Encrypter {

	public URLEncrypter(SecretKey key) {
		super(key, Base64.getUrlEncoder().withoutPadding(), Base64.getUrlDecoder());
	}
}

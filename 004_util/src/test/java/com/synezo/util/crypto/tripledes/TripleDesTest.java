/*
 * Tests DoEncrypt and DoEncryptURL, built with or without a SecretKey. It covers round trips
 * through both, URL safety of the second, a key printed by TripleDESKeyGenerator, and setKey.
 */
package com.synezo.util.crypto.tripledes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class TripleDesTest {

	/**
	 * Holds &, =, /, + and ? so that URL escaping matters, and ñ so that UTF-8 handling matters.
	 */
	private static final String TEXT = "user=ana&password=s3cret/ñ+? and a longer tail to get many cipher blocks";

	@Test
	public void roundTripThroughDoEncrypt() {
		DoEncrypt des = new DoEncrypt();
		// DESede/ECB/PKCS5Padding under the built-in all-zero key
		assertEquals("WiVC6mFdTCo=", des.encrypt("hello"));
		assertEquals(TEXT, des.decrypt(des.encrypt(TEXT)));
	}

	@Test
	public void urlSafeRoundTripThroughDoEncryptURL() throws Exception {
		String plain = new DoEncrypt().encrypt(TEXT);
		String safe = new DoEncryptURL().encrypt(TEXT);
		// The plain Base64 text must change under URLEncoder, while the URL-safe text must come
		// back from encoding unchanged.
		assertNotEquals(plain, URLEncoder.encode(plain, "UTF-8"));
		assertEquals(safe, URLDecoder.decode(URLEncoder.encode(safe, "UTF-8"), "UTF-8"));
		assertEquals(safe, URLEncoder.encode(safe, "UTF-8"));
		assertEquals(TEXT, new DoEncryptURL().decrypt(safe));
	}

	@Test
	public void generatedKeyEncrypts() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			TripleDESKeyGenerator.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// The generator prints 24 key bytes (three 8-byte DES keys) as signed decimals separated
		// by spaces, so each must parse with Byte.parseByte within -128..127.
		String[] numbers = printed.toString("UTF-8").trim().split(" ");
		assertEquals(24, numbers.length);
		byte[] key = new byte[24];
		for (int i = 0; i < key.length; i++) {
			key[i] = Byte.parseByte(numbers[i]);
		}
		DoEncrypt des = new DoEncrypt(new SecretKeySpec(key, "DESede"));
		// A generated key must give different cipher text from the no-argument DoEncrypt.
		assertNotEquals(new DoEncrypt().encrypt(TEXT), des.encrypt(TEXT));
		assertEquals(TEXT, des.decrypt(des.encrypt(TEXT)));
	}

	@Test
	public void setKeyReplacesTheKeyInUse() {
		byte[] key = new byte[24];
		key[0] = 2;
		SecretKeySpec spec = new SecretKeySpec(key, "DESede");
		DoEncrypt des = new DoEncrypt();
		des.setKey(spec);
		// setKey must behave exactly like passing the key to the constructor, for both classes.
		assertEquals(new DoEncrypt(spec).encrypt(TEXT), des.encrypt(TEXT));
		DoEncryptURL url = new DoEncryptURL();
		url.setKey(spec);
		assertEquals(new DoEncryptURL(spec).encrypt(TEXT), url.encrypt(TEXT));
	}
}

/*
 * Compares MD5encrypter's raw digest with the well-known MD5 of "hello", written as 32 lowercase
 * hex digits; %032x restores any leading zeros that BigInteger drops.
 */
package com.synezo.util.crypto;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class MD5Test {

	@Test
	public void digestOfKnownText() {
		byte[] digest = MD5encrypter.getInstance().encrypt("hello");
		assertEquals("5d41402abc4b2a76b9719d911017c592", String.format("%032x", new BigInteger(1, digest)));
	}
}

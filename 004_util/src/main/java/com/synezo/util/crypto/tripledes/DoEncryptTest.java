/*
 * Holds a fixed 24-byte DESede key that the no-arg constructors of DoEncrypt and DoEncryptURL
 * read.
 */
package com.synezo.util.crypto.tripledes;

public class DoEncryptTest {

	// 24-byte Triple DES key
	private static byte key[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	
	/**
	 * @return the key
	 */
	public static byte[] getKey() {
		return key;
	}

}

/*
 * Same design as DoEncrypt, but it delegates to a URLEncrypter built from a DESede SecretKey. The
 * no-arg constructor takes its key bytes from DoEncryptTest.getKey. setKey replaces both the key
 * and the URLEncrypter so they stay matched. setEncrypter swaps only the URLEncrypter, leaving the
 * stored key as it was, so getKey may then return a key it does not use.
 */
package com.synezo.util.crypto.tripledes;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Does a 3DES Encryption/Decryption, by creating or receiving an instance of SecretKey. You can use it through simple methods
 * like encrypt and decrypt. The work is done by a URLEncrypter.
 *
 */
public class DoEncryptURL { 
	
	private SecretKey key;
	private URLEncrypter encrypter;
	
	public DoEncryptURL(){
		byte[] keyb = DoEncryptTest.getKey();
		key = new SecretKeySpec(keyb, "DESede");
		
		encrypter = new URLEncrypter(key);
	}
	
	public DoEncryptURL(SecretKey key){
		this.key = key;
		
		encrypter = new URLEncrypter(key);
	}
	
	public URLEncrypter getEncrypter() {
		return encrypter;
	}

	public void setEncrypter(URLEncrypter encrypter) {
		this.encrypter = encrypter;
	}

	public SecretKey getKey() {
		return key;
	}

	public void setKey(SecretKey key) {
		this.key = key;
		this.encrypter = new URLEncrypter(key);
	}

	public String encrypt(String password){
		String encrypted = null;
		
		encrypted = encrypter.encrypt(password);
		
		return encrypted;
	}
	
	public String decrypt(String encryptedPass){
		String decrypted = null;
		
		decrypted = encrypter.decrypt(encryptedPass);
		
		return decrypted;
	}

}

/*
 * Pairs a DESede SecretKey with an Encrypter built from it, and encrypt and decrypt delegate to
 * that Encrypter. The no-arg constructor builds the key from the bytes DoEncryptTest.getKey
 * returns. setKey rebuilds the Encrypter so the two stay matched. setEncrypter replaces only the
 * Encrypter, so getKey may then return a key it does not use.
 */
package com.synezo.util.crypto.tripledes;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Does a 3DES Encryption/Decryption, by creating or receiving an instance of SecretKey. You can use it through simple methods
 * like encrypt and decrypt.
 */
public class DoEncrypt { 
	
	private SecretKey key;
	private Encrypter encrypter;
	
	public DoEncrypt(){
		byte[] keyb = DoEncryptTest.getKey();
		key = new SecretKeySpec(keyb, "DESede");
		
		encrypter = new Encrypter(key);
	}
	
	public DoEncrypt(SecretKey key){
		this.key = key;
		
		encrypter = new Encrypter(key);
	}
	
	public Encrypter getEncrypter() {
		return encrypter;
	}

	public void setEncrypter(Encrypter encrypter) {
		this.encrypter = encrypter;
	}

	public SecretKey getKey() {
		return key;
	}

	public void setKey(SecretKey key) {
		this.key = key;
		encrypter = new Encrypter(key);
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

/*
 * Computes MD5 digests of strings through one lazily created shared instance that holds a
 * MessageDigest. getInstance creates it on the first call, and both methods digest the string's
 * bytes in the platform default charset.
 */
package com.synezo.util.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5encrypter {

	private static MD5encrypter enc;
	
	private MessageDigest md = null;
	
	public static MD5encrypter getInstance(){
		if(enc == null){
			enc = new MD5encrypter();
		}
		return enc;
	}
	
	public MD5encrypter(){
		try{
			md = MessageDigest.getInstance("MD5");
		} catch(NoSuchAlgorithmException nsae){
			nsae.printStackTrace();
		}
	}
	
	/**
	 * <p>Encodejant en MD5 retorna la cadena encriptada</p>
	 * 
	 * @param s Cadena a encriptar
	 * @return	Cadena encriptada
	 */
	public String encryptAsString(String s){
		// digest resets the MessageDigest after each call, so the shared instance can be reused
		// for the next string.
		byte []encrypted = md.digest(s.getBytes());
		return new String(encrypted);
	}
	
	/**
	 * <p>Encodejant en MD5 retorna array de bytes encriptat</p>
	 * 
	 * @param s Cadena a encriptar
	 * @return	Array de bytes encriptada
	 */
	public byte[] encrypt(String s){
		return md.digest(s.getBytes());
	}
	
}

/*
 * Generates a random DESede key with the JCE KeyGenerator and prints its encoded bytes as signed
 * decimal values separated by spaces, a form that fits a Java byte array initializer.
 */
package com.synezo.util.crypto.tripledes;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class TripleDESKeyGenerator {

	public static void main(String[] args) throws NoSuchAlgorithmException{
		KeyGenerator desEdeGen = KeyGenerator.getInstance("DESede");
		SecretKey key2 = desEdeGen.generateKey();
		byte[] bytes2 = key2.getEncoded();
		for(int i = 0; i < bytes2.length; i++){
			System.out.print(bytes2[i] + " ");
		}
	}
	
}

/*
 * Console loop that reads options from standard input. "s" lists the options, 1 reads a string and
 * prints its MD5 digest in hex two ways, and 0 exits.
 */
package com.synezo.util.crypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;

public class MD5encrypterTest {

	private static MD5encrypter enc = MD5encrypter.getInstance();
	
	public static void main(String[] args) throws Exception{
		System.out.println("Welcome to the MD5 encrypter test application");
		InputStreamReader isr = new InputStreamReader(System.in);
		BufferedReader stdin = new BufferedReader(isr);
		
		int i = -1;
		String input = null;
		// The loop ends only when a parsed option equals 0. After a format error, i keeps its
		// previous value.
		while(i != 0){
			System.out.println();
			System.out.print("Option(s - show ops): ");
			input = stdin.readLine();
			
			if(input.equals("s")){
				System.out.println("01. Encrypt a string");
				System.out.println();
				System.out.println("0. Exit test");
			} else {
				boolean b = true;
				try{
					i = Integer.parseInt(input);
				} catch(NumberFormatException e){
					System.out.println("Format error: " + e);
					b = false;
				}
				
				if(b){
					switch(i){
						case 0:
							System.out.println("Cya soon!");
							break;
						case 1:
							encrypt(stdin);
							break;
						default:
							System.out.println("Wrong code, man!");
							break;
					}
				}
			}
		}
	}
	
	private static void encrypt(BufferedReader stdin) throws IOException{
		String input = null;
		
		System.out.print("String to encrypt: ");
		input = stdin.readLine();
		
		byte[] messageDigest = enc.encrypt(input);
		// BigInteger reads the bytes as a signed two's-complement number. A digest whose first
		// byte has its high bit set therefore prints with a leading minus, and leading zero digits
		// are not printed.
		BigInteger bigInt = new BigInteger(messageDigest);
		
		System.out.println(bigInt.toString(16).toUpperCase());
		
		StringBuffer hexString = new StringBuffer();
		for(int i = 0; i < messageDigest.length; i++){
			// Masking with 0xFF widens the byte without sign extension, so -1 becomes 255, "ff". A
			// single digit such as "a" is padded to "0a", which keeps the output at 32 characters.
			String hex = Integer.toHexString(0xFF & messageDigest[i]);
			hexString.append(hex.length() == 1? "0" + hex : hex);
		}
		
		System.out.println(hexString);
	}

}

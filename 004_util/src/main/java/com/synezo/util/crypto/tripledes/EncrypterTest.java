/*
 * Console loop around a DoEncrypt that uses the default key. "e" encrypts a line read from
 * standard input, "d" decrypts one, and "s" exits. Any exception is printed and ends the program.
 */
package com.synezo.util.crypto.tripledes;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class EncrypterTest {

	public static void main(String[] args){
    	try{
    		DoEncrypt encrypter = new DoEncrypt();
		    
			InputStreamReader isr = new InputStreamReader(System.in);
			BufferedReader stdin = new BufferedReader(isr);
			
			// Starting with "p" lets the while condition pass on the first iteration, before any
			// line has been read.
			String input = "p";
			while(input != null && !input.equals("s")){
				System.out.println();
				System.out.print("e - encrypt | d - decrypt | s - exit: ");
				input = stdin.readLine();
				
				if(input.equals("e")){
					System.out.print("String to encrypt: ");
					String a = stdin.readLine();
					System.out.println("String encrypted: " + encrypter.encrypt(a));
				} else if(input.equals("d")){
					System.out.print("String to decrypt: ");
					String a = stdin.readLine();
					System.out.println("String decrypted: " + encrypter.decrypt(a));
				} else if (input.equals("s")){
					System.out.println("Cya soon!");
					break;
				} else {
					System.out.println("Wrong code man!");
				}
			}
    	} catch(Exception e){
    		e.printStackTrace();
    	}
    }
	
}

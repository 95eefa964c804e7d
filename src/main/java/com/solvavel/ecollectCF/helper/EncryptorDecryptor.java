/*
 * Encrypts and decrypts byte arrays with AES under a single key. Whichever method runs first
 * builds the key through generateKey and keeps it in a static field. Any failure comes back only
 * as a null result, so callers must check for null.
 */
package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptorDecryptor {
	private static byte[] seedValue;
	private static SecretKeySpec secreteKey;
	private static final String  TAG = "EncryptorDecryptor";
	private static final String  KEY_ERROR = "Error occured while generating key";
	private static final String  ENCRYPTION_ERROR = "Error occured while encryption";
	private static final String  DECRIPTION_ERROR = "Error occured while decryption";

	@SuppressLint("TrulyRandom")
	public static byte[] encryptorMethod(byte[] bytesToEncrypt) {
		byte[] encodedbytes = null;
		// Builds the key on first use. If generateKey fails, the key stays null, init throws, and
		// the method returns null.
		if (secreteKey == null) {
			generateKey();
		}
		
		try {
			// "AES" alone leaves mode and padding to the provider default, and decryptorMethod
			// uses the same name so it reads this output.
			Cipher cipherEncrytptor = Cipher.getInstance("AES");
			
			cipherEncrytptor.init(Cipher.ENCRYPT_MODE, secreteKey);
			
			encodedbytes = cipherEncrytptor.doFinal(bytesToEncrypt);
			
		} catch (Exception e) {
			
		}

		return encodedbytes;
	}

	public static byte[] decryptorMethod(byte[] bytesToDecrypt) {
		byte[] decodedbytes = null;
		if (secreteKey == null) {
			generateKey();
		}
		
		
		try {
			Cipher cipherDecryptor = Cipher
					.getInstance("AES");
			
			cipherDecryptor.init(Cipher.DECRYPT_MODE, secreteKey);
			
			decodedbytes = cipherDecryptor.doFinal(bytesToDecrypt);
	
		} catch (Exception e) {
			e.printStackTrace();
		}

		return decodedbytes;

	}

	// the AES key is the first 16 bytes of the SHA-1 digest of the seed
	@SuppressLint("TrulyRandom")
	private static void generateKey() {
		try {
			seedValue = "ENCRYPTION_SEED_PLACEHOLDER".getBytes("UTF-8");
	
			seedValue = MessageDigest.getInstance("SHA-1").digest(seedValue);
			// SHA-1 yields 20 bytes; keeping 16 gives a 128-bit AES key.
			seedValue = Arrays.copyOf(seedValue, 16);
			secreteKey = new SecretKeySpec(seedValue, "AES");

		} catch (Exception e) {
			
		}

	}
}

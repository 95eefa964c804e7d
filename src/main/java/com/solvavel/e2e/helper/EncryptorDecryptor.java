package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class will contain the encryptor decryptor implementation methods.
 *
 */
public class EncryptorDecryptor {

    private static SecretKeySpec secreteKey ;
    private static byte [] seedValue;

    private static final String ENCRYPTION_ERROR = "Error occured while encryption";
    private static final String DECRIPTION_ERROR = "Error occured while decryption";
    private static final String KEY_ERROR = "Error occured while generating key";

    private static final String TAG = EncryptorDecryptor.class.getSimpleName();

    /**
     * This method will decrypt the encrypted bytes using the secret key.
     *
     * @param valueToBeDecrypted represents the byte array to be decrypted.
     * @return byte[] returns the bytes array for the decrypted value, or null on failure.
     */
    public static byte[] decryptorMethod(byte[] valueToBeDecrypted){
        if(secreteKey ==null){
            generateKey();
        }
        try {
            Cipher ciphers = Cipher.getInstance("AES");
            ciphers.init(Cipher.DECRYPT_MODE, secreteKey);
            return ciphers.doFinal(valueToBeDecrypted);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * This method will encrypt the bytes passed.
     *
     * @param valueToBeEncrypted represents the value to be encrypted.
     * @return  byte[] returns the encrypted bytes, or null on failure.
     */
    @SuppressLint("TrulyRandom")
    public static byte[] encryptorMethod(byte [] valueToBeEncrypted){
        if(secreteKey ==null){
            generateKey();
        }
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secreteKey);
            return cipher.doFinal(valueToBeEncrypted);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * This method will generate the secret key for encryption or decryption.
     */
    @SuppressLint("TrulyRandom")
    private static void generateKey(){
        /** Generating key for the encryption and decryption. **/
        try {
            seedValue = "ENCRYPTION_SEED_PLACEHOLDER".getBytes("UTF-8");
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            seedValue = sha.digest(seedValue);
            seedValue  = Arrays.copyOf(seedValue, 16);
            secreteKey = new SecretKeySpec(seedValue, "AES");
        } catch (Exception e) {
        }

    }
}

package com.ixvafen.callme.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the JSON of a ride-hailing request into the single "args" parameter: AES/CBC/PKCS5
 * with a 16-byte key and IV shared with the server, Base64 without line breaks.
 */
public class AESCrypt {
    private static final String KEY = "callme-dache-key";
    private static final String IV = "callme-dache-iv0";

    private static AESCrypt instance;

    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher;
    }

    public String encrypt(String plain) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }
}

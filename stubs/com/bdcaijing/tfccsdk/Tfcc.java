// Stands in for the maker's Tfcc cipher SDK: AES with a key derived from the given key text, Base64 out.
package com.bdcaijing.tfccsdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Tfcc {

    public static class VXErrorCode {
        public static final int VXERR_OK = 0;
        public static final int VXERR_FAILED = 1;
    }

    /** Encrypts text under key; errCode[0] (when given) tells whether it worked. Null on failure. */
    public String a(String key, String text, int[] errCode) {
        try {
            byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            String out = Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            setCode(errCode, VXErrorCode.VXERR_OK);
            return out;
        } catch (Exception e) {
            setCode(errCode, VXErrorCode.VXERR_FAILED);
            return null;
        }
    }

    public String encrypt(String key, String text, int[] errCode) {
        return a(key, text, errCode);
    }

    private static void setCode(int[] errCode, int code) {
        if (errCode != null && errCode.length > 0) {
            errCode[0] = code;
        }
    }
}

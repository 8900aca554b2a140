/*
 * Encrypts byte arrays with RSA under a fixed public key. loadPublicKey parses an embedded Base64
 * X.509 key, and encrypt applies RSA/ECB/PKCS1Padding with the key it is given. Every checked
 * crypto failure is rethrown wrapped in RsaException, so callers catch a single type.
 */
package com.akamai.botman;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaHelper {
    public static RSAPublicKey loadPublicKey() throws RsaException {
        try {
            // Decode the public key.
            byte[] publicKeyBytes = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC4sA7vA7N/t1SRBS8tugM2X4bByl0jaCZLqxPOql+qZ3sP4UFayqJTvXjd7eTjMwg1T70PnmPWyh1hfQr4s12oSVphTKAjPiWmEBvcpnPPMjr5fGgv0w6+KM9DLTxcktThPZAGoVcoyM/cTO/YsAMIxlmTzpXBaxddHRwi8S2NvwIDAQAB", 0);

            // Generate a public key spec from bytes.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);

            // Generate an RSA public key from the spec.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key is decoded and parsed again on every call; callers can keep the returned key
            // to avoid repeating this work.
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            throw new RsaException(e);
        }
    }

    public static byte[] encrypt(byte[] data, RSAPublicKey key) throws RsaException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding limits the input to the modulus length minus 11 bytes, so a
            // 128-byte modulus accepts at most 117 bytes. Longer input fails here and surfaces as
            // RsaException.
            return cipher.doFinal(data);
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
            throw new RsaException(e);
        }
    }

    /**
     * This is a checked exception that carries the underlying crypto exception as its cause.
     */
    public static final class RsaException extends Exception {
        public RsaException(Throwable cause) {
            super(cause);
        }
    }
}

package com.akamai.botman;

import android.os.SystemClock;
import android.util.Base64;

import ch.qos.logback.core.pattern.util.b;

import java.security.interfaces.RSAPublicKey;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Manages the creation and storage of the AES and HMAC keys as well as the RSA-encrypted,
 * Base64-encoded copies of these keys.
 */
public final class SensorDataBuilder {

  public static final SensorDataBuilder instance = new SensorDataBuilder();

  // RSA-encrypted, Base64-encoded copies of the keys below
  public String encryptedAesKey = null;
  public String encryptedHmacKey = null;
  // the raw AES/HMAC keys
  public SecretKey aesKey = null;
  public SecretKey hmacKey = null;

  /**
   * Initializes the keys.
   */
  public final synchronized void initializeKeys() {
    try {
      // Together with synchronized, this guard means only the first call that gets past key
      // generation creates keys. Later and concurrent callers reuse the same pair.
      if (aesKey != null && hmacKey != null) {
        return; // keys are already initialized
      }
      long startTime = SystemClock.uptimeMillis();
      b.d("SensorDataBuilder", "Initializing keys");
      KeyGenerator kGen = KeyGenerator.getInstance("AES");
      // A 128-bit AES key encodes to 16 bytes and a 256-bit HmacSHA256 key to 32 bytes. Each is
      // RSA-encrypted separately below.
      kGen.init(128);
      aesKey = kGen.generateKey();
      kGen = KeyGenerator.getInstance("HmacSHA256");
      kGen.init(256);
      hmacKey = kGen.generateKey();

      SystemClock.uptimeMillis();

      RSAPublicKey publicKey = RsaHelper.loadPublicKey();
      byte[] aesEncrypted = RsaHelper.encrypt(aesKey.getEncoded(), publicKey);
      byte[] hmacEncrypted = RsaHelper.encrypt(hmacKey.getEncoded(), publicKey);

      SystemClock.uptimeMillis();

      // NO_WRAP keeps each Base64 string on a single line with no embedded line breaks.
      encryptedAesKey = Base64.encodeToString(aesEncrypted,
          Base64.NO_WRAP);
      encryptedHmacKey = Base64.encodeToString(hmacEncrypted,
          Base64.NO_WRAP);

      b.d("SensorDataBuilder", "InitializeKeys-Time: " + (SystemClock.uptimeMillis()
          - startTime) + "ms");
    } catch (Exception e) {
      // ignore any exceptions
    }
  }

  /**
   * Task for building the keys to be run on a separate thread. Internally calls init keys on the singleton.
   */
  public static final class SensorDataBuilderTask implements Runnable {

    @Override
    public void run() {
      // This runs on whichever thread executes the task; the synchronized initializeKeys
      // serializes it with any other callers.
      instance.initializeKeys();
    }
  }


}

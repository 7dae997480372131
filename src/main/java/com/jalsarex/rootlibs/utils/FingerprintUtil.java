/*
 * Checks whether this device and app can use fingerprint authentication, starts a fingerprint scan
 * bound to a keystore-backed cipher, and runs a 30-second countdown. checkFingerPrint caches in
 * SharedPreferences whether the platform fingerprint class exists, then checks permission,
 * hardware and enrolment. startFingerPrint builds an AES/CBC cipher from an Android Keystore key,
 * wraps it in a CryptoObject and returns a signal that can cancel the scan. changeFingerprintState
 * clears a static flag and starts a one-second timer that counts lastTime down and sets the flag
 * again at zero. The flag, counter and timer are static, so every caller shares them.
 */
package com.jalsarex.rootlibs.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.content.PermissionChecker;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import java.security.Key;
import java.security.KeyStore;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class FingerprintUtil {

    /**
     * Non-null only while a countdown runs; the task sets it back to null so a later
     * changeFingerprintState can start a new one.
     */
    private static Timer timer;
    private static boolean checkFingerprintState = true;
    /**
     * Seconds left in the countdown; it goes from 30 down, and is reset to 30 when it reaches 0.
     */
    private static int lastTime = 30;

    /**
     * Holds the last code returned by checkFingerPrint, using the same 1/0/-1 meanings.
     */
    private static int haspermission = -1;
    private static String HAS_FINGER_PRINT_API = "sunrise_has_finger_print_api";
    private static String SETTING_FINGER_PRINT = "sunrise_setting_finger_print";

    /**
     * 1 = success
     * 0 = no enrolled fingerprints
     * -1 = no fingerprint API, no hardware or no permission
     */
    public static int checkFingerPrint(Context context) {
        if (context == null)
            return -1;

        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTING_FINGER_PRINT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // Once the key is stored, the class lookup is skipped. A stored true still re-runs the
            // permission, hardware and enrolment check, while a stored false returns -1 at once.
            // This branch returns before the editor is saved, so only the first call writes.
            if (sharedPreferences.contains(HAS_FINGER_PRINT_API)) {
                haspermission = sharedPreferences.getBoolean(HAS_FINGER_PRINT_API, false) ? checkPermission(context) : -1;
                return haspermission;
            } else {
                // Throws ClassNotFoundException where the platform lacks this class; the catch
                // below then stores false so later calls skip the lookup.
                Class.forName("android.hardware.fingerprint.FingerprintManager");
                editor.putBoolean(HAS_FINGER_PRINT_API, true);
                haspermission = checkPermission(context);
            }
        } catch (Exception e) {
            editor.putBoolean(HAS_FINGER_PRINT_API, false);
            haspermission = -1;
            e.printStackTrace();
        }
        editor.apply();
        editor.commit();
        return haspermission;
    }


    @TargetApi(Build.VERSION_CODES.M)
    private static int checkPermission(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        // Hardware is checked before enrolment, so a device without a sensor gives -1 rather than
        // 0.
        if (selfPermissionGranted(context, Manifest.permission.USE_FINGERPRINT)) {
            if (!fingerprintManager.isHardwareDetected())
                return -1;
            else {
                if (!fingerprintManager.hasEnrolledFingerprints())
                    return 0;
                else
                    return 1;
            }
        } else {
            fingerprintManager.hasEnrolledFingerprints();
        }
        // Reached only when the permission is not granted, including every device below API 23.
        return -1;
    }

    private static boolean selfPermissionGranted(Context context, String permission) {
        boolean result = false;
        try {
            // If the package lookup fails, result stays false and the caller treats it as no
            // permission.
            int targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(),0).applicationInfo.targetSdkVersion;
            // Below API 23 neither branch runs, so result stays false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (targetSdkVersion >= Build.VERSION_CODES.M) {
                    result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                } else {
                    // Apps targeting below API 23 use the support-library PermissionChecker
                    // instead of Context.checkSelfPermission.
                    result = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static CancellationSignal startFingerPrint(Context context, FingerprintManagerCompat.AuthenticationCallback callback) {
        if (context == null)
            return null;

        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);

        CancellationSignal mCancellationSignal = new CancellationSignal();
        KeyStores keyStores = new KeyStores();
        // buildCryptoObject returns null if the key or cipher cannot be created. The callback
        // receives the outcome, and the caller must keep the returned signal to cancel the scan.
        fingerprintManager.authenticate(keyStores.buildCryptoObject(), 0, mCancellationSignal, callback, null);
        return mCancellationSignal;
    }

    /**
     * If a countdown is already running, this only clears the flag again; it does not restart the
     * timer or reset lastTime.
     */
    public static void changeFingerprintState() {
        checkFingerprintState = false;
        if (timer == null) {
            timer = new Timer();
            MTimerTask task = new MTimerTask();
            // The first tick runs immediately, so lastTime becomes 29 at once and reaches 0 on the
            // 30th tick, about 29 seconds later.
            timer.schedule(task, 0L, 1000L);
        }
    }

    public static int getLastTime() {
        return lastTime;
    }

    public static boolean isCheckFingerprintState() {
        return checkFingerprintState;
    }


    /**
     * Small class for "wrapping" the {@link KeyStore} and {@link KeyGenerator} class.
     *
     */
    private static class KeyStores {

        // This name is used for identifying our keystore.
        private static String KEYSTORE_NAME = "AndroidKeyStore";
        // This is the key name, we have to know in order to retrieve a valid key from the keystore.
        private static String KEY_NAME = "com.example.android.sample.fingerprint_authentication_key";
        // Transformation syntax: "algorithm/mode/padding". And the algorithm we use for encryption is AES.
        private static String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7;
        private static final String KEY_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;
        private static final String BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;
        private static final String ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;
        /**
         * Stays null if getInstance or load fails. Later calls on it then throw, and
         * buildCryptoObject catches the exception.
         */
        private KeyStore keyStore;

        @TargetApi(Build.VERSION_CODES.M)
        public KeyStores() {
            try {
                keyStore = KeyStore.getInstance(KEYSTORE_NAME);
                // The Android Keystore takes no input stream, so load is called with null.
                keyStore.load(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @TargetApi(Build.VERSION_CODES.M)
        public FingerprintManagerCompat.CryptoObject buildCryptoObject() {
            // Stays null if cipher creation throws, and that null is what startFingerPrint passes
            // on.
            FingerprintManagerCompat.CryptoObject cryptoObject = null;
            try {
                Cipher cipher = createCipher();
                cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cryptoObject;
        }

        /**
         * Creates a {@link Cipher} instance.
         *
         * @return the cipher instance.
         * @throws Exception if the key or the cipher can not be created,
         *                   we simply throw a exception and leave the problem handled by caller.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private Cipher createCipher() throws Exception {
            try {
                Key key = getKey();
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE | Cipher.DECRYPT_MODE, key);
                return cipher;
            } catch (Exception e) {
                e.printStackTrace();
                // Removing the key makes the next getKey call find no entry and generate a fresh
                // one.
                keyStore.deleteEntry(KEY_NAME);
                throw new Exception("Could not create the cipher for fingerprint authentication.", e);
            }
        }

        /**
         * Get instance of the {@link Key} class.
         *
         * @return the retrieved and instantiated {@link Key} instance.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private Key getKey() throws Exception {
            // The key is generated only when the alias is missing; afterwards the stored key is
            // reused across calls.
            if (!keyStore.isKeyEntry(KEY_NAME)) {
                createKey();
            }
            return keyStore.getKey(KEY_NAME, null);
        }

        /**
         * Creates a symmetric {@link Key} for encryption and decryption purpose and puts the Key to
         * keystore.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private void createKey() throws Exception {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM, KEYSTORE_NAME);

            // The key is usable only after the user authenticates, which is why its cipher is
            // passed to authenticate inside the CryptoObject.
            KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(BLOCK_MODE)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(ENCRYPTION_PADDING)
                    .build();

            keyGenerator.init(keySpec);
            keyGenerator.generateKey();
        }
    }

    /**
     * Runs on the Timer's background thread once a second and changes the shared static fields.
     */
    private static class MTimerTask extends TimerTask {
        @Override
        public void run() {
            lastTime--;
            // At zero the counter resets to 30, the flag is restored, and the timer is cancelled
            // and cleared so a later changeFingerprintState creates a new one.
            if (lastTime == 0) {
                lastTime = 30;
                checkFingerprintState = true;
                timer.cancel();
                timer = null;
            }
        }
    }
}

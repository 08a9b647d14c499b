/*
 * Produces the password for OS-level encryption and keeps it in the private SharedPreferences file
 * "os_crypt_password" so later calls can recover it. The stored entries are tried in the order
 * salt, AES, RSA, and the first that decrypts is returned; each entry that fails is deleted. When
 * none decrypts, 32 new random bytes are stored through the first mode in that order that
 * succeeds, and the password that mode produced is returned. If all three modes held an entry and
 * each failed, or every remaining mode fails to encrypt, the first recorded exception is thrown.
 */
package org.chromium.components.os_crypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Pair;

import java.io.FileInputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.base.Log;

import yads.mx$$ExternalSyntheticLambda0;

public class KeyStorage {
    private static final String TAG = "cr_KeyStorage";

    static native byte[] nativeDerivePassword(byte[] salt);

    /**
     * Uses the application context held by Log and reads randomness from /dev/urandom. Any
     * exception is logged, passed to Log.fail and answered with null, and the stream is closed in
     * every case.
     */
    public static byte[] getPassword() {
        FileInputStream urandom = null;
        try {
            Context context = Log.sApplicationContext;
            urandom = new FileInputStream("/dev/urandom");
            return getPassword(context, urandom);
        } catch (Exception e) {
            android.util.Log.e(TAG, "Unrecovable error in AndroidKeyStore", e);
            Log.fail(null, e);
            return null;
        } finally {
            Log.closeQuietly(urandom);
        }
    }

    public static byte[] getPassword(Context c, FileInputStream urandom) throws Exception {
        SharedPreferences prefs = c.getSharedPreferences("os_crypt_password", Context.MODE_PRIVATE);
        SecureRandom r = new SecureRandom();
        byte[] seed = new byte[16];
        // A single read may return fewer than 16 bytes; in that case no password is produced and
        // null is returned.
        if (urandom.read(seed) != seed.length) {
            mx$$ExternalSyntheticLambda0.m("Failed to get enough random data.");
            return null;
        }
        // setSeed on SecureRandom adds to its existing seed rather than replacing it.
        r.setSeed(seed);
        // This order decides which stored entry is tried first and which mode stores a new
        // password.
        List<KeyStorage$AESEncryptor> all = Arrays.asList(
                new KeyStorage$AESEncryptor(KeyStorage$AESEncryptor.SALT),
                new KeyStorage$AESEncryptor(KeyStorage$AESEncryptor.AES),
                new KeyStorage$AESEncryptor(KeyStorage$AESEncryptor.RSA));
        List<Pair<KeyStorage$AESEncryptor, Exception>> failed_decryptions = new ArrayList<>();

        // Try to decrypt the known passwords.
        byte[] ret = null;
        for (KeyStorage$AESEncryptor encryptor : all) {
            try {
                String session = prefs.getString(encryptor.getPrefKey(), null);
                if (session == null) continue;
                // Stored strings are Base64, and DEFAULT decoding also accepts the NO_WRAP text
                // written below.
                ret = encryptor.decrypt(c, Base64.decode(session, Base64.DEFAULT), r);
                break;
            } catch (Exception e) {
                android.util.Log.e(TAG, "Password file corrupted -> regenerate password. All OSCrypted data will"
                               + " lost",
                        e);
                // The failing mode is recorded and its entry removed, and the loop moves on to the
                // next mode.
                failed_decryptions.add(new Pair<>(encryptor, e));
                // Remove encrypted session
                prefs.edit().remove(encryptor.getPrefKey()).apply();
            }
        }
        if (ret != null) return ret;
        // Stop here if all stored passwords fail to decrypt.
        if (failed_decryptions.size() == all.size()) {
            throw failed_decryptions.get(0).second;
        }

        // generate new random password
        byte[] new_pass = new byte[32];
        // These 32 fresh bytes become the new password in AES or RSA mode, or the salt in salt
        // mode.
        if (urandom.read(new_pass) != new_pass.length) {
            mx$$ExternalSyntheticLambda0.m("Failed to get enough random data.");
            return null;
        }

        // encrypt and store it
        // Remove already failed encryptors
        ArrayList<KeyStorage$AESEncryptor> to_encrypt = new ArrayList<>();
        for (KeyStorage$AESEncryptor encryptor : all) {
            boolean already_failed = false;
            for (Pair<KeyStorage$AESEncryptor, Exception> failed : failed_decryptions) {
                if (encryptor == failed.first) {
                    already_failed = true;
                    break;
                }
            }
            if (!already_failed) to_encrypt.add(encryptor);
        }
        // The throw above ensures at least one mode did not fail, so this list is never empty
        // here.
        Log.assertFalse(null, to_encrypt.isEmpty());
        // The list is reused to collect encryption failures.
        failed_decryptions.clear();
        for (KeyStorage$AESEncryptor encryptor : to_encrypt) {
            try {
                byte[] session = encryptor.encrypt(c, new_pass, r);
                prefs.edit().putString(
                                    encryptor.getPrefKey(), Base64.encodeToString(session, Base64.NO_WRAP))
                        .apply();
                switch (encryptor.classId) {
                    case KeyStorage$AESEncryptor.RSA:
                    case KeyStorage$AESEncryptor.AES:
                        break;
                    default:
                        // The salt is stored as is; the password is derived from it.
                        new_pass = nativeDerivePassword(new_pass);
                        break;
                }
            } catch (Exception e) {
                failed_decryptions.add(new Pair<>(encryptor, e));
                continue;
            }
            // The first mode whose encrypt and store succeed ends the loop, and the later modes
            // store nothing.
            break;
        }
        // Equal sizes mean every candidate mode threw, so the first failure is rethrown.
        if (failed_decryptions.size() == to_encrypt.size()) {
            throw failed_decryptions.get(0).second;
        }
        return new_pass;
    }
}

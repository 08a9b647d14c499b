/*
 * Protects a password in one of three modes chosen by classId: RSA with a key pair kept in
 * AndroidKeyStore, AES-GCM with a secret key kept there too, or a salt mode that passes the input
 * through unchanged and sends stored bytes to native code to derive the password. encrypt and
 * decrypt switch on classId. Their RSA and AES branches first fetch a key through getKeyPair or
 * getSecretKey, which create the key when called from encrypt and expect it to already exist when
 * called from decrypt. getPrefKey names the preference under which a caller stores each mode's
 * output.
 */
package org.chromium.components.os_crypt;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidParameterSpecException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.security.auth.x500.X500Principal;

import org.chromium.base.task.PostTask;

import yads.mx$$ExternalSyntheticLambda0;

public final class KeyStorage$AESEncryptor {
    public static final int RSA = 1;
    public static final int AES = 0;
    public static final int SALT = 2;
    private static final String TAG = "cr_KeyStorage";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS_RSA = "rsa";
    private static final String KEY_ALIAS_AES = "aes";
    /**
     * Mode selector compared against AES (0), RSA (1) and SALT (2); in every switch below, any
     * value other than RSA or AES takes the salt branch.
     */
    public final int classId;

    public KeyStorage$AESEncryptor(int classId) {
        this.classId = classId;
    }

    /**
     * Creates the RSA key pair inside AndroidKeyStore under the alias "rsa", with a self-signed
     * certificate whose validity starts at the current time, so later getKeyPair calls find it as
     * a PrivateKeyEntry.
     */
    public static KeyPair generateKeyPair(Context context, SecureRandom random)
            throws InterruptedException, InvalidAlgorithmParameterException, NoSuchAlgorithmException,
                   NoSuchProviderException, ExecutionException, TimeoutException {
        // A "distinguished name" describing the identity of the private key.
        X500Principal authorName = new X500Principal("CN=" + KEY_ALIAS_RSA);
        Calendar start = Calendar.getInstance(Locale.US);
        Calendar end = Calendar.getInstance(Locale.US);
        // The generated self-signed certificate stays valid until the year 2049.
        end.set(Calendar.YEAR, 2049);
        KeyPairGenerator gen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA,
                        ANDROID_KEY_STORE);
        gen.initialize(new KeyPairGeneratorSpec.Builder(context)
                               .setAlias(KEY_ALIAS_RSA)
                               .setSubject(authorName)
                               .setSerialNumber(BigInteger.valueOf(65537))
                               .setStartDate(start.getTime())
                               .setEndDate(end.getTime())
                               .build(),
                random);
        // Key generation runs as a posted task and is awaited with a timeout.
        FutureTask<KeyPair> task = new FutureTask<>(gen::generateKeyPair);
        PostTask.postTask(task, 1);
        // get blocks the caller for at most three seconds, throwing TimeoutException if the task
        // has not finished and ExecutionException if generation itself threw.
        return task.get(3, TimeUnit.SECONDS);
    }

    /**
     * Retrieves RSA key from AndroidKeyStore.
     */
    public static KeyPair getKeyPair(Context context, SecureRandom random, boolean generate_if_missing)
            throws IOException, InterruptedException, InvalidAlgorithmParameterException,
                   KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
                   UnrecoverableEntryException, CertificateException, ExecutionException,
                   TimeoutException {
        KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE);
        // AndroidKeyStore takes no input stream, so load(null) only makes its entries readable.
        ks.load(null);
        KeyStore.PrivateKeyEntry prv_key = null;
        KeyStore.Entry entry = ks.getEntry(KEY_ALIAS_RSA, null);
        // An entry of any other type under "rsa" is handled the same as a missing one.
        if (entry instanceof KeyStore.PrivateKeyEntry) {
            prv_key = (KeyStore.PrivateKeyEntry) entry;
        }
        if (prv_key == null) {
            if (generate_if_missing) {
                try {
                    return generateKeyPair(context, random);
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from generation is retried once with the
                    // process-wide default locale set to US; the finally block restores the
                    // previous default whether the retry returns or throws.
                    Log.e(TAG, "Can't generate certificate, try with Locale.US", e);
                    Locale original_locale = Locale.getDefault();
                    try {
                        Locale.setDefault(Locale.US);
                        return generateKeyPair(context, random);
                    } finally {
                        Locale.setDefault(original_locale);
                    }
                }
            } else {
                // Decryption calls pass generate_if_missing as false and end here, getting null
                // instead of a new key, since a fresh key could not decrypt data stored earlier.
                mx$$ExternalSyntheticLambda0.m$2("Secret RSA key must exist");
                return null;
            }
        }

        // The public key is taken from the certificate stored with the private key entry.
        return new KeyPair(prv_key.getCertificate().getPublicKey(), prv_key.getPrivateKey());
    }

    public static SecretKey getSecretKey(SecureRandom random,
            boolean generate_if_missing) throws IOException, InvalidAlgorithmParameterException,
                                                KeyStoreException, NoSuchAlgorithmException,
                                                NoSuchProviderException,
                                                UnrecoverableEntryException, CertificateException {
        KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE);
        ks.load(null);
        KeyStore.SecretKeyEntry secret_key = null;
        KeyStore.Entry entry = ks.getEntry(KEY_ALIAS_AES, null);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            secret_key = (KeyStore.SecretKeyEntry) entry;
        }
        if (secret_key == null) {
            if (generate_if_missing) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                        ANDROID_KEY_STORE);
                // The key is created inside AndroidKeyStore under "aes" and limited to GCM without
                // padding, matching the "AES/GCM/NoPadding" cipher used by encrypt and decrypt;
                // later calls find it as a SecretKeyEntry.
                generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS_AES,
                                               KeyProperties.PURPOSE_ENCRYPT
                                                       | KeyProperties.PURPOSE_DECRYPT)
                                       .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                       .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                       .build(),
                        random);
                return generator.generateKey();
            } else {
                mx$$ExternalSyntheticLambda0.m$2("Secret AES key must exists");
                return null;
            }
        }
        return secret_key.getSecretKey();
    }

    /**
     * Gives the SharedPreferences name for this mode's stored value; for RSA and AES it equals the
     * key store alias.
     */
    public final String getPrefKey() {
        switch (classId) {
            case RSA:
                return KEY_ALIAS_RSA;
            case AES:
                return KEY_ALIAS_AES;
            default:
                return "salt";
        }
    }

    public final byte[] decrypt(
            Context context, byte[] src, SecureRandom random)
            throws IOException, InterruptedException, InvalidAlgorithmParameterException,
                   InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
                   NoSuchProviderException, UnrecoverableEntryException, CertificateException,
                   ExecutionException, TimeoutException, BadPaddingException,
                   IllegalBlockSizeException, NoSuchPaddingException {
        switch (classId) {
            case KeyStorage$AESEncryptor.RSA: {
                KeyPair key = getKeyPair(context, random, /*generate_if_missing=*/false);
                Cipher out = Cipher.getInstance("RSA/NONE/PKCS1Padding");
                out.init(Cipher.DECRYPT_MODE, key.getPrivate(), random);
                return out.doFinal(src);
            }
            case KeyStorage$AESEncryptor.AES: {
                // An AES blob starts with a 12-byte IV, so anything shorter fails with
                // BadPaddingException before any key lookup.
                if (src.length < 12) {
                    throw new BadPaddingException("Can't extract iv");
                }
                byte[] iv = new byte[12];
                System.arraycopy(src, 0, iv, 0, 12);
                // For a 60-byte blob, iv takes bytes 0 to 11 and enc the remaining 48, which are
                // ciphertext followed by the 16-byte tag; doFinal checks the tag and returns the
                // 32 plaintext bytes.
                byte[] enc = new byte[src.length - iv.length];
                System.arraycopy(src, iv.length, enc, 0, enc.length);
                src = enc;
                SecretKey key = getSecretKey(random, /*generate_if_missing=*/false);
                Cipher out = Cipher.getInstance("AES/GCM/NoPadding");
                // The 128-bit tag length has to match the one encrypt asserts, or tag verification
                // fails.
                out.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
                return out.doFinal(src);
            }
            default:
                // In salt mode the stored bytes are the salt, and the password is whatever native
                // code derives from them.
                return KeyStorage.nativeDerivePassword(src);
        }
    }

    /** AES-encrypted password has the following format:
     *        |  iv 12 bytes  |  content |  tag 16 bytes |
     */
    public final byte[] encrypt(
            Context context, byte[] src, SecureRandom random)
            throws IOException, InterruptedException, InvalidAlgorithmParameterException,
                   InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
                   NoSuchProviderException, UnrecoverableEntryException, CertificateException,
                   InvalidParameterSpecException, ExecutionException, TimeoutException,
                   BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (classId) {
            case KeyStorage$AESEncryptor.RSA: {
                KeyPair key = getKeyPair(context, random, /*generate_if_missing=*/true);
                Cipher out = Cipher.getInstance("RSA/NONE/PKCS1Padding");
                out.init(Cipher.ENCRYPT_MODE, key.getPublic(), random);
                return out.doFinal(src);
            }
            case KeyStorage$AESEncryptor.AES: {
                SecretKey key = getSecretKey(random, /*generate_if_missing=*/true);
                Cipher out = Cipher.getInstance("AES/GCM/NoPadding");
                // No IV is passed, so the provider chooses one; it is read back from the cipher
                // after doFinal.
                out.init(Cipher.ENCRYPT_MODE, key, random);
                src = out.doFinal(src);
                byte[] iv = out.getIV();
                // Together with the next check, this guards the fixed layout decrypt relies on: a
                // 12-byte IV and a 128-bit tag.
                org.chromium.base.Log.assertTrue(null, iv != null && iv.length == 12);
                org.chromium.base.Log.assertTrue(null,
                        out.getParameters()
                                        .getParameterSpec(GCMParameterSpec.class)
                                        .getTLen()
                                == 128);
                // For a 32-byte password the GCM output is 48 bytes (32 plus the 16-byte tag), so
                // res holds 12 + 48 = 60 bytes.
                byte[] res = new byte[iv.length + src.length];
                System.arraycopy(iv, 0, res, 0, iv.length);
                System.arraycopy(src, 0, res, iv.length, src.length);
                return res;
            }
            default:
                // Salt mode returns the input unchanged; the caller stores it and derives the
                // password itself.
                return src;
        }
    }

}

/*
 * Supplies the AES key used to encrypt stored secrets, kept in the Android keystore under a fixed
 * alias. getSecrets returns the cached key, or loads it from the keystore, creating it first if
 * the alias is missing, then caches it. execute_gIAlu_s wraps that call so keystore errors turn
 * into a Result.Failure and are reported through the EncryptReporter.
 */
package com.yandex.passport.internal.usecase;

import android.security.keystore.KeyGenParameterSpec;

import com.yandex.passport.common.coroutine.Results;
import com.yandex.passport.internal.report.Events$Encrypter$SecretsFailed;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.reporters.EncryptReporter;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.Result;
import kotlin.text.Charsets;

import com.yandex.passport.internal.report.reporters.AbstractReporter;

public final class GetSecretsUseCase {
    public static final Charset CHARSET = Charsets.UTF_8;
    /**
     * Keystore alias; because the key lives in the keystore under this name, new instances and
     * later app runs get the same key instead of a new one.
     */
    private static final String KEY_NAME = "_passport_security_master_key_";
    /**
     * Null until the first successful getSecrets; a failing call leaves it null so the next call
     * tries the keystore again.
     */
    public SecretKey cachedSecret;
    public final EncryptReporter encryptReporter;
    public final KeyGenParameterSpec keyGenParameterSpec;

    public GetSecretsUseCase(EncryptReporter encryptReporter) {
        this.encryptReporter = encryptReporter;
        // Purpose 3 combines KeyProperties.PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2), so one
        // 256-bit AES key serves both directions, in GCM mode with no padding.
        this.keyGenParameterSpec = new KeyGenParameterSpec.Builder(KEY_NAME, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
    }

    /**
     * Never throws for a keystore error: it returns either the SecretKey or a Result.Failure, and
     * reports the failure with both uids before returning.
     */
    public final Serializable execute_gIAlu_s(String masterAccountUid, String accountUid) {
        Serializable secrets;
        // Catches every Throwable, not only the checked keystore exceptions declared by
        // getSecrets.
        try {
            secrets = getSecrets();
        } catch (Throwable th) {
            secrets = new Result.Failure(th);
        }
        Throwable error = Results.exceptionOrNull(secrets);
        // A reporter call happens only when the result holds a throwable; a returned key reports
        // nothing.
        if (error != null) {
            AbstractReporter reporter = this.encryptReporter;
            reporter.getClass();
            reporter.reportWithParams(Events$Encrypter$SecretsFailed.INSTANCE, new UidParam(error),
                    new IdParam(masterAccountUid, 3, false), new UidParam(accountUid, 25, false));
        }
        return secrets;
    }

    public final SecretKey getSecrets() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        SecretKey secretKey = this.cachedSecret;
        if (secretKey != null) {
            return secretKey;
        }
        // AndroidKeyStore must be loaded, here with no parameter, before containsAlias or getEntry
        // can be used.
        KeyStore keyStoreInstance = KeyStore.getInstance("AndroidKeyStore");
        keyStoreInstance.load(null);
        if (keyStoreInstance.containsAlias(this.keyGenParameterSpec.getKeystoreAlias())) {
            secretKey = ((KeyStore.SecretKeyEntry) keyStoreInstance.getEntry(this.keyGenParameterSpec.getKeystoreAlias(), null))
                    .getSecretKey();
        } else {
            // The key does not exist yet: generate it inside the Android keystore
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // The spec's alias makes generateKey store the key inside the keystore, which is why
            // it is read back with getEntry below rather than taken from generateKey's return
            // value.
            keyGenerator.init(this.keyGenParameterSpec);
            keyGenerator.generateKey();
            secretKey = ((KeyStore.SecretKeyEntry) keyStoreInstance.getEntry(this.keyGenParameterSpec.getKeystoreAlias(), null))
                    .getSecretKey();
        }
        this.cachedSecret = secretKey;
        return secretKey;
    }
}

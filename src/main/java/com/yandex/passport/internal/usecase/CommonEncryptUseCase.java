/*
 * Encrypts a string for storage when feature flags enable it, and otherwise returns it unchanged.
 * execute_gIAlu_s checks the flags and the device model, then fetches the key for the given id
 * from GetSecretsUseCase. It encrypts with AES/GCM, using either a per-thread cached Cipher
 * through doEncryptCached or a fresh one. Both paths produce the same layout: the
 * PASSPORT_ENCRYPTED: marker, then the IV, then the ciphertext, Base64-encoded without line wraps.
 * Any failure is reported to EncryptReporter with the id and is returned as a Result.Failure
 * instead of being thrown.
 */
package com.yandex.passport.internal.usecase;

import android.os.Build;
import android.util.Base64;

import com.yandex.passport.common.coroutine.Results;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.report.Events$Encrypter$EncryptFailed;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.reporters.EncryptReporter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import kotlin.Result;
import kotlin.ResultKt;

public final class CommonEncryptUseCase {
    public final EncryptReporter encryptReporter;
    public final GetSecretsUseCase getSecretsUseCase;
    public final FlagRepository flagRepository;
    /**
     * Holds one Cipher per thread, created by CommonEncryptUseCase$CipherSupplier on that thread's
     * first get, so repeated encryptions skip Cipher.getInstance.
     */
    public final ThreadLocal<Cipher> cipherThreadLocal;

    public CommonEncryptUseCase(FlagRepository flagRepository,
                                EncryptReporter encryptReporter, GetSecretsUseCase getSecretsUseCase) {
        this.getSecretsUseCase = getSecretsUseCase;
        this.encryptReporter = encryptReporter;
        this.flagRepository = flagRepository;

        cipherThreadLocal = ThreadLocal.withInitial(new CommonEncryptUseCase$CipherSupplier());
    }

    public final byte[] doEncryptCached(byte[] value, SecretKey key) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = null;
        if (cipherThreadLocal != null) {
            cipher = cipherThreadLocal.get();
        }
        // Fallback so that a null from the thread-local still yields a working cipher.
        if (cipher == null) {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
        }

        // Already initialised cipher is not thread-safe, so synchronize on it.
        synchronized (cipher) {
            // Mode 1 is Cipher.ENCRYPT_MODE. Initialising without parameters lets the provider
            // pick a new IV, which getIV reads back below, so re-initialising on every call stops
            // the cached cipher from reusing an IV with the same key.
            cipher.init(1, key);
            final byte[] cipherBytes = cipher.doFinal(value);
            ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
            // Example for 4 input bytes: the marker bytes come first, then the IV, then the output
            // of doFinal, which for GCM is the 4 encrypted bytes followed by the authentication
            // tag. A reader must split the buffer in this order.
            encrypted.write("PASSPORT_ENCRYPTED:".getBytes(GetSecretsUseCase.CHARSET));
            encrypted.write(cipher.getIV());
            encrypted.write(cipherBytes);
            return encrypted.toByteArray();
        }
    }

    public Serializable execute_gIAlu_s(String data, String id) {

        Serializable obj;
        try {
            // Encryption is on if either the V2 flag or the original flag is set, unless
            // Build.MODEL appears in the MODELS_WITH_ENCRYPT_DATA list; otherwise the input string
            // is returned as is.
            if (((Boolean) flagRepository.get(PassportFlags.ENCRYPT_DATA_V2)
                    || (Boolean) flagRepository.get(PassportFlags.ENCRYPT_DATA))
                    && !((List) flagRepository.get(PassportFlags.MODELS_WITH_ENCRYPT_DATA))
                    .contains(Build.MODEL)) {

                // With encryption on, null input returns null without fetching a key or reporting
                // anything.
                if (data == null) {
                    return null;
                } else {
                    boolean cachedCipher = (Boolean) flagRepository.get(PassportFlags.CACHED_CIPHER);

                    if (cachedCipher) {
                        byte[] dataBytes = data.getBytes(GetSecretsUseCase.CHARSET);
                        Object secret = getSecretsUseCase.execute_gIAlu_s(id, "encrypt"); // SecretKey
                        // If the secrets lookup returned a failure, this throws its exception, and
                        // the catch below turns it into a reported Result.Failure.
                        ResultKt.throwOnFailure(secret);
                        Object encryptedData = doEncryptCached(dataBytes, (SecretKey)secret);
                        return Base64.encodeToString((byte[]) encryptedData, Base64.NO_WRAP);
                    } else {
                        byte[] dataBytes = data.getBytes(GetSecretsUseCase.CHARSET);
                        Object secret = getSecretsUseCase.execute_gIAlu_s(id, "encrypt");
                        ResultKt.throwOnFailure(secret);
                        SecretKey secretKey = (SecretKey) secret;
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        cipher.init(1, secretKey);
                        byte[] encryptedData = cipher.doFinal(dataBytes);
                        ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
                        encrypted.write("PASSPORT_ENCRYPTED:".getBytes(GetSecretsUseCase.CHARSET));
                        encrypted.write(cipher.getIV());
                        encrypted.write(encryptedData);
                        byte[] encodeToString = (byte[]) encrypted.toByteArray();
                        return Base64.encodeToString(encodeToString, Base64.NO_WRAP);
                    }
                }

            } else {
                return data;
            }
        } catch (Throwable e) {
            // Every success returns inside the try, so only failures get past it. They are
            // returned as a Result.Failure value, not thrown.
            obj = new Result.Failure(e);

        }
        Throwable e = Results.exceptionOrNull(obj);
        if (e != null) {
            encryptReporter.reportWithParams(Events$Encrypter$EncryptFailed.INSTANCE, new UidParam(e),
                    new IdParam(id, 3, false));
        }
        return obj;
    }
}

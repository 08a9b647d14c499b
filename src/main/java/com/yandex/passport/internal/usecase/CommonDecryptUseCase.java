/*
 * Turns a stored string back into plain text by decoding Base64, checking for the marker prefix,
 * fetching the key for id from GetSecretsUseCase, and decrypting the bytes after the IV with
 * AES/GCM. The method can return null for null input, the input itself, the decrypted String, or a
 * failed Result object. Callers therefore have to tell these apart by type. Every Throwable raised
 * inside, including one from a failed key lookup, is reported and returned rather than thrown.
 */
package com.yandex.passport.internal.usecase;

import android.util.Base64;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.report.Events$Encrypter$DecryptFailed;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.reporters.EncryptReporter;

import java.io.Serializable;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.ResultKt;

/**
 * Reverses CommonEncryptUseCase: Base64 of the marker, the 12-byte IV and the AES/GCM ciphertext
 * gives the plain string back. Data without the marker was stored unencrypted and is returned
 * as it is.
 */
public final class CommonDecryptUseCase {
    /**
     * Stored layout is marker bytes, then IV_LENGTH bytes of IV, then ciphertext with its tag. The
     * marker and the decrypted text both use GetSecretsUseCase.CHARSET.
     */
    private static final byte[] MARKER = "PASSPORT_ENCRYPTED:".getBytes(GetSecretsUseCase.CHARSET);
    private static final int IV_LENGTH = 12;
    /**
     * With a 128-bit tag, the last 16 bytes of the ciphertext are the authentication tag. doFinal
     * throws when they do not match, and that throw ends in the catch.
     */
    private static final int TAG_LENGTH_BITS = 128;

    public final EncryptReporter encryptReporter;
    public final GetSecretsUseCase getSecretsUseCase;
    public final FlagRepository flagRepository;

    public CommonDecryptUseCase(FlagRepository flagRepository,
                                EncryptReporter encryptReporter, GetSecretsUseCase getSecretsUseCase) {
        this.getSecretsUseCase = getSecretsUseCase;
        this.encryptReporter = encryptReporter;
        this.flagRepository = flagRepository;
    }

    public Serializable execute_gIAlu_s(String data, String id) {
        try {
            if (data == null) {
                return null;
            }
            byte[] encrypted;
            try {
                // An IllegalArgumentException from the decoder means the string is not Base64 at
                // all, so it is treated as plain stored data.
                encrypted = Base64.decode(data, Base64.NO_WRAP);
            } catch (IllegalArgumentException notBase64) {
                return data;
            }
            // The length check keeps the marker comparison and the IV slice inside the array. A
            // payload of exactly marker plus 12 bytes still passes, and doFinal then throws
            // because no tag is present.
            if (encrypted.length < MARKER.length + IV_LENGTH
                    || !Arrays.equals(Arrays.copyOfRange(encrypted, 0, MARKER.length), MARKER)) {
                return data;
            }
            // The value is a boxed Kotlin Result. throwOnFailure rethrows a key lookup failure
            // into the catch below, otherwise the value is the SecretKey.
            Object secret = getSecretsUseCase.execute_gIAlu_s(id, "decrypt");
            ResultKt.throwOnFailure(secret);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, (SecretKey) secret,
                    new GCMParameterSpec(TAG_LENGTH_BITS, encrypted, MARKER.length, IV_LENGTH));
            // Ciphertext starts right after marker and IV. For example, with a 19-byte marker the
            // offset is 31, and a 60-byte payload leaves 29 bytes for doFinal.
            int offset = MARKER.length + IV_LENGTH;
            byte[] plain = cipher.doFinal(encrypted, offset, encrypted.length - offset);
            return new String(plain, GetSecretsUseCase.CHARSET);
        } catch (Throwable e) {
            // Failures are reported with the id and returned as a failed Result, not thrown.
            encryptReporter.reportWithParams(Events$Encrypter$DecryptFailed.INSTANCE, new UidParam(e),
                    new IdParam(id, 3, false));
            // createFailure wraps e into the Result failure object, cast to match the Serializable
            // return type.
            return (Serializable) ResultKt.createFailure(e);
        }
    }
}

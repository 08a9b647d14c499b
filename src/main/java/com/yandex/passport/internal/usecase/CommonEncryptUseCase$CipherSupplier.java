package com.yandex.passport.internal.usecase;

import java.security.GeneralSecurityException;
import java.util.function.Supplier;

import javax.crypto.Cipher;

/**
 * Makes each thread's cipher for CommonEncryptUseCase (its kind 13 of the merged
 * org.apache.commons.io IOUtils$$ExternalSyntheticLambda0, a class in no file): the same
 * AES/GCM/NoPadding cipher that doEncryptCached falls back to, or none when the platform has it
 * not, so that doEncryptCached's fallback reports the failure.
 */
public final class CommonEncryptUseCase$CipherSupplier implements Supplier<Cipher> {

    @Override
    public Cipher get() {
        try {
            return Cipher.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}

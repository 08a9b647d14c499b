package com.yandex.passport.internal.report;

import com.yandex.xplat.xflags.Flag;

public final class Events$Encrypter$SecretsFailed extends Flag {

    /**
     * Secrets failure event under ENCRYPTER, kept separate from the encrypt and decrypt failures.
     */
    public static final Events$Encrypter$SecretsFailed INSTANCE = new Events$Encrypter$SecretsFailed(Events$Diary.ENCRYPTER,
            "secrets_failed", 18);

    public Events$Encrypter$SecretsFailed(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}

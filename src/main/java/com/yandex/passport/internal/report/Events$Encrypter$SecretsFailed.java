/*
 * Declares a shared "secrets_failed" event under the ENCRYPTER diary group; parent, name and flags
 * 18 go straight to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$Encrypter$SecretsFailed extends Event {

    public static final Events$Encrypter$SecretsFailed INSTANCE = new Events$Encrypter$SecretsFailed(Events$Diary.ENCRYPTER,
            "secrets_failed", 18);

    public Events$Encrypter$SecretsFailed(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}

/*
 * Declares a shared "encrypt_failed" event under the ENCRYPTER diary group; parent, name and flags
 * 18 go straight to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$Encrypter$EncryptFailed extends Event {

    public static final Events$Encrypter$EncryptFailed INSTANCE = new Events$Encrypter$EncryptFailed(Events$Diary.ENCRYPTER,
            "encrypt_failed", 18);

    public Events$Encrypter$EncryptFailed(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}

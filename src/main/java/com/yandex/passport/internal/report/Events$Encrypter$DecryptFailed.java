/*
 * Declares a shared "decrypt_failed" event under the ENCRYPTER diary group; parent, name and flags
 * 18 go straight to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$Encrypter$DecryptFailed extends Event {

    public static final Events$Encrypter$DecryptFailed INSTANCE = new Events$Encrypter$DecryptFailed(Events$Diary.ENCRYPTER,
            "decrypt_failed", 18);

    public Events$Encrypter$DecryptFailed(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}

/*
 * Immutable pairing of a numeric contact id with a mimetype string.
 */
package com.yandex.alice.contacts;

public final class MessengerContact {
    public final long id;
    public final String mimeType;

    public MessengerContact(long id, String mimeType) {
        this.id = id;
        this.mimeType = mimeType;
    }
}

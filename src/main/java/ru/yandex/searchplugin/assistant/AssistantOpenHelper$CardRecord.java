/*
 * Holds one stored card: its class, serialized bytes, expiration time and request id, with the
 * byte array kept as given, not copied.
 */
package ru.yandex.searchplugin.assistant;

public final class AssistantOpenHelper$CardRecord {

    public final Class mClazz;

    public final byte[] mCardBlob;

    public final long mExpirationTime;

    public final String mRequestId;

    public AssistantOpenHelper$CardRecord(Class clazz, byte[] cardBlob, long expirationTime, String requestId) {
        super();
        this.mClazz = clazz;
        this.mCardBlob = cardBlob;
        this.mExpirationTime = expirationTime;
        this.mRequestId = requestId;
    }
}

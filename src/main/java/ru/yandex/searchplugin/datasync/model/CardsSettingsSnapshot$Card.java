/*
 * Immutable card entry holding an id with its action and expiry timestamps, mapped to and from
 * CardResponseJson by SnapshotMoshiJsonParser.
 */
package ru.yandex.searchplugin.datasync.model;

public final class CardsSettingsSnapshot$Card {

    public final String mCardId;

    public final long mActionTimestamp;

    public final long mExpireTimestamp;

    /**
     * The two timestamps come before the id here, unlike the field order.
     */
    public CardsSettingsSnapshot$Card(long actionTimestamp, long expireTimestamp, String cardId) {
        this.mCardId = cardId;
        this.mActionTimestamp = actionTimestamp;
        this.mExpireTimestamp = expireTimestamp;
    }
}

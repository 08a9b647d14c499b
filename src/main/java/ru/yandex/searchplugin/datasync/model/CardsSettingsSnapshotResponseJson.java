package ru.yandex.searchplugin.datasync.model;

import java.util.List;

/**
 * JSON form of CardsSettingsSnapshot that SnapshotMoshiJsonParser reads and writes; Moshi binds
 * the fields by name.
 */
public class CardsSettingsSnapshotResponseJson {
    public List<CardResponseJson> cards;

    public static class CardResponseJson {
        public String cardId;
        public long actionTimestamp;
        public long expireTimestamp;
    }
}

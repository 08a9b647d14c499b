package ru.yandex.searchplugin.datasync.model;

import java.util.List;

/**
 * JSON form of PushTopicsSnapshot that SnapshotMoshiJsonParser reads and writes; Moshi binds the
 * fields by name.
 */
public class PushTopicsSnapshotResponseJson {
    public List<RecordResponseJson> records;

    public static class RecordResponseJson {
        public long actionTimestamp;
        public String uuid;
        public String topic;
        public boolean enabled;
    }
}

/*
 * Immutable push-topic entry holding a timestamp, uuid, topic and enabled flag, mapped to and from
 * RecordResponseJson by SnapshotMoshiJsonParser.
 */
package ru.yandex.searchplugin.datasync.model;

public final class PushTopicsSnapshot$Record {

    public final long mActionTimestamp;

    public final String mUuid;

    public final String mTopic;

    public final boolean mIsEnabled;

    public PushTopicsSnapshot$Record(long actionTimestamp, String uuid, String topic, boolean isEnabled) {
        this.mActionTimestamp = actionTimestamp;
        this.mUuid = uuid;
        this.mTopic = topic;
        this.mIsEnabled = isEnabled;
    }
}

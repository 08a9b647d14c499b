/*
 * A callback whose onResult takes no arguments, so implementers learn only that a result arrived.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.datasync;

public interface DatasyncSnapshotTask$SnapshotListener {

    void onResult();
}

package com.yandex.browser.datasync;

/** Told by the portal push topics manager when its topics list has been replaced. */
public interface DataSyncTopicsListener {
    void onUpdateTopicsList();
}

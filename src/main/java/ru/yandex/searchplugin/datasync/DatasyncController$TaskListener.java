/*
 * Callback contract with separate notifications for a task's error and for its finish.
 */
package ru.yandex.searchplugin.datasync;

public interface DatasyncController$TaskListener {
    public void onError();
    public void onFinish();
}

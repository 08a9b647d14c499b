/*
 * Contract for a task that produces a single string when run.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

public interface MordaTaskLoadMiscValue {
    String doWork();
}

/*
 * Declares a callback that receives progress as a long value.
 */
package ru.yandex.mt.core;

public interface ProgressReceiver {
    void onProgress(long progress);
}

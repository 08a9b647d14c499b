/*
 * Builds one object from a context; InflateTask runs it on the warm-up executor.
 */
package ru.yandex.searchplugin.morda.warmup;

import android.content.Context;

public interface CreationTask {
    Object create(Context context);
}

/*
 * Keeps search history in a SQLite helper behind the HistoryManager interface. All instances share
 * one Moshi with custom adapters for Map and String values. Each instance starts its own worker
 * thread, whose handler is built on that thread's looper, and keeps listeners in a copy-on-write
 * list. getHistory reads straight from storage.
 */
package ru.yandex.searchplugin.history;

import android.os.HandlerThread;

import com.squareup.moshi.Moshi;
import com.squareup.picasso.Utils$1;
import com.yandex.yatagan.Lazy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import yads.DelayedTaskHandler;

public final class SearchHistoryManager implements HistoryManager {
    public static final Moshi MOSHI;
    static {
        final Moshi.Builder builder = new Moshi.Builder();
        // Adapters added to the builder take precedence over Moshi's built-in ones, so every Map
        // and String adapter from MOSHI uses these classes.
        builder.add(Map.class, new SearchHistoryManager$OldHistoryJsonAdapter());
        builder.add(String.class, new SearchHistoryManager$QueryJsonAdapter());
        MOSHI = builder.build();
    }
    public final Lazy mPreferencesManagerProvider;
    public final DelayedTaskHandler mHistoryHandler;
    public final SearchHistorySQLiteOpenHelper mStorage;
    public final Utils$1 mHistoryListenerHandler;

    public SearchHistoryManager(final Lazy preferencesManagerProvider, final SearchHistorySQLiteOpenHelper storage) {
        mPreferencesManagerProvider = preferencesManagerProvider;
        final HandlerThread thread = new HandlerThread("HistoryWorker", 0);
        // As a daemon thread, it does not keep the JVM alive on its own.
        thread.setDaemon(true);
        thread.setPriority(Thread.MAX_PRIORITY);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();
        mHistoryHandler = new DelayedTaskHandler(this, thread.getLooper(), 18);
        mStorage = storage;
        // A CopyOnWriteArrayList lets listeners be added or removed while another thread iterates
        // it, without a ConcurrentModificationException.
        mHistoryListenerHandler = new Utils$1(new CopyOnWriteArrayList<>());
    }

    /**
     * The stored history as the history worker reads it for the suggest history (task 17 of
     * GdprHandlerRunnable): newest first, at most 200 items. Runs on the caller's thread.
     */
    public List<HistoryItem> getHistory() {
        return mStorage.getAllHistoryAfterTimestamp(200, 1000L);
    }
}

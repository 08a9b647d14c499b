/*
 * Runs one of four unrelated tasks chosen by classId and returns its result. Id 0 runs
 * SearchLibInitRunnable, 1 reads every dialog item through Room, 2 returns the experiment ids, and
 * any other id loads a native library synchronously. target must have the type that the chosen id
 * casts to, or call throws ClassCastException.
 */
package ru.yandex.searchplugin;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.yatagan.Lazy;
import com.yandex.experiments.ExperimentIdsProvider;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import ru.yandex.mt.translate.dialog.mode.DialogItem;
import ru.yandex.mt.translate.dialog.mode.db.DialogDao_Impl;
import ru.yandex.searchplugin.translate.tasks.TranslateAutoInstallTask;

public final class SearchLibCallable implements Callable {
    public final int classId;
    public final Object target;

    public SearchLibCallable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object call() {
        int id = classId;
        Object value = target;
        switch (id) {
            case 0: {
                Lazy provider = (Lazy) value;
                Thread th = Thread.currentThread();
                int priority = th.getPriority();
                try {
                    // Runs the initialization at normal priority 5 and restores the caller's
                    // priority afterwards, on both success and failure.
                    int newPriority = 5;
                    th.setPriority(newPriority);
                    SearchLibInitRunnable runnable = (SearchLibInitRunnable) provider.get();
                    runnable.run();
                } catch (Throwable ex) {
                    // The exception is rethrown unchanged, and finally restores the priority
                    // before it propagates.
                    try {
                        throw ex;
                    } finally {
                        th.setPriority(priority);
                    }
                }
                th.setPriority(priority);
                // Boolean.TRUE only signals that the runnable completed.
                return Boolean.TRUE;
            }
            case 1: {
                DialogDao_Impl dao = (DialogDao_Impl) value;
                TreeMap queryPool = RoomSQLiteQuery.queryPool;
                // The query comes from Room's pool and is released in the finally block together
                // with the cursor, even if reading a row throws.
                RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire(
                    "SELECT `dialogitem`.`id` AS `id`, `dialogitem`.`type` AS `type`, `dialogitem`.`text` AS `text`, `dialogitem`.`translation` AS `translation`, `dialogitem`.`recognitionLang` AS `recognitionLang`, `dialogitem`.`translationLang` AS `translationLang` FROM dialogitem", 0);
                RoomDatabase db = dao.__db;
                db.assertNotSuspendingTransaction();
                Cursor cursor = db.query(acquired, null);
                try {
                    int count = cursor.getCount();
                    // Presized to the row count; an empty table yields an empty list.
                    ArrayList list = new ArrayList(count);
                    while (cursor.moveToNext()) {
                        // Column indexes follow the SELECT order: id, type, text, translation,
                        // recognitionLang, translationLang. Only text and translation are checked
                        // for null.
                        int id1 = cursor.getInt(0);
                        int type  = cursor.getInt(1);
                        String text = cursor.isNull(2) ? null : cursor.getString(2);
                        String translation = cursor.isNull(3) ? null : cursor.getString(3);
                        String recog = cursor.getString(4);
                        String trans = cursor.getString(5);
                        DialogItem item = new DialogItem(id1, type, text,
                            translation, recog, trans);
                        list.add(item);
                    }
                    return list;
                } finally {
                    cursor.close();
                    acquired.release();
                }
            }
            case 2:
                ExperimentIdsProvider provider = (ExperimentIdsProvider) value;
                return provider.get();
            default: {
                TranslateAutoInstallTask task = (TranslateAutoInstallTask) value;
                return task.nativeLibManager.loadLibSync();
            }
        }
    }
}

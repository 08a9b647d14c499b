/*
 * Wraps SharedPreferences and passes reads and listener registration straight through. While
 * mTransactionEditor is non-null, edit() hands every caller that one shared editor, and
 * runAfterTransaction queues runnables. endTransaction() detaches the editor, applies all batched
 * edits once, then runs the queued runnables in insertion order. With no transaction, edit()
 * returns the normal editor and runnables run at once.
 */
package ru.yandex.common.util;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TransactionableSharedPreferences implements SharedPreferences {
    /**
     * The initial capacity of 8 is only a sizing hint; the list grows as needed.
     */
    public final ArrayList mAfterTransactionActions;
    public final SharedPreferences mSharedPreferences;
    /**
     * Volatile so that runAfterTransaction's unlocked read sees the latest value.
     */
    public volatile TransactionableSharedPreferences$TransactionableEditor mTransactionEditor;

    public TransactionableSharedPreferences(SharedPreferences prefs) {
        super();
        this.mAfterTransactionActions = new ArrayList(8);
        this.mSharedPreferences = prefs;
    }

    @Override
    public final boolean contains(String key) {
        return this.mSharedPreferences.contains(key);
    }

    @Override
    public final Editor edit() {
        // Locked so the check agrees with endTransaction's read-and-clear.
        synchronized (this) {
            if (this.mTransactionEditor != null) {
                return this.mTransactionEditor;
            }
        }

        // Outside a transaction, apply and commit on this editor write immediately.
        return this.mSharedPreferences.edit();
    }

    public final void endTransaction() {
        TransactionableSharedPreferences$TransactionableEditor editor;
        // Swapping under the lock lets only one caller take the editor; a concurrent second call
        // sees null and does nothing.
        synchronized (this) {
            editor = this.mTransactionEditor;
            this.mTransactionEditor = null;
        }

        // With no active transaction this is a no-op, and any queued actions stay queued.
        if (editor != null) {
            editor.mEditor.apply();
            // Copying and clearing before running means an action that calls runAfterTransaction
            // runs immediately, since the editor is already null, instead of changing the list
            // being iterated.
            ArrayList actions = new ArrayList(this.mAfterTransactionActions);
            this.mAfterTransactionActions.clear();
            Iterator actionIterator = actions.iterator();
            while (actionIterator.hasNext()) {
                ((Runnable) actionIterator.next()).run();
            }
        }
    }

    @Override
    public final Map getAll() {
        return this.mSharedPreferences.getAll();
    }

    @Override
    public final boolean getBoolean(String key, boolean value) {
        return this.mSharedPreferences.getBoolean(key, value);
    }

    @Override
    public final float getFloat(String key, float value) {
        return this.mSharedPreferences.getFloat(key, value);
    }

    @Override
    public final int getInt(String key, int value) {
        return this.mSharedPreferences.getInt(key, value);
    }

    @Override
    public final long getLong(String key, long value) {
        return this.mSharedPreferences.getLong(key, value);
    }

    @Override
    public final String getString(String key, String value) {
        return this.mSharedPreferences.getString(key, value);
    }

    @Override
    public final Set getStringSet(String key, Set values) {
        return this.mSharedPreferences.getStringSet(key, values);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);

    }

    /**
     * Without a transaction the runnable runs on the caller's thread before this method returns.
     */
    public final void runAfterTransaction(Runnable runnable) {
        if (this.mTransactionEditor == null) {
            runnable.run();
        } else {
            this.mAfterTransactionActions.add(runnable);
        }

    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}

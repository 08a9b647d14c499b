/*
 * Forwards every put, remove and clear to the wrapped editor and returns itself for chaining. Its
 * own apply and commit write nothing. Changes reach storage only when
 * TransactionableSharedPreferences.endTransaction() calls mEditor.apply(), which batches all edits
 * made during a transaction into one write.
 */
package ru.yandex.common.util;

import android.content.SharedPreferences;

import java.util.Set;

public final class TransactionableSharedPreferences$TransactionableEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor mEditor;

    public TransactionableSharedPreferences$TransactionableEditor(SharedPreferences.Editor editor) {
        super();
        this.mEditor = editor;
    }

    /**
     * A no-op, so code that calls apply() inside a transaction does not flush early.
     */
    public final void apply() {
    }

    public final SharedPreferences.Editor clear() {
        this.mEditor.clear();
        return this;
    }

    /**
     * Writes nothing and reports failure, so a caller relying on commit's result sees false.
     */
    public final boolean commit() {
        return false;
    }

    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        this.mEditor.putBoolean(key, value);
        return this;
    }

    public final SharedPreferences.Editor putFloat(String key, float value) {
        this.mEditor.putFloat(key, value);
        return this;
    }

    public final SharedPreferences.Editor putInt(String key, int value) {
        this.mEditor.putInt(key, value);
        return this;
    }

    public final SharedPreferences.Editor putLong(String key, long value) {
        this.mEditor.putLong(key, value);
        return this;
    }

    public final SharedPreferences.Editor putString(String key, String value) {
        this.mEditor.putString(key, value);
        return this;
    }

    public final SharedPreferences.Editor putStringSet(String key, Set values) {
        this.mEditor.putStringSet(key, values);
        return this;
    }

    public final SharedPreferences.Editor remove(String key) {
        this.mEditor.remove(key);
        return this;
    }
}

/*
 * Base for converting flag values to and from SharedPreferences. It exposes four shared
 * simple-type instances as constants, while enum flags create a subclass instance per enum class.
 */
package ru.yandex.searchplugin.experiments.flags;

import android.content.SharedPreferences;

public abstract class ExperimentFlag$TypeHandler<V> {
    public static final ExperimentFlag$TypeHandler$SimpleTypeHandler BOOLEAN = new ExperimentFlag$TypeHandler$SimpleTypeHandler(0);
    public static final ExperimentFlag$TypeHandler$SimpleTypeHandler STRING = new ExperimentFlag$TypeHandler$SimpleTypeHandler(1);
    public static final ExperimentFlag$TypeHandler$SimpleTypeHandler FLOAT = new ExperimentFlag$TypeHandler$SimpleTypeHandler(2);
    public static final ExperimentFlag$TypeHandler$SimpleTypeHandler LONG = new ExperimentFlag$TypeHandler$SimpleTypeHandler(3);

    /**
     * Returns the value stored under the key, or the given default when none is stored.
     */
    public abstract V getPrefValue(SharedPreferences sharedPreferences, V v, String str);

    /**
     * Returns the editor so puts can be chained. Nothing is saved until the editor is committed or
     * applied.
     */
    public abstract SharedPreferences.Editor putPrefValue(SharedPreferences.Editor editor, String str, V v);
}

/*
 * Contract for producing a new Context derived from a given one.
 */
package ru.yandex.searchplugin.context;

import android.content.Context;

public interface ContextWrapper {

    Context wrapContext(Context context);
}

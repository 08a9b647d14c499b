/*
 * Keeps the context and the search library provider. The constructor opens a private preferences
 * file named searchlib_deactivation_preferences, so the handle exists before any other use of the
 * object.
 */
package ru.yandex.searchplugin.searchlib;

import android.content.Context;
import android.content.SharedPreferences;

public final class SearchLibDeactivator {

    public final SharedPreferences sharedPreferences;
    public final SearchLibProviderImpl searchLibProvider;
    public final Context context;

    public SearchLibDeactivator(Context context, SearchLibProviderImpl searchLibProvider) {
        this.context = context;
        this.searchLibProvider = searchLibProvider;
        sharedPreferences = context.getSharedPreferences("searchlib_deactivation_preferences", Context.MODE_PRIVATE);
    }

}

/*
 * Starts a search through the suggest callbacks when the intent carries a QueryArgsWrapper extra,
 * and returns false when it does not. When the source code is 30, it also reports an interception,
 * with a message chosen from the viewport_id custom param.
 */
package ru.yandex.searchplugin.navigation;

import android.content.Intent;
import android.os.BaseBundle;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.browser.ntp.suggest.BroSuggestCallbacks;
import com.yandex.browser.search.InterceptionMessageHelper;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.persistent.QueryArgsWrapper;

public final class SearchIntentHandler {
    public final BroSuggestCallbacks mBroSuggestCallbacks;
    public final InterceptionMessageHelper mInterceptionMessageHelper;

    public SearchIntentHandler(BroSuggestCallbacks broSuggestCallbacks, InterceptionMessageHelper interceptionMessageHelper) {
        this.mBroSuggestCallbacks = broSuggestCallbacks;
        this.mInterceptionMessageHelper = interceptionMessageHelper;
    }

    public final boolean handleIntent(Intent intent) {
        QueryArgsWrapper queryArgsWrapper = (QueryArgsWrapper) intent.getParcelableExtra("ru.yandex.searchplugin.EXTRA.QUERY_ARGS");
        if (queryArgsWrapper == null) {
            return false;
        }
        BaseBundle extras = intent.getExtras();
        // -1 marks a missing source, used when extras are null or lack the key.
        int i = -1;
        if (extras != null) {
            i = extras.getInt("EXTRA_URI_HANDLER_FROM", -1);
        }
        QueryArgs queryArgs = queryArgsWrapper.mQueryArgs;
        this.mBroSuggestCallbacks.requestSearch(i, queryArgs, null, false);
        if (i == 30) {
            // viewport_id defaults to "search" when the param is absent.
            String str = (String) queryArgs.getCustomParams().mMap.getOrDefault("viewport_id", "search");
            InterceptionMessageHelper interceptionMessageHelper = this.mInterceptionMessageHelper;
            // 65535 serves as the no-match marker. The hash check narrows the candidates and
            // equals confirms the match, as a string switch does.
            char c = 65535;
            int hash = str.hashCode();
            if (hash != -1185250696) {
                if (hash != -906336856) {
                    if (hash == 112202875 && str.equals("video")) {
                        c = 2;
                    }
                } else if (str.equals("search")) {
                    c = 0;
                }
            } else if (str.equals("images")) {
                c = 1;
            }
            // Maps search, images and video to their snackbar strings. Any other viewport passes
            // null together with the raw id; for example, "maps" gives null.
            interceptionMessageHelper.onIntercepted(c != 0 ? c != 1 ? c != 2 ? null : Integer.valueOf(R.string.interception_snackbar_video) : Integer.valueOf(R.string.interception_snackbar_images) : Integer.valueOf(R.string.interception_snackbar_sites), str);
        }
        return true;
    }
}

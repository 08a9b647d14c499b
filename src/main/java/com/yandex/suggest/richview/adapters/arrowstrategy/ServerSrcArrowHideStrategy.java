/*
 * Shows the arrow for insertable suggests whose server source is not in the given set of sources.
 */
package com.yandex.suggest.richview.adapters.arrowstrategy;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;

import java.util.HashSet;

public class ServerSrcArrowHideStrategy extends ArrowShowForInsertableStrategy {

    public static ServerSrcArrowHideStrategy sHistorySrcInstance;

    @NonNull
    public final HashSet<String> mServerSrcs;

    public ServerSrcArrowHideStrategy(@NonNull HashSet<String> serverSrcs) {
        mServerSrcs = serverSrcs;
    }

    @Override
    public final boolean isArrowShown(@NonNull String queryText, @NonNull BaseSuggest suggest) {
        // HashSet.contains matches by equals, so a suggest with a null source is hidden only when
        // the set holds null.
        return suggest.mInsertable
                && !mServerSrcs.contains(suggest.mServerSrc);
    }
}

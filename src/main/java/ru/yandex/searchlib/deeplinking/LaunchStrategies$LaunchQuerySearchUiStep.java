/*
 * Text search launch step that carries an optional trend query from the deep link URL into the
 * search screen's extras. The query travels with utm source, medium and trend values. The extras
 * also hold a flag for going straight to the results.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.search.SearchUi;

public final class LaunchStrategies$LaunchQuerySearchUiStep extends LaunchStrategies$LaunchSearchUiStep {

    public final boolean mProceedToSerp;
    public final String mQuery;
    public final String mMedium;
    public final String mSource;
    public final String mMeta;
    public final String mQueryType;

    public LaunchStrategies$LaunchQuerySearchUiStep(Uri url,
                                                    SearchUi searchUi,
                                                    AppEntryPoint appEntryPoint,
                                                    String query,
                                                    boolean proceedToSerp,
                                                    String initiator,
                                                    String defaultSource,
                                                    String defaultMedium,
                                                    Bundle extras) {
        // Passes search type 0, so the inherited launch always opens the text search UI.
        super(searchUi, appEntryPoint, query, 0, initiator, extras);
        mQuery = url.getQueryParameter("trend_query");
        mQueryType = url.getQueryParameter("trend_type");
        mMeta = url.getQueryParameter("trend_meta");
        mSource = defaultSource;
        String medium = url.getQueryParameter("utm_medium");
        // A utm_medium in the URL wins over the caller's default, while the source always comes
        // from the caller.
        mMedium = medium != null ? medium : defaultMedium;
        mProceedToSerp = proceedToSerp;
    }

    @Override
    public Bundle getExtras() {
        Bundle extras = super.getExtras();
        // The query and its utm values are added only for a non-empty trend_query; for example,
        // ?trend_query=news&utm_medium=push puts query "news" and medium "push".
        if (!TextUtils.isEmpty(mQuery)) {
            // Overwrites any "query" value already present in the extras bundle.
            extras.putString("query", mQuery);
            extras.putString("utm_source", mSource);
            extras.putString("utm_medium", mMedium);
            if (mMeta != null) {
                extras.putString("utm_trend", mMeta);
            }
            if (mQueryType != null) {
                extras.putString("query_type", mQueryType);
            }
        }
        // The proceed flag is set whether or not a trend query was given.
        extras.putBoolean("proceed_to_search", mProceedToSerp);
        return extras;
    }
}

/*
 * Fires counter hits by appending a path segment to a fixed counter URI and requesting the result
 * asynchronously. The segment starts with a partner id, read once from the application's meta-data
 * with the package name as fallback. It continues with the caller's non-empty segments joined by
 * dots. getSplashTypeSegment supplies the opt-in or opt-out segment used for splash counters.
 */
package ru.yandex.searchlib.stat;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.Executors;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.network.SimpleRequest;

public final class CommonStatCounterSender {
    private static final Uri APPLY_CTR = Uri.parse("https://counter.example/counter/dtype=stred/pid=232/cid=72993/");
    private static final Uri CTR = Uri.parse("https://counter.example/counter/dtype=stred/pid=232/cid=72996/");
    public static final Uri SPLASH_CTR = Uri.parse("https://counter.example/counter/dtype=stred/pid=232/cid=72994/");

    public final Context mContext;
    public String mPartnerId;

    public CommonStatCounterSender(final Application context) {
        mContext = context;
    }

    public static String getSplashTypeSegment(final boolean optIn) {
        if (optIn) {
            return "opt-in";
        }else{
            return "opt-out";
        }
    }

    /**
     * Example: partner id "p1" and path {"opt-in", "", "show"} add the segment
     * "path=p1.opt-in.show" and then "*". Empty segments are skipped, so no double dots appear.
     */
    public final void triggerCounter(final Uri counterUri, final String... path) {
        final Uri.Builder builder = counterUri.buildUpon();
        // The partner id is looked up only while it is null, then cached in mPartnerId for later
        // calls.
        if (mPartnerId == null) {
            final String string = mContext.getPackageName();
            try {
                final PackageManager packageManager;
                final ApplicationInfo applicationInfo;
                packageManager = mContext.getPackageManager();
                // Flag 128 is PackageManager.GET_META_DATA, which metaData needs in order to be
                // filled. A missing package leaves the id null for the fallback below.
                applicationInfo = packageManager.getApplicationInfo(string, 128);
                final Bundle metaData;
                metaData = applicationInfo.metaData;
                if (metaData != null) {
                    mPartnerId = metaData.getString("ru.yandex.searchplugin.partnerid");
                }
            }
            catch (final PackageManager.NameNotFoundException ignored) {
            }
            if(mPartnerId == null){
                mPartnerId = mContext.getPackageName();
            }
        }

        // Only the partner id is escaped; the caller's segments are appended as given through
        // appendEncodedPath.
        final String encode = Uri.encode(mPartnerId);
        if (path.length == 0) {
            final String s = "path=";
            final String string = s + encode;
            builder.appendEncodedPath(string);
        }
        else {
            StringBuilder sb = new StringBuilder();
            sb.append("path=");
            sb.append(encode);
            for (final String segment : path) {
                if (!TextUtils.isEmpty(segment)) {
                    sb.append(".");
                    sb.append(segment);
                }
            }
            final String string2 = sb.toString();
            builder.appendEncodedPath(string2);
        }
        builder.appendPath("*");
        final String string3 = builder.build().toString();
        final Uri uri = Uri.parse(string3);
        final BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        // The request goes to the executor from the library's request executor factory and runs on
        // a newly created single-thread executor, so this method returns before the request
        // completes.
        SearchLibCommon.impl().mRequestExecutorFactory.get().executeAsync(new SimpleRequest(uri), Executors.newSingleThreadExecutor());
    }
}

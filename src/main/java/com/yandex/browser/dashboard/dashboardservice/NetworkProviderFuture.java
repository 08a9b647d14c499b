/*
 * Fetches dashboard data for a set of hosts over the network and tracks every fetch it starts, so
 * all of them can be cancelled together. start builds one dashboard request from the hosts,
 * language, scale factor and favicon-only flag. requestBitmap adds further fetches that decode a
 * bitmap and report to the given callback. Both draw ids from one counter and register their task
 * in mActiveRequests before starting it, and cancel walks that map.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;

import com.squareup.picasso.Request;
import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.base.utils.EmptyFuture;
import com.yandex.browser.base.utils.Function;
import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.dashboard.dashboardservice.icon.DashboardFaviconProcessor;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.browser.utils.NetworkFetchTask;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Set;

public final class NetworkProviderFuture
        extends EmptyFuture {
    public final DashboardInfoBundleImpl mResult = new DashboardInfoBundleImpl();
    public final NonNullFutureCallback mResultCallback;
    public final float mScaleFactor;
    public final DashboardFaviconProcessor mIconProcessor;
    public final DashboardInfoRequestImpl mRequest;
    public final Context mContext;
    /**
     * True only when the favicon-only feature is on and fill_alpha_percent is 0, by the same
     * integer rule as in FaviconProcessorTask.
     */
    public final boolean mIsWhiteBgColor;

    /**
     * Fetches keyed by request id; each entry is added just before its task starts.
     */
    public final SparseArray<BitmapRequest> mActiveRequests = new SparseArray<>();
    public final ChromiumUrlFetcherFactory mUrlFetcherFactory;
    /**
     * Shared by start and requestBitmap, so ids stay distinct within one instance.
     */
    public int mNextRequestId;

    public NetworkProviderFuture(Context context,
                                 float scaleFactor,
                                 TabSyncNewTabInfo iconProcessor,
                                 DashboardInfoRequestImpl request,
                                 NonNullFutureCallback resultCallback,
                                 ChromiumUrlFetcherFactory urlFetcherFactory) {
        mIsWhiteBgColor =
            Features.DASHBOARD_FAVICON_ONLY.isEnabled() &&
            ConfigCore.getParam_kN8jCws(Features.DASHBOARD_FAVICON_ONLY, "fill_alpha_percent", 0) * 255 / 100 == 0;
        // Precondition: at least one host, since the host list becomes the url's host parameter.
        assert !request.getUnifiedHosts().isEmpty();

        mContext = context;
        mScaleFactor = scaleFactor;
        mIconProcessor = iconProcessor;
        mRequest = request;
        mResultCallback = resultCallback;
        mUrlFetcherFactory = urlFetcherFactory;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels each registered fetch and then empties the map; it always reports success, even
        // when nothing was active.
        for (int i = 0; i < mActiveRequests.size(); ++i) {
            mActiveRequests.valueAt(i).cancel();
        }

        mActiveRequests.clear();
        return true;
    }

    public void requestBitmap(String url, Function callback) {
        final int requestId = mNextRequestId++;

        final NetworkFetchTask future = new NetworkFetchTask(
                url,
                new NetworkProviderFuture$BitmapDecoder(),
                new Request(this, requestId, callback, 0),
                mUrlFetcherFactory);
        final BitmapRequest request = new BitmapRequest(future, BitmapRequest.REQUEST_ICON);
        // Registered before the task starts, so cancel can reach it while it runs.
        mActiveRequests.put(requestId, request);
        future.start();
    }

    public void start() {
        final ArrayList<String> hosts = new ArrayList<>();
        for (UnifiedHost host : (Set<UnifiedHost>) mRequest.getUnifiedHosts()) {
            hosts.add(host.host);
        }

        // Hosts are joined with commas in the set's iteration order, so a.com and b.org become
        // "a.com,b.org".
        final String hostParam = TextUtils.join(",", hosts);
        final String lang = mContext.getResources().getString(R.string.bro_dashboard_service_lang);
        final TypedValue scaleFactorValue = new TypedValue();
        // The dimen is read as a float with references resolved and sent as its decimal string, so
        // 1.5 becomes "1.5".
        mContext.getResources().getValue(R.dimen.dashboard_scale_factor, scaleFactorValue, true);
        final String scaleFactor = Float.toString(scaleFactorValue.getFloat());
        // The format takes the host list, a fixed brand value, the language, the scale factor, and
        // "1" or "0" for the favicon-only flag, in that order.
        final String dashboardUrl = mContext.getString(R.string.bro_dashboard_url_format, hostParam, "yandex", lang, scaleFactor,
            Features.DASHBOARD_FAVICON_ONLY.isEnabled() ? "1" : "0");

        final TabSyncerReporter callback = new TabSyncerReporter(this);
        final int requestId = mNextRequestId++;

        final NetworkFetchTask future = new NetworkFetchTask(dashboardUrl, new AliceFeatureCore(), new Request(this, requestId, callback), mUrlFetcherFactory);
        // The main dashboard fetch is tagged REQUEST_BITMAP; icon fetches from requestBitmap are
        // tagged REQUEST_ICON.
        final BitmapRequest request = new BitmapRequest(future, BitmapRequest.REQUEST_BITMAP);
        mActiveRequests.put(requestId, request);

        future.start();
    }


    /**
     * Pairs a fetch task with its kind so the owning future can cancel it through the Cancellable
     * interface.
     */
    public static final class BitmapRequest implements Cancellable {
        static final int REQUEST_BITMAP = 1;
        static final int REQUEST_ICON = 0;

        public final NetworkFetchTask mFuture;
        public final int mRequestKind;

        public BitmapRequest(NetworkFetchTask future, int kind) {
            mRequestKind = kind;
            mFuture = future;
        }

        @Override
        public void cancel() {
            final NetworkFetchTask future = mFuture;

            // Either kind is cancelled without interrupting a fetch that is already running.
            switch (mRequestKind) {
                case REQUEST_ICON:
                    future.cancel(false);
                    break;

                default:
                    future.cancel(false);
                    break;
            }
        }
    }
}

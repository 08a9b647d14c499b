/*
 * Binds one website row in a settings list: it shows the site title and loads the site's favicon
 * into the row's icon view. initViewHolder must run before onBind, because onBind asserts that the
 * icon view found there is present. onBind builds an image request from the site origin and ties
 * it to the icon view through two maps held by the loader. It then answers from the cache at once,
 * or joins or starts a fetch whose result goes to one listener.
 */
package com.yandex.browser.preferences.websitenotifications;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.imageloading.ListViewImageReadyListener;
import com.yandex.browser.imageloading.core.ImageLoader$ImageLoaderTask;
import com.yandex.browser.imageloading.core.LoadImageRequest;
import com.yandex.browser.imageloading.core.LoadImageRequestDescription;
import com.yandex.browser.inside.view.BitmapFetchCallback;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.preferences.dynamic.PreferenceItem;
import com.yandex.browser.preferences.dynamic.PreferenceViewHolder;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.camera.CameraApi;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.IdentityHashMap;

import org.chromium.components.browser_ui.site_settings.Website;
import org.chromium.components.browser_ui.site_settings.WebsiteAddress;

import yads.BitmapCacheMap;

public final class WebsitePreferenceViewHolder extends PreferenceViewHolder {
    /**
     * Shared icon loader; it must be set before onBind, which reads its fields to build each
     * request and to reach the shared maps, cache and task table.
     */
    public ReportEventBuilder mWebsiteIconLoader;
    public ImageView mIconImage;

    public WebsitePreferenceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void initViewHolder() {
        super.initViewHolder();
        View findViewById = this.itemView.findViewById(R.id.site_icon);
        UtilsKt.assertNotNull(findViewById, "mIconImage from R.id.site_icon cannot be null");
        this.mIconImage = (ImageView) findViewById;
    }

    @Override
    public final void onBind(PreferenceItem preferenceItem) {
        WebsitePreferenceItem baseItem = (WebsitePreferenceItem) preferenceItem;
        // Summary and data views are cleared so that a recycled row does not keep text from the
        // site bound to it before.
        setText(this.mSummaryView, null);
        setText(this.mDataView, null);
        Website website = baseItem.mWebsite;
        String title = website.getTitle();
        setTitle(title);
        setOnViewClickListener(this.mOnClickListener);
        UtilsKt.assertNotNull(this.mIconImage, "WebsitePreferenceViewHolder.mIconImage cannot be null");
        ReportEventBuilder reportEventBuilder = this.mWebsiteIconLoader;
        ImageView iconImage = this.mIconImage;
        WebsiteAddress origin = website.mOrigin;
        String urlToLoad = origin.getOrigin();
        if (urlToLoad == null) {
            urlToLoad = "http://" + origin.mHost;
        } else {
            Uri baseMobileUrl = Uri.parse(urlToLoad);
            if (baseMobileUrl.getPort() != -1) {
                baseMobileUrl = baseMobileUrl.buildUpon().authority(baseMobileUrl.getHost()).build();
            }
            urlToLoad = baseMobileUrl.toString();
        }
        LoadImageRequest loadImageRequest = new LoadImageRequest(urlToLoad, (MergedHelpers) reportEventBuilder.account, (FabPopupLayout) reportEventBuilder.popupLayout);
        MapiClientImpl faviconManager = (MapiClientImpl) reportEventBuilder.callback;
        HashMap<Integer, LoadImageRequest> imagesForDetailsView = (HashMap<Integer, LoadImageRequest>) faviconManager.mapiResponseMapper;
        IdentityHashMap<LoadImageRequest, WeakReference<ImageView>> detailsViewForImage = (IdentityHashMap<LoadImageRequest, WeakReference<ImageView>>) faviconManager.requestModifier;
        if (iconImage != null) {
            // The placeholder shows until a result arrives for this request.
            iconImage.setImageResource(R.drawable.bro_settings_item_website_empty_icon);
        }
        // The view is held weakly, so a pending request does not keep a discarded row alive.
        detailsViewForImage.put(loadImageRequest, new WeakReference<>(iconImage));
        // Rows are recycled, so the view may still be tied to an earlier request, found by the
        // view's hash code; mapping that request to null means it no longer points at this view.
        LoadImageRequest previousRequestForDetailsView = iconImage == null ? null : imagesForDetailsView.get(iconImage.hashCode());
        if (previousRequestForDetailsView != null) {
            detailsViewForImage.put(previousRequestForDetailsView, null);
        }
        if (iconImage != null) {
            imagesForDetailsView.put(iconImage.hashCode(), loadImageRequest);
        }
        WebSearcher baseClient = (WebSearcher) faviconManager.baseClient;
        ListViewImageReadyListener mapiClientReporter = (ListViewImageReadyListener) faviconManager.mapiClientReporter;
        HashMap<LoadImageRequest, ImageLoader$ImageLoaderTask> paymentInfo = (HashMap) baseClient.mSearchEnginesManagerWrapper;
        // An empty URL is reported straight to the listener with no drawable, and the cache and
        // fetch are skipped.
        if (TextUtils.isEmpty(urlToLoad)) {
            mapiClientReporter.onReady(baseClient.getResponse(null, 2, loadImageRequest));
            return;
        }
        // A cached drawable for the URL is handed to the listener at once.
        Drawable albumName = (Drawable) ((BitmapCacheMap) baseClient.mClidProvider).get(new LoadImageRequestDescription(urlToLoad));
        if (albumName != null) {
            mapiClientReporter.onReady(baseClient.getResponse(albumName, 2, loadImageRequest));
            return;
        }
        ImageLoader$ImageLoaderTask mediumArtworkUrl = (ImageLoader$ImageLoaderTask) paymentInfo.get(loadImageRequest);
        // With no task in flight for this request, a new one is created and registered before the
        // fetch starts, so later binds whose request matches it as a key join it instead of
        // fetching again.
        if (mediumArtworkUrl == null) {
            AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) baseClient.mSearchReportManager;
            CameraApi cameraApi = new CameraApi((DashboardServiceOld) alertDialogBuilder.alertDialogBuilder);
            ImageLoader$ImageLoaderTask trackBitmapRequestsTask = new ImageLoader$ImageLoaderTask(cameraApi);
            paymentInfo.put(loadImageRequest, trackBitmapRequestsTask);
            trackBitmapRequestsTask.requests.put(loadImageRequest, mapiClientReporter);
            try {
                cameraApi.fetchBitmap(loadImageRequest, new BitmapFetchCallback(baseClient, 9));
                return;
            } catch (IllegalArgumentException e) {
                baseClient.notifyTaskCallbacks(null, 5, trackBitmapRequestsTask);
                return;
            }
        }
        // A task already exists for this request, so the listener is only added to it and no
        // second fetch starts.
        mediumArtworkUrl.requests.put(loadImageRequest, mapiClientReporter);
    }

    @Override // com.yandex.browser.preferences.dynamic.PreferenceViewHolder
    public final void setLastInGroup(boolean z) {
        if (z) {
            this.itemView.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
        } else {
            this.itemView.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
        }
    }
}

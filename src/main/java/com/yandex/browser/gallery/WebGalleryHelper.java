/*
 * Opens the web gallery page, whose address comes from a string resource, in a new tab through the
 * shared link opener. It then logs a gallery-opened event with method menu to the main reporter.
 * The constructor keeps only the link opener and the activity.
 */
package com.yandex.browser.gallery;

import android.app.Activity;
import android.net.Uri;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.browser.utils.LinkOpener;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

public final class WebGalleryHelper {
    public final Activity mActivity;
    public final LinkOpener mLinkOpener;

    public WebGalleryHelper(LinkOpener linkOpener, YandexBrowserMainActivity yandexBrowserMainActivity, GalleryReportManager galleryReportManager, AliceModule aliceModule) {
        this.mLinkOpener = linkOpener;
        this.mActivity = yandexBrowserMainActivity;
    }

    public final void openWebGallery() {
        String url = this.mActivity.getResources().getString(R.string.bro_web_gallery_default_url);
        LoadUriParams params = new LoadUriParams(Uri.parse(url));
        params.setOpenInNewTab();
        // Places the new tab at the end and tags the load with the web_gallery source and a fixed
        // transition value before handing it to the opener.
        params.mInsertEnd = true;
        params.mSource = "web_gallery";
        params.mExtendedTransition = 8448;
        params.attachAndroidSource(0);
        this.mLinkOpener.openLink(params, 40);
        ReportManager.getReporter("main").logEvent("gallery opened", "method", "menu");
    }
}

/*
 * Wraps a browser web page API as a content view for the smart camera. The constructor first adds
 * URL-change and first-paint listeners, sets a URL loading delegate and turns on nested scrolling,
 * and only then applies the page client. After that, loadUrl, onPause and onResume act on the
 * page's web contents wrapper only while isDestroyed is false, and they swallow any exception.
 * Scroll listeners are collected in a list, and a single scroll callback is installed when the
 * first one is added.
 */
package ru.yandex.searchplugin.smartcamera;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;
import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;

import com.yandex.browser.alice.webui.webview.AliceWebViewController$$ExternalSyntheticLambda4;
import com.yandex.browser.content.SimpleRenderViewHolder;
import com.yandex.browser.webview.BroWebViewPageApi;
import com.yandex.browser.webview.TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda2;
import com.yandex.browser.webview.WebViewPageClient;
import com.yandex.messenger.websdk.internal.webview.YaWebViewPageClient$$ExternalSyntheticLambda3;
import com.yandex.smartcamera.homework.WebviewFeedbackScrollListener;
import com.yandex.smartcamera.webview.WebPageListener;

import java.util.ArrayList;

import ru.yandex.searchplugin.portal.api2.DivNtp;

import yads.AliceTabComponent;

public final class BroWebViewProvider$BroWebViewWebContentView {

        /**
         * The page API that supplies both the page client and the mWebContentsSafeWrapper. Every
         * method goes through this object.
         */
        public final BroWebViewPageApi webViewImpl;

        public final AppCompatActivity activity;
        public final SearchAppLinkOpener linkOpener;

        /**
         * addOnScrollListener appends to this list, and an empty list is what triggers installing
         * the scroll callback.
         */
        public final ArrayList scrollListeners;

        public DivNtp navigationHandler;
        /**
         * Holds the last URL passed to loadUrl. It is assigned before the load call, so it keeps
         * the new URL even if that call throws.
         */
        public String currentLoadUrl;
        /**
         * When true, loadUrl, onPause and onResume do nothing. No shown code sets it.
         */
        public boolean isDestroyed;
        public WebPageListener pageListener;

        public BroWebViewProvider$BroWebViewWebContentView(BroWebViewPageApi webViewImpl, AppCompatActivity activity, SearchAppLinkOpener linkOpener) {
            this.webViewImpl = webViewImpl;
            this.activity = activity;
            this.linkOpener = linkOpener;
            this.scrollListeners = new ArrayList();
            // Register page and layout listeners on the page client.
            WebViewPageClient pageClient = webViewImpl.getPageClient();
            pageClient.urlChangeListeners.add(new YaWebViewPageClient$$ExternalSyntheticLambda3(this, 1));
            pageClient.firstPaintListeners.add(new AliceWebViewController$$ExternalSyntheticLambda4(this, 1));
            AliceTabComponent safeWrapper = webViewImpl.mWebContentsSafeWrapper;
            safeWrapper.runOrPostpone(new TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda2(safeWrapper, 2));
            ((SimpleRenderViewHolder) safeWrapper.viewHolder).mTextureContentView.setNestedScrollingEnabled(true);
            // The URL loading delegate must be set before applyPageClient, like the two listeners added
            // above, so that applying the page client sees all three.
            webViewImpl.getPageClient().urlLoadingDelegate = new BroWebViewProvider$UrlLoadingDelegate(this);
            webViewImpl.applyPageClient();
        }

        public final void addOnScrollListener(WebviewFeedbackScrollListener listener) {
            // The scroll callback is installed once, when the first listener arrives.
            if (this.scrollListeners.isEmpty()) {
                // The callback keeps a reference to this view and is passed to runOrPostpone only
                // once. Later listeners are just appended, so the list must hold all of them. For
                // example, adding two listeners installs one callback and leaves a list of size 2.
                BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda2 scrollCallback = new BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda2(this);
                AliceTabComponent safeWrapper = this.webViewImpl.mWebContentsSafeWrapper;
                safeWrapper.runOrPostpone(new CameraUseCaseAdapter$$ExternalSyntheticLambda1(19, safeWrapper, scrollCallback));
            }
            this.scrollListeners.add(listener);
        }

        public final void loadUrl(String url) {
            try {
                if (!this.isDestroyed) {
                    this.currentLoadUrl = url;
                    // The URL goes to the wrapper with a null second argument.
                    this.webViewImpl.mWebContentsSafeWrapper.loadUrl(url, null);
                }
            } catch (Exception ignored) {
            }
        }

        public final void onPause() {
            try {
                if (!this.isDestroyed) {
                    // onPause and onResume differ only in the argument given to the posted action.
                    // Both skip the call once isDestroyed is set, and both ignore failures.
                    this.webViewImpl.mWebContentsSafeWrapper.runOrPostpone(new Recorder$$ExternalSyntheticLambda2(29));
                }
            } catch (Exception ignored) {

            }
        }

        public final void onResume() {
            try {
                if (!this.isDestroyed) {
                    this.webViewImpl.mWebContentsSafeWrapper.runOrPostpone(new Recorder$$ExternalSyntheticLambda2(27));
                }
            } catch (Exception ignored) {

            }
        }
    }

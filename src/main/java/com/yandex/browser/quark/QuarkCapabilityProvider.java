/*
 * Resolves which capability bridge objects a render frame gets, for the native side via an array.
 * The frame's WebContents is looked up, and its attached user data decides the source, in this
 * order. An Alice web-view helper supplies its own list. An Alice tab component supplies the
 * activity list plus, if a feature flag allows, one cached tab capability. Otherwise the hosting
 * main activity's component list is used, or an empty one.
 */
package com.yandex.browser.quark;

import androidx.annotation.NonNull;

import com.yandex.browser.MainApplicationComponent;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.alice.tab.di.AliceTabComponentHolder;
import com.yandex.browser.alice.webui.webview.AliceWebViewHelper;
import com.yandex.browser.quark.capability.QuarkCapabilityJniBridge;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import org.chromium.content_public.browser.WebContentsStatics;

import org.chromium.chrome.browser.app.ChromeActivity;
import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.content_public.browser.WebContents;

import yads.AliceTabComponent;
import yads.ErrorReporter;

public final class QuarkCapabilityProvider {
    /** The QuarkCapabilityProviderDelegate, set once by the application. */
    public static volatile MainApplicationComponent sProvider;

    /**
     * Returns the capabilities for the given frame: those of an Alice web view, of an Alice tab,
     * or of the browser main activity, depending on what the frame's contents belong to.
     */
    public static QuarkCapabilityJniBridge[] getCapabilities(
            @NonNull RenderFrameHost renderFrameHost) {
        // Before the application sets the field, callers get null rather than an empty array, and
        // the miss is logged.
        if (sProvider == null) {
            ErrorReporter.logError("QuarkCapabilityProviderDelegate is not set");
            return null;
        }
        ((Yatagan$YazekaAppMainApplicationComponent) sProvider).getClass();
        final WebContents webContents = WebContentsStatics.fromRenderFrameHost(renderFrameHost);
        List capabilities;
        // A frame with no WebContents gets no capabilities, so the result is a zero-length array.
        if (webContents == null) {
            capabilities = CollectionsKt.emptyList();
        } else if ((AliceWebViewHelper) webContents.getOrSetUserData(AliceWebViewHelper.class, null) != null) {
            final AliceWebViewHelper helper =
                    (AliceWebViewHelper) webContents.getOrSetUserData(AliceWebViewHelper.class, null);
            // The helper's own list is returned as is, without the activity-wide capabilities that
            // the other branches use.
            capabilities = helper != null ? helper.capabilities : CollectionsKt.emptyList();
        } else {
            final AliceTabComponentHolder holder =
                    (AliceTabComponentHolder) webContents.getOrSetUserData(AliceTabComponentHolder.class, null);
            final AliceTabComponent component = holder != null ? holder.component : null;
            if (component != null) {
                final ArrayList tabCapabilities = new ArrayList<>(1);
                final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent =
                        (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) component.activityComponent;
                // The activity-wide bridges come first, so any tab capability is appended after
                // them.
                tabCapabilities.addAll(activityComponent.accessListQuarkCapabilityJniBridge());
                // The tab capability is added only when the feature flag is on; otherwise a tab
                // gets exactly the activity's list.
                if (activityComponent.featuresALICE_TAB_CAPABILITY_isEnabled()) {
                    tabCapabilities.add(component.cacheWebTabCapability());
                }
                capabilities = tabCapabilities;
            } else {
                // A frame hosted by any ChromeActivity other than the main browser activity, or by
                // none, gets an empty list.
                final ChromeActivity chromeActivity = ChromeActivity.fromWebContents(webContents);
                capabilities = chromeActivity instanceof YandexBrowserMainActivity
                        ? ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl)
                                ((YandexBrowserMainActivity) chromeActivity).getComponent())
                                .accessListQuarkCapabilityJniBridge()
                        : CollectionsKt.emptyList();
            }
        }
        // Passing a zero-length array makes toArray allocate a new array of the list's exact size.
        return (QuarkCapabilityJniBridge[]) capabilities.toArray(new QuarkCapabilityJniBridge[0]);
    }
}

/*
 * Loads suggest icons through an SSDK drawable loader, first rewriting favicon.yandex.net URLs
 * from config parameters that are read once at construction. A configured forced size replaces the
 * first size= value, and extra params are appended after an ampersand. URLs on other hosts pass
 * through untouched.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;
import android.net.Uri;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.image.Cancellable;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoader;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoaderListener;
import com.yandex.suggest.image.ssdk.network.drawable.SsdkDrawableNetworkLoader;
import com.yandex.suggest.image.ssdk.network.drawable.SsdkDrawableNetworkLoaderFactory;

import flex.utils.android.DimensionKt;

import kotlin.text.Regex;

public final class FaviconDrawableNetworkLoader implements DrawableNetworkLoader {
    public final String addParams;
    public final String sizeStr;
    public final SsdkDrawableNetworkLoader wrappedLoader;

    public FaviconDrawableNetworkLoader(Context context, SuggestProviderInternal.Parameters parameters) {
        RequestExecutorFactory requestExecutorFactory = parameters.mRequestExecutorFactory;
        ExecutorProvider executorProvider = parameters.mExecutorProvider;
        executorProvider.getClass();
        this.wrappedLoader = SsdkDrawableNetworkLoaderFactory.create(context, requestExecutorFactory, ExecutorProvider.getCachedThreadPoolExecutor());
        SsdkCutFeature feature = Features.SSDK_NAV_THEME;
        feature.getClass();
        // A non-positive forced size means no size rewrite, and the default of 0 turns it off.
        int forcedSize = ConfigCore.getParam_kN8jCws(feature, "favicons_forced_size", 0);
        String params = ConfigCore.getParam_ErsxzFM(feature, "favicons_params", "");
        // sizeStr and addParams stay null when their config is unset, and loadAsync uses null to
        // skip each rewrite.
        this.sizeStr = forcedSize > 0 ? TLocalIoTSource$$ExternalSyntheticOutline0.m(forcedSize, "size=") : null;
        this.addParams = !DimensionKt.isEmpty(params) ? "&".concat(params) : null;
    }

    public final Cancellable loadAsync(String url, DrawableNetworkLoaderListener listener) {
        String host = Uri.parse(url).getHost();
        // The host comparison ignores case, and a URL with no host leaves host null and skips both
        // rewrites.
        if (host != null && host.equalsIgnoreCase("favicon.yandex.net")) {
            String sizeStr = this.sizeStr;
            if (sizeStr != null) {
                // Only the first match is replaced, and a bare size= with no digits also matches;
                // a URL without size= is left as is.
                url = new Regex("size=[0-9]*").toPattern().matcher(url).replaceFirst(sizeStr);
            }
            String addParams = this.addParams;
            if (addParams != null) {
                // The params are appended after any size rewrite, so "...?size=16" with addParams
                // "&a=1" becomes "...?size=16&a=1".
                url = String.valueOf(url).concat(addParams);
            }
        }
        return this.wrappedLoader.loadAsync(url, listener);
    }
}

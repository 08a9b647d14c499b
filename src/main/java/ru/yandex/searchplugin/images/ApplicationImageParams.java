/*
 * Supplies image library settings: the disk cache limit comes from the "disk_size_kb" parameter of
 * IMAGE_CACHE_PARAMS_FEATURE, and the provider authority is built from the stored Context.
 */
package ru.yandex.searchplugin.images;

import android.content.Context;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.images.ImagesParams;

public final class ApplicationImageParams implements ImagesParams {
    public final Context context;

    public ApplicationImageParams(Context context2) {
        this.context = context2;
    }

    @Override // com.yandex.images.ImagesParams
    public final long diskCacheMaxSizeKb() {
        ForceSpotterOff feature = Features.IMAGE_CACHE_PARAMS_FEATURE;
        // getClass() only forces a null check here; a null feature throws NullPointerException
        // before the config is read.
        feature.getClass();
        return ConfigCore.getParam_kN8jCws(feature, "disk_size_kb", 0);
    }

    @Override // com.yandex.images.ImagesParams
    public final String getAuthority() {
        // Reading the field makes sure the provider class is initialized.
        int i = ImageContentProvider.sClinitMarker;
        // The authority ends in ".ImageContentProvider" and is assembled with a fresh
        // StringBuilder.
        return Fragment$5$$ExternalSyntheticOutline0.m(this.context, new StringBuilder(), ".ImageContentProvider");
    }
}

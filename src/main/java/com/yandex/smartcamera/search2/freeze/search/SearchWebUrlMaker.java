/*
 * Holds the user info provider, a multimodal flag and a content filtration level for building
 * search web URLs, and defers computing the base web URL until it is first needed.
 */
package com.yandex.smartcamera.search2.freeze.search;

import com.yandex.xplat.common.DefaultNetwork$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

public final class SearchWebUrlMaker {
    public final Lazy baseWebUrlDelegate;
    public final boolean multimodalEnabled;
    public final int searchContentFiltration;
    public final UserInfoProviderImpl userInfoProvider;

    public SearchWebUrlMaker(UserInfoProviderImpl userInfoProviderImpl, boolean multimodalEnabled, int searchContentFiltration) {
        this.userInfoProvider = userInfoProviderImpl;
        this.multimodalEnabled = multimodalEnabled;
        this.searchContentFiltration = searchContentFiltration;
        // LazyKt.lazy with no mode uses synchronized initialization, so the function object, which
        // is given this instance, runs at most once, on first access.
        this.baseWebUrlDelegate = LazyKt.lazy(new DefaultNetwork$$ExternalSyntheticLambda0(this, 17));
    }
}

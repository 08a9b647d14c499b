package com.yandex.smartcamera.search2.di;

import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature;
import com.yandex.smartcamera.search2.freeze.search.SearchFeature;

import kotlin.jvm.functions.Function1;

/**
 * The freeze feature's search lens setter (BaseModule kind 22 captures the new search state): the
 * image state with that search state and all else kept.
 */
public final class ImageStateSearchSetter implements Function1<FreezeFeature.State.ImageState, FreezeFeature.State.ImageState> {
    public final SearchFeature.State searchState;

    public ImageStateSearchSetter(SearchFeature.State searchState) {
        this.searchState = searchState;
    }

    @Override
    public final FreezeFeature.State.ImageState invoke(FreezeFeature.State.ImageState s) {
        return s.copy(s.getImage(), s.getPreviewBitmap(), s.getInitialQuery(), s.getHistoryId(),
                s.getCustomCbirId(), searchState, s.getTextState(), s.getHomeworkState(),
                s.getMultimodalInputState(), s.getInitialSelectedTab(), s.getSelectedTab(),
                s.getAvailableTabs(), s.getMultimodalFieldInHeaderEnabled(), s.getForceSearchResults(),
                s.getSearchMultimodalFlowEnabled(), s.getAliceNewFlowEnabled(), s.getSearchResultReady());
    }
}

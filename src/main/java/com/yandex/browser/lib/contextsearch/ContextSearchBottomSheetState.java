/*
 * Holds bottom sheet state for observers: the slide offset, the sheet state starting at 5
 * (hidden), and the peek height starting at 0. Each MutableLiveData is reachable through an
 * underscore field and a plain field that point to the same instance. Peek updates go through a
 * ThrottledValue whose interval is the SERP feature's peek_throttle_interval_ms parameter, default
 * 0, with a PeekListener bound to this state.
 */
package com.yandex.browser.lib.contextsearch;

import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.ThrottledValue;

public final class ContextSearchBottomSheetState {
    /**
     * The slide offset starts with no value, unlike state and peek.
     */
    public final MutableLiveData _slideOffset;
    public final MutableLiveData slideOffset;
    public final MutableLiveData _state;
    public final MutableLiveData state;
    public final ThrottledValue throttledPeek;
    public final MutableLiveData _peek;
    public final MutableLiveData peek;

    public ContextSearchBottomSheetState() {
        this._slideOffset = new MutableLiveData();
        this.slideOffset = this._slideOffset;
        Integer hiddenState = 5;
        this._state = new MutableLiveData(hiddenState);
        this.state = this._state;
        Integer initialPeek = 0;
        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        long throttleInterval = ConfigCore.getParam_kN8jCws(feature, "peek_throttle_interval_ms", 0);
        ContextSearchBottomSheetState$PeekListener peekListener = new ContextSearchBottomSheetState$PeekListener(this);
        this.throttledPeek = new ThrottledValue(initialPeek, throttleInterval, peekListener);
        this._peek = new MutableLiveData(initialPeek);
        this.peek = this._peek;
    }
}

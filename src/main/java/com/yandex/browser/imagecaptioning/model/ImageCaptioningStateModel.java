/*
 * Keeps the bottom sheet state as an integer in live data, exposes a read-only view of it, and
 * derives shown and hiding from that value.
 */
package com.yandex.browser.imagecaptioning.model;

import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.neurotools.bottomsheet.data.model.NeurotoolsStateModel;

public final class ImageCaptioningStateModel implements NeurotoolsStateModel {

    // State 5 means the bottom sheet is hidden.
    public final SafeLiveData _liveData = new SafeLiveData(Integer.valueOf(5));
    public final SafeImmutableLiveData liveData = _liveData.toImmutable();

    @Override
    public final boolean isShown() {
        // Any state other than 5 counts as shown, so this becomes false as soon as hide is called.
        return ((Number) _liveData.getValue()).intValue() != 5;
    }

    @Override
    public final boolean isHiding() {
        return !isShown();
    }

    @Override
    public final boolean isRestrictedHeight() {
        // Always false: this sheet never reports a restricted height.
        return false;
    }

    @Override
    public final void hide(NeurotoolsStateModel.CloseSource closeSource) {
        // The close source is ignored, and the state switches at once.
        _liveData.setValue(Integer.valueOf(5));
    }

}

/*
 * Keeps the misc settings controller in a ViewModel, so it survives configuration changes of
 * whatever owns the model.
 */
package com.yandex.browser.videotranslate.configurator.misc;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.yandex.browser.videotranslate.VideoTranslationController;

public final class MiscBlockViewModel extends ViewModel {
    @NonNull
    public final VideoTranslationController miscDelegate;

    public MiscBlockViewModel(@NonNull VideoTranslationController miscDelegate) {
        this.miscDelegate = miscDelegate;
    }
}

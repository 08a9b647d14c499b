/*
 * Builds one of four view models for a ViewModelProvider, all sharing one
 * VideoTranslationController. The kind fixed at construction picks which model is built.
 */
package com.yandex.browser.videotranslate.stream;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.browser.videotranslate.VideoTranslationController;
import com.yandex.browser.videotranslate.configurator.misc.MiscBlockViewModel;
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesBlockViewModel;
import com.yandex.browser.videotranslate.configurator.translate.VideoTranslateBlockViewModel;

public final class StreamTranslateViewModelFactory implements ViewModelProvider.Factory {

    // Selects which view model this factory creates
    public final int viewModelKind;
    public final VideoTranslationController delegate;

    public StreamTranslateViewModelFactory(VideoTranslationController delegate, int viewModelKind) {
        this.viewModelKind = viewModelKind;
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (viewModelKind) {
            case 0:
                return (T) new StreamTranslateViewModel(delegate);
            case 1:
                return (T) new MiscBlockViewModel(delegate);
            case 2:
                return (T) new SubtitlesBlockViewModel(delegate);
            default:
                return (T) new VideoTranslateBlockViewModel(delegate);
        }
    }
}

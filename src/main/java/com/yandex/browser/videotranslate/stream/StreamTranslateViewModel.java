/*
 * Wraps a VideoTranslationController in a ViewModel, so the controller reference is kept across
 * configuration changes by the owner's ViewModelStore.
 */
package com.yandex.browser.videotranslate.stream;

import androidx.lifecycle.ViewModel;

import com.yandex.browser.videotranslate.VideoTranslationController;

public final class StreamTranslateViewModel extends ViewModel {
	public final VideoTranslationController delegate;

	public StreamTranslateViewModel(VideoTranslationController delegate) {
		this.delegate = delegate;
	}
}

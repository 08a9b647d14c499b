package com.yandex.browser.neurotools.bottomsheet.ui.content;

import android.view.View;

import com.yandex.browser.base.utils.viewprovider.ViewProvider;

/** The content views of a neurotools bottom sheet that its controller measures. */
public interface NeurotoolsContentViewProvider extends ViewProvider {
    View getBottomWidgets();

    View getContentContainer();
}

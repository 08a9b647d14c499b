package com.yandex.smartcam.resultview;

import android.view.View;

/**
 * Pairs the Android view that shows results with the loader that feeds it.
 */
public interface ResultsView {
    ResultLoader getLoader();

    View getView();
}

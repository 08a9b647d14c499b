package com.yandex.android.view;

import android.view.View;

/**
 * Wraps a stub so callers reach its view through getView.
 */
public interface ViewStubWrapper {
    View getView();
}

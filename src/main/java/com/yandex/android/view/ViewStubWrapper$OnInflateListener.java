/*
 * Callback that receives the view produced when a wrapped stub inflates.
 */
package com.yandex.android.view;

import android.view.View;

public interface ViewStubWrapper$OnInflateListener {
    void onInflate(View view);
}

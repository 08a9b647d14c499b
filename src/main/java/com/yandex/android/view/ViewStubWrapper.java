/*
 * Wraps a view stub behind one interface, so callers can get its view, read and set its
 * visibility, and register an inflation callback. create builds the implementation from a root
 * view and two ids.
 */
package com.yandex.android.view;

import android.view.View;

public interface ViewStubWrapper {
    View getView();

    void setOnInflateListener(ViewStubWrapper$OnInflateListener listener);

    int getVisibility();

    void setVisibility(int visibility);

    static ViewStubWrapperImpl create(View root, int stubId, int inflatedId) {
        return ViewStubWrapperImpl.create(root, stubId, inflatedId);
    }
}

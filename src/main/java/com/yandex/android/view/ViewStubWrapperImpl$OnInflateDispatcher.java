/*
 * Queues wrapper listeners until inflation; the inflation handler notifies them and then clears
 * them.
 */
package com.yandex.android.view;

import java.util.ArrayList;

public final class ViewStubWrapperImpl$OnInflateDispatcher {
    public final ArrayList<ViewStubWrapper$OnInflateListener> mListeners = new ArrayList<>(2);
}

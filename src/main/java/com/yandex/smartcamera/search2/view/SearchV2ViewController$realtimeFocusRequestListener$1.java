/*
 * Forwards each focus request to the FocusControllerImpl that the owning SearchV2ViewController
 * holds at call time. It returns false while none is set.
 */
package com.yandex.smartcamera.search2.view;

import android.view.MotionEvent;

import com.yandex.smartcam.focus.FocusControllerImpl;
import com.yandex.smartcam.focus.FocusRequestListener;

public final class SearchV2ViewController$realtimeFocusRequestListener$1 implements FocusRequestListener {
    public final SearchV2ViewController this$0;

    public SearchV2ViewController$realtimeFocusRequestListener$1(SearchV2ViewController controller) {
        this.this$0 = controller;
    }

    @Override
    public final boolean requestFocus(MotionEvent event) {
        // The field is read per call, so a controller assigned after this listener is built still
        // gets events.
        FocusControllerImpl impl = this.this$0.mainFocusRequestListener;
        if (impl != null) {
            return impl.requestFocus(event);
        }
        return false;
    }
}

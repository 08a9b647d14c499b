/*
 * Gathers Android calls for thumbnail loading, system gesture exclusion and popup touch modality
 * into a singleton INSTANCE that holds no state. Each method hands its arguments straight to the
 * matching framework call.
 */
package com.yandex.smartcam.compat;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Size;
import android.view.View;
import android.widget.PopupWindow;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ApiHelperForQ {

    @NotNull
    public static final ApiHelperForQ INSTANCE;

    static {
        INSTANCE = new ApiHelperForQ();
    }

    @NotNull
    public final Bitmap loadThumbnail(@NotNull ContentResolver resolver,
                                      @NotNull Uri uri,
                                      @NotNull Size size,
                                      @NotNull CancellationSignal cancellationSignal) throws IOException {
        // Asks the provider for a thumbnail near the requested size. A failure surfaces as
        // IOException, and cancelling the signal stops the load.
        return resolver.loadThumbnail(uri, size, cancellationSignal);
    }

    public final boolean hasGestureExclusionRects(@NotNull View view) {
        // Returns true when the view currently excludes at least one rectangle from system
        // gestures. An empty list gives false.
        return !view.getSystemGestureExclusionRects().isEmpty();
    }

    public final void setGestureExclusionRects(@NotNull View view, @NotNull List<Rect> rects) {
        // Replaces the view's whole exclusion list, so passing an empty list clears every
        // rectangle.
        view.setSystemGestureExclusionRects(rects);
    }

    public final void setPopupWindowTouchModal(@NotNull PopupWindow popupWindow, boolean touchModal) {
        // With true, the popup takes touches outside its bounds itself. With false, those touches
        // go on to the windows behind it.
        popupWindow.setTouchModal(touchModal);
    }
}

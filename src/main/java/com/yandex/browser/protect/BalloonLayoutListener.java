/*
 * On every global layout pass, computes a MenuPosition for the view from the display info, stores
 * it in a field of fontHelper, then runs the callback.
 */
package com.yandex.browser.protect;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.yandex.browser.menu.MenuPosition;
import com.yandex.browser.utils.DisplayInfo;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class BalloonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @NonNull public final MtUiFontHelper fontHelper;
    @NonNull public final View view;
    @NonNull public final DisplayInfo displayInfo;
    @NonNull public final Runnable callback;

    public BalloonLayoutListener(@NonNull final MtUiFontHelper fontHelper,
                          @NonNull final View view, @NonNull final DisplayInfo displayInfo,
                          @NonNull final Runnable callback) {
        this.fontHelper = fontHelper;
        this.view = view;
        this.displayInfo = displayInfo;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        MenuPosition location = MtUiFontHelper.calcPosition(view, displayInfo);
        fontHelper.yandexSansCondMediumTypeface$delegate = location;
        // Runs after the store, so the callback sees the freshly computed position.
        callback.run();
    }
}

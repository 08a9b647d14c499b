/*
 * Holds the portrait top offset of the Alice web UI bottom sheet and tells observers when it
 * changes. Callers propose an offset through tryApplyPortraitTopOffset. It is accepted only in
 * portrait, with the stubs hidden, and within the range from a resource minimum to a percentage of
 * the container height. Observers then read the new value themselves, since updateTopOffset
 * carries no argument. Hiding the web UI tries to reset the offset to the minimum.
 */
package com.yandex.browser.alice.webui.view;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.ui.OrientationController;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.chromium.base.ObserverList;

public final class AliceWebUiTopOffsetController
    implements Observable<AliceWebUiTopOffsetObserver>, AliceWebUiVisibilityObserver {

    @NonNull
    public final OrientationController orientationController;
    @NonNull
    public final AliceWebUiStubsVisibilityObservable stubsVisibilityObservable;
    /**
     * Computed on first read as the container height times the ALICE_NG percent parameter over
     * 100, then cached, so it reflects the height at that moment. For example, 2000 px at 40 gives
     * 800, and a missing parameter gives 0.
     */
    @NonNull
    public final Lazy<Integer> maxPortraitTopOffsetPx;
    @NonNull
    public final ObserverList<AliceWebUiTopOffsetObserver> observerList;
    public final int landscapeTopOffsetPx;
    public final int minPortraitTopOffsetPx;

    public int portraitTopOffsetPx;

    public AliceWebUiTopOffsetController(
            @NonNull Resources resources,
            @NonNull AliceWebUiViewProvider viewProvider,
            @NonNull AliceWebUiVisibilityObservable visibilityObservable,
            @NonNull OrientationController orientationController,
            @NonNull AliceWebUiStubsVisibilityObservable stubsVisibilityObservable) {
        this.orientationController = orientationController;
        this.stubsVisibilityObservable = stubsVisibilityObservable;
        maxPortraitTopOffsetPx = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> viewProvider.getContainer().getHeight()
                        * ConfigCore.getParam_kN8jCws(Features.ALICE_NG, "max_bottom_sheet_top_offset_percent", 0)
                        / 100);
        landscapeTopOffsetPx = resources
                .getDimensionPixelSize(R.dimen.alice_webui_bottomsheet_landscape_top_offset);
        minPortraitTopOffsetPx = resources
                .getDimensionPixelSize(R.dimen.alice_webui_bottomsheet_portrait_top_offset);

        observerList = new ObserverList<>();
        // Starts at the minimum, the same value onHidden tries to restore.
        portraitTopOffsetPx = minPortraitTopOffsetPx;

        visibilityObservable.addObserver(this);
    }

    @Override
    public final void addObserver(@NonNull AliceWebUiTopOffsetObserver observer) {
        observerList.addObserver(observer);
    }

    @Override
    public final void onHidden(@NonNull AliceWebUiHideReason reason) {
        tryApplyPortraitTopOffset(minPortraitTopOffsetPx);
    }

    @Override
    public final void removeObserver(@NonNull AliceWebUiTopOffsetObserver observer) {
        observerList.removeObserver(observer);
    }

    public final void tryApplyPortraitTopOffset(int topOffsetPx) {
        // Example with min 100 and max 800: 50 and 900 are rejected, and 400 is accepted unless it
        // is already current. The reset from onHidden is also dropped in landscape or while the
        // stubs show.
        if (!stubsVisibilityObservable.isShowing() && !orientationController.isLandscape()
                && topOffsetPx <= maxPortraitTopOffsetPx.getValue()
                && minPortraitTopOffsetPx <= topOffsetPx
                && portraitTopOffsetPx != topOffsetPx) {

            // Assigned before notifying because observers read this field instead of receiving the
            // value.
            portraitTopOffsetPx = topOffsetPx;
            for (AliceWebUiTopOffsetObserver observer : observerList) {
                observer.updateTopOffset();
            }
        }
    }
}

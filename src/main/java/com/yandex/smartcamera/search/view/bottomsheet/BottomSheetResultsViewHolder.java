/*
 * Adds retry handling and a share-button gate to the base bottom-sheet web-view results holder.
 * The constructor passes every dependency except the retry listener to the superclass. It keeps
 * that listener for itself, sets up a lazily built retry button text from the container, and
 * enables sharing. maybeShowShareButton then calls the superclass only while the flag allows it.
 */
package com.yandex.smartcamera.search.view.bottomsheet;

import com.yandex.smartcam.BottomSheetHeightProvider;
import com.yandex.smartcam.KeyboardController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.bottomsheet.BaseBottomSheetWebViewResultsViewHolder;
import com.yandex.smartcamera.search.FacadeSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls;

import com.yandex.smartcamera.bottomsheet.sharebutton.ShareButtonController;

public final class BottomSheetResultsViewHolder extends BaseBottomSheetWebViewResultsViewHolder {

    /**
     * A Kotlin Lazy made with LazyThreadSafetyMode.NONE: its value is computed once, on first
     * access, without locking, so it must only be read from one thread.
     */
    public final Object retryButtonText$delegate;
    public final FacadeSupplier retryOnErrorListener;

    /**
     * Clearing this flag makes maybeShowShareButton do nothing. Setting it again lets later calls
     * reach the superclass.
     */
    public boolean canShowShareButton;

    public BottomSheetResultsViewHolder(
            SmartCameraBottomSheetContainer container,
            ExternalCameraControls smartCameraScreenModeController,
            ThemeProvider themeProvider,
            KeyboardController keyboardController,
            ShareButtonController statReporter,
            FacadeSupplier searchCameraModeFacade,
            FacadeSupplier retryOnErrorListener,
            BottomSheetHeightProvider bottomSheetHeightProvider
    ) {
        super(
                container,
                smartCameraScreenModeController,
                themeProvider,
                keyboardController,
                statReporter,
                searchCameraModeFacade,
                bottomSheetHeightProvider
        );

        this.retryOnErrorListener = retryOnErrorListener;

        this.canShowShareButton = true;
        // The lambda captures the container. Nothing is evaluated here, so building the holder
        // does no work for the retry text until it is first read.
        this.retryButtonText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SmartCameraBottomSheetContainer$$ExternalSyntheticLambda0(container, 2));
    }

    @Override
    public final void maybeShowShareButton() {
        // When the flag is false the call returns at once, and no share button is shown.
        if (canShowShareButton) {
            super.maybeShowShareButton();
        }
    }
}

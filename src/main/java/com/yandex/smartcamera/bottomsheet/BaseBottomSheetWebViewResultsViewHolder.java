/*
 * Extends the base results holder with a web view supplied by a function and placed in the results
 * container at construction. Hiding the error or the progress pane makes the web view visible
 * again, and showing an error or the result view posts extra work on the web view after the base
 * behavior. Each override invokes the supplier again, so the supplier should return the same view
 * that was added in the constructor.
 */
package com.yandex.smartcamera.bottomsheet;

import android.view.View;

import com.yandex.smartcam.BottomSheetHeightProvider;
import com.yandex.smartcam.KeyboardController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer;

import io.appmetrica.analytics.impl.C0$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function0;

import ru.yandex.mt.views.ViewUtils$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls;

import com.yandex.smartcamera.bottomsheet.sharebutton.ShareButtonController;

public abstract class BaseBottomSheetWebViewResultsViewHolder extends BaseBottomSheetResultsViewHolder {
    public final Function0 webView;

    public BaseBottomSheetWebViewResultsViewHolder(SmartCameraBottomSheetContainer smartCameraBottomSheetContainer, ExternalCameraControls externalControlsFacade, ThemeProvider themeProvider, KeyboardController keyboardController, ShareButtonController eventReporter2, Function0 webView, BottomSheetHeightProvider bottomSheetHeightProvider) {
        super(smartCameraBottomSheetContainer, externalControlsFacade, themeProvider, keyboardController, eventReporter2, bottomSheetHeightProvider);
        this.webView = webView;
        // The view is added here, after the base constructor, whose logic never calls the
        // overridden methods that read this field.
        this.resultsContainer.addView((View)webView.invoke());
    }

    @Override
    public final void hideError() {
        // Runs after the base hide, so hide() also marks the web view visible, though the
        // invisible results container still hides it.
        super.hideError();
        ((View)webView.invoke()).setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        super.hideProgress();
        ((View)webView.invoke()).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(String title, String description, String actionButtonTitle, Function0 actionButtonListener) {
        super.showError(title, description, actionButtonTitle, actionButtonListener);
        View webViewInvoked = ((View)webView.invoke());
        // Posted so it runs after the base error handling has been applied.
        webViewInvoked.post(new ViewUtils$$ExternalSyntheticLambda0(9, webViewInvoked));
    }

    @Override
    public final void showResultView() {
        super.showResultView();
        ((View)webView.invoke()).post(new C0$$ExternalSyntheticLambda0(this, 8));
    }
}

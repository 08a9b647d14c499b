/*
 * Shows a common popup as a bottom sheet dialog and keeps that dialog so it can be hidden or
 * queried later. Each show() builds a new sheet with a dark or light layout. It has the popup
 * factory create its view holder inside the sheet, registers pre-draw, dismiss and show callbacks,
 * then colours the navigation bar once the dialog is visible.
 */
package com.yandex.onboarding.view;

import android.app.Activity;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.assertionui.AssertionDialogDismissListener;
import com.yandex.browser.base.ui.view.BottomSheetDialog;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.imagesearch.preview.CameraSurfaceController$$ExternalSyntheticLambda2;
import com.yandex.passport.internal.ui.authsdk.TurboAppFragment$$ExternalSyntheticLambda7;
import com.yandex.yazeka.R;

import okhttp3.internal.concurrent.TaskRunner$runnable$1;

public final class BottomSheetPopupViewControllerFactory$PopupViewControllerImpl implements PopupViewController {
    public final Activity activity;
    public final CommonPopupParams params;
    /**
     * show() casts this object's mPreferences to CommonPopupFactoryImpl.CommonPopup, so it must
     * hold one or show() fails with a ClassCastException.
     */
    public final Storage listener;
    public final boolean isDark;

    /**
     * Null until the first show() reaches its last line; hide() and isShowing() treat null as no
     * popup.
     */
    public BottomSheetDialog bottomSheetDialog;

    public BottomSheetPopupViewControllerFactory$PopupViewControllerImpl(YandexBrowserMainActivity activity, CommonPopupParams commonPopupParams, Storage commonPopupListener, boolean isDark) {
        this.activity = activity;
        this.params = commonPopupParams;
        this.listener = commonPopupListener;
        this.isDark = isDark;
    }

    @Override
    public void hide() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return bottomSheetDialog != null && bottomSheetDialog.isShowing();
    }

    @Override
    public void show() {
        // Dismisses any earlier sheet so that repeated show() calls do not leave two dialogs open.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        BottomSheetDialog sheet = new BottomSheetDialog(activity, R.style.BottomSheetPopup, 3, 36);
        sheet.setContentView(isDark ? R.layout.dark_popup_layout_bottom_sheet : R.layout.popup_layout_bottom_sheet);

        BottomSheetBehavior behavior = sheet.behavior;
        if (behavior != null) {
            // With skipCollapsed, the sheet hides outright instead of stopping at a collapsed
            // state.
            behavior.setSkipCollapsed(true);
        }

        {
            FrameLayout bottomSheet = sheet.getBottomSheet();
            CommonPopupFactoryImpl.CommonPopup commonPopupListener = (CommonPopupFactoryImpl.CommonPopup) listener.mPreferences;
            CommonPopupFactoryImpl factory = commonPopupListener.this$0;
            // The created holder is stored on the factory, so the popup content is bound to this
            // sheet's container before it is shown.
            factory.holder = factory.commonPopupViewHolderFactory.create(bottomSheet, commonPopupListener.params,
                    new DivPopup$$ExternalSyntheticLambda0(commonPopupListener, 14));
        }

        {
            FrameLayout view = sheet.getBottomSheet();
            // The callback runs once, just before the sheet's first draw, so it sees the laid-out
            // view.
            OneShotPreDrawListener.add(view, new TaskRunner$runnable$1(11, view, this));
        }

        sheet.setOnDismissListener(new AssertionDialogDismissListener(this, 8));
        sheet.setOnShowListener(new TurboAppFragment$$ExternalSyntheticLambda7(this, 6));

        Number backgroundColor = params.backgroundColor;
        // A non-null backgroundColor is resolved as a colour resource ID. When it is null, the
        // theme picks the dark or light default.
        int bgColor = (backgroundColor != null) ?
                ContextCompat.getColor(activity, backgroundColor.intValue()) :
                ContextCompat.getColor(activity, isDark ? R.color.bro_popup_background_dark : R.color.bro_popup_background_light);

        sheet.setFitsSystemWindows(false);
        ViewCompat.setOnApplyWindowInsetsListener(sheet.getContainer$1(),
                new CameraSurfaceController$$ExternalSyntheticLambda2(sheet, 23));
        sheet.show();
        Window window = sheet.getWindow();
        // The window can be null, in which case the colours are skipped. Light status bar icons
        // are requested whether or not the theme is dark.
        if (window != null) {
            window.setNavigationBarColor(bgColor);
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        }
        // The field is assigned last, so it only takes the new sheet if every earlier step
        // succeeded.
        bottomSheetDialog = sheet;
    }
}

/*
 * Shows one tab folder as a modal bottom sheet whose controller and footer come from a component
 * built in the constructor. The constructor inflates the content and sets up the sheet behavior.
 * It then builds the component, pins the footer to the bottom of the coordinator and subscribes to
 * rotations. onStop destroys the controller and removes that subscription. Rotations and the
 * starting orientation both go through adjustBottomSheetWidth and controller.onOrientationChanged.
 * cleanupOnDismiss and snackbarAllowed start true and are cleared only by closeWithoutCleanup.
 */
package com.yandex.browser.tablist.view.grid.folder;

import kotlin.collections.ArraysKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.ui.view.BottomSheetDialog;
import com.yandex.browser.books.databinding.ReaderTopControlsBinding;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabFolderFeature;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController$NewTabOpener;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.OrientationController$OrientationChangeListener;
import com.yandex.browser.utils.Barrier;
import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.UUID;


public final class TabFolderBottomSheetDialog extends BottomSheetDialog implements TabFolderBottomSheet {
    public final Activity activity;
    public final TabFolderFooterBinding footerBinding;
    /**
     * Upper bound in pixels for the sheet and footer width, read once from a dimension resource.
     */
    public final int maxWidth;
    public final ReaderTopControlsBinding binding;
    public final TabFolderController controller;
    public final OrientationController$OrientationChangeListener orientationChangeListener;
    public final OrientationController orientationController;
    /**
     * Both flags start true and are exposed through their getters; only closeWithoutCleanup sets
     * them to false.
     */
    public boolean cleanupOnDismiss;
    public boolean snackbarAllowed;

    public TabFolderBottomSheetDialog(UUID uuid, Barrier barrier, TabsViewController$UserActionListener userActionListener, TabFolderBottomsheetController$NewTabOpener startBottomSheetListener, PreferenceHolder preferenceHolder, YandexBrowserMainActivity yandexBrowserMainActivity, DivErrorsReporterImpl divErrorsReporterImpl, OrientationController orientationController) {
        // The third argument is picked by the same open-collapsed feature flag that gates
        // skipCollapsed below, so the two choices stay in step.
        super(yandexBrowserMainActivity, R.style.TabFolderBottomSheetDialogStyle, Features.TAB_FOLDERS.getOpenFolderBottomSheetCollapsed() ? 4 : 3, 4);
        boolean portrait;
        TabFolderFeature tabFolderFeature = Features.TAB_FOLDERS;
        this.activity = yandexBrowserMainActivity;
        this.orientationController = orientationController;
        this.maxWidth = yandexBrowserMainActivity.getResources().getDimensionPixelSize(R.dimen.tab_folder_bottomsheet_max_width);
        this.cleanupOnDismiss = true;
        this.snackbarAllowed = true;
        // MATCH_PARENT in both directions, centered (gravity 17 is Gravity.CENTER).
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 17);
        ReaderTopControlsBinding topControlsBinding = ReaderTopControlsBinding.inflate(LayoutInflater.from(yandexBrowserMainActivity), null, false);
        View view = topControlsBinding.bookTitle;
        this.binding = topControlsBinding;
        setContentView(topControlsBinding.rootView, layoutParams);
        BottomSheetBehavior behavior = this.getBehavior();
        // When the sheet is not meant to open collapsed, skipping the collapsed state lets a hide
        // go straight from expanded to hidden; a null behavior just leaves the default.
        if (!tabFolderFeature.getOpenFolderBottomSheetCollapsed() && behavior != null) {
            behavior.setSkipCollapsed(true);
        }
        getBottomSheet().setElevation(0.0f);
        // The title view keeps its laid-out visibility unless the feature parameter is on; then it
        // is made VISIBLE and gets click handler variant 0.
        if (ConfigCore.getParam_gJ3kvFI(tabFolderFeature, tabFolderFeature.openFolderBottomSheetParam, false)) {
            view.setVisibility(0);
            view.setOnClickListener(AsmOnClick.wrapClickListener(new TabFolderBottomSheetDialog$$ExternalSyntheticLambda1(this, 0)));
        }
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(getBottomSheet());
        // This component supplies the controller and footer. Its first two arguments are the
        // activity and application components that TabFolderBottomSheetDialogDelegate stores in
        // the reporter's contextName and reporter fields, so these casts hold only for a reporter
        // filled that way.
        DaggerSdkComponent$SdkComponentImpl component = new DaggerSdkComponent$SdkComponentImpl((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) divErrorsReporterImpl.contextName, (Yatagan$YazekaAppMainApplicationComponent) divErrorsReporterImpl.reporter, this.binding, sheetBehavior, uuid, barrier, this, userActionListener, startBottomSheetListener);
        this.controller = component.getController();
        TabFolderFooterBinding tabFolderFooterBinding = component.accessTabFolderFooterBinding();
        this.footerBinding = tabFolderFooterBinding;
        ViewGroup coordinator = getCoordinator();
        FrameLayout root = tabFolderFooterBinding.getRoot();
        // The footer spans the width, wraps its height and sits at bottom center (gravity 81 is
        // BOTTOM | CENTER_HORIZONTAL). Its behavior is tied to the bottom sheet view.
        CoordinatorLayout.LayoutParams layoutParams2 = new CoordinatorLayout.LayoutParams(-1, -2);
        layoutParams2.setBehavior(new TabFolderBottomSheetFooterBehavior(getBottomSheet()));
        layoutParams2.gravity = 81;
        coordinator.addView(root, layoutParams2);
        // Width and orientation are applied again on every rotation.
        this.orientationChangeListener = new OrientationController$OrientationChangeListener() {
            @Override
            public void onRotateToLandscape() {
                adjustBottomSheetWidth();
                controller.onOrientationChanged(false);
            }

            @Override
            public void onRotateToPortrait() {
                adjustBottomSheetWidth();
                controller.onOrientationChanged(true);
            }
        };
        // Paired with the removal in onStop, after which rotations no longer reach this dialog's
        // controller.
        orientationController.addOrientationChangeListener(this.orientationChangeListener, false);
        // This must run after footerBinding is assigned, because it also resizes the footer root.
        // The listener covers only later rotations, so the current width and orientation are
        // applied here once.
        adjustBottomSheetWidth();
        TabFolderController tabFolderController = this.controller;
        // Any orientation value other than 2 is reported to the controller as portrait.
        if (orientationController.mOrientation != 2) {
            portrait = true;
        } else {
            portrait = false;
        }
        tabFolderController.onOrientationChanged(portrait);
        TextView done = this.footerBinding.getDone();
        // The footer may have no done button. Both the click handler (variant 1) and the button
        // accessibility delegate are set only when it exists.
        if (done != null) {
            done.setOnClickListener(AsmOnClick.wrapClickListener(new TabFolderBottomSheetDialog$$ExternalSyntheticLambda1(this, 1)));
        }
        TextView done2 = this.footerBinding.getDone();
        if (done2 != null) {
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(done2, false);
        }
    }

    @Override
    public final boolean getCleanupOnDismiss() {
        return this.cleanupOnDismiss;
    }

    @Override
    public final boolean getSnackbarAllowed() {
        return this.snackbarAllowed;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // System window fitting is turned off so that window insets reach the dialog layout only
        // through the listener installed next.
        setFitsSystemWindows(false);
        View dialogLayout = getDialogLayout();
        BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1 insetsListener = new BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1(this, 4);
        ViewCompat.setOnApplyWindowInsetsListener(dialogLayout, insetsListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Tear-down happens on stop: the controller is destroyed and the rotation listener added
        // in the constructor is removed.
        this.controller.onDestroy();
        this.orientationController.removeOrientationChangeListener(this.orientationChangeListener);
    }

    /**
     * Clamps the sheet to the screen with width = min(display width, maxWidth). The result goes to
     * both the sheet and the footer so they stay the same width. With maxWidth 720 px, a 1080 px
     * wide screen gives 720 and a 600 px screen gives 600.
     */
    public final void adjustBottomSheetWidth() {
        int width = this.activity.getResources().getDisplayMetrics().widthPixels;
        int maxWidth = this.maxWidth;
        if (maxWidth <= width) {
            width = maxWidth;
        }
        getBottomSheet().getLayoutParams().width = width;
        this.footerBinding.getRoot().getLayoutParams().width = width;
    }

    @Override
    public final void closeWithoutCleanup() {
        dismiss();
        this.cleanupOnDismiss = false;
        this.snackbarAllowed = false;
    }

    @Override
    public final void enableClip(boolean enable) {
        // Applies one setting to clipChildren and clipToPadding on the content root, the bottom
        // sheet and the coordinator; with false, children of these views may draw outside their
        // bounds and padding.
        Iterator<ViewGroup> it = ArraysKt.asSequence(new ViewGroup[]{this.binding.rootView, getBottomSheet(), getCoordinator()}).iterator();
        while (it.hasNext()) {
            ViewGroup next = it.next();
            next.setClipChildren(enable);
            next.setClipToPadding(enable);
        }
    }

    @Override
    public final void onBeforeCloseTab(TabHelper tabHelper) {
        // Forwards to the controller so it sees the tab before it is closed.
        this.controller.onBeforeCloseTab(tabHelper);
    }
}

/*
 * Shows a full-width popup snackbar at the bottom of an activity's content view and hides it on
 * request or after a timeout. show always calls hide first, which cancels pending handler
 * callbacks and dismisses a visible popup. On first use it builds the window once and reuses it
 * afterwards. If the activity supplies an accessibility back dispatcher, show registers this
 * snackbar with it and hands the dispatcher to the dismiss listener. Outside accessibility mode,
 * show posts mDismissRunnable 3500 ms later.
 */
package com.yandex.browser.sync;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.ui.view.SafePopupWindow;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.utils.android.DimensionKt;

import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependenciesProvider;

public final class SyncSnackBarImpl {
    public final Application mContext;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so construction
     * needs a thread that has a looper.
     */
    public final Handler mHandler = new Handler();
    public final SyncSnackBarImpl$HideRunnable mDismissRunnable = new SyncSnackBarImpl$HideRunnable(this);
    public final Optional mProfileLoginAccountProvider;
    public SafePopupWindow mPopupWindow;

    public SyncSnackBarImpl(Application application, Optional optional) {
        this.mContext = application;
        this.mProfileLoginAccountProvider = optional;
    }

    public final void hide() {
        // A null token removes every pending callback, so a timer left over from an earlier show
        // cannot close a newer popup.
        this.mHandler.removeCallbacksAndMessages(null);
        SafePopupWindow safePopupWindow = this.mPopupWindow;
        // mPopupWindow stays null until the first show, so hide before any show does nothing.
        if (safePopupWindow != null && safePopupWindow.isShowing()) {
            this.mPopupWindow.dismiss();
        }
    }

    public final void show(Activity activity) {
        hide();
        // A null activity still closes the current snackbar, then stops without showing one.
        if (activity == null) {
            return;
        }
        SafePopupWindow safePopupWindow = this.mPopupWindow;
        Optional optional = null;
        // The message text is set only while the window is built, so later account changes do not
        // reach a reused popup.
        if (safePopupWindow == null) {
            SafePopupWindow newWindow = new SafePopupWindow(this.mContext, null, R.style.SyncSnackBar);
            newWindow.setWindowLayoutType(1002);
            Application application = this.mContext;
            SafePopupWindow window = newWindow;
            FrameLayout container = new FrameLayout(application);
            View inflate = LayoutInflater.from(application).inflate(R.layout.bro_sync_snackbar, container, true);
            TextView textView = (TextView) ViewUtils.findViewById(R.id.bro_sync_snackbar_message, inflate);
            AccessibilityUtils.gainAccessibilityFocusWhenAttached(textView);
            Optional accountProvider = this.mProfileLoginAccountProvider;
            // With no provider or no current account, the layout's own text stays.
            if (accountProvider.isPresent()) {
                PassportAccountInfo passportAccountInfo = (PassportAccountInfo) ((ProfileLoginAccountModel) ((Lazy) accountProvider.get()).get()).accountFlow.getValue();
                if (passportAccountInfo != null) {
                    // A non-empty default email is shown; with an empty email the primary display
                    // name is used instead.
                    textView.setText(application.getString(R.string.profile_login_successful_snackbar_text, !DimensionKt.isEmpty(passportAccountInfo.getNativeDefaultEmail()) ? passportAccountInfo.getNativeDefaultEmail() : passportAccountInfo.getPrimaryDisplayName()));
                }
            }
            Button button = (Button) inflate.findViewById(R.id.bro_sync_snackbar_button);
            if (button != null) {
                button.setOnClickListener(new ChromiumTabClickListener(this, 7));
            }
            window.setContentView(container);
            // A width of -1 (MATCH_PARENT) stretches the popup across the screen.
            window.setWidth(-1);
            this.mPopupWindow = window;
        }
        // optional stays null when the activity provides no dispatcher, and the dismiss listener
        // receives that null.
        if (activity instanceof AccessibilitySnackbarDependenciesProvider) {
            Optional dispatcherOptional = ((AccessibilitySnackbarDependenciesProvider) activity).getAccessibilitySnackbarDependencies().getAccessibilitySnackbarBackDispatcher();
            optional = dispatcherOptional;
            if (dispatcherOptional.isPresent()) {
                AccessibilitySnackbarBackDispatcher dispatcher = (AccessibilitySnackbarBackDispatcher) optional.get();
                InaccessibilitySource source = InaccessibilitySource.SNACKBAR;
                dispatcher.accessibilityManagerController.makeInaccessibleAllVisibleView(source);
                dispatcher.syncSnackbar = this;
            }
        }
        View contentView = activity.findViewById(android.R.id.content);
        // Gravity 80 (BOTTOM) with zero offsets anchors the popup to the bottom edge.
        this.mPopupWindow.showAtLocation(contentView, 80, 0, 0);
        // The listener is set again on each show, replacing the one from the previous call.
        this.mPopupWindow.setOnDismissListener(new SyncSnackBarDismissListener(0, this, optional));
        // With accessibility enabled, no timer is posted, so the snackbar stays until hide runs or
        // the window is dismissed.
        if (!CompositeConditions.isAccessibilityEnabled()) {
            SyncSnackBarImpl$HideRunnable snackBarDismissRunnable = this.mDismissRunnable;
            this.mHandler.postDelayed(snackBarDismissRunnable, 3500L);
        }
    }
}

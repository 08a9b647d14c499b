/*
 * Collects small, stateless implementations of several UI and reporting interfaces, plus static
 * helpers. The snackbar path starts at show(SimpleSnackbar), which takes the current activity and
 * drops the snackbar if that activity is a LifecycleOwner below STARTED. It then calls
 * show(Activity, ...), which builds the snackbar over the content view, sets its bottom offset,
 * and shows it either now or through a lifecycle observer. Other helpers log analytics events or
 * open autofill settings. Most getters return fixed resource ids, two of them chosen by a feature
 * flag, and the instance show, hide and set methods do nothing.
 */
package com.yandex.browser.perfmon;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.util.DBUtilApp;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.lib.sync.onboarding.SyncViewFactory;
import com.yandex.browser.linklibrary.LinkLibraryLayoutHistory;
import com.yandex.browser.messenger.MessengerSenderIdChecker;
import com.yandex.browser.offlinentp.OfflineNtpSearchOmniProvider;
import com.yandex.browser.overlaywindow.OverlayWindowPopupLayout;
import com.yandex.browser.passman.reset.DialogViewController;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.views.BaseBooleanPreference$OnBooleanPreferenceChangedListener;
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar;
import com.yandex.browser.profile.login.impl.internal.changeauth.resource.ProfileLoginChangeAuthScreenResourcesProvider;
import com.yandex.browser.profile.login.impl.snackbar.ProfileLoginSnackbarControllerImpl$showOnResume$1;
import com.yandex.browser.push.fcm.KnownSenderIds;
import com.yandex.browser.rating.RateUsInfoBarLayout;
import com.yandex.browser.singletab.SingleTabBrowserControlsSize;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.HashMap;

import org.chromium.base.ApplicationStatus;

import ru.yandex.searchplugin.snackbar.SnackbarBuilder;
import ru.yandex.searchplugin.snackbar.YandexSnackbar;

/**
 * One instance serves every listed interface; it holds no fields, so any instance behaves the same
 * as another.
 */
public final class MordaStateNotifierImpl implements SyncViewFactory, LinkLibraryLayoutHistory, MessengerSenderIdChecker, OfflineNtpSearchOmniProvider, OverlayWindowPopupLayout, DialogViewController, BaseBooleanPreference$OnBooleanPreferenceChangedListener, ProfileLoginChangeAuthScreenResourcesProvider, RateUsInfoBarLayout, SingleTabBrowserControlsSize {

    /**
     * None of the three constructors uses its argument or sets any state.
     */
    public MordaStateNotifierImpl() {
    }

    public MordaStateNotifierImpl(Object o) {
    }

    public MordaStateNotifierImpl(int i) {
    }

    /**
     * Logs one event to the "main" reporter per call, carrying the action and the tab count.
     */
    public static void onDialogAction(int tabsCount, String action) {
        HashMap eventData = CachePolicy$EnumUnboxingLocalUtility.m("action", action);
        // tabsCount goes in as decimal text, so 3 becomes "3", next to the action entry.
        eventData.put("tabs count", String.valueOf(tabsCount));
        ReportManager.getReporter("main").logEvent("close all tabs from toolbar popup", eventData);
    }

    public static void show(Activity activity, ProfileLoginSnackbar snackbar) {
        // toString runs only when logging is enabled, and its result is discarded.
        if (Log.isEnabled()) {
            snackbar.toString();
        }
        String text = snackbar.getText(activity);
        SnackbarBuilder builder = new SnackbarBuilder(-1, text);
        Number icon = snackbar.icon;
        // The icon is optional; a null icon skips setIcon.
        if (icon != null) {
            builder.setIcon(icon.intValue());
        }
        // Attaches the snackbar to the activity's android.R.id.content view.
        YandexSnackbar yandexSnackbar = builder.build(activity.findViewById(android.R.id.content));
        // The cast requires that field to hold a TextView; otherwise a ClassCastException is
        // thrown before anything is shown.
        AccessibilityUtils.gainAccessibilityFocusWhenAttached((TextView) yandexSnackbar.viewHolder.executor);

        YandexBrowserMainActivity mainActivity = null;
        // activity has already been dereferenced above, so this check only separates the main
        // activity from any other activity.
        if (activity instanceof YandexBrowserMainActivity) {
            mainActivity = (YandexBrowserMainActivity) activity;
        }
        // The main activity's component places the snackbar above its bottom bar; any other
        // activity uses the bottom window inset as the offset.
        if (mainActivity != null) {
            ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) mainActivity.mComponent)
                    .cacheYandexSnackbarBottomOffsetControllerImpl()
                    .placeAboveBottomBar(yandexSnackbar);
        } else {
            // Without insets yet, the snackbar keeps no bottom offset.
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
            yandexSnackbar.setBottomOffset(rootInsets == null ? 0 : rootInsets.getInsets(519).bottom);
        }

        // An activity without a Lifecycle has nothing to wait on, so the snackbar is shown at
        // once.
        if (!(activity instanceof LifecycleOwner)) {
            yandexSnackbar.show();
        } else {
            LifecycleOwner owner = (LifecycleOwner) activity;
            // RESUMED is the highest Lifecycle.State, so this holds only in RESUMED; for example,
            // an activity in STARTED gets an observer added instead.
            boolean isResumed = owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
            if (isResumed) {
                yandexSnackbar.show();
            } else {
                // Defer showing until the activity is resumed
                owner.getLifecycle().addObserver(
                        new ProfileLoginSnackbarControllerImpl$showOnResume$1(yandexSnackbar, activity, snackbar)
                );
            }
        }
    }

    public static void show(ProfileLoginSnackbar.SimpleSnackbar snackbar) {
        // The static ApplicationStatus.sActivity field is read directly; when it is null, nothing
        // is shown.
        Activity activity = ApplicationStatus.sActivity;
        if (activity == null) {
            if (Log.isEnabled()) {
                snackbar.toString();
            }
        } else {
            // STARTED or RESUMED passes, as does any activity that is not a LifecycleOwner; for
            // example, an activity in CREATED falls through and the snackbar is not shown.
            if (!(activity instanceof LifecycleOwner)
                    || ((LifecycleOwner) activity).getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                show(activity, snackbar);
                return;
            }
            // This branch only builds strings and discards them; either way, the snackbar is
            // dropped.
            if (!DBUtilApp.assertsAreIgnored()) {
                Class<?> cls = activity.getClass();
                snackbar.toString();
                cls.toString();
            }
        }
    }

    public static void showAutofillSettings() {
        // Takes the context from a static field rather than from an activity.
        Context context = org.chromium.base.Log.sApplicationContext;
        String otherSettings = SettingsOpenHelper.OTHER_SETTINGS;
        // isBrowser selects which openSettings overload and which arguments are used; both calls
        // pass the "autofill" key.
        if (SuperAppFeatureHelperKt.isBrowser) {
            SettingsOpenHelper.openSettings(4, 0, context, "autofill", SettingsOpenHelper.PRIVACY_SETTINGS);
        } else {
            SettingsOpenHelper.openSettings(context, "autofill", null, 12, 0, false, null);
        }
    }

    @Override
    public final void activateSearch() {
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container supplies only layout params and the caller must
        // add the returned view itself.
        return inflater.inflate(R.layout.sync_onboarding_screen_layout, container, false);
    }

    @Override
    public final int getActionButtonTextRes() {
        // The flag is read on every call, so the result follows its current state; getImageRes
        // works the same way.
        return Features.NEUROBROWSER_POPUP_DESIGN.isEnabled()
                ? R.string.bro_oow_popup_accept_button_neurobrowser
                : R.string.bro_oow_popup_accept_button_v2;
    }

    @Override
    public final int getBottomControlsSize() {
        return 0;
    }

    @Override
    public final int getEmptyHistoryMessageItemLayout() {
        return R.layout.bro_history_empty_history_message;
    }

    @Override
    public final int getHistoryDateItemLayout() {
        return R.layout.bro_history_time_group_view_material;
    }

    @Override
    public final int getHistoryDomainItemLayout() {
        return R.layout.bro_history_domain_material;
    }

    @Override
    public final int getHistoryItemLayout() {
        return R.layout.bro_history_item_material;
    }

    @Override
    public final int getHistoryListViewLayout() {
        return R.layout.bro_history_headered_list_view_material;
    }

    @Override
    public final int getHistoryOfSearchesItemLayout() {
        return R.layout.bro_history_of_searches_navigation_item;
    }

    @Override
    public final int getImageRes() {
        return Features.NEUROBROWSER_POPUP_DESIGN.isEnabled()
                ? R.drawable.bro_oow_popup_image_neurobrowser
                : R.drawable.bro_oow_popup_image;
    }

    @Override
    public final int getKeepDataButtonTextResource() {
        return R.string.profile_login_screen_change_user_screen_keep_data_and_logout;
    }

    @Override
    public final String getPlaceholderText() {
        return "";
    }

    @Override
    public final int getRemoveDataButtonTextResource() {
        return R.string.profile_login_screen_change_user_screen_delete_data_and_logout;
    }

    @Override
    public final int getSearchLinkItemLayout() {
        return R.layout.bro_history_search_link;
    }

    @Override
    public final int getSecondaryButtonText() {
        return R.string.bro_rate_us_popup_button_later;
    }

    @Override
    public final int getSyncErrorTextResource() {
        return R.string.profile_login_change_user_saving_error_message;
    }

    @Override
    public final int getTitleResource() {
        return R.string.profile_login_screen_change_user_screen_title;
    }

    @Override
    public final void hideDeleteOrSubmitButton() {
    }

    @Override
    public final void hideDescription() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void hideResetOrCancelButton() {
    }

    @Override
    public final boolean isAllowed(String senderId) {
        // Allows only sender ids that are present in MSNGR_SENDER_IDS.
        return KnownSenderIds.MSNGR_SENDER_IDS.contains(senderId);
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        // Logs "on" for true and "off" for false under the "value" key.
        ReportManager.getReporter("main").logEvent(
                "settings do not track", "value", isChecked ? "on" : "off");
    }

    @Override
    public final void setDeleteOrSubmitButtonText(int textResId) {
    }

    @Override
    public final void setDescriptionText(int textResId) {
    }

    @Override
    public final void setHeaderText(int textResId) {
    }

    @Override
    public final void setResetOrCancelButtonText(int textResId) {
    }

    @Override
    public final void showDeleteOrSubmitButton() {
    }

    @Override
    public final void showDescription() {
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void showResetOrCancelButton() {
    }
}

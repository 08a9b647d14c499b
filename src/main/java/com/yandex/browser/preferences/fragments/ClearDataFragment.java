/*
 * Builds and drives the clear-data settings screen: a checkbox for each clearable category the
 * controller holds, a clear-data button and a reset-all button, with each button confirmed through
 * ClearDataDialog before acting. onActivityCreated obtains the shared event dispatcher, creates
 * the ClearDataController and connects it; createPreferences reads that controller and
 * mAppContext, so it depends on those steps. onResume refreshes sizes once the controller is
 * initialised, and onDestroy unbinds it. Clearing the selected categories is delegated to the
 * controller, while reset wipes the whole application's data from here.
 */
package com.yandex.browser.preferences.fragments;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.autofill.AutofillManager;

import androidx.compose.material.SharedHelpersKt;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.cleardata.ClearablePreferences;
import com.yandex.browser.cleardata.client.ClearDataController;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi;
import com.yandex.browser.preferences.ClearDataEventDispatcher;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.viewmodels.PreferenceViewModel;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.preferences.views.CheckboxPreference;
import com.yandex.browser.preferences.views.DividerPreference;
import com.yandex.browser.preferences.views.SyncButtonPreference;
import com.yandex.browser.reset.ResetService;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.root.ClearDataRoot;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.ui.ConfirmationDialog;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import com.yandex.browser.autofill.service.AutofillServiceStateHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import org.chromium.base.TraceEvent;
import org.chromium.chrome.browser.notifications.channels.SiteChannelsManager;

public class ClearDataFragment extends BaseSettingsFragment implements TitleProvider {
    /**
     * Maps each clearable key to its checkbox; only keys with a holder in the controller get an
     * entry, so lookups by key may return null.
     */
    public HashMap<String, CheckboxPreference> mKeyToCheckboxMap;
    public ButtonPreference mClearDataButton;
    public SyncButtonPreference mResetButton;

    /**
     * Handed to ClearDataController at construction and wraps this fragment.
     */
    public final AlertDialogBuilder mUpdatePreferencesListener = new AlertDialogBuilder(this);
    public ActivitiesInit mCheckboxListener;
    public Context mAppContext;
    public ClearDataController mController;
    public ClearDataEventDispatcher mClearDataEventDispatcher;
    /**
     * Read once when the fragment is constructed; it is passed to every checkbox and the clear
     * button, and it adds separators between checkboxes in createPreferences.
     */
    public final boolean isRedesignEnabled = Features.SEARCHAPP_PROFILE_LOGIN.isEnabled();

    @Override
    public final String getSettingTitle() {
        return this.requireActivity().getString(R.string.bro_settings_main_clear_data);
    }

    public static class ClearDataDialog extends ConfirmationDialog {
        /**
         * Picks the action by the tag the dialog was shown with, so these strings must stay
         * identical to the tags given to ClearDataFragment$ButtonOnClickListener; any other tag
         * does nothing.
         */
        @Override
        public final void onPositiveClick(String tag) {
            try {
                switch (tag) {
                    case "ClearDataFragment:DLG_TAG_RESET_DATA":
                        ((ClearDataFragment) getTargetFragment()).reset();
                        break;
                    case "ClearDataFragment:DLG_TAG_CLEAR_DATA":
                        ((ClearDataFragment) getTargetFragment()).mController.clearSelectedPreferences();
                        break;
                }
            } catch (ClassCastException e) {
                // Target fragment is not a ClearDataFragment; nothing to do.
            }
        }
    }

    /**
     * Returns an empty list when there is no activity; otherwise it dereferences mController and
     * mAppContext, which only onActivityCreated sets.
     */
    @Override
    public final List createPreferences() {
        List preferences = new ArrayList<>();
        final FragmentActivity context = getActivity();
        if (context == null) {
            return preferences;
        }
        Config.isBrowser();
        mKeyToCheckboxMap = new HashMap<>();
        for (String key : ClearablePreferences.PREFERENCES_KEYS) {
            // Keys without a holder in the controller are skipped entirely: no checkbox, no map
            // entry and no divider.
            PreferenceHolder holder =
                (PreferenceHolder) mController.mPreferenceHoldersMap.get(key);
            if (holder != null) {
                CheckboxPreference checkboxPreference = new CheckboxPreference(context, isRedesignEnabled);
                checkboxPreference.mPreferenceHolder = holder;
                // A key not listed in the switch keeps -1 as its title id.
                int titleId = -1;
                switch (key) {
                    case "clear_cache":
                        titleId = R.string.bro_settings_main_cache;
                        break;
                    case "clear_tabs":
                        titleId = R.string.bro_settings_main_tabs;
                        break;
                    case "clear_site_data":
                        titleId = R.string.bro_settings_main_site_data;
                        break;
                    case "clear_suggest_history":
                        titleId = R.string.bro_settings_main_suggest_history;
                        break;
                    case "clear_browsing_history":
                        titleId = R.string.bro_settings_main_local_history;
                        break;
                    case "clear_infobars":
                        titleId = R.string.bro_settings_main_infobars;
                        break;
                    case "clear_downloads":
                        titleId = R.string.bro_settings_main_downloads;
                        break;
                }
                checkboxPreference.setTitle(titleId);
                preferences.add(checkboxPreference);
                mKeyToCheckboxMap.put(key, checkboxPreference);
                // The size check leaves out the divider after the checkbox that fills the map to
                // the key count. With N keys all present, dividers follow the first N-1
                // checkboxes, but if any key is skipped, the last checkbox gets a divider as well.
                if (isRedesignEnabled &&
                    mKeyToCheckboxMap.size() < ClearablePreferences.PREFERENCES_KEYS.length) {
                    DividerPreference divider =
                        new DividerPreference(context, R.layout.bro_settings_item_separator);
                    preferences.add(divider);
                }
            }
        }

        mClearDataButton = new ButtonPreference(context);
        mClearDataButton.mWeakButton = new WeakReference<>(null);
        mClearDataButton.isRedesignEnabled = Boolean.FALSE;
        mClearDataButton.isRedesignEnabled = isRedesignEnabled;
        mClearDataButton.setTitle(
            R.string.bro_settings_main_clear_data, R.string.bro_settings_main_clear_data);
        preferences.add(mClearDataButton);
        mClearDataButton.addOnClickListener(new ClearDataFragment$ButtonOnClickListener(
            ClearDataFragment.this, R.string.bro_settings_clear_data_confirmation_message,
            "ClearDataFragment:DLG_TAG_CLEAR_DATA"));

        // A single listener instance is shared by every checkbox and refers back to this fragment.
        // It is invoked once with false before being stored.
        ActivitiesInit checkboxListener = new ActivitiesInit();
        checkboxListener.mMetricaInitializer = this;
        for (CheckboxPreference checkbox : mKeyToCheckboxMap.values()) {
            checkbox.mCheckListener = checkboxListener;
        }
        checkboxListener.onCheckedChanged(false);
        mCheckboxListener = checkboxListener;

        mResetButton = new SyncButtonPreference(context, 1);
        // The same HTML-formatted string serves as both title and description; updateUI runs after
        // the view model fields are set.
        Spanned titleDescriptionSpanned =
            Html.fromHtml(mAppContext.getString(R.string.bro_settings_main_reset_all_data_formatted), 0);
        PreferenceViewModel viewModel = mResetButton.mViewModel;
        viewModel.mTitle = titleDescriptionSpanned;
        viewModel.mTitleDescr = titleDescriptionSpanned;
        mResetButton.updateUI();
        preferences.add(mResetButton);
        mResetButton.addOnClickListener(new ClearDataFragment$ButtonOnClickListener(
                ClearDataFragment.this, R.string.bro_settings_reset_all_data_confirmation_message,
                "ClearDataFragment:DLG_TAG_RESET_DATA"));

        // Checkboxes and the clear button start disabled, while the reset button, which
        // setPreferencesEnabled never touches, is switched on.
        setPreferencesEnabled(false);

        mResetButton.setEnabled(true);

        return preferences;
    }

    /**
     * The dispatcher and controller are set up before super.onActivityCreated, and the controller
     * connects only after super returns.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        Context context = getContext();
        mAppContext = context.getApplicationContext();
        String processType = BrowserProcessType.getBrowserProcessType();
        if ("MAIN".equals(processType)) {
            Yatagan$YazekaAppMainApplicationComponent component =
                (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
            // Lazily create the shared dispatcher under the component's lock.
            Object dispatcher = component.mClearDataEventDispatcherInstance;
            // The field holds an UninitializedLock placeholder until first use. The check is
            // repeated inside the synchronized block so that threads racing here create only one
            // dispatcher.
            if (dispatcher instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                synchronized (dispatcher) {
                    Object currentDispatcher = component.mClearDataEventDispatcherInstance;
                    if (currentDispatcher instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                        currentDispatcher = new ClearDataEventDispatcher();
                        component.mClearDataEventDispatcherInstance = currentDispatcher;
                    }
                    dispatcher = currentDispatcher;
                }
            }
            mClearDataEventDispatcher = (ClearDataEventDispatcher) dispatcher;
        } else {
            // Outside the main process, the dispatcher is cached in the ClearDataRoot component's
            // passportFacade field and is created on first use without locking.
            PopupUi component = ClearDataRoot.INSTANCE.getComponent();
            ClearDataEventDispatcher dispatcher = (ClearDataEventDispatcher) component.passportFacade;
            if (dispatcher == null) {
                dispatcher = new ClearDataEventDispatcher();
                component.passportFacade = dispatcher;
            }
            mClearDataEventDispatcher = dispatcher;
        }
        mController = new ClearDataController(context, mUpdatePreferencesListener);

        super.onActivityCreated(savedInstanceState);
        mController.connect();
    }

    /**
     * Marks the disconnect as manual and the controller as not initialised before unbinding.
     * onDisconnected runs only when a service messenger exists, and nothing is unbound without a
     * service connection.
     */
    @Override
    public final void onDestroy() {
        if (mController != null) {
            mController.mIsDisconnectedManually = true;
            mController.mIsInited = false;
            if (mController.mServiceConnection != null) {
                mController.mContext.unbindService(mController.mServiceConnection);
                if (mController.mServiceMessenger != null) {
                    mController.onDisconnected();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Sizes are requested only after the controller reports itself initialised, so a resume before
     * that sends no request.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (mController != null && mController.mIsInited) {
            mController.requestPreferenceSizes();
        }
    }

    /**
     * Requires createPreferences to have run. Enabling re-runs the shared checkbox listener with
     * false instead of switching the clear button on directly, while disabling turns the button
     * off outright.
     */
    public final void setPreferencesEnabled(boolean enabled) {
        for (CheckboxPreference preference : mKeyToCheckboxMap.values()) {
            preference.setEnabled(enabled);
        }
        if (enabled) {
            mCheckboxListener.onCheckedChanged(false);
        } else {
            mClearDataButton.setEnabled(false);
        }
    }

    /**
     * Browsing history, cache and downloads are read without a null check, so they must be in the
     * map; tabs goes through Optional because its checkbox may be absent.
     */
    public final void setPreferencesInProgress() {
        final FragmentActivity activity = getActivity();
        String message = activity.getString(R.string.bro_settings_main_in_progress);

        mKeyToCheckboxMap.get("clear_browsing_history").setData(message);
        mKeyToCheckboxMap.get("clear_cache").setData(message);
        mKeyToCheckboxMap.get("clear_downloads").setData(message);
        Optional.ofNullable(mKeyToCheckboxMap.get("clear_tabs"))
                .ifPresent(checkboxPreference -> checkboxPreference.setData(message));
    }

    /**
     * Locks the whole screen, including reset, and logs the erasure with an unknown data total. It
     * then turns off enabled autofill services, deletes site notification channels and finally
     * clears the application's user data.
     */
    public final void reset() {
        boolean hasAutofillServices = false;
        setPreferencesEnabled(false);
        mResetButton.setEnabled(false);
        Context appContext = this.mAppContext;
        List excludeDirs = ResetService.INTERNAL_EXCLUDE_DIRS;
        HashMap reportParams = new HashMap();
        reportParams.put("data total", "unknown");
        ReportManager.getReporter("main").logEvent("settings data erasure", reportParams);
        // Autofill is touched only when AutofillServiceStateHelper.isServiceSupported() is true. getSystemService
        // may still return null.
        if (AutofillServiceStateHelper.isServiceSupported()) {
            AutofillManager autofillManager = appContext.getSystemService(AutofillManager.class);
            if (autofillManager != null) {
                try {
                    hasAutofillServices = autofillManager.hasEnabledAutofillServices();
                } catch (RuntimeException e) {
                    // Treat a failing query as no enabled autofill services.
                }
                if (hasAutofillServices) {
                    autofillManager.disableAutofillServices();
                }
            }
        }
        NotificationManagerCompat notificationManager =
            SiteChannelsManager.getInstance().mNotificationManagerProxy.mNotificationManager;
        // The scoped trace event closes when the loop ends, even if a deletion throws.
        try (TraceEvent event = TraceEvent.scoped("NotificationManagerProxyImpl.deleteAllNotificationChannels", null)) {
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                // Only channels whose id passes SiteChannelsManager.isValidSiteChannelId are
                // deleted; all other channels stay.
                if (SiteChannelsManager.isValidSiteChannelId(channel.getId())) {
                    String channelId = channel.getId();
                    notificationManager.deleteNotificationChannel(channelId);
                }
            }
        }
        // Runs after the autofill and channel steps; ActivityManager.clearApplicationUserData
        // erases the app's own data.
        SharedHelpersKt.getActivityManager(appContext).clearApplicationUserData();
    }
}

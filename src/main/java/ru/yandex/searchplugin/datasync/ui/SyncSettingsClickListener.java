/*
 * Handles taps on the topic switches built by SyncSettingsFragment and applies the login state to
 * that fragment's screen. onPreferenceClick stores the switch's state for its key in mCardsState,
 * requests a snapshot reload, marks the settings changed for the fragment's onPause, and shows a
 * progress dialog with a delayed task on the fragment's main handler. result(loggedIn) enables or
 * disables the settings group and hides or shows the login snackbar. All state is shared through
 * the fragment's public fields.
 */
package ru.yandex.searchplugin.datasync.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;

import com.yandex.music.view.ButtonAnimationController;
import com.yandex.yazeka.R;

import java.util.Objects;

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.mt.ui.MtUiErrorView$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.datasync.CardsSyncStateImpl;
import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.utils.ShowableDialog;

/**
 * One instance can serve many switches, since the topic key is read from the clicked preference
 * and never stored here.
 */
public class SyncSettingsClickListener implements Preference.OnPreferenceClickListener {

    private final SyncSettingsFragment fragment;

    public SyncSettingsClickListener(SyncSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public boolean onPreferenceClick(Preference preference) {
        SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) preference;
        boolean checked = switchPreferenceCompat.isChecked();
        SyncSettingsFragment syncSettingsFragment = this.fragment;
        CardsSyncStateImpl cardsState = syncSettingsFragment.mCardsState;
        String key = switchPreferenceCompat.getKey();
        // Both branches pass the switch's checked state as read at click time, so the stored topic
        // state follows the switch.
        if (checked) {
            cardsState.setTopicState(key, true);
        } else {
            cardsState.setTopicState(key, false);
        }
        syncSettingsFragment.mDatasyncController.requestSnapshotReloadInternal(null, false);
        // The flag makes the fragment's onPause force a data update and a sync once when the
        // screen is left.
        syncSettingsFragment.mIsSettingsChanged = true;
        // The dialog is built on the first click only and kept on the fragment, so later clicks
        // reuse it.
        if (syncSettingsFragment.mProgressDialog == null) {
            Context context = syncSettingsFragment.requireContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setFilterTouchesWhenObscured(true);
            builder.setView(progressBar);
            Dialog alertDialogCreate = builder.create();
            syncSettingsFragment.mProgressDialog = new ShowableDialog(alertDialogCreate);
            // ColorDrawable(0) is fully transparent, so only the spinner shows; this needs the
            // window that exists after create().
            alertDialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        syncSettingsFragment.mProgressDialog.show();
        Handler handler = syncSettingsFragment.mHandler;
        ShowableDialog progressDialog = syncSettingsFragment.mProgressDialog;
        Objects.requireNonNull(progressDialog);
        // A task holding the dialog runs on the main-looper handler 1000 ms later; the null check
        // fails before anything is posted.
        handler.postDelayed(new AliceFragment$$ExternalSyntheticLambda0(progressDialog, 8), 1000L);
        // Returning false leaves the click unconsumed, so the preference framework continues its
        // own handling.
        return false;
    }

    public void result(boolean loggedIn) {
        boolean isLoggedIn = loggedIn;
        // As at the end of tryCreateSettings, a playing controller with a view hides that view
        // with GONE (8); otherwise closePath becomes FALSE.
        ButtonAnimationController controller = this.fragment.mParentCallbacks;
        if (controller != null) {
            if (controller.isPlaying) {
                View view = (View) controller.availablePlayerControls;
                if (view != null) {
                    view.setVisibility(8);
                } else {
                    controller.closePath = Boolean.FALSE;
                }
            } else {
                controller.closePath = Boolean.FALSE;
            }
        }
        ButtonAnimationController controller2 = this.fragment.mParentCallbacks;
        if (controller2 != null) {
            controller2.setSettingsVisibility(true);
        }
        // The preference tree and snackbar change only while the fragment is resumed.
        if (this.fragment.isResumed()) {
            String str = this.fragment.mTargetSettingPage;
            int id = R.string.settings_key_subscriptions;
            if (isLoggedIn) {
                // With no target page this is the cards category, otherwise the subscriptions
                // group; e.g. a null target and loggedIn true enable settings_key_cards and hide
                // snackbar 1.
                PreferenceGroup pref = (PreferenceGroup) this.fragment.findPreference(this.fragment.getString(str == null ? R.string.settings_key_cards : id));
                if (pref != null) {
                    pref.setEnabled(true);
                }
                MultiPurposeHolder mp = this.fragment.getSnackbarController();
                if (mp != null) {
                    mp.hideSnackbar(1);
                    return;
                }
                return;
            }
            // Logged out, the same group is disabled and snackbar 1 offers a login action tied to
            // the fragment; a missing group or snackbar controller is skipped.
            PreferenceGroup pref2 = (PreferenceGroup) this.fragment.findPreference(this.fragment.getString(str == null ? R.string.settings_key_cards : id));
            if (pref2 != null) {
                pref2.setEnabled(false);
            }
            MultiPurposeHolder mp2 = this.fragment.getSnackbarController();
            if (mp2 != null) {
                mp2.showSnackbar(1, R.string.sync_settings_need_login, R.string.sync_settings_open_login_screen, new MtUiErrorView$$ExternalSyntheticLambda0(this.fragment, 20));
            }
        }
    }}

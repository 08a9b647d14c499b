/*
 * Presents a non-cancelable confirmation dialog that offers recovery actions as a checkable list,
 * each entry a key paired with a display title. onCreateDialog builds and pre-checks the list, and
 * getRecoveryOptions later turns the checked rows into a RecoveryOptions set. Button presses go
 * through mOnClickListener. Cancelling and the negative path log a "rejected" event, leave a
 * "recovery_cancelled" marker file and finish the host activity. mComponent, taken from the host
 * RecoveryRequestActivity in onActivityCreated, must be set before reporting or the negative path
 * runs, and dismissing the dialog also finishes that activity.
 */
package com.yandex.browser.recovery.cleardata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.SparseBooleanArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.FingerprintDialogFragment$2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.cleardata.Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi;
import com.yandex.browser.recovery.RecoveryOptions;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.RecoveryReporter;
import com.yandex.browser.ui.ExtendedSpannableStringBuilder;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

import org.chromium.base.Log;
import org.chromium.base.SafeAlertDialog;
import org.chromium.components.infobars.ConfirmInfoBar$1;

import ru.yandex.common.clid.ClidChanger;

public class RecoveryDialog extends DialogFragment {
    /**
     * Entries backing the list, built once per view and cleared in onDestroyView; their indexes
     * match the list positions that getRecoveryOptions reads.
     */
    public ArrayList mExtraOptions;
    public final ConfirmInfoBar$1 mClickableLinkSpan = new ConfirmInfoBar$1(this, 6);
    /**
     * Set only when the host is a RecoveryRequestActivity; reporting and the negative path
     * dereference it.
     */
    public Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl mComponent;
    public ListView mListView;
    public final FingerprintDialogFragment$2 mOnClickListener = new FingerprintDialogFragment$2(this, 2);

    /**
     * Runs from the show listener, once the dialog's buttons exist.
     */
    private void onDialogShow(final SafeAlertDialog safeAlertDialog, int dialogTextColor, DialogInterface dialogInterface) {
        AlertDialog alertDialog = (AlertDialog) safeAlertDialog.alertDialog;
        alertDialog.getButton(-1).setTextAppearance(R.style.TextAppearance_RecoveryDialog_ButtonText);
        alertDialog.getButton(-2).setTextAppearance(R.style.TextAppearance_RecoveryDialog_ButtonText);
        final FingerprintDialogFragment$2 clickListener = this.mOnClickListener;
        // Replacing the button's own click listener stops AlertDialog from dismissing on press;
        // the shared listener receives the dialog plus BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE
        // (-2) and decides what happens next.
        View button = alertDialog.getButton(-1);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(safeAlertDialog.alertDialog, -1);
                }
            });
        }
        View button2 = alertDialog.getButton(-2);
        if (button2 != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(safeAlertDialog.alertDialog, -2);
                }
            });
        }
        // Only the negative button gets the tertiary text color passed in from onCreateDialog.
        TextView button3 = alertDialog.getButton(-2);
        if (button3 != null) {
            button3.setTextColor(dialogTextColor);
        }
    }

    /**
     * Logs one "crash report recovery dialog" event to the "main" reporter. It carries the pressed
     * button label and, for each of close_tabs, clear_theme and clear_data, a value from
     * RecoveryReporter.getValueMarked telling whether that key is in the options.
     */
    public final void reportRecoveryDialogAction(String str, RecoveryOptions recoveryOptions) {
        HashSet hashSet = recoveryOptions.mOptionSet;
        PopupUi applicationComponent = this.mComponent.mSearchAppClearDataApplicationComponent;
        // The reporter stored in popupWindowFactory is created lazily on first use.
        if (applicationComponent.popupWindowFactory == null) {
            applicationComponent.popupWindowFactory = new RecoveryReporter();
        }
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("button", str);
        params.put("clean tabs", RecoveryReporter.getValueMarked(hashSet.contains("close_tabs")));
        params.put("clean background", RecoveryReporter.getValueMarked(hashSet.contains("clear_theme")));
        params.put("clean data", RecoveryReporter.getValueMarked(hashSet.contains("clear_data")));
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("crash report recovery dialog", params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // For any other host, mComponent stays null.
        if (activity instanceof RecoveryRequestActivity) {
            this.mComponent = (Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl) ((RecoveryRequestActivity) activity).getComponent();
            return;
        }
        Random$$ExternalSyntheticBUOutline0.m(activity, "Activity is invalid: ");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Without an activity there is nothing to finish, so the fragment only dismisses;
        // otherwise cancelling counts as a rejection.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            dismiss();
        } else {
            onNegativeClick(activity);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TextView customTitleView = (TextView) getLayoutInflater().inflate(R.layout.bro_recovery_request_dialog_title, null);
        customTitleView.setText(R.string.bro_recovery_dialog_title);
        Context dialogContext = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext, R.style.DefaultTintRecoveryDialogStyle);
        // Null listeners here; the real handlers are attached in onDialogShow.
        builder.setPositiveButton(R.string.bro_recovery_dialog_confirm_button_text, null);
        builder.setNegativeButton(R.string.bro_recovery_dialog_cancel_button_text, null);
        builder.setCustomTitle(customTitleView);
        AlertDialog internalDialog = builder.create();
        final SafeAlertDialog safeAlertDialog = new SafeAlertDialog(internalDialog, 0);
        final int color = ContextCompat.getColor(getContext(), R.color.bro_recovery_request_dialog_text_tertiary);
        internalDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override // android.content.DialogInterface.OnShowListener
            public final void onShow(DialogInterface dialogInterface) {
                RecoveryDialog.this.onDialogShow(safeAlertDialog, color, dialogInterface);
            }
        });
        internalDialog.getDelegate().installViewFactory();
        Context context = internalDialog.getContext();
        Context themedContext = new ContextThemeWrapper(context, R.style.ColoredTintRecoveryDialogStyle);
        LayoutInflater themeInflater = LayoutInflater.from(themedContext);
        View dialogContentView = themeInflater.inflate(R.layout.bro_recovery_request_dialog, null);
        ((TextView) dialogContentView.findViewById(R.id.bro_recovery_request_dialog_message)).setText(R.string.bro_recovery_dialog_confirmation_message_2);
        TextView footerTextView = (TextView) dialogContentView.findViewById(R.id.bro_recovery_contact_link);
        SpannableStringBuilder footerText = new ExtendedSpannableStringBuilder();
        String contactMessage = getString(R.string.bro_recovery_dialog_contact_message);
        String contactWord = getString(R.string.bro_recovery_dialog_contact_word);
        Object[] spans = {this.mClickableLinkSpan};
        footerText.append(contactMessage);
        // Makes the contact word inside the message clickable.
        int start = contactMessage.indexOf(contactWord);
        // Example: if the word starts at index 12 of the message and is 7 characters long, the
        // span covers 12 to 19; a missing or empty word leaves the text unstyled. Flag 18 is
        // SPAN_INCLUSIVE_INCLUSIVE.
        if (start != -1) {
            int end = contactWord.length() + start;
            if (start < end) {
                footerText.setSpan(spans[0], start, end, 18);
            }
        }
        footerTextView.setText(footerText);
        footerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight means tapping the link shows no selection color.
        footerTextView.setHighlightColor(0);
        this.mListView = (ListView) dialogContentView.findViewById(R.id.bro_recovery_request_dialog_listview);
        Context listContext = this.mListView.getContext();
        Resources resources = getResources();
        // Options are built only when absent, so a dialog created again reuses the existing
        // entries until onDestroyView clears them.
        if (this.mExtraOptions == null) {
            boolean suppressCloseAllTabs = false;
            // In the main process the suppress flag comes from the TAB_GROUPS config parameter;
            // other processes check for a "recovery_suppress_close_all_tabs" file in the app's
            // files directory. The same test is repeated below when rows are checked.
            if (BrowserProcessType.isMainProcess()) {
                TabletFeature tabletFeature = Features.TAB_GROUPS;
                tabletFeature.getClass();
                suppressCloseAllTabs = ConfigCore.getParam_gJ3kvFI(tabletFeature, "suppress_recovery_close_all_tabs", false);
            } else if (new File(Log.sApplicationContext.getFilesDir(), "recovery_suppress_close_all_tabs").exists()) {
                suppressCloseAllTabs = true;
            }
            // The suppress flag only switches the label to the tabs-and-groups text; the key stays
            // "close_tabs".
            KeyTitleEntry closeTabsOption = suppressCloseAllTabs ? new KeyTitleEntry("close_tabs", resources.getString(R.string.bro_recovery_dialog_extra_option_close_tabs_and_groups_text)) : new KeyTitleEntry("close_tabs", resources.getString(R.string.bro_recovery_dialog_extra_option_close_tabs_text));
            KeyTitleEntry clearThemeOption = new KeyTitleEntry("clear_theme", resources.getString(R.string.bro_recovery_dialog_extra_option_clear_theme_text));
            KeyTitleEntry clearDataOption = new KeyTitleEntry("clear_data", resources.getString(R.string.bro_recovery_dialog_extra_option_clear_data_text));
            this.mExtraOptions = new ArrayList();
            this.mExtraOptions.add(closeTabsOption);
            // Order is close_tabs, then clear_theme only when isBrowser is set, then clear_data,
            // so clear_data sits at position 2 with the theme row and at 1 without it.
            if (SuperAppFeatureHelperKt.isBrowser) {
                this.mExtraOptions.add(clearThemeOption);
            }
            this.mExtraOptions.add(clearDataOption);
        }
        // ArrayAdapter shows each entry's toString, which is its title.
        ArrayAdapter listAdapter = new ArrayAdapter(listContext, R.layout.bro_recovery_request_dialog_option_list_item, this.mExtraOptions);
        this.mListView.setAdapter(listAdapter);
        // Every row starts checked except close_tabs, which starts unchecked when closing all tabs
        // is suppressed.
        for (int i = this.mListView.getCount() - 1; i >= 0; i--) {
            AbsListView absListView = this.mListView;
            boolean z = true;
            if (!((KeyTitleEntry) listAdapter.getItem(i)).mKey.equals("close_tabs")) {
                z = true;
            } else if (BrowserProcessType.isMainProcess()) {
                TabletFeature tabletFeature2 = Features.TAB_GROUPS;
                tabletFeature2.getClass();
                z = true ^ ConfigCore.getParam_gJ3kvFI(tabletFeature2, "suppress_recovery_close_all_tabs", false);
            } else {
                z = true ^ new File(Log.sApplicationContext.getFilesDir(), "recovery_suppress_close_all_tabs").exists();
            }
            absListView.setItemChecked(i, z);
        }
        View[] viewArr = {dialogContentView};
        // Drops touches on the content while another window covers it, so taps passed through an
        // overlying window can't tick options.
        for (int i2 = 0; i2 < 1; i2++) {
            View view = viewArr[i2];
            if (view != null) {
                view.setFilterTouchesWhenObscured(true);
            }
        }
        // The body is set without extra spacing (setView leaves spacing unspecified).
        safeAlertDialog.alertDialog.setView(dialogContentView);
        return internalDialog;
    }

    @Override
    public void onDestroyView() {
        // After this, getRecoveryOptions returns an empty set.
        this.mListView = null;
        this.mExtraOptions = null;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // Dismissing ends the host activity unless it is already finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Collects the keys of the checked rows by matching positions to mExtraOptions; e.g. rows 0
     * and 2 checked among close_tabs, clear_theme and clear_data give {close_tabs, clear_data}.
     * With no list, no options or no checked positions the result is an empty set, never null.
     */
    public final RecoveryOptions getRecoveryOptions() {
        AbsListView listView = this.mListView;
        ArrayList extraOptions = this.mExtraOptions;
        HashSet set = new HashSet();
        if (!(extraOptions == null || listView == null)) {
            SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
            if (checkedItemPositions != null) {
                for (int i = extraOptions.size() - 1; i >= 0; i--) {
                    if (checkedItemPositions.get(i, false)) {
                        set.add(((KeyTitleEntry) extraOptions.get(i)).mKey);
                    }
                }
            }
        }
        return new RecoveryOptions(set);
    }

    public void onNegativeClick(FragmentActivity activity) {
        // Reported first, while the list still holds the user's choices.
        reportRecoveryDialogAction("rejected", getRecoveryOptions());
        PrfHmacJce cacheRecoveryRequestController = this.mComponent.mSearchAppClearDataApplicationComponent.cacheRecoveryRequestController();
        cacheRecoveryRequestController.maxOutputLength = 3;
        ClidChanger cacheProvider = (ClidChanger) cacheRecoveryRequestController.key;
        cacheProvider.getClass();
        try {
            // An empty "recovery_cancelled" file in the files directory marks the cancellation; an
            // IOException is ignored.
            new File(cacheProvider.mAppContext.getFilesDir(), "recovery_cancelled").createNewFile();
        } catch (IOException e) {
        }
        // The activity is finished before dismiss, so onDismiss sees it finishing and does not
        // finish it again.
        activity.finish();
        dismiss();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Style and non-cancelable mode are set just before showing so they apply to the dialog
        // this call creates; being non-cancelable, it is not dismissed by back presses or outside
        // taps.
        setStyle(0, R.style.DialogTheme);
        setCancelable(false);
        super.show(fragmentManager, tag);
    }

    /**
     * Pairs a stable option key, used for checks and reporting, with the localized title shown in
     * the list.
     */
    public static final class KeyTitleEntry {
        public final String mKey;
        public final String mTitle;

        public KeyTitleEntry(String key, String title) {
            this.mKey = key;
            this.mTitle = title;
        }

        /**
         * ArrayAdapter renders this title as the row text.
         */
        @Override
        public final String toString() {
            return this.mTitle;
        }
    }
}

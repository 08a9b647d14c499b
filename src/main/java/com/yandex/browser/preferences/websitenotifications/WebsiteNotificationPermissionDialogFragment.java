/*
 * Builds a single-choice dialog for picking a website's notification permission. onCreateDialog
 * reads the site and the offered setting values from the fragment arguments, turns each value into
 * a label, and shows the labels in a list. Row clicks go to a listener built with this fragment
 * and the last used regular profile. The row matching the value returned for the site's stored
 * permission is pre-checked. The arguments must be set before the dialog is created.
 */
package com.yandex.browser.preferences.websitenotifications;

import J.N;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController$AlertParams$3;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.browser_ui.site_settings.PermissionInfo;
import org.chromium.components.browser_ui.site_settings.Website;

public class WebsiteNotificationPermissionDialogFragment extends DialogFragment {
    /**
     * Indexed by the integer setting value, so each value must be between 0 and 4 or the lookup
     * throws. Values other than 1 and 2 are shown as these raw names, e.g. 3 shows "ASK".
     */
    public static final String[] STRING_VALUES = {"DEFAULT", "ALLOW", "BLOCK", "ASK", "SESSION_ONLY"};
    public WebsiteNotificationCallbacks mContentSettingSetListener;
    /**
     * Holds the offered values in the same order as the labels, so a list position maps back to
     * its value and indexOf finds the row to pre-check.
     */
    public final ArrayList mContentSettingList = new ArrayList();
    public Website mWebSite;

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        arguments.containsKey("SETTING_VALUES_KEY");
        arguments.containsKey("WEBSITE_KEY");
        // Both argument keys are required: a missing website fails at getTitle below, and a
        // missing value list fails when iterated.
        this.mWebSite = (Website) arguments.getSerializable("WEBSITE_KEY");
        ArrayList labels = new ArrayList();
        ArrayList<Integer> integerArrayList = arguments.getIntegerArrayList("SETTING_VALUES_KEY");
        Iterator<Integer> it = integerArrayList.iterator();
        while (it.hasNext()) {
            Integer next = it.next();
            int intValue = next.intValue();
            this.mContentSettingList.add(next);
            String label = STRING_VALUES[intValue];
            // Only ALLOW (1) and BLOCK (2) get localized text in place of the raw name.
            if (intValue == 1) {
                label = getString(R.string.bro_settings_website_notification_permission_allow_text);
            } else if (intValue == 2) {
                label = getString(R.string.bro_settings_website_notification_permission_block_text);
            }
            labels.add(label);
        }
        this.mContentSettingList.size();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity(), R.style.DefaultTintContentSettingsDialogStyle);
        ((AlertDialog.Builder) alertDialogBuilder.alertDialogBuilder).setNegativeButton(R.string.bro_settings_confirm_dialog_cancel, null);
        alertDialogBuilder.setMessage(this.mWebSite.getTitle());
        alertDialogBuilder.setTitle(R.string.bro_settings_website_notification_permission_dialog_title);
        AlertDialog alertDialog = alertDialogBuilder.createSafeDialog().alertDialog;
        alertDialog.getDelegate().installViewFactory();
        // The list gets its own theme, layered over the dialog's context, for its rows.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(alertDialog.getContext(), R.style.ColoredTintContentSettingsTheme);
        ArrayAdapter arrayAdapter = new ArrayAdapter(contextThemeWrapper, R.layout.bro_settings_website_notification_permission_dialog_item, android.R.id.text1, labels);
        ListView listView = (ListView) LayoutInflater.from(contextThemeWrapper).inflate(R.layout.bro_settings_website_notification_permission_dialog, null);
        Profile lastUsedRegularProfile = ProfileManager.getLastUsedRegularProfile();
        listView.setOnItemClickListener(new AlertController$AlertParams$3(1, this, lastUsedRegularProfile));
        listView.setAdapter(arrayAdapter);
        Integer currentSetting = null;
        // When the site has no entry under this key, currentSetting stays null.
        PermissionInfo permissionInfo = (PermissionInfo) this.mWebSite.mPermissionInfos.get(6);
        if (permissionInfo != null) {
            int contentSettingsType = permissionInfo.mContentSettingsType;
            String origin = permissionInfo.mOrigin;
            String embedder = permissionInfo.mEmbedder;
            // A permission without an embedder is queried with its origin in both places.
            if (embedder == null) {
                embedder = origin;
            }
            currentSetting = N.MrCE1oma(lastUsedRegularProfile, contentSettingsType, origin, embedder);
        }
        // If currentSetting is null or not among the offered values, indexOf returns -1, which
        // matches no row.
        listView.setItemChecked(this.mContentSettingList.indexOf(currentSetting), true);
        arrayAdapter.notifyDataSetChanged();
        View[] views = {listView};
        // Touches are discarded while another window covers the list, so a click cannot land on a
        // hidden row.
        for (int index = 0; index < 1; index++) {
            View view = views[index];
            if (view != null) {
                view.setFilterTouchesWhenObscured(true);
            }
        }
        alertDialog.setView(listView);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the dialog's other window settings and changes only
        // the size.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.bro_settings_dialog_width);
        // -2 is WRAP_CONTENT, so the height follows the list while the width comes from the
        // dimension resource.
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
        return alertDialog;
    }
}

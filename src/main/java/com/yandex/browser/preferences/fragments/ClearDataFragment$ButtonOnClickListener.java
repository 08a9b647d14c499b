/*
 * Turns a preference click into a confirmation dialog. When the owning ClearDataFragment is
 * resumed, it builds a ClearDataFragment.ClearDataDialog whose arguments carry the message id and
 * fixed yes/cancel label ids. It targets the dialog back at the fragment with request code 1 and
 * shows it under the given tag, which the dialog later matches to choose between reset and
 * clearing.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.BasePreference$OnPreferenceClickListener;
import com.yandex.yazeka.R;

public final class ClearDataFragment$ButtonOnClickListener implements BasePreference$OnPreferenceClickListener {
    public final ClearDataFragment mFragment;
    public final int mDialogTextId;
    public final String mDialogTag;

    public ClearDataFragment$ButtonOnClickListener(ClearDataFragment fragment, int dialogTextId, String dialogTag) {
        mFragment = fragment;
        mDialogTextId = dialogTextId;
        mDialogTag = dialogTag;
    }

    @Override
    public final void onPreferenceClick(BasePreference preference) {
        Fragment fragment = mFragment;
        // A click while the fragment is not resumed is dropped without showing anything.
        if (!fragment.isResumed()) {
            return;
        }
        ClearDataFragment.ClearDataDialog dialog = new ClearDataFragment.ClearDataDialog();
        Bundle args = new Bundle();
        args.putInt("ARG_KEY_MESSAGE_ID", mDialogTextId);
        args.putInt("ARG_KEY_POSITIVE_TEXT_ID", R.string.bro_settings_confirm_dialog_yes);
        args.putInt("ARG_KEY_NEGATIVE_TEXT_ID", R.string.bro_settings_confirm_dialog_cancel);
        dialog.setArguments(args);
        dialog.setTargetFragment(fragment, 1);
        dialog.show(fragment.getActivity().getSupportFragmentManager(), mDialogTag);
    }
}

/*
 * Shows a list preference's dialog with an icon adapter in place of the stock list, with fast
 * scrolling and no buttons. onCreate takes the icon handler thread and icon cache from the
 * preference rather than creating them. onPrepareDialogBuilder seeds mClickedItem with the index
 * of the current value. onDialogClosed ignores positiveResult and applies the entry at
 * mClickedItem, if the change listener accepts it. Because of that seeding, closing without a
 * click offers the current value to the listener again.
 */
package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.pdf.adapter.PdfPageCacheApp;
import androidx.preference.ListPreferenceDialogFragmentCompat;

import com.yandex.alice.voice.neon.NeonVoiceSearchDialogFragment$$ExternalSyntheticLambda3;

import ru.yandex.searchplugin.utils.DialogCancelListener;

public class AppIconsListPreferenceFragment extends ListPreferenceDialogFragmentCompat {
    public HandlerThread mIconsHandlerThread;
    public PdfPageCacheApp mIconsCache;
    /**
     * -1 means no selection. findIndexOfValue also returns -1 when the current value is not among
     * the entries, and in that case nothing is saved on close.
     */
    public int mClickedItem = -1;

    public final AppIconsListPreference getPreference() {
        return (AppIconsListPreference) super.getPreference();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppIconsListPreference thePreference = getPreference();
        mIconsHandlerThread = thePreference.mIconsHandlerThread;
        mIconsCache = thePreference.mIconsCache;
    }

    @Override public final View onCreateDialogView(Context context) {
        View dialogView = super.onCreateDialogView(context);
        // getDialog can be null at this point. Fast scroll is then simply not enabled.
        final AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog != null) {
            alertDialog.getListView().setFastScrollEnabled(true);
        }
        return dialogView;
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        // The index must stay within the bounds of the entry values, because it is used directly
        // as an array index.
        if (mClickedItem >= 0 && ((AppIconsListPreference)getPreference()).getEntryValues() != null) {
            String value = ((AppIconsListPreference)getPreference()).getEntryValues()[mClickedItem].toString();
            if (((AppIconsListPreference)getPreference()).callChangeListener(value)) {
                ((AppIconsListPreference)getPreference()).setValue(value);
            }
        }
    }

    @Override
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        AppIconsListPreferenceFragment$IconsAdapter iconAdapter = new AppIconsListPreferenceFragment$IconsAdapter(this, requireContext());
        mClickedItem = ((AppIconsListPreference)getPreference()).findIndexOfValue(((AppIconsListPreference)getPreference()).getValue());
        builder.setAdapter(iconAdapter, new AppIconsListPreferenceFragment$IconClickListener(this));
        // Passing null text removes both buttons, so closing the dialog, not a button press,
        // commits the choice.
        builder.setPositiveButton(null, null);
        builder.setNegativeButton(null, null);
        builder.setOnCancelListener(new DialogCancelListener(this, 19));
        builder.setOnKeyListener(new NeonVoiceSearchDialogFragment$$ExternalSyntheticLambda3(this, 1));
    }
}

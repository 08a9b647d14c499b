/*
 * Handles the two buttons of the sync dialog. Both paths log the action, reset the restorer's
 * mIsDismissedByUser through the JvmNetwork kept in the dialog's e field, and dismiss the dialog.
 * Submit then opens PassmanConflictsSettingsActivity, while close increments a persisted dismiss
 * counter and, from the third dismissal on, removes passwords from the selected sync data types.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.activities.PassmanConflictsSettingsActivity;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.UserSelectableType;

import java.util.Set;

import ru.rustore.sdk.pushclient.credentials.d;

public final class SyncDialogButtonListener implements View.OnClickListener {
    // 0 for the submit button, anything else for the close button
    public final int buttonId;
    public final d dialog;

    public SyncDialogButtonListener(d dialog, int i) {
        this.buttonId = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.buttonId) {
            case 0:
                d._$$Nest$mlogDialogAction(this.dialog, "submit");
                JvmNetwork jvmNetwork2 = (JvmNetwork) this.dialog.e;
                // When e is unset, the restorer reset is skipped and the dialog is still
                // dismissed.
                if (jvmNetwork2 != null) {
                    PassManSyncDialogRestorer passManSyncDialogRestorer2 = (PassManSyncDialogRestorer) jvmNetwork2.httpUrlConnectionTweaker;
                    passManSyncDialogRestorer2.mSyncDialogConditionsController.getClass();
                    passManSyncDialogRestorer2.mIsDismissedByUser = false;
                }
                // The dialog is dismissed before the activity starts; the Activity read from the
                // dialog's a field serves as the Intent's context.
                this.dialog.dismiss();
                Context activity = (Activity) this.dialog.a;
                activity.startActivity(new Intent(activity, PassmanConflictsSettingsActivity.class));
                return;
            default:
                d._$$Nest$mlogDialogAction(this.dialog, "close");
                SyncDialogConditionsController syncDialogConditionsController = (SyncDialogConditionsController) this.dialog.d;
                PreferenceHolder preferenceHolder = syncDialogConditionsController.mDismissCountPreference;
                // The stored value is unboxed directly, so the preference must hold a Long for the
                // increment to work.
                Long l = (Long) preferenceHolder.retrieve();
                long longValue = l.longValue() + 1;
                preferenceHolder.store(Long.valueOf(longValue));
                // After repeated dismissals, stop syncing passwords
                if (longValue >= 3) {
                    SyncManagerImpl syncManagerImpl = (SyncManagerImpl) syncDialogConditionsController.mSyncManager;
                    Set selectedDataTypes = syncManagerImpl.getSelectedDataTypes();
                    selectedDataTypes.remove(UserSelectableType.PASSWORD);
                    // The edited selection is written back through setSelectedDataTypes for the
                    // change to apply.
                    syncManagerImpl.setSelectedDataTypes(selectedDataTypes);
                }
                JvmNetwork jvmNetwork = (JvmNetwork) this.dialog.e;
                if (jvmNetwork != null) {
                    PassManSyncDialogRestorer passManSyncDialogRestorer = (PassManSyncDialogRestorer) jvmNetwork.httpUrlConnectionTweaker;
                    passManSyncDialogRestorer.mSyncDialogConditionsController.getClass();
                    passManSyncDialogRestorer.mIsDismissedByUser = false;
                }
                this.dialog.dismiss();
                return;
        }
    }
}

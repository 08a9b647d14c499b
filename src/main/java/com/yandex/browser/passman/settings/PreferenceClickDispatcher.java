/*
 * Routes clicks from settings preferences to one action chosen at construction, so one listener
 * type serves many screens. onPreferenceClick casts mTarget for the chosen variant and either
 * calls into it or builds UI from its fields. The conflict branch looks up the clicked key, hands
 * the matching conflict to the delete controller and shows at most one confirmation popup at a
 * time.
 */
package com.yandex.browser.passman.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.SettingsNavigationController;
import com.yandex.browser.passman.conflicts.ConflictViewsProvider$ConflictPreference;
import com.yandex.browser.passman.conflicts.ConflictsViewController;
import com.yandex.browser.passman.conflicts.DeleteKeyConflictController;
import com.yandex.browser.passman.shortcut.PassmanShortcutController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.preferences.activities.PassmanEncryptionSettingsActivity;
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment;
import com.yandex.browser.preferences.fragments.SavedFontSizesSettingsFragment;
import com.yandex.browser.preferences.fragments.SettingsFragment;
import com.yandex.browser.preferences.fragments.SyncSettingsFragment;
import com.yandex.browser.preferences.fragments.SyncSettingsFragment$LogoutRunnable;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.BasePreference$OnPreferenceClickListener;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.Arrays;

import okhttp3.internal.connection.RouteSelector;

/**
 * One click listener shared by several settings screens. mVariant picks the action and the type
 * mTarget must have: 0 shortcut controller, 1 unlock state controller, 2 navigation controller, 3
 * conflicts view controller, 4 font size fragment, 5 settings fragment, 6 sync fragment, and
 * anything else RouteSelector. A mismatch throws ClassCastException on click.
 */
public final class PreferenceClickDispatcher implements BasePreference$OnPreferenceClickListener {

    public final Object mTarget;
    public final int mVariant;

    /**
     * Nothing is checked here; a target of the wrong type for the variant fails only when a
     * preference is clicked.
     */
    public PreferenceClickDispatcher(Object target, int variant) {
        mVariant = variant;
        mTarget = target;
    }

    @Override
    public final void onPreferenceClick(BasePreference preference) {
        switch (mVariant) {
            case 0:
                PassmanShortcutController shortcutController = (PassmanShortcutController) mTarget;
                shortcutController.requestCreateShortcutManually();
                break;
            case 1:
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController checker = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController) mTarget;
                checker.requestUnlock(2);
                break;
            case 2:
                SettingsNavigationController navigationController = (SettingsNavigationController) mTarget;
                Activity activity = navigationController.mActivity;
                // The navigation controller's activity serves as both the starting context and the
                // Intent's package context.
                activity.startActivity(new Intent(activity, PassmanEncryptionSettingsActivity.class));
                break;
            case 3:
                ConflictsViewController controller = (ConflictsViewController) mTarget;
                // In this variant, clicks on any other preference type are ignored.
                if (preference instanceof ConflictViewsProvider$ConflictPreference) {
                    ConflictViewsProvider$ConflictPreference conflictPreference =
                            (ConflictViewsProvider$ConflictPreference) preference;
                    KeyConflictsController.KeyConflict conflict = null;
                    // Byte arrays need Arrays.equals to compare their contents. The first conflict
                    // whose public key matches is used.
                    for (KeyConflictsController.KeyConflict it : controller.mConflictsViewModel.mKeyConflicts) {
                        if (Arrays.equals(conflictPreference.mConflictKey, it.publicKey)) {
                            conflict = it;
                            break;
                        }
                    }
                    // If no conflict in the view model matches the clicked key, the click does
                    // nothing.
                    if (conflict == null) return;
                    DeleteKeyConflictController deleteController = controller.mDeleteKeyConflictController;
                    // The conflict is stored on the delete controller before the popup exists, so
                    // the callbacks built next act on it.
                    deleteController.mKeyConflict = conflict;
                    KeyboardTeaser callback = new KeyboardTeaser(deleteController);
                    ProfileInfo dialog = deleteController.mDeleteRemoteKeyStoreDialogController;
                    int passwordCount = conflict.passwordCount;
                    // A window stored by an earlier click means a popup is already up, so a second
                    // one is not created.
                    if (dialog.mProfileInfoBridge != null) return;
                    Context context = (Activity) dialog.mLifecycle;
                    // For example, with passwordCount 3 the plural resource is resolved for 3, and
                    // the resulting phrase is formatted into the header string.
                    String header = context.getString(R.string.bro_passman_sync_conflicts_delete_passwords_popup_header,
                            context.getResources().getQuantityString(
                                    R.plurals.bro_sync_conflict_variants_passwords_plural, passwordCount,
                                    Integer.valueOf(passwordCount)));
                    // The header and three string fields of the dialog fill the popup. Both
                    // runnables receive the dialog, and the second also receives the delete
                    // callback.
                    PopupWindow window = ((ClidProviderHolder) dialog.mPassportAccountsProvider).create(header,
                            (String) dialog.mObservers,
                            (String) dialog.mAccountChangeListener,
                            (String) dialog.mProfile,
                            new PreferenceClickDispatcher$DismissPopupRunnable(dialog),
                            new PreferenceClickDispatcher$DismissRunnable(dialog, callback));
                    // The window is stored before it is shown, so repeated clicks stop at the
                    // check above while this window is kept.
                    dialog.mProfileInfoBridge = window;
                    window.mOnDismissListener = new InsideView2(dialog, 21);
                    window.showAtCenter();
                }
                break;
            case 4:
                // Replacing the right list container and adding the transaction to the back stack
                // lets Back return to the font size screen.
                FragmentManager fragmentManager = ((FontSizeSettingsFragment) mTarget).getParentFragmentManager();
                FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                Fragment fragment = new SavedFontSizesSettingsFragment();
                backStackRecord.replace(R.id.bro_prefs_right_list_container, fragment, null);
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                break;
            case 5:
                ((SettingsFragment) mTarget).getComponent().controller().onItemSelected(preference);
                break;
            case 6:
                SyncSettingsFragment obj = (SyncSettingsFragment) mTarget;
                // Logout is posted to a Handler on the current thread's looper, so it runs after
                // this click returns.
                new Handler().post(new SyncSettingsFragment$LogoutRunnable(obj));
                // The disable event is logged only when a synchronization reporter is present.
                if (obj.mSynchronizationReporter != null) {
                    ReportManager.getReporter("main").logEvent("synchronization", "disabled", "from settings");
                }
                break;
            default:
                ((RouteSelector) mTarget).onItemSelected(preference);
                break;
        }
    }
}

/*
 * ActivityModel is a ViewModel that exposes navigation actions (building a return intent, going
 * back, opening Alice or a dialog) and carries them out through the AliceActivityLogic held in
 * mDelegate. AliceActivityLogic's init assigns mDelegate through the activity's ViewModelProvider,
 * so that must run before any method here is called. Each opening path fills a DialogLaunchParams,
 * turns it into a Bundle, gets a FragmentTransaction and passes it to commitTransactionSafe.
 */
package com.yandex.alice

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.room.util.DBUtilApp
import com.yandex.yazeka.R
import ru.yandex.searchplugin.dialog.AliceFragment
import ru.yandex.searchplugin.dialog.DialogOpenMode
import yads.DialogLaunchParams

class ActivityModel : ViewModel() {

    /**
     * Assigned in AliceActivityLogic's init. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDelegate: AliceActivityLogic;

    /**
     * If the active fragment is a ReturnIntentProvider, its own intent is used. Otherwise it
     * builds an intent that reopens this activity's class with open mode RESUMING_SESSION.
     */
    fun getReturnIntent(): Intent {
        val transactionsController = mDelegate.mTransactionsController
        val activeFragment = transactionsController.mViewSwitcher.getActiveFragment()
        if (activeFragment is ReturnIntentProvider) {
            return activeFragment.getReturnIntent()
        }
        val activity = transactionsController.mActivity
        val params = DialogLaunchParams()
        params.openMode = DialogOpenMode.RESUMING_SESSION
        // Uses the runtime class of the activity, so the intent returns to the same activity type
        // that is hosting the fragments.
        val intent = Intent(activity, activity.javaClass)
        intent.setFlags(65536)
        intent.setAction("com.yandex.alicenger.Alice.OPEN")
        intent.setFlags(65536)
        // replaceExtras discards any earlier extras, so only the launch params travel with the
        // intent.
        intent.replaceExtras(params.toBundle())
        return intent
    }

    /**
     * Back first tries the fragment back stack, but only when there is an active fragment. The
     * activity is finished when there is no active fragment or when popBackStack returns false.
     */
    fun navigateBack() {
        val fragmentSwitchDelegate = mDelegate.mFragmentSwitchDelegate
        if (fragmentSwitchDelegate.fragmentTransactions.mViewSwitcher.getActiveFragment() != null &&
            fragmentSwitchDelegate.transactionsController.popBackStack()
        ) {
            return
        }
        DBUtilApp.assertsAreIgnored()
        fragmentSwitchDelegate.activity.finish()
    }

    /**
     * A null dialogOpenMode is stored in the params unchanged.
     */
    fun openAlice(dialogOpenMode: DialogOpenMode?) {
        val delegate = mDelegate
        val params = DialogLaunchParams()
        params.openMode = dialogOpenMode
        val bundle = params.toBundle()
        val intent = delegate.mActivity.intent
        if (intent != null) {
            // Overwrites the extras of the activity's own intent, so later reads of that intent
            // see the same launch params.
            intent.replaceExtras(bundle)
        }
        // startSwitchToAlice returns null when Alice is already active or when permissions are
        // being requested, and that null is still passed on to commit.
        val transaction = delegate.startSwitchToAlice(bundle)
        delegate.mTransactionsController.commitTransactionSafe(transaction)
    }

    /**
     * Picks a transaction by dialog type. ALICE is built here. DEDICATED goes to
     * startSwitchToDedicated, and every other type goes to startSwitchToDialog.
     */
    fun openDialog(args: OpenDialogArgs) {
        val fragmentSwitchDelegate = mDelegate.mFragmentSwitchDelegate
        val dialogId = args.dialogId
        val modelType = args.modelType
        val payload = args.payload
        val openMode = args.openMode
        val silentMode = args.silentMode
        val params = DialogLaunchParams()
        // Both casts throw ClassCastException if the DialogId holds values of other types.
        val type = dialogId.type as DialogType
        params.dialogType = type
        params.dialogId = dialogId.id as String?
        params.dialogModelType = modelType
        params.payload = payload
        // A missing open mode defaults to FROM_MESSENGER.
        params.openMode = openMode ?: DialogOpenMode.FROM_MESSENGER
        params.silentMode = silentMode
        val bundle = params.toBundle()
        val transaction: FragmentTransaction?
        if (type != DialogType.ALICE) {
            val switchHelper = fragmentSwitchDelegate.switchHelper
            transaction = if (type != DialogType.DEDICATED) {
                switchHelper.startSwitchToDialog(bundle)
            } else {
                switchHelper.startSwitchToDedicated(bundle)
            }
        } else {
            // Unlike startSwitchToAlice, this path does no permission check and does not reuse an
            // active AliceFragment. It always creates a new one.
            val fragment: Fragment = AliceFragment()
            fragment.setArguments(bundle)
            val transactionsController = fragmentSwitchDelegate.fragmentTransactions
            val fragmentManager: FragmentManager = transactionsController.mActivity.supportFragmentManager
            // Pops back to the earlier entry recorded under the same name before adding a new one,
            // so that repeated opens do not keep stacking on top of it.
            fragmentManager.popBackStackImmediate("CLOSE_ALICE_STATE_NAME", 1)
            val activeContainer: View = transactionsController.mViewSwitcher.getActiveContainer()
            val record = fragmentManager.beginTransaction()
            // All four enter, exit, pop-enter and pop-exit animations are no_anim, so the swap
            // shows no animation.
            record.setCustomAnimations(R.anim.no_anim, R.anim.no_anim, R.anim.no_anim, R.anim.no_anim)
            // Replaces whatever fragment is in the active container, tagged "alice".
            record.replace(activeContainer.id, fragment, "alice")
            record.addToBackStack("CLOSE_ALICE_STATE_NAME")
            transaction = record
        }
        fragmentSwitchDelegate.transactionsController.commitTransactionSafe(transaction)
    }
}

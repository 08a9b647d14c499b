/*
 * Turns the launching intent into a fragment transaction that shows the Alice dialog, a skill, a
 * dedicated dialog or the chat list, and commits it. It also closes the screen, with or without a
 * hide animation. The constructor binds this object to the activity's ActivityModel and puts one
 * hierarchy listener on both switcher containers. It handles the intent only when the offer-dialog
 * provider yields null. handleIntent picks a route; startSwitchToAlice either reuses a visible
 * AliceFragment, requests missing permissions, or calls createAliceFragment to build a new add
 * transaction.
 */
package com.yandex.alice

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentTransaction
import androidx.pdf.content.SelectionBoundary
import androidx.pdf.util.ZoomUtilsApp
import coil.ComponentRegistry
import com.evraro.slab.`SlabController$$ExternalSyntheticLambda0`
import com.yandex.alice.dagger.NullableProvider
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.model.ParcelableAnswer
import com.yandex.alice.views.AliceRootLayout
import com.yandex.alicekit.core.utils.SafeHandler
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.alicekit.core.utils.LooperHandler
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.imagesearch.SwitchModesViewHolder
import com.yandex.music.view.MusicBarSwitchController
import com.yandex.yatagan.Optional
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import io.ktor.http.hasPermission
import ru.yandex.searchplugin.dialog.AliceFragment
import ru.yandex.searchplugin.dialog.AliceImageLoader
import ru.yandex.searchplugin.dialog.DialogOpenMode
import ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor
import ru.yandex.searchplugin.dialog.performance.HistogramMetricsObserver
import ru.yandex.searchplugin.dialog.permissions.AliceStartupPermissionsController
import yads.DialogLaunchParams
import yads.FailureLambda0

/**
 * Most collaborators are kept as public fields. builder and aliceSettings are read only in init,
 * and lazyOfferDialogDetector only decides whether the startup intent is handled there.
 */
class AliceActivityLogic(
    val mActivity: BroAliceActivity,
    builder: ComponentRegistry.Builder,
    val mActivityViewController: DialogSession,
    val mAliceFragmentTransactions: TransactionsController,
    val mFragmentViewSwitcher: FragmentViewSwitcher,
    val mHistogramMetricsObserver: HistogramMetricsObserver,
    val mImageLoader: AliceImageLoader,
    val mFragmentSwitchHelper: FragmentSwitchHelper,
    val mMusicBarController: MusicBarSwitchController,
    val mFragmentSwitchDelegate: FragmentSwitchDelegate,
    val mCurtainEnabledHolder: SelectionBoundary,
    val mPreferences: DefaultAlicePreferences,
    lazyOfferDialogDetector: NullableProvider<*>,
    val mStartupMonitor: AliceStartupMonitor,
    val mAliceStartupPermissionsController: AliceStartupPermissionsController,
    val mTransactionsController: TransactionsController,
    val mAliceLogger: AliceInternalReportManager,
    val mAuthRequestDialogResultRegister: Optional<*>,
    aliceSettings: OkHttpCallback
) {
    /**
     * The shared UI-thread handler; tryCloseAnimated unwraps it to a plain Handler to post delayed
     * work.
     */
    val mHandler: LooperHandler = UiThreadHandler.SHARED_HANDLER
    val mRootLayout: AliceRootLayout

    init {
        // The cast throws if requestData is not an AliceRootLayout. Touch starts disabled here,
        // and tryCloseAnimated disables it again before animating.
        mRootLayout = aliceSettings.requestData as AliceRootLayout
        mRootLayout.setTouchEnabled(false)

        run {
            val viewModelStore = mActivity.viewModelStore
            val factory = mActivity.defaultViewModelProviderFactory
            val extras = mActivity.defaultViewModelCreationExtras
            val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)
            val modelClass = ActivityModel::class
            val qualifiedName = modelClass.qualifiedName
            if (qualifiedName == null) {
                FailureLambda0.fail("Local and anonymous classes can not be ViewModels")
                throw NullPointerException()
            }
            (viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                modelClass.java
            ) as ActivityModel).mDelegate = this
        }
        run {
            val layoutChangeListener =
                AliceActivityBehaviorControllerListener(builder)
            // The same listener instance watches both the active and the inactive container, so
            // child changes in either one reach it.
            val interceptors = builder.interceptors as FragmentViewSwitcher
            interceptors.activeContainer.setOnHierarchyChangeListener(
                layoutChangeListener
            )
            interceptors.inactiveContainer.setOnHierarchyChangeListener(
                layoutChangeListener
            )
        }
        val intent = mActivity.intent
        // The intent is handled, and the finish-on-resume preference cleared, only when the
        // provider yields null; otherwise startup shows nothing from the intent.
        if (lazyOfferDialogDetector.value == null) {
            handleIntent(intent)
            mPreferences.mPreferencesProvider.setValue("should_finish_activity_on_resume", false)
        }
        mStartupMonitor.addObserver(mHistogramMetricsObserver)
    }

    fun createAliceFragment(extras: Bundle?): FragmentTransaction {
        var args = extras
            ?: DialogLaunchParams().also { it.openMode = ru.yandex.searchplugin.dialog.DialogOpenMode.DEFAULT }.toBundle()
        val dialogOpenMode =
            ZoomUtilsApp.findEnum(ru.yandex.searchplugin.dialog.DialogOpenMode::class.java, args.getString("Alice.MODE"))
        val prevFragment = mAliceFragmentTransactions.mViewSwitcher.getActiveFragment()
        val cameraMode = ru.yandex.searchplugin.dialog.DialogOpenMode.FROM_MESSENGER
        val cameraRecognitionMode =
            ru.yandex.searchplugin.dialog.DialogOpenMode.FROM_MESSENGER_RECOGNITION
        // When a fragment is already active, any mode other than FROM_MESSENGER_RECOGNITION is
        // rewritten to FROM_MESSENGER in args. dialogOpenMode keeps the original value, though:
        // DEFAULT with an active fragment puts FROM_MESSENGER in args but still gives initial
        // state 2.
        if (prevFragment != null && dialogOpenMode != cameraRecognitionMode) {
            val params = DialogLaunchParams.modify(args)
            params.openMode = cameraMode
            args = params.toBundle()
        }
        val initialState =
            if (dialogOpenMode != ru.yandex.searchplugin.dialog.DialogOpenMode.RESUMING_SESSION && dialogOpenMode != cameraMode && dialogOpenMode != cameraRecognitionMode) 2 else 0
        args.putInt("KEY_INITIAL_STATE", initialState)
        val fragment = AliceFragment()
        fragment.setArguments(args)
        // Each add transaction gets the tag "alice" and the shared CLOSE_ALICE_PARAM id.
        return mAliceFragmentTransactions.createAddFragmentTransaction(
            fragment,
            "alice",
            CLOSE_ALICE_PARAM,
            true
        )
    }

    fun handleIntent(intent: Intent) {
        val action = intent.action
        val transaction: FragmentTransaction?
        val extras = intent.extras
        // Assistant and voice-command intents ignore their extras and always force the recognizer
        // through fresh launch params.
        if ("android.intent.action.ASSIST" == action || "android.intent.action.VOICE_COMMAND" == action) {
            val params = DialogLaunchParams()
            params.openMode = DialogOpenMode.FORCE_RECOGNIZER
            transaction = startSwitchToAlice(params.toBundle())
        } else if ("PROMO_FRAGMENT.RETURN_TO_PAYWALL" == action) {
            transaction = startSwitchToAlice(extras)
        } else if ("com.yandex.alicenger.AliceChatList.OPEN" == action) {
            transaction = mFragmentSwitchDelegate.startSwitchToList()
        } else {
            // Any intent that is not one of the three named actions takes this branch, and
            // hasBorder is set before routing.
            mFragmentSwitchHelper.hasBorder = true
            var dialogType: DialogType?
            val skillId = extras?.getString("Alice.DIALOG_ID")
            var skillModelType: DialogModelType? = null
            if (extras != null) {
                val dialogModelType = extras.getString("Alice.DIALOG_MODEL_TYPE")
                skillModelType = ZoomUtilsApp.findEnum(DialogModelType::class.java, dialogModelType) as DialogModelType?
            }
            dialogType = DialogLaunchParams.getDialogType(extras)
            if (dialogType == null) {
                // A missing dialog type falls back to ALICE.
                dialogType = DialogType.ALICE
            }
            // Without "Alice.DIALOG_ID" the dialog is always ALICE, whatever type was sent. For
            // example, type SKILL with no id goes to startSwitchToAlice.
            val dialogId = if (skillId == null) {
                DialogId(DialogType.ALICE, null)
            } else when (dialogType!!) {
                DialogType.ALICE -> DialogId(DialogType.ALICE, null)
                DialogType.SKILL -> DialogId(DialogType.SKILL, skillId)
                DialogType.DEDICATED -> DialogId(DialogType.DEDICATED, skillId)
                else -> {
                    // Any other dialog type reports the failure and returns before anything is
                    // committed.
                    FailureLambda0.failUnexpectedBranch()
                    return
                }
            }
            if (extras != null) extras.getBoolean("Alice.HIDE_HEADER_BUTTONS", false)
            if (extras != null) extras.getString("Alice.UTM")
            if (extras != null) extras.getParcelable<ParcelableAnswer>("Alice.ANSWER")
            if (extras != null) extras.getString("Alice.SOURCE")
            if (extras != null) extras.getString("Alice.ANALYTIC_EXTRAS")

            transaction = when (dialogId.type as DialogType) {
                DialogType.SKILL -> mFragmentSwitchHelper.startSwitchToDialog(extras)
                DialogType.DEDICATED -> mFragmentSwitchHelper.startSwitchToDedicated(extras)
                else -> startSwitchToAlice(extras)
            }

        }
        // transaction is null when startSwitchToAlice reused the active fragment or asked for
        // permissions.
        mTransactionsController.commitTransactionSafe(transaction)
    }

    /**
     * Returns null in two cases: an AliceFragment is already active, or permissions are still
     * missing. Otherwise it returns a new add transaction from createAliceFragment.
     */
    fun startSwitchToAlice(extras: Bundle?): FragmentTransaction? {
        val activeFragment = mAliceFragmentTransactions.mViewSwitcher.getActiveFragment()
        if (activeFragment is AliceFragment) {
            // Non-null extras go to the visible fragment's controller, so no second AliceFragment
            // is added; with null extras nothing changes.
            extras?.let { activeFragment.mAliceViewController.processArgs(
                SwitchModesViewHolder(it), false) }
            return null
        }
        DialogLaunchParams.getDialogType(extras)
        val activity = mAliceStartupPermissionsController.mActivity
        // On API 30 and above, the location-free permission set is used when the system's default
        // assistant component belongs to this app's package. Otherwise, and on older versions, all
        // permissions are required.
        val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= 30) {
            val assistantWizard = mAliceStartupPermissionsController.mAssistantWizard
            val context = assistantWizard.context
            val assistantComponentString =
                Settings.Secure.getString(context.contentResolver, "assistant")
            if (assistantComponentString != null && context.packageName == ComponentName.unflattenFromString(
                    assistantComponentString
                )?.packageName) {
                AliceStartupPermissionsController.PERMISSIONS_WITHOUT_LOCATION
            } else {
                AliceStartupPermissionsController.ALL_PERMISSIONS
            }
        } else {
            AliceStartupPermissionsController.ALL_PERMISSIONS
        }
        // Keeps only the required permissions the activity does not hold yet.
        val missedPermissions = requiredPermissions.filter{ !hasPermission(activity, it) }.toTypedArray()
        if (missedPermissions.isNotEmpty()) {
            // The fragment is not created while any permission is missing; only the missing ones
            // are requested, with request code 55010.
            ActivityCompat.requestPermissions(activity, missedPermissions, 55010)
            return null
        } else {
            return createAliceFragment(extras)
        }
    }

    // Finishes the activity, after the hide animation when the curtain is enabled.
    fun tryCloseAnimated(): Boolean {
        // Every branch below depends on whether the active fragment is a SlideUpControls.
        val f = mAliceFragmentTransactions.mViewSwitcher.getActiveFragment()
        val closable = f is SlideUpControls
        // With SlideUpControls active and the curtain holder's isRtl false, the activity finishes
        // at once, with no animation.
        if (closable && !mCurtainEnabledHolder.isRtl) {
            mActivity.finish()
            return true
        } else if (f is SlideUpControls) {
            // Touch is disabled so the layout ignores input while the fragment animates out.
            mRootLayout.setTouchEnabled(false)
            // hideAnimated returns the delay, converted to Long, after which the posted lambda
            // runs.
            val animationDelay = f.hideAnimated()
            ((mHandler.state as SafeHandler).strategy as Handler)
                .postDelayed(`SlabController$$ExternalSyntheticLambda0`(mActivity, 3), animationDelay.toLong())
            return true
        } else if (closable) {
            mRootLayout.setTouchEnabled(false)
            val animationDelay = (f as SlideUpControls).hideAnimated()
            ((mHandler.state as SafeHandler).strategy as Handler)
                .postDelayed(`SlabController$$ExternalSyntheticLambda0`(mActivity, 3), animationDelay.toLong())
            return true
        }
        f.toString()
        // false means this call did not close anything: the active fragment is not
        // SlideUpControls, or there is none.
        return false
    }

    companion object {
        @JvmField
        val CLOSE_ALICE_PARAM = DialogId("CLOSE_ALICE_STATE_NAME", null)
    }
}

/*
 * Drives a popup that moves an existing signed-in user onto a browser profile, following a flow
 * controller's popup state stream. At construction the class subscribes on the main thread to that
 * stream, so Show builds a full-screen PopupWindow hosting Compose UI and Hide dismisses the
 * window stored on `ui`. `show()` marks the restriction as showing, pauses popup notifications and
 * suppresses sync suggestions, and `hideCallback` later reverses these steps. Account choices from
 * the passport launcher reach the view model's selection flow controller through the inner
 * callback class.
 */
package com.yandex.browser.profile.login.impl.oldusermigration.popup

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.room.util.DBUtilApp

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.div.profile.extension.passport.PassportAccountAvatarPlaceholderProvider
import com.yandex.browser.lib.sync.onboarding.PassportAccountObserver
import com.yandex.browser.notifications.NotificationsSuspender
import com.yandex.browser.notifications.YandexEnvironmentOptions
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginMigrationReporter
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.DefaultProfileAccountMigrationFlowController
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState.SelectAccountMigrationState
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationViewModel
import com.yandex.browser.sync.SyncSuppressHelperImpl
import com.yandex.browser.theme.dark.DarkThemeSpecification
import com.yandex.images.ImageManager
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yazeka.R

import javax.inject.Provider

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.chromium.base.ActivityState
import org.chromium.base.ApplicationStatus

import yads.AliceTabComponent

class ProfileLoginMigrationPopup(
    internal val activity: YandexBrowserMainActivity,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    oldUserPassportLauncher: ProfileLoginMigrationPassportLauncher,
    val ui: AliceTabComponent,
    internal val passportAccountsProvider: PassportAccountsProviderImpl,
    internal val imageManagerProvider: Provider<ImageManager>,
    internal val flowController: DefaultProfileAccountMigrationFlowController,
    internal val profileLoginSnackbarController: MordaStateNotifierImpl,
    private val restriction: ProfileLoginMigrationRestriction,
    private val notificationsSuspender: NotificationsSuspender,
    internal val avatarPlaceholderProvider: PassportAccountAvatarPlaceholderProvider,
    private val syncSuppressHelper: SyncSuppressHelperImpl,
) {

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Dispatchers.Main makes
     * the state collection and the `show()` calls it triggers run on the main thread.
     */
    private val popupScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * No synchronization is used, so the first access must come from one thread; that access
     * happens here during construction, from the `viewModel` initializer.
     */
    private val component by lazy(LazyThreadSafetyMode.NONE) {
        activity.createProfileLoginMigrationComponent()
    }

    /**
     * The view model is scoped to the activity's ViewModelStore, so any popup built on the same
     * activity gets the same instance.
     */
    val viewModel = ViewModelProvider(
        activity.viewModelStore,
        component.viewModelFactory,
        activity.defaultViewModelCreationExtras,
    )[ProfileLoginMigrationViewModel::class]

    private val passportSelectionCallback = PassportSelectionCallback()

    /**
     * `show()` installs this as `ui.onHide`. It clears the showing flag and notifies restriction
     * observers first, then releases the orientation lock, the dialog observer, the system-bar
     * flag and sync suppression.
     */
    private val hideCallback: () -> Unit = {
        flowController.hideNtpMigrationPopup()
        restriction.isMigrationShowing = false
        restriction.notifyObservers()
        ui.onHide = null
        ui.orientationController.unlock()
        ui.dialogTracker.removeObserver(ui.dialogObserver)
        if (ui.isDarkTheme) {
            ui.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        syncSuppressHelper.allowSyncSuggestions()
        (popupScope.coroutineContext[Job] as CompletableJob).cancel()
        if (viewModel.shouldReportMigrationShow) {
            // Notifications are resumed only when the view model's `shouldReportMigrationShow` is
            // set.
            notificationsSuspender.resume(YandexEnvironmentOptions.POPUP)
        }
        oldUserPassportLauncher.observableDelegate.removeObserver(passportSelectionCallback)
    }

    init {
        // Activity results reach the view model's reporter as the bare result code, and the data
        // argument is discarded.
        activityCallbackDispatcher.addListener(
            ILoginActivityLifecycleObserver.onActivityResult { resultCode, _ ->
                viewModel.passportResultReporter.report(resultCode)
            }
        )
        popupScope.launch {
            flowController.ntpPopupState.collect { state ->
                when (state) {
                    is NtpMigrationPopupState.Hide -> {
                        // `onHide` is detached from `ui` before the stored window is dismissed.
                        ui.onHide = null
                        ui.popupWindow?.dismiss()
                    }
                    is NtpMigrationPopupState.Show -> show()
                    is NtpMigrationPopupState.Idle -> Unit
                }
            }
        }
        // This observer is removed again only by `hideCallback`.
        oldUserPassportLauncher.observableDelegate.addObserver(passportSelectionCallback)
    }

    /**
     * The flags, the suspensions and `hideCallback` are applied before the resumed check. When the
     * activity isn't resumed, they stay in effect even though no window is created.
     */
    fun show() {
        restriction.isMigrationShowing = true
        restriction.notifyObservers()
        notificationsSuspender.pause(YandexEnvironmentOptions.POPUP)
        syncSuppressHelper.suppressSyncSuggestions()
        val ui = ui
        ui.onHide = hideCallback
        val activity = ui.activity
        if (ApplicationStatus.getStateForActivity(activity) !=
            ActivityState.RESUMED
        ) {
            return
        }
        val popupWindowFactory = ui.popupWindowFactory
        val popupWindow = PopupWindow(
            popupWindowFactory.mActivity,
            popupWindowFactory.mPopupWindowsTracker,
            popupWindowFactory.mRootLayoutDimensions,
            true
        ).apply {
            this.isTouchModal = true
            this.setContentLayout(R.layout.profile_login_migration_popup_container)
        }
        // The compose content is attached to the popup container once it has been inflated.
        val composeView = ComposeView(activity)
        val viewModel = viewModel
        composeView.setContent {
            ProfileLoginMigrationPopupUi(viewModel, ui)
        }

        // A separate theme helper is made for each window and is cleared in the dismiss listener.
        val theme = DarkThemeSpecification(popupWindow, activity)
        popupWindow.setOnInflaterListener { inflatedContainer ->
            inflatedContainer.addView(composeView)
            FrameLayout.LayoutParams.WRAP_CONTENT.let { wrapContent ->
                inflatedContainer.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        activity.window.decorView.width,
                        View.MeasureSpec.AT_MOST
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        wrapContent,
                        View.MeasureSpec.AT_MOST
                    )
                )
            }
        }
        popupWindow.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.setReinflateOnHeightChanges(true)
        // Any dismissal, including the one from a Hide state, notifies the view model and clears
        // the theme.
        popupWindow.setOnDismissListener {
            viewModel.onMigrationPopupDismiss()
            theme.clear()
        }
        if (ui.isDarkTheme) {
            ui.activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        popupWindow.show(popupWindow.makeWindowLayoutParams(true))
        // Storing the window on `ui` is what lets a later Hide state dismiss it.
        ui.orientationController.lock(2, 1)
        ui.popupWindow = popupWindow
        ui.dialogTracker.addObserver(ui.dialogObserver)
    }

    /**
     * This is an inner class so it can read the enclosing popup's `viewModel`.
     */
    private inner class PassportSelectionCallback : PassportAccountObserver {

        override fun onAccountSelected(account: PassportAccountInfo) {
            val viewModel = viewModel
            val uid = account.uid
            // Selections that arrive outside the account-selection step are dropped without
            // touching the flow controller.
            if (viewModel.migrationState.value !is SelectAccountMigrationState) {
                DBUtilApp.assertsAreIgnored()
                return
            }
            // The cast throws ClassCastException if the view model holds another controller
            // implementation.
            val selectionFlowController =
                viewModel.selectionFlowController as DefaultProfileAccountMigrationFlowController
            // The uid is stored before observers are notified, so each observer's
            // `onSuggestAccount` sees the same value already set on the controller.
            selectionFlowController.userSelectedAccount = uid
            for (observer in selectionFlowController.observableDelegate.observers) {
                observer.onSuggestAccount(uid)
            }
            ProfileLoginMigrationReporter.reportMigrationAction(4)
        }

        override fun onAccountSelectionFailed() {
            // A failed selection only shows the login-failed snackbar and leaves the migration
            // state unchanged.
            viewModel.snackbarController.show(ProfileLoginSnackbar.LoginFailed)
        }
    }
}

package ru.yandex.searchplugin.menu.sheet.account

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.yandex.browser.payment.BlinkTimersObserver
import com.yandex.browser.ytp.ui.DomainsListPopupObserver
import ru.yandex.searchplugin.menu.sheet.model.api.BottomSheetAccountApiImpl
import ru.yandex.searchplugin.utils.UiThreadExecutorImpl

/**
 * Binds the bottom sheet's account view model to the account api for the activity's lifetime.
 */
class BottomSheetAccountBinder {

    @JvmField
    val accountApi: BottomSheetAccountApiImpl

    @JvmField
    val activity: FragmentActivity

    @JvmField
    val viewModel: BottomSheetAccountViewModel

    @JvmField
    val accountObserver: DomainsListPopupObserver

    /**
     * The view model comes from the activity's store, so it lives as long as the activity. The
     * activity must already be attached when this constructor runs.
     */
    constructor(accountApi: BottomSheetAccountApiImpl, activity: FragmentActivity, executor: UiThreadExecutorImpl) {
        this.accountApi = accountApi
        this.activity = activity
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        ).get(BottomSheetAccountViewModel::class)
        accountObserver = DomainsListPopupObserver(this, 8)
        // The task is queued only after all four fields are assigned. It registers the lifecycle
        // observer that reads them (BlinkTimersObserver kind 9: the account observer on resume).
        val lambda = Runnable { activity.lifecycle.addObserver(BlinkTimersObserver(this, 9)) }
        UiThreadExecutorImpl.execute(lambda, 2)
    }
}

/*
 * Keeps a PlusInfo derived from the portal account and pushes it to a LiveData, the PlusApiImpl
 * from the provider and the PlusObserver. The constructor schedules a task through
 * UiThreadExecutorImpl. That task reads the current account, publishes its PlusInfo and registers
 * a PlusInfoAccountObserver holding this instance, so later account changes can reach setPlusInfo.
 */
package ru.yandex.searchplugin.menu.sheet.api.plus

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.pay.base.api.YPay

import ru.yandex.searchplugin.plus.PlusApiImpl
import ru.yandex.searchplugin.plus.PlusInfo
import ru.yandex.searchplugin.plus.`PlusInfo$Factory`
import ru.yandex.searchplugin.plus.PlusObserver
import ru.yandex.searchplugin.plus.PlusObserverRunnable
import ru.yandex.searchplugin.utils.UiThreadExecutorImpl

@Suppress("WeakerAccess")
class BottomSheetPlusApiImpl(
    val plusApiProvider: com.yandex.yatagan.Lazy<Any>,
    val plusObserver: PlusObserver,
    accountFacade: PortalAccountFacadeImpl,
    activity: FragmentActivity,
    uiThreadExecutor: UiThreadExecutorImpl,
) {
    val plusInfoLiveData: MutableLiveData<PlusInfo?> =
        MutableLiveData<PlusInfo?>()

    /**
     * Writes one value to all three holders. postValue delivers it to LiveData observers later,
     * while the PlusApiImpl and observer fields change at once.
     */
    fun setPlusInfo(mPlusInfo: PlusInfo) {

        plusInfoLiveData.postValue(mPlusInfo)

        (plusApiProvider.get() as PlusApiImpl).mPlusInfo = mPlusInfo

        // The observer's field is assigned before the PlusObserverRunnable wrapping that observer
        // is handed to YPay.
        plusObserver.mCurrentInfo = mPlusInfo
        YPay.runOnUiThread(PlusObserverRunnable(plusObserver, 0), 7)

    }

    init {
        UiThreadExecutorImpl.execute({
            val account: PortalAccountInfo? = accountFacade.accountInfo
            setPlusInfo(toPlusInfo(account))
            accountFacade.addAccountObserver(PlusInfoAccountObserver(this))
        }, 2)
    }

    companion object {
        @JvmStatic
        fun toPlusInfo(accountInfo: PortalAccountInfo?): PlusInfo {
            // A null account and a null hasPlus both map to EMPTY. true gives PLUS_ACTIVE and
            // false gives PLUS_INACTIVE.
            val hasPlus: Boolean? = if (accountInfo != null) accountInfo.hasPlus else null
            if (hasPlus == true) {
                return `PlusInfo$Factory`.PLUS_ACTIVE
            } else if (hasPlus == false) {
                return `PlusInfo$Factory`.PLUS_INACTIVE
            } else return `PlusInfo$Factory`.EMPTY
        }
    }
}

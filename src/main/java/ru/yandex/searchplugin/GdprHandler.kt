/*
 * Lets a listener register for the GDPR notice only while preferences still call for that notice.
 * The listener list, the preferences manager, a small-time executor provider and a dialog slot are
 * exposed as fields, so other code can read and change them directly.
 */
package ru.yandex.searchplugin

import com.yandex.alicekit.core.base.ObserverList
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.utils.ShowableDialog

class GdprHandler(
    mAppPreferencesManager: com.yandex.yatagan.Lazy<Any>,
    mSmallTimeExecutorProvider: com.yandex.yatagan.Lazy<Any>
) {
    @JvmField
    val mAppPreferencesManager: com.yandex.yatagan.Lazy<Any>

    @JvmField
    val mOnGdprShownListeners: ObserverList<Runnable?> = ObserverList<Runnable?>()

    @JvmField
    var mAlertDialog: ShowableDialog? = null

    @JvmField
    val mSmallTimeExecutorProvider: com.yandex.yatagan.Lazy<Any>

    init {
        this.mAppPreferencesManager = mAppPreferencesManager
        this.mSmallTimeExecutorProvider = mSmallTimeExecutorProvider
    }

    /**
     * The listener is added only if shouldShowGdprNotification() is true at call time; otherwise
     * it is silently dropped. Both the check and the add run under the list's own lock, so
     * registrations from different threads are serialized against each other.
     */
    fun addOnGdprShownListener(runnable: Runnable?) {
        synchronized(mOnGdprShownListeners) {
            if ((mAppPreferencesManager.get() as AppPreferencesManagerImpl).shouldShowGdprNotification()) {
                mOnGdprShownListeners.addObserver(runnable)
            }
        }
    }
}

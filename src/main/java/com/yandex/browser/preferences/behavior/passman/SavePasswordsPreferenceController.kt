/*
 * One switch controller class serves several preferences, and `$r8$classId` picks the behaviour in
 * every override. The first constructor fixes id 1 and binds the download confirmation holder,
 * with the stored Boolean inverted on read, on observation and on write. Writes with id 1 also
 * report the change through the presenter cast to DownloadManagerReporter. The second constructor
 * takes the id from the caller and leaves the presenter empty. Id 0 logs password checkbox taps
 * before storing.
 */
package com.yandex.browser.preferences.behavior.passman

import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import com.yandex.app.lib.preferences.behavior.OnDisabledClickListener
import com.yandex.browser.download.manager.reporting.DownloadManagerReporter
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController
import com.yandex.yatagan.Optional
import flex.utils.android.logSettingsParamChanged
import yads.`mx$$ExternalSyntheticLambda0`

class SavePasswordsPreferenceController : DefaultSwitchPreferenceController {

    // Selects the preference handled: 1 is the inverted download confirmation switch.
    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val mCorporateSnackbarsPresenter: Optional<*>

    constructor(
        lifecycle: Lifecycle,
        manager: PreferencesManager,
        mCorporateSnackbarsPresenter: Optional<*>
    ) : super(lifecycle, manager.downloadConfirm) {
        `$r8$classId` = 1
        this.mCorporateSnackbarsPresenter = mCorporateSnackbarsPresenter
    }

    /**
     * The presenter is always Optional.Empty here, so ids 0 and 2 from this constructor get null
     * from getOnDisabledClickListener.
     */
    constructor(classId: Int, lifecycle: Lifecycle, holder: PreferenceHolder) : super(lifecycle, holder) {
        `$r8$classId` = classId
        mCorporateSnackbarsPresenter = Optional.Empty
    }

    /**
     * Ids 0 and 2 return null when the presenter is empty; all other ids use the base listener.
     */
    override fun getOnDisabledClickListener(): OnDisabledClickListener? {
        when (`$r8$classId`) {
            0 -> {
                val snackbarsPresenter = mCorporateSnackbarsPresenter
                if (snackbarsPresenter.isPresent) {
                    throw `mx$$ExternalSyntheticLambda0`.m(snackbarsPresenter)
                }
                return null
            }
            2 -> {
                if (mCorporateSnackbarsPresenter.value != null) {
                    `mx$$ExternalSyntheticLambda0`.`m$1`()
                }
                return null
            }
            else -> return super.getOnDisabledClickListener()
        }
    }

    override fun getPreferenceValue(): Any = when (`$r8$classId`) {
        // A stored true shows as an unchecked switch, and a stored false shows as a checked one.
        1 -> !(mHolder.retrieve() as Boolean)
        else -> super.getPreferenceValue()
    }

    override fun onPreferenceValueChanged(listener: Consumer<Any?>) {
        when (`$r8$classId`) {
            // The wrapped listener flips each value, so observers see the same inverted value that
            // getPreferenceValue returns.
            1 -> super.onPreferenceValueChanged(Consumer<Any?> { oldValue ->
                listener.accept(!(oldValue as Boolean))
            })
            else -> super.onPreferenceValueChanged(listener)
        }
    }

    override fun updatePreferenceValue(value: Any) {
        // Any value that is not a Boolean throws ClassCastException before any branch runs.
        value as Boolean
        when (`$r8$classId`) {
            0 -> {
                logSettingsParamChanged("settings -> password checkbox tapped", "action", value)
                super.updatePreferenceValue(value)
            }
            1 -> {
                // If the user checks the switch (true), false is stored and logged, while the
                // reporter gets the unflipped true as the silent mode flag.
                val inverted = !value
                logSettingsParamChanged("settings -> download checkbox tapped", "action", inverted)
                (mCorporateSnackbarsPresenter.get() as DownloadManagerReporter).reportSettingsChange(changedSilentDownloadModeEnabled = value)
                super.updatePreferenceValue(inverted)
            }
            else -> super.updatePreferenceValue(value)
        }
    }
}

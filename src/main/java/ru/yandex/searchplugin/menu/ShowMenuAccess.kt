/*
 * Keeps which menu is open as observable state, derives from it a flag for whether any menu is
 * shown, and holds the sheet's ratio and state. The show and hide calls post a new state only when
 * it differs from the current one.
 */
package ru.yandex.searchplugin.menu

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.NonRepeatingLiveData
import androidx.lifecycle.SafeObserver
import androidx.lifecycle.map

class ShowMenuAccess {

    enum class ShowMenuState {
        MENU,
        PROFILE,
        DEBUG_MENU,
        COMMON_MENU,
        TAB_MENU,
        HIDDEN;
    }

    @JvmField val stateLiveData = NonRepeatingLiveData(ShowMenuState.HIDDEN)
    /**
     * True for every state except HIDDEN, so each of the five menu states counts as shown.
     */
    @JvmField val showLiveData: MediatorLiveData<Boolean> = stateLiveData.map {
        it != ShowMenuState.HIDDEN
    }
    val menuSheetRatioLiveData = MutableLiveData<Float>()
    // Initial bottom sheet state
    @JvmField val menuSheetStateLiveData = NonRepeatingLiveData(5)

    fun isMenuShown(): Boolean {
        return showLiveData.value == true
    }

    fun isMenuShownCompletely(): Boolean {
        // Also true when the state is HIDDEN but the sheet ratio is exactly 1.0f. A null ratio
        // counts as not full.
        return showLiveData.value == true || menuSheetRatioLiveData.value == 1.0f
    }

    fun hideMenu() {
        if (stateLiveData.value != ShowMenuState.HIDDEN) {
            stateLiveData.postValue(ShowMenuState.HIDDEN)
        }
    }

    fun showMenu(state: ShowMenuState) {
        if (state != stateLiveData.value) {
            stateLiveData.postValue(state)
        }
    }

    /**
     * Detaches only from the derived flag, not from stateLiveData.
     */
    fun removeObserver(observer: SafeObserver<Boolean>) {
        showLiveData.removeObserver(observer)
    }

}

/*
 * Holds the mode switcher's list state and exposes it as flows for the UI to collect. Construction
 * switches to the initial mode, which loads either all visible modes or one hidden mode into the
 * list. Later calls to switchToMode either act on a mode already listed or replace the whole list.
 * onModeSelectionFinished marks the chosen position active and clears any pending scroll request.
 */
package com.yandex.smartcam.screen.mode.switcher

import androidx.room.util.DBUtilApp
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl

class ModeSwitcherViewModel(
    modesProvider: SmartCameraScreenModesProviderImpl,
    initialModeProvider: SmartCameraScreenInitialModeProviderImpl,
) {

    /**
     * Computed once at construction; visibleModes and hiddenModes split allModes by
     * showInModesList, so each mode lands in exactly one of them.
     */
    val allModes = modesProvider.modes.map { it.mode }
    val visibleModes = allModes.filter { it.showInModesList }
    val hiddenModes = allModes.filterNot { it.showInModesList }

    var onlyActiveVisible = false

    /**
     * Starts empty, with requestedModePosition -1 meaning no scroll request; init replaces this
     * state right away.
     */
    private val _state = MutableStateFlow(
        ModeListState(
            requestedModePosition = -1,
            modesList = listOf(),
            isChangedByUser = true,
        )
    )
    private val _listScrollState = MutableStateFlow(ListScrollState.INITIAL)

    val state: StateFlow<ModeListState> = _state.asStateFlow()

    /**
     * Emits the mode at the active position, or null when the list has no entry there;
     * distinctUntilChanged drops repeats, such as a scroll request that leaves the active mode the
     * same.
     */
    val activeMode = _state.asStateFlow()
        .map { it ->
            val activeModePosition = it.getActiveModePosition()
            it.modesList.getOrNull(activeModePosition)?.mode
        }
        .distinctUntilChanged()

    fun getCurrentActiveModePosition(): Int = _state.value.getActiveModePosition()

    val currentActiveMode
        get() = state.value.run {
            modesList.getOrNull(getActiveModePosition())?.mode
        }

    val listScrollState: StateFlow<ListScrollState> = _listScrollState.asStateFlow()

    var modesList: List<ModeListModel> = emptyList()
        private set

    /**
     * Must stay below the modesList declaration: property initializers run in order, and
     * switchToMode reads modesList.
     */
    init {
        switchToMode(modeId = initialModeProvider.initialMode.id)
    }

    /**
     * Rebuilds every item so only the one at position is active; a position outside the list
     * leaves none active. The request is reset to -1 so the scroll is not replayed.
     */
    fun onModeSelectionFinished(position: Int) {
        modesList = modesList.mapIndexed { index, mode ->
            ModeListModel(mode.mode, isActive = index == position)
        }
        _state.update {
            ModeListState(
                requestedModePosition = -1,
                modesList = modesList,
                isChangedByUser = true,
            )
        }
    }

    private fun setModesList(
        modes: List<ModeListModel>,
    ) {
        modesList = modes
        _state.update {
            ModeListState(
                requestedModePosition = -1,
                modesList = modesList,
                isChangedByUser = true,
            )
        }
    }

    fun switchModesList(
        modeId: String,
        modes: List<SmartCameraScreenMode>,
    ) {
        val modelList = modes.map { mode ->
            ModeListModel(
                mode = mode,
                isActive = mode.id == modeId,
            )
        }
        setModesList(modelList)
    }

    fun switchToMode(modeId: String, scrollSmoothly: Boolean = true, isChangedByUser: Boolean = true) {
        // The loaded list is checked first, so a mode already listed only moves the selection and
        // the list is not rebuilt.
        val currentModes = modesList.map { modeItem -> modeItem.mode.id }
        when {
            currentModes.contains(modeId) -> {
                // Records only the target index for the UI to scroll to; the active flags are left
                // as they are.
                if (scrollSmoothly) {
                    _state.update {
                        it.copy(
                            requestedModePosition = modesList.indexOfFirst { modeItem ->
                                modeItem.mode.id == modeId
                            },
                            isChangedByUser = isChangedByUser,
                        )
                    }
                } else {
                    // Sets the active flags in the emitted list directly, without a scroll
                    // request.
                    _state.update {
                        it.copy(
                            modesList = modesList.map { modeItem ->
                                ModeListModel(
                                    mode = modeItem.mode,
                                    isActive = modeId == modeItem.mode.id,
                                )
                            },
                            isChangedByUser = isChangedByUser,
                        )
                    }
                }
            }

            // An id that is not loaded but is visible loads the whole visible list; for example,
            // leaving a hidden mode replaces its one-item list.
            visibleModes.map { it.id }.contains(modeId) -> {
                switchModesList(modeId, visibleModes)
            }

            // A hidden mode is shown alone, in a one-item list.
            hiddenModes.map { it.id }.contains(modeId) -> {
                val mode = hiddenModes[hiddenModes.indexOfFirst { it.id == modeId }]
                switchModesList(modeId, listOf(mode))
            }
            else -> DBUtilApp.assertsAreIgnored()
        }
    }
}

/*
 * Builds reducer results and effect flows for the signed-in history screen. The new state is
 * returned at once, while repository calls run inside cold flows that emit a follow-up
 * HistoryAction. Page loads and save-history toggles go through the repository, and a failure in
 * either is classified by exception type and reported through handleError. Opening search and
 * requesting login run their callbacks inside flows that emit nothing. The isLoading flag is set
 * before the load effect is built, which stops a second page request while one is pending.
 */
package com.yandex.smartcamera.multiplatform.history.arch

import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.withNoEffect
import com.yandex.smartcamera.multiplatform.common.logging.AndroidLogger
import com.yandex.smartcamera.multiplatform.history.auth.AuthProvider
import com.yandex.smartcamera.multiplatform.history.repository.HistoryRepositoryImpl
import com.yandex.smartcamera.multiplatform.history.repository.LoadResult
import com.yandex.smartcamera.multiplatform.history.repository.Window
import com.yandex.smartcamera.multiplatform.history.repository.dto.HistoryItemDto
import com.yandex.smartcamera.multiplatform.history.repository.dto.HistorySettingsDto
import com.yandex.smartcamera.multiplatform.networking.BadResponseCodeError
import com.yandex.smartcamera.multiplatform.networking.NetworkError
import com.yandex.smartcamera.multiplatform.networking.ParseException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HistoryReducerFactory(
    private val historyRepository: HistoryRepositoryImpl,
    private val logger: AndroidLogger,
    private val authProvider: AuthProvider,
    private val analytics: HistoryAnalytics,
    private val openItemCallback: (HistoryItemDto) -> Unit,
    private val openSearchCallback: () -> Unit,
) {
    /** The history request that failed, and how its failure is classified. */
    private enum class Operation { LOAD, REMOVE, CLEAR, SAVE_SETTINGS }

    /**
     * Coarse error classes that choose the analytics event name and decide whether the RTM report
     * is sent.
     */
    private enum class ErrorType { PARSE_ERROR, NETWORK_ERROR, BACKEND_ERROR, UNKNOWN_ERROR }

    // Reports a failed result; network errors are not sent to RTM
    private fun handleError(result: kotlin.Result<*>, operation: Operation) {
        // A successful result carries no exception, so nothing is reported for it.
        val error = result.exceptionOrNull() ?: return
        // The first matching branch wins, so an error that is both a ParseException and a
        // NetworkError counts as a parse error.
        val errorType = when (error) {
            is ParseException -> ErrorType.PARSE_ERROR
            is BadResponseCodeError -> ErrorType.BACKEND_ERROR
            is NetworkError -> ErrorType.NETWORK_ERROR
            else -> ErrorType.UNKNOWN_ERROR
        }
        val baseReporter = analytics.analytics.baseReporter
        // Each operation and error type pair maps to its own event name, sixteen in all; for
        // example, a BadResponseCodeError during SAVE_SETTINGS gives the
        // SAVE_SETTINGS_BACKEND_ERROR event.
        val event = when (operation) {
            Operation.LOAD -> when (errorType) {
                ErrorType.PARSE_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_LOAD_PARSE_ERROR"
                ErrorType.NETWORK_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_LOAD_NETWORK_ERROR"
                ErrorType.BACKEND_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_LOAD_BACKEND_ERROR"
                ErrorType.UNKNOWN_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_LOAD_UNKNOWN_ERROR"
            }
            Operation.REMOVE -> when (errorType) {
                ErrorType.PARSE_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_REMOVE_PARSE_ERROR"
                ErrorType.NETWORK_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_REMOVE_NETWORK_ERROR"
                ErrorType.BACKEND_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_REMOVE_BACKEND_ERROR"
                ErrorType.UNKNOWN_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_REMOVE_UNKNOWN_ERROR"
            }
            Operation.CLEAR -> when (errorType) {
                ErrorType.PARSE_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_CLEAR_PARSE_ERROR"
                ErrorType.NETWORK_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_CLEAR_NETWORK_ERROR"
                ErrorType.BACKEND_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_CLEAR_BACKEND_ERROR"
                ErrorType.UNKNOWN_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_CLEAR_UNKNOWN_ERROR"
            }
            Operation.SAVE_SETTINGS -> when (errorType) {
                ErrorType.PARSE_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_SAVE_SETTINGS_PARSE_ERROR"
                ErrorType.NETWORK_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_SAVE_SETTINGS_NETWORK_ERROR"
                ErrorType.BACKEND_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_SAVE_SETTINGS_BACKEND_ERROR"
                ErrorType.UNKNOWN_ERROR -> "IMAGE_SEARCH_SMART_HISTORY_SAVE_SETTINGS_UNKNOWN_ERROR"
            }
        }
        // Every failure reaches reportError, network errors included.
        baseReporter.reportError(event, error)
        if (errorType != ErrorType.NETWORK_ERROR) {
            baseReporter.reportRtmError(event, error)
        }
    }

    /**
     * Returns the state unchanged and with no effect while a load is running; otherwise it marks
     * the state as loading and returns an effect that fetches the next page.
     */
    fun loadMoreItems(state: HistoryState.Authorized): Result<HistoryState.Authorized, HistoryAction> {
        if (state.isLoading) {
            return withNoEffect(state)
        }
        // With no items yet, overlay is forced to 1; otherwise the current value is kept.
        val overlay = if (state.items.isEmpty()) 1 else state.overlay
        analytics.analytics.reportEvent("IMAGE_SEARCH_SMART_HISTORY_ITEMS_LOAD_REQUEST")
        val newState = state.copy(
            isLoading = true,
            overlay = overlay,
        )
        // The flow is cold, so the repository call runs only when the effect's flow is collected,
        // not when this result is built.
        return Result(newState, Effect(flow {
            // The window end comes from the state captured when the effect was built, so later
            // state changes do not alter which page is requested.
            val result = historyRepository.loadHistory(state.itemsWindow.end, 5)
            val action: HistoryAction = if (result.isSuccess) {
                HistoryAction.ItemsPageLoaded(
                    result.getOrElse {
                        LoadResult(
                            emptyList(),
                            Window(-1L, -1L),
                            false,
                            HistorySettingsDto(false),
                        )
                    }
                )
            } else {
                // The error is reported to analytics and logged before ItemsPageLoadFailed is
                // emitted.
                handleError(result, Operation.LOAD)
                AndroidLogger.e(TAG, "Load items error", result.exceptionOrNull())
                HistoryAction.ItemsPageLoadFailed()
            }
            emit(action)
        }))
    }

    /**
     * Asks the repository to store the opposite of the current save-history setting, then emits a
     * success or failure action.
     */
    private fun toggleSaveHistory(state: HistoryState.Authorized): Flow<HistoryAction> = flow {
        val enabled = !state.historySettings.saveHistoryEnabled
        val settings = HistorySettingsDto(enabled)
        val result = historyRepository.saveHistorySettings(settings)
        if (result.isSuccess) {
            emit(
                HistoryAction.ToggleSaveHistorySucceeded(
                    result.getOrNull()?.saveHistoryEnabled ?: true
                )
            )
        } else {
            handleError(result, Operation.SAVE_SETTINGS)
            emit(HistoryAction.ToggleSaveHistoryFailed())
        }
    }

    /**
     * The callback runs only when the flow is collected, and no action is emitted.
     */
    private fun openSearch(): Flow<HistoryAction> = flow {
        openSearchCallback()
    }

    /**
     * The request event is reported before login is called; the flow emits no action.
     */
    private fun requestAuthorization(): Flow<HistoryAction> = flow {
        analytics.analytics.reportEvent("IMAGE_SEARCH_SMART_HISTORY_AUTH_REQUEST")
        authProvider.login()
    }

    enum class EffectId {
        HIDE_SNACKBAR,
    }

    companion object {
        fun HistoryState.Authorized.findById(id: String): HistoryItemDto {
            // first throws NoSuchElementException when no item has this id; if ids repeat, the
            // earliest matching item in the list is returned.
            return items.first { it.id == id }
        }
    }
}

/**
 * Log tag passed to AndroidLogger.e when loading items fails.
 */
private const val TAG = "[SC:HistoryReducer]"

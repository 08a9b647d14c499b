/*
 * Asks the user to confirm clearing browsing or search history and, once they confirm, deletes it
 * and shows a success toast. show() maps a delete-period code to a deletion lambda, an optional
 * "delete everywhere" lambda and a success string, then hands them to onDeletePeriodClick(). That
 * method reports the click, chooses the dialog's texts and buttons from the period and whether an
 * everywhere action exists, and shows the popup. Deletion happens only inside the dialog's button
 * callbacks, never when show() itself runs.
 */
package com.yandex.browser.tabgroups.history

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.report.reporter.HistoryReporter
import com.yandex.browser.tabgroups.base.TabManagerPopupDialog
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.Toast
import com.yandex.browser.utils.truncateToDays
import com.yandex.onboarding.PopupIdentity
import com.yandex.yazeka.R
import java.util.Calendar
import com.yandex.onboarding.`PopupIdentity$Gdpr`


/**
 * This class creates dialogs asking if user really wants to delete history if so deleting
 * history and showing toast message.
 */
class HistoryDeletePopupController(
        activity: YandexBrowserMainActivity,
        val historyDeleteController: HistoryDeleteController,
        val historyNavigationController: HistoryNavigationController,
        val historyReporter: HistoryReporter,
        val historyPopupDialog: AlertDialogBuilder,
) {

    /**
     * Held as the base AppCompatActivity type; it is used only as the context for the success
     * toasts.
     */
    val activity: AppCompatActivity = activity

    /**
     * Accepts period codes 1 to 6; any other value throws IllegalStateException before any dialog
     * is shown or any report is sent.
     */
    fun show(@DeletePeriod deletePeriod: Int) {
        // Only codes 4 and 5 pass an everywhere lambda, so only those two dialogs get a second
        // delete button. Codes 4 and 6 run the same local deletion, but the dialog for 6 has no
        // everywhere option.
        when (deletePeriod) {
            // Last hour
            1 -> onDeletePeriodClick(
                onDelete = {
                    val to = historyDeleteController.getNow()
                    val from = (to.clone() as Calendar).apply {
                        // The clone keeps `to` unchanged; calling add on the shared instance would
                        // move both ends of the range. Example: if now is 14:20, the range is
                        // 13:20 to 14:20.
                        add(Calendar.HOUR, -1)
                    }

                    val navigationController = historyDeleteController.historyNavigationController
                    historyDeleteController.deleteHistory(
                        from,
                        to,
                        navigationController.isHistoryOfSearchesOpened
                    )
                    HistoryReporter.reportDeletePeriod(
                        deletePeriod,
                        2,
                        navigationController.isHistoryOfSearchesOpened
                    )
                },
                deletePeriod = deletePeriod,
                onDeleteEverywhere = null,
                deleteSuccessResId = R.string.bro_history_delete_last_hour_item_success,
            )
            // Today
            2 -> onDeletePeriodClick(
                onDelete = {
                    val to = historyDeleteController.getNow()
                    val from = to.truncateToDays()

                    val navigationController = historyDeleteController.historyNavigationController
                    historyDeleteController.deleteHistory(
                        from,
                        to,
                        navigationController.isHistoryOfSearchesOpened
                    )
                    HistoryReporter.reportDeletePeriod(
                        deletePeriod,
                        2,
                        navigationController.isHistoryOfSearchesOpened
                    )
                },
                deletePeriod = deletePeriod,
                onDeleteEverywhere = null,
                deleteSuccessResId = R.string.bro_history_delete_today_item_success,
            )
            // Yesterday
            3 -> onDeletePeriodClick(
                onDelete = {
                    val to = historyDeleteController.getNow().truncateToDays()
                        .apply { add(Calendar.SECOND, -1) }
                    val from = to.truncateToDays()

                    val navigationController = historyDeleteController.historyNavigationController
                    historyDeleteController.deleteHistory(
                        from,
                        to,
                        navigationController.isHistoryOfSearchesOpened
                    )
                    HistoryReporter.reportDeletePeriod(
                        deletePeriod,
                        2,
                        navigationController.isHistoryOfSearchesOpened
                    )
                },
                deletePeriod = deletePeriod,
                onDeleteEverywhere = null,
                deleteSuccessResId = R.string.bro_history_delete_yesterday_item_success,
            )
            // All history, locally or everywhere
            4 -> onDeletePeriodClick(
                onDelete = {
                    historyDeleteController.deleteAllHistory(false)
                },
                deletePeriod = deletePeriod,
                onDeleteEverywhere = {
                    historyDeleteController.deleteAllHistory(true)
                },
                deleteSuccessResId = R.string.bro_history_data_cleared,
            )
            // All searches, locally or everywhere
            5 -> onDeletePeriodClick(
                onDelete = {
                    historyDeleteController.deleteAllSearches(false)
                },
                deletePeriod = deletePeriod,
                onDeleteEverywhere = {
                    historyDeleteController.deleteAllSearches(true)
                },
                deleteSuccessResId = R.string.bro_history_delete_searches_item_success,
            )
            // All history, locally only
            6 -> onDeletePeriodClick(
                onDelete = {
                    historyDeleteController.deleteAllHistory(false)
                },
                deletePeriod = deletePeriod,
                onDeleteEverywhere = null,
                deleteSuccessResId = R.string.bro_history_data_cleared,
            )
            else -> error("Unsupported history delete period")
        }
    }

    /**
     * Works for any period code. It reports once when called, again on cancel or dismiss, and runs
     * the lambdas only when a button is pressed.
     */
    fun onDeletePeriodClick(
        onDelete: () -> Unit,
        @DeletePeriod deletePeriod: Int,
        onDeleteEverywhere: (() -> Unit)?,
        @StringRes deleteSuccessResId: Int,
    ) {

        // Sent every time the dialog is requested, whether or not the user later confirms.
        HistoryReporter.reportDeletePeriod(
            deletePeriod,
            1,
            historyNavigationController.isHistoryOfSearchesOpened
        )

        // Period 4 gets the everywhere title and 5 the searches title; every other code, including
        // 6, shares the local-deletion title.
        @StringRes val titleResId = when (deletePeriod) {
            4 -> R.string.bro_history_delete_everywhere_dialog_title
            5 -> R.string.bro_history_delete_searches_dialog_title
            else -> R.string.bro_history_delete_locally_dialog_title
        }
        // When this is null, the description is passed to ShowParams as null.
        @StringRes val descriptionResId = when (deletePeriod) {
            4 ->
                R.string.bro_history_delete_everywhere_dialog_description
            5 ->
                R.string.bro_history_delete_searches_dialog_description
            else -> null
        }
        // The label depends on whether an everywhere action exists, not on the period code. With
        // two options the positive button reads as "delete locally"; otherwise it is the single
        // delete action.
        @StringRes val locallyButtonResId = if (onDeleteEverywhere != null) {
            R.string.bro_history_delete_everywhere_dialog_action_delete_locally
        } else {
            R.string.bro_history_delete_locally_dialog_action_delete
        }
        // Stays null together with the secondary action below, so the secondary button's text and
        // action are both present or both absent.
        @StringRes val everywhereButtonResId = if (onDeleteEverywhere != null) {
            R.string.bro_history_delete_everywhere_dialog_action_delete_everywhere
        } else {
            null
        }

        // Shared by the cancel button and by dismissal, so both report the same CANCEL click type.
        val onCancelClick: () -> Unit = {
            HistoryReporter.reportDeletePeriod(
                deletePeriod,
                DeletePeriodClickType.CANCEL,
                historyNavigationController.isHistoryOfSearchesOpened
            )
        }

        // Both delete paths show the same deleteSuccessResId, so the toast does not say whether
        // history was cleared locally or everywhere.
        val showParams = TabManagerPopupDialog.ShowParams(
            popupId = `PopupIdentity$Gdpr`.INSTANCE,
            titleRes = titleResId,
            positiveTextRes = locallyButtonResId,
            positiveAction = {
                onDelete.invoke()
                Toast.makeText(activity, deleteSuccessResId, 0).show()
            },
            negativeTextRes = R.string.bro_history_delete_dialog_action_cancel,
            negativeAction = onCancelClick,
            dismissAction = { onCancelClick() },
            descriptionRes = descriptionResId,
            secondaryTextRes = everywhereButtonResId,
            secondaryAction = onDeleteEverywhere?.let {
                {
                    // Invokes the captured non-null parameter; the let only wraps it so it also
                    // shows the toast.
                    onDeleteEverywhere()
                    // Shown after the deletion lambda returns; if that lambda throws, no toast
                    // appears.
                    Toast.makeText(activity, deleteSuccessResId, 0).show()
                }
            },
        )
        (historyPopupDialog.alertDialogBuilder as TabManagerPopupDialog).show(showParams)
    }

}

/*
 * Drives the bottom sheet where the user picks a bank to pay a QR link stored under "qr_url" in
 * the saved state. On creation it checks that link and asks for the next page of banks. On
 * selection it looks the bank up in the repository's current state and tries to open the bank app,
 * first through its web client URL and then through its scheme. If neither starts, it falls back
 * to `launchWebBank`. Each path either closes the sheet with the bank's member id or shows a
 * snackbar, and sends metrics.
 */
package com.yandex.pay.presentation.features.paymentflow.bankselection

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.yandex.browser.preferences.PreferencesMigrator
import com.yandex.pay.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.middleware.AvailablePaymentsBanksMiddleware
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.base.presentation.features.payment.sbp.SelectedBankIdResult
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.strings.LanguageCode
import com.yandex.pay.core.widgets.banks.item.BankItemContract
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.presentation.features.paymentflow.bankselection.metrica.EventBankSelection
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/**
 * The initial step comes from the repository state at construction time, so a cached `Data` state
 * opens on step 1 without waiting for the fetch below.
 */
internal class BankSelectionViewModel(
    private val savedStateHandle: SavedStateHandle,
    storeConfig: DefaultStoreConfig,
    override val router: BottomSheetRouterImpl,
    internal val availablePaymentsBanksMiddleware: AvailablePaymentsBanksMiddleware,
    private val availablePaymentsBanksRepository: AvailablePaymentsBanksRepository,
    private val snackbarDataEmitter: SnackbarDataChannel,
    internal val metricaReporter: Metrica,
    private val bankLauncher: PreferencesMigrator,
) : BaseViewModel<BankSelectionState, BankSelectionUiEvents>(
    initialState = BankSelectionState(
        step = initialStateIndex(availablePaymentsBanksRepository),
        itemsState = null,
        popularBanks = emptyList(),
        searchState = ContactEditText.EditTextState(
            text = "",
            errorState = ContactEditText.ErrorState.Valid
        )
    ),
    storeConfig = storeConfig,
    router = router,
) {
    internal val searchingTextState = MutableStateFlow("")

    init {
        // A missing link is only reported here; `onBankSelected` reads it again and stops if it is
        // still null.
        if (savedStateHandle.get<String>("qr_url") == null) {
            metricaReporter.reportLogicError("NullQrUrlOnBankSelection")
        }

        intent {
            // Sent once per view model instance, in the same `intent` machinery used by the user
            // actions.
            handle(BankSelectionAction.FetchNextPageFromBackend)
        }
    }

    fun onBankSelected(id: String) {
        intent {
            val snack = snackbarDataEmitter
            val metrica = metricaReporter

            metrica.send(EventBankSelection.BankSelected)

            // Reads a snapshot of the current state; a selection made while loading or after an
            // error falls into the generic error snackbar.
            val bankSelection = availablePaymentsBanksRepository.action.value

            if (bankSelection !is AvailablePaymentsBanksRepository.State.Data) {
                snack.emitSnackbarData(
                    SnackbarEvent.Show(
                        titleRes = R.string.ypay_addcard_add_card_generic_error,
                        duration = -1,
                        iconRes = R.drawable.ypay_ic_error
                    )
                )
                metrica.reportLogicError("SelectedBankWithEmptyRepository")
                return@intent
            }

            // Matches on `memberId`; if ids repeat, the first bank in the set wins.
            val bank = bankSelection.banksSet.firstOrNull { it.data.memberId == id }
            if (bank == null) {
                snack.emitSnackbarData(SnackbarEvent.Show(R.string.ypay_bankapp_hasnt_opened_try_another_one))
                metrica.reportLogicError("SelectedBankNotFound")
                return@intent
            }

            val qrUrl = savedStateHandle.get<String>("qr_url")

            if (qrUrl == null) {
                metrica.reportLogicError("NullQrUrlOnBankSelection")
                snack.emitSnackbarData(SnackbarEvent.Show(R.string.ypay_bankapp_hasnt_opened_try_another_one))
                return@intent
            }

            // Try to open the bank app: first through its web client url, then through its scheme
            val bankData = bank.data
            val context = bankLauncher.mApplicationContext
            val webClientUrl = bankData.launcherWebClientUrl
            // A null flag counts as inactive, so the web client URL is then skipped.
            val isWebClientActive = bankData.isWebClientActive ?: false
            val packageName = bankData.bankPackageName
            // A bank without a package name has no native attempt at all; `launchFlag` is the web
            // launcher's result. If that is false, the web launcher is called a second time below.
            val launchFlag = if (packageName == null) {
                bankLauncher.launchWebBank(bank, qrUrl)
            } else {
                val scheme = bankData.launcherScheme
                val bankIntent = Intent().apply {
                    setPackage(packageName)
                    action = Intent.ACTION_VIEW
                    // `FLAG_ACTIVITY_NEW_TASK` is required because the activity is started from an
                    // application context rather than an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                var started = false
                if (webClientUrl != null && isWebClientActive) {
                    // Only the path of the QR link is carried over. It is appended to the web
                    // client URL as already encoded, so it is not escaped a second time.
                    val path = Uri.parse(qrUrl).path
                    bankIntent.data = Uri.parse(webClientUrl).buildUpon().appendEncodedPath(path).build()
                    // `ActivityNotFoundException` means no installed activity of that package
                    // handles the URI; that counts as a failed attempt, not an error.
                    started = try {
                        context.startActivity(bankIntent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    }
                }
                // Runs when the web client attempt was skipped or threw. The same intent is reused
                // with only its data replaced.
                if (!started && scheme != null) {
                    // Keeps the QR link's host, path and query and swaps only its scheme for the
                    // bank's scheme.
                    bankIntent.data = Uri.parse(qrUrl).buildUpon().scheme(scheme).build()
                    started = try {
                        context.startActivity(bankIntent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    }
                }
                started
            }

            // The "native" label is also sent when `launchFlag` came from the web launcher for a
            // bank without a package name.
            if (launchFlag) {
                metrica.send(EventBankSelection.BankLaunched(true, "native"))
                router.closeBottomSheetWithResult(
                    SelectedBankIdResult.Selected(bank.data.memberId)
                )
            } else {
                // Last resort after both native attempts fail; the sheet stays open on failure so
                // another bank can be picked.
                val success = bankLauncher.launchWebBank(bank, qrUrl)

                if (success) {
                    metrica.send(EventBankSelection.BankLaunched(true, "web"))
                    router.closeBottomSheetWithResult(
                        SelectedBankIdResult.Selected(bank.data.memberId)
                    )
                } else {
                    snack.emitSnackbarData(SnackbarEvent.Show(R.string.ypay_bankapp_hasnt_opened_try_another_one))
                    metrica.send(EventBankSelection.BankLaunched(false, null))
                }
            }
        }
    }

    override fun onBackPressed() {
        intent {
            // Closing with `Cancelled` tells the caller that no bank was chosen.
            router.closeBottomSheetWithResult(SelectedBankIdResult.Cancelled)
        }
    }

    companion object {
        /**
         * The bank name follows the UI language: RU uses `memberNameRus` and EN uses `memberName`.
         * The logo is always the light variant.
         */
        fun toContract(bank: AvailablePaymentsBank, locale: LanguageCode): BankItemContract.Item =
            BankItemContract.Item(
                logoUrl = bank.bankLogo?.light,
                bankName = when (locale) {
                    LanguageCode.RU -> bank.data.memberNameRus
                    LanguageCode.EN -> bank.data.memberName
                },
                bankMemberId = BankItemContract.Item.Id(bank.data.memberId),
                isSubscribeAvailable = bank.data.isTokenSubscribeSupported
            )

        /**
         * Returns null for an empty name. `Locale.ROOT` keeps the uppercasing independent of the
         * device locale.
         */
        private fun firstLetterByLocale(bank: AvailablePaymentsBank.BankData, locale: LanguageCode): String? = when (locale) {
            LanguageCode.RU -> bank.memberNameRus.firstOrNull()
            LanguageCode.EN -> bank.memberName.firstOrNull()
        }?.toString()?.let { it.uppercase(Locale.ROOT) }

        /**
         * Maps the repository state to a step: `Data` gives 1, `Loading` gives 2, and `Initial` or
         * `Error` give 3.
         */
        private fun initialStateIndex(repository: AvailablePaymentsBanksRepository): Int =
            when(repository.action.value) {
                AvailablePaymentsBanksRepository.State.Initial, AvailablePaymentsBanksRepository.State.Error -> 3
                AvailablePaymentsBanksRepository.State.Loading -> 2
                is AvailablePaymentsBanksRepository.State.Data -> 1
            }
    }
}

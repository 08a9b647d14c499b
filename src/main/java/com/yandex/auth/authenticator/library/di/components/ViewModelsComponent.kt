/*
 * Declares the view-model-scoped graph that screens draw their view models from. keyViewModel
 * passes this component as the receiver of a constructor lambda, which either returns one of the
 * ready view models here or calls a Factory with screen-specific arguments. Accessors typed as
 * .Factory need extra inputs at creation, while view models without that suffix are exposed as
 * finished instances. A component is built through Factory.create with an optional theme provider.
 * It also exposes helpers such as navigationPathProvider, executionResultsReceiver and
 * directLinkMonitor.
 */
package com.yandex.auth.authenticator.library.di.components

import com.yandex.auth.authenticator.experiments.ExperimentsScreenViewModel
import com.yandex.auth.authenticator.library.di.ThemeProvider
import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.library.navigation.DirectLinkMonitor
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.library.service.ExecutionResultsReceiver
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountCreationPathSelectionScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountSelectionScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AddAccountByLinkScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupPromptScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupRestorationFailedScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.CheckCodeScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EditRfcAccountScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EnterPhoneNumberScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.HotpSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MagicLoginScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManualAddAccountScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationPromptScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.OnboardingScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCheckScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCreationScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrLoginSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrReaderScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.TotpSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.CheckMasterPasswordScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ConfirmMasterPasswordScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.IdentityVerificationAwareScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ProtectionTypeSelectionScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.SetMasterPasswordScreenViewModel
import com.yandex.auth.authenticator.ui.items.AppTheme

@ViewModelScoped
interface ViewModelsComponent {
    /**
     * Also exposed by KeyComponent and ActivityComponent; available here to code that only holds
     * this component, such as keyViewModel lambdas.
     */
    val navigationPathProvider: NavigationPathProvider
    /**
     * A Factory rather than an instance: the view model is built through it with arguments the
     * screen provides, inside the keyViewModel lambda.
     */
    val picturesSubscreenViewModel: PicturesSubscreenViewModel.Factory
    val magicLoginScreenViewModel: MagicLoginScreenViewModel.Factory
    val settingsScreenViewModel: SettingsScreenViewModel.Factory
    val totpSubscreenViewModel: TotpSubscreenViewModel.Factory
    val hotpSubscreenViewModel: HotpSubscreenViewModel.Factory
    /**
     * Exposed as a finished instance, so a keyViewModel lambda can return it directly with no
     * creation arguments.
     */
    val onboardingScreenViewModel: OnboardingScreenViewModel
    val landingScreenViewModel: LandingScreenViewModel.Factory
    val accountSelectionScreenViewModel: AccountSelectionScreenViewModel.Factory
    /**
     * Account-creation path selection and manual add screens need no creation arguments, so they
     * are direct instances.
     */
    val accountCreationPathSelectionScreenViewModel: AccountCreationPathSelectionScreenViewModel
    val manualAddAccountScreenViewModel: ManualAddAccountScreenViewModel
    val editRfcAccountScreenViewModel: EditRfcAccountScreenViewModel.Factory
    val qrReaderScreenViewModel: QrReaderScreenViewModel.Factory
    val addAccountByLinkScreenViewModel: AddAccountByLinkScreenViewModel.Factory
    val backupPromptScreenViewModel: BackupPromptScreenViewModel.Factory
    val enterPhoneNumberScreenViewModel: EnterPhoneNumberScreenViewModel.Factory
    /**
     * Confirming the master password takes creation arguments, while setting and checking it below
     * do not.
     */
    val confirmMasterPasswordScreenViewModel: ConfirmMasterPasswordScreenViewModel.Factory
    val setMasterPasswordScreenViewModel: SetMasterPasswordScreenViewModel
    val checkMasterPasswordScreenViewModel: CheckMasterPasswordScreenViewModel
    val qrLoginSubscreenViewModel: QrLoginSubscreenViewModel.Factory
    val executionResultsReceiver: ExecutionResultsReceiver
    val accountDetailsSheetViewModel: AccountDetailsSheetViewModel.Factory
    val directLinkMonitor: DirectLinkMonitor
    val protectionTypeSelectionScreenViewModel: ProtectionTypeSelectionScreenViewModel
    val passwordCreationScreenViewModel: PasswordCreationScreenViewModel.Factory
    /**
     * Migration prompt and migration screens, account management, theme and experiments screens
     * are all direct instances.
     */
    val migrationPromptScreenViewModel: MigrationPromptScreenViewModel
    val migrationScreenViewModel: MigrationScreenViewModel
    val manageAccountsScreenViewModel: ManageAccountsScreenViewModel
    val themeViewModel: ThemeViewModel
    val experimentsScreenViewModel: ExperimentsScreenViewModel
    /**
     * The remaining screens through identityConfirmationScreenViewModel are Factory-built; only
     * identityVerificationAwareScreenViewModel at the end is a direct instance.
     */
    val checkCodeScreenViewModel: CheckCodeScreenViewModel.Factory
    val backupRestorationFailedScreenViewModel: BackupRestorationFailedScreenViewModel.Factory
    val passportIdentityConfirmationScreenViewModel: PassportIdentityConfirmationScreenViewModel.Factory
    val passwordCheckScreenViewModel: PasswordCheckScreenViewModel.Factory
    val identityConfirmationScreenViewModel: IdentityConfirmationScreenViewModel.Factory
    val identityVerificationAwareScreenViewModel: IdentityVerificationAwareScreenViewModel

    /**
     * Builds a ViewModelsComponent; KeyComponent exposes this Factory, so view-model graphs are
     * created from a KeyComponent.
     */
    interface Factory {
        /**
         * The theme provider is nullable, so a component can be created without one; when present
         * it is a lambda returning an AppTheme each time it is invoked, bound under the
         * ThemeProvider qualifier for injected code.
         */
        fun create(@ThemeProvider themeProvider: (() -> AppTheme)?): ViewModelsComponent
    }

    interface ComponentModule
}

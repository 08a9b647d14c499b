/*
 * Builds the app's navigation graph. NavigationSetup hands the controller and root screen to
 * MainNavigation, and that builder registers one composable route per Screen; some routes keep the
 * nav bar and top bar, and some can also be opened by deep link. Each route's content comes from a
 * private factory that captures only the dependencies that screen needs and returns a Destination
 * lambda. Each deep link pattern is made by running a builder block on a new NavDeepLinkDslBuilder
 * and reading back its uriPattern. PreparedContent applies the theme chosen from ThemeViewModel's
 * state plus text selection colors, and openWebAuthN opens a URI string in a new task and reports
 * whether the launch went through.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import android.content.Context
import com.yandex.auth.authenticator.library.ui.utils.isDark
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavHostController
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.library.qr.QrHandlerProvider
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.bricks.Hooks

/**
 * The graph is rebuilt from these arguments on each composition of this function. config is
 * nullable, and only the landing route receives it. backupCreationCoordinator goes only to the
 * landing, settings, about, phone, code and password routes.
 */
@Composable
fun NavigationSetup(
    navController: NavHostController,
    rootScreen: Screen,
    themeViewModel: ThemeViewModel,
    lifecycle: Lifecycle,
    qrHandlerProvider: QrHandlerProvider,
    backupCreationCoordinator: BackupCoordinator,
    navigationPathProvider: NavigationPathProvider,
    config: EntryPointConfig?,
) {
    MainNavigation(navController, rootScreen) {
        composable(Screen.Landing, content = landingContent(themeViewModel, lifecycle, config, backupCreationCoordinator))
        // Five routes pass keepNavBarAndTopBar = true: QR add account, QR login, QR account login,
        // Id and backup prompt. The rest use MainNavigation's default for that flag.
        composable(Screen.QrReaderAddAccount, keepNavBarAndTopBar = true, content = qrReaderAddAccountContent(themeViewModel, qrHandlerProvider))
        // The pattern is computed from navigationPathProvider when the graph is built. An incoming
        // intent whose URI matches it opens the QR login screen directly, not only through in-app
        // navigation.
        composable(Screen.QrReaderLogin, deepLinks = listOf(Hooks.navDeepLink { uriPattern = qrReaderLoginDeepLink(navigationPathProvider) }), keepNavBarAndTopBar = true, content = qrReaderLoginContent(themeViewModel, qrHandlerProvider))
        composable(Screen.QrAccountLogin.setuppable, keepNavBarAndTopBar = true, content = qrAccountLoginContent(themeViewModel, qrHandlerProvider))
        composable(Screen.IdentityConfirmation.setuppable, deepLinks = listOf(Hooks.navDeepLink { uriPattern = identityConfirmationDeepLink(navigationPathProvider) }), content = identityConfirmationContent(themeViewModel, lifecycle))
        composable(Screen.PassportIdentityConfirmation.setuppable, deepLinks = listOf(Hooks.navDeepLink { uriPattern = passportIdentityConfirmationDeepLink(navigationPathProvider) }), content = passportIdentityConfirmationContent(themeViewModel, lifecycle))
        composable(Screen.Id, keepNavBarAndTopBar = true, content = idContent(themeViewModel))
        composable(Screen.AccountCreationPathSelection, content = accountCreationPathSelectionContent(themeViewModel))
        composable(Screen.ManualAddAccount, content = manualAddAccountContent(themeViewModel))
        composable(Screen.EditRfcOtpAccount.setuppable, content = editRfcOtpAccountContent(themeViewModel))
        composable(Screen.MigrationPrompt, content = migrationPromptContent(themeViewModel))
        composable(Screen.MigrationScreen, content = migrationScreenContent(themeViewModel))
        composable(Screen.Settings, content = settingsContent(themeViewModel, backupCreationCoordinator))
        composable(Screen.Browser.setuppable, content = browserContent(themeViewModel))
        composable(Screen.About, content = aboutContent(themeViewModel, backupCreationCoordinator))
        composable(Screen.Experiments, content = experimentsContent(themeViewModel))
        // Account selection is the only route with two deep links. The two patterns come from
        // different builder blocks on the same provider, and a URI matching either one lands on
        // this route.
        composable(Screen.AccountSelection.setuppable, deepLinks = listOf(Hooks.navDeepLink { uriPattern = accountSelectionFirstDeepLink(navigationPathProvider) }, Hooks.navDeepLink { uriPattern = accountSelectionSecondDeepLink(navigationPathProvider) }), content = accountSelectionContent(themeViewModel))
        composable(Screen.MagicLogin.setuppable, content = magicLoginContent(themeViewModel))
        composable(Screen.EnterPhoneNumber.setuppable, content = enterPhoneNumberContent(themeViewModel, backupCreationCoordinator))
        composable(Screen.CheckCode.setuppable, content = checkCodeContent(themeViewModel, backupCreationCoordinator))
        composable(Screen.PasswordCreation.setuppable, content = passwordCreationContent(themeViewModel, backupCreationCoordinator))
        composable(Screen.PasswordCheck.setuppable, content = passwordCheckContent(themeViewModel, backupCreationCoordinator))
        composable(Screen.Onboarding, content = onboardingContent(themeViewModel))
        composable(Screen.BackupPrompt.setuppable, keepNavBarAndTopBar = true, content = backupPromptContent(themeViewModel))
        composable(Screen.BackupFailedScreen.setuppable, content = backupFailedContent(themeViewModel))
        composable(Screen.ManageAccountsScreen, content = manageAccountsContent(themeViewModel))
        composable(Screen.CheckMasterPasswordScreen, content = checkMasterPasswordContent(themeViewModel))
        composable(Screen.SetMasterPasswordScreen, content = setMasterPasswordContent(themeViewModel))
        composable(Screen.ConfirmMasterPasswordScreen.setuppable, content = confirmMasterPasswordContent(themeViewModel))
        composable(Screen.ProtectionTypeSelectionScreen, content = protectionTypeSelectionContent(themeViewModel))
        composable(Screen.AddAccountByLinkScreen.setuppable, content = addAccountByLinkContent(themeViewModel))
    }
}


/**
 * collectAsState subscribes to themeViewModel.state, so a new state value recomposes this with a
 * fresh light/dark choice from isDark. The selection-color provider is nested inside AppTheme, so
 * ExtendedTheme.colors is read where any values AppTheme provides are in scope. Selection handles
 * take the brand color, and the selected-text background takes the brand yellow.
 */
@Composable
private fun PreparedContent(themeViewModel: ThemeViewModel, content: @Composable () -> Unit) {
    AppTheme(
        useDarkTheme = isDark(themeViewModel.state.collectAsState().value)
    ) {
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow
            )
        ) {
            content()
        }
    }
}

/**
 * Returns true once startActivity returns without throwing. Any exception, for example when no
 * installed app can view the parsed URI, is caught, logged under the tag WebAuthN with its
 * message, and turned into false.
 */
internal fun openWebAuthN(context: Context, s: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s)).apply {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity. Combined with
            // FLAG_ACTIVITY_MULTIPLE_TASK, it asks for a new task on every call rather than
            // reusing an existing one.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        context.startActivity(intent)
        return true
    } catch (e: Exception) {
        Log.e("WebAuthN", "error ${e.message}")
    }
    return false
}

// Each destination's content and deep link pattern, held by the classes beside this file.
private typealias Destination = @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit

/**
 * Each factory captures its arguments and returns a lambda. When the route is shown, that lambda
 * forwards its AnimatedVisibilityScope receiver (this) and the NavBackStackEntry (it) to the class
 * for that screen, so route arguments reach the screen through the entry.
 */
private fun landingContent(t: ThemeViewModel, l: Lifecycle, c: EntryPointConfig?, b: BackupCoordinator): Destination = { NavigationSetupLambda(t, l, c, b)(this, it) }
private fun qrReaderAddAccountContent(t: ThemeViewModel, q: QrHandlerProvider): Destination = { NavigationSetupContent(t, q, this, it) }
/**
 * apply runs the block with the new builder as receiver, and uriPattern then returns whatever the
 * block assigned. If the block assigns nothing, the library's nullable default is what gets copied
 * into Hooks.navDeepLink.
 */
private fun qrReaderLoginDeepLink(p: NavigationPathProvider) = NavDeepLinkDslBuilder().apply(NavigationSetupLambda3(p)).uriPattern
private fun qrReaderLoginContent(t: ThemeViewModel, q: QrHandlerProvider): Destination = { NavigationSetupQrContent(t, q)(this, it) }
private fun qrAccountLoginContent(t: ThemeViewModel, q: QrHandlerProvider): Destination = { NavigationSetupContent(t, q)(this, it) }
/**
 * Here the block is invoked with the builder as an argument inside also, not applied as a
 * receiver. Either way, the pattern read afterwards is the one the block set on that same builder
 * instance.
 */
private fun identityConfirmationDeepLink(p: NavigationPathProvider) = NavDeepLinkDslBuilder().also { NavigationSetupDeepLinkBuilder(p)(it) }.uriPattern
private fun identityConfirmationContent(t: ThemeViewModel, l: Lifecycle): Destination = { NavigationSetupAnimatedContent(t, l)(this, it) }
private fun passportIdentityConfirmationDeepLink(p: NavigationPathProvider) = NavDeepLinkDslBuilder().apply(PassportIdentityConfirmationDeepLink(p)).uriPattern
private fun passportIdentityConfirmationContent(t: ThemeViewModel, l: Lifecycle): Destination = { NavigationPassportIdentityConfirmationContent(t, l)(this, it) }
private fun idContent(t: ThemeViewModel): Destination = { NavigationThemeContent(t)(this, it) }
private fun accountCreationPathSelectionContent(t: ThemeViewModel): Destination = { NavigationAccountCreationPathSelectionContent(t)(this, it) }
private fun manualAddAccountContent(t: ThemeViewModel): Destination = { NavigationSetupLambda12(t).invoke(this, it) }
private fun editRfcOtpAccountContent(t: ThemeViewModel): Destination = { NavigationSetupLambda13(t).invoke(this, it) }
private fun migrationPromptContent(t: ThemeViewModel): Destination = { ThemedDestinationContent(t)(this, it) }
/**
 * The same three values are passed as with the other routes, but in the order scope, entry, view
 * model, and as direct arguments rather than through an invoke on a constructed object.
 */
private fun migrationScreenContent(t: ThemeViewModel): Destination = { NavigationSetupThemeContent(this, it, t) }
private fun settingsContent(t: ThemeViewModel, b: BackupCoordinator): Destination = { AppThemeEntryContent(t, b)(this, it) }
private fun browserContent(t: ThemeViewModel): Destination = { StoreAwareEntryContent(t)(this, it) }
private fun aboutContent(t: ThemeViewModel, b: BackupCoordinator): Destination = { NavigationEntryContent(t, b)(this, it) }
/**
 * The object returned by NavigationSetupContent(t) is itself used as the Destination, with no
 * wrapping lambda. The same holds for backup failed, manage accounts and confirm master password.
 */
private fun experimentsContent(t: ThemeViewModel): Destination = NavigationSetupContent(t)
/**
 * The two account-selection patterns differ only in which builder block runs,
 * MagicLoginDeepLinkTrue or MagicLoginDeepLinkFalse. Both read paths from the same provider.
 */
private fun accountSelectionFirstDeepLink(p: NavigationPathProvider) = NavDeepLinkDslBuilder().apply(MagicLoginDeepLinkTrue(p)).uriPattern
private fun accountSelectionSecondDeepLink(p: NavigationPathProvider) = NavDeepLinkDslBuilder().apply(MagicLoginDeepLinkFalse(p)).uriPattern
private fun accountSelectionContent(t: ThemeViewModel): Destination = { NavigationSetupAccountSelectionContent(t)(this, it) }
/**
 * The magic-login and phone-number factories, like the onboarding and backup-prompt ones, call
 * their object with the current composer and 0 appended after the scope and the entry.
 */
private fun magicLoginContent(t: ThemeViewModel): Destination = { NavigationSetupKt_NavigationSetup_1_23(t)(this, it, currentComposer, 0) }
private fun enterPhoneNumberContent(t: ThemeViewModel, b: BackupCoordinator): Destination = { NavigationSetupKt_NavigationSetup_1_24(t, b)(this, it, currentComposer, 0) }
private fun checkCodeContent(t: ThemeViewModel, b: BackupCoordinator): Destination = { NavigationSetupLambda25(t, b)(this, it) }
/**
 * Unlike its neighbors, this lambda ignores both this and it. The password-creation screen gets
 * only the view model and the coordinator, and nothing from the back stack entry reaches it.
 */
private fun passwordCreationContent(t: ThemeViewModel, b: BackupCoordinator): Destination = { NavigationSetupScreen(t, b) }
private fun passwordCheckContent(t: ThemeViewModel, b: BackupCoordinator): Destination = { NavigationSetupLambda27(t, b)(this, it) }
private fun onboardingContent(t: ThemeViewModel): Destination = { NavigationSetupThemedLambda28(t)(this, it, currentComposer, 0) }
private fun backupPromptContent(t: ThemeViewModel): Destination = { NavigationSetupLambda29(t)(this, it, currentComposer, 0) }
private fun backupFailedContent(t: ThemeViewModel): Destination = NavigationSetupThemeContent(t)
private fun manageAccountsContent(t: ThemeViewModel): Destination = manageAccountsDestination(t)
/**
 * Check and set master password call invoke explicitly, which behaves the same as the
 * operator-call form used elsewhere in this list.
 */
private fun checkMasterPasswordContent(t: ThemeViewModel): Destination = { NavigationSetupLambda32(t).invoke(this, it) }
private fun setMasterPasswordContent(t: ThemeViewModel): Destination = { NavigationSetupLambda33(t).invoke(this, it) }
private fun confirmMasterPasswordContent(t: ThemeViewModel): Destination = setupThemeContent(t)
private fun protectionTypeSelectionContent(t: ThemeViewModel): Destination = { ProtectionTypeSelectionThemeContent(t)(this, it) }
/**
 * Add-account-by-link is registered via .setuppable but declares no deep link here, so in this
 * graph it is reached only by navigating to the route.
 */
private fun addAccountByLinkContent(t: ThemeViewModel): Destination = { ThemedNavigationContent(t)(this, it) }

package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.app.Application
import android.os.Looper
import com.arkivanov.mvikotlin.core.utils.isAssertOnMainThreadEnabled
import com.yandex.auth.authenticator.auto.ServicesAutoupdater
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.UrlToAccountConversionResult
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.common.toAccount
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel.AlertDialogType
import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.repository.IAccountsRepository
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.MainStoreFactory
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.use_cases.DeleteAccountUseCase
import com.yandex.auth.authenticator.use_cases.IUseCaseProvider
import com.yandex.auth.authenticator.use_cases.ProcessAuthenticationInviteUseCase
import com.yandex.auth.authenticator.use_cases.StoreAccountsUseCase
import com.yandex.auth.authenticator.use_cases.UpdatePinUseCase
import com.yandex.auth.authenticator.use_cases.UseCase
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The key app's account screens over its real store and use cases, with an in-memory account repository. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class AccountScreensViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    @Volatile private var saved: List<Account> = emptyList()
    private val repository = object : IAccountsRepository {
        override fun load() = saved
        override fun store(list: List<Account>) = store(list, false, true)
        override fun store(list: List<Account>, allowEmptyContainerSaving: Boolean, updateSecrets: Boolean): Boolean {
            saved = list
            return true
        }
        override fun clear() = true
        override val containerExists get() = true
    }
    private val useCases: Map<KClass<*>, UseCase<*, *>> = mapOf(
        ProcessAuthenticationInviteUseCase::class to ProcessAuthenticationInviteUseCase(),
        StoreAccountsUseCase::class to StoreAccountsUseCase(repository),
        DeleteAccountUseCase::class to DeleteAccountUseCase(repository),
        UpdatePinUseCase::class to UpdatePinUseCase(repository),
    )
    private val events = mutableListOf<MetricaEvents>()
    private val reporter = object : IMetricaReporter {
        override fun log(event: MetricaEvents) { events += event }
    }
    private val routes = mutableListOf<Pair<String, Boolean>>()
    private val navigator = object : Navigator {
        override fun goBack() {}
        override fun popToRoot() {}
        override fun navigateTo(screen: Screen, resettingToRoot: Boolean, replaceSelf: Boolean) { routes += screen.route to replaceSelf }
        override fun popToScreen(screen: Screen) = false
    }
    private val clock = object : IClock { override val now = Time.ZERO }
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before fun allowStoreCallsFromTheTestThread() { isAssertOnMainThreadEnabled = false }

    @After fun stop() = scope.cancel()

    private fun store(vararg accounts: Account) = MainStoreFactory().create(
        object : IUseCaseProvider {
            @Suppress("UNCHECKED_CAST")
            override fun <T : UseCase<*, *>> get(useCase: KClass<*>) = useCases[useCase] as T?
        },
        nothing<EventLogger>(), clock, MainState(accounts = accounts.toList()), reporter,
    ).also { saved = accounts.toList() }

    private fun services(store: com.yandex.auth.authenticator.store.main.MainStore) = ServicesAutoupdater(
        store, ServicesAutoupdater.DEFAULT_PERIOD, ServicesAutoupdater.DEFAULT_EXTRA_ATTEMPT_PERIOD, CoroutineScope(Job().apply { cancel() }))

    /** An interface none of whose calls matter here. */
    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun yandexAccount() = (Uri.from("otpauth://yaotp/alice?secret=AEBAGBAFAYDQQCIKBMGA2DQPCA&pin=1234&uid=42")!!.toAccount
        as UrlToAccountConversionResult.Correct).value as Account.Yandex

    private fun manualAdd(store: com.yandex.auth.authenticator.store.main.MainStore) = ManualAddAccountScreenViewModel(
        store, context.resources, navigator, services(store), NotificationsManager(store), HapticFeedback(context), reporter, clock)

    @Test
    fun aManuallyEnteredAccountIsStoredAndItsIdentityConfirmationOpens() {
        val store = store()
        val screen = manualAdd(store)
        screen.onServiceValueChange("Acme")
        screen.onLoginChange("bob")
        screen.onSecretChange("jbsw y3dp ehpk 3pxp")
        screen.onNext()

        awaitUntil { routes.isNotEmpty() }
        val added = saved.single() as Account.Regular
        assertEquals(listOf(Login("bob"), Issuer("Acme"), "JBSWY3DPEHPK3PXP"), listOf(added.login, added.issuer, added.secret.value))
        assertEquals(listOf(added), store.state.accounts)
        assertEquals(listOf("/identityConfirm?id=${added.id}&new=true&restricted=false&from_push=false&notification_picture_data=null" to true), routes)
    }

    @Test
    fun aManualEntryNamesItsFirstFaultAndAddsNothing() {
        val screen = manualAdd(store())
        fun next(service: String, login: String, secret: String): String? {
            screen.onServiceValueChange(service); screen.onLoginChange(login); screen.onSecretChange(secret)
            screen.onNext()
            return screen.errorMessage.value
        }
        val r = context.resources
        assertEquals(r.getString(R.string.yandex_key_fields_must_not_be_empty_error), next("Acme", " ", "jbsw y3dp ehpk 3pxp"))
        assertEquals(r.getString(R.string.yandex_key_secret_entry_error), next("Acme", "bob", "jbsw y3dp ehpk 3px1"))
        assertEquals(r.getString(R.string.yandex_key_secret_too_short_error, 16), next("Acme", "bob", "jbsw y3dp ehpk 3px"))
        // A valid RFC secret that is no Yandex manual entry is refused for either spelling of Yandex.
        assertEquals(r.getString(R.string.yandex_key_secret_format_error), next("яндекс", "bob", "jbsw y3dp ehpk 3pxp"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Account>(), saved)
        assertEquals(emptyList<Any>(), routes)
    }

    /** The account list screen with the details sheet it opens for one account. */
    private fun manageAndSheet(account: Account): Pair<ManageAccountsScreenViewModel, AccountDetailsSheetViewModel> {
        val store = store(account)
        val notifications = NotificationsManager(store)
        val manage = ManageAccountsScreenViewModel(store, navigator, services(store), notifications, context.resources, reporter,
            HapticFeedback(context), PassportLoginExecutor(store, nothing(), reporter, notifications, nothing()), nothing())
        val sheet = AccountDetailsSheetViewModel(store, services(store), reporter, manage, false)
        sheet.id.value = account.id
        sheet.state.launchIn(scope)
        awaitUntil { sheet.state.value != null }
        return manage to sheet
    }

    @Test
    fun aConfirmedDeletionFromTheDetailsSheetRemovesTheAccount() {
        val account = yandexAccount()
        val (manage, sheet) = manageAndSheet(account)

        sheet.onDelete()
        assertEquals(R.string.yandex_key_delete_yandex_account_dialog_title, sheet.alertDialog.value!!.title)
        sheet.onAlertDialogResult(AlertDialogType.ACCOUNT_DELETION, false)
        assertNull(sheet.alertDialog.value)

        sheet.onDelete()
        sheet.onAlertDialogResult(AlertDialogType.ACCOUNT_DELETION, true)
        awaitUntil { saved.isEmpty() && manage.store.state.accounts.isEmpty() }
        assertEquals(listOf("false", "true"),
            events.filterIsInstance<MetricaEvents.AccountDeletionConfirmed>().map { it.arguments["confirmed"] })
    }

    @Test
    fun droppingTheYandexPinStoresTheAccountWithoutIt() {
        val account = yandexAccount()
        val (_, sheet) = manageAndSheet(account)

        sheet.onDropPin()
        assertEquals(AlertDialogType.PIN_DELETION, sheet.alertDialog.value!!.type)
        sheet.onAlertDialogResult(AlertDialogType.PIN_DELETION, true)

        awaitUntil { MetricaEvents.PinDropped in events }
        val stored = saved.single() as Account.Yandex
        assertEquals(listOf(account.id, null, true), listOf(stored.id, stored.secret.pin, stored.isPinSetByUser))
    }
}

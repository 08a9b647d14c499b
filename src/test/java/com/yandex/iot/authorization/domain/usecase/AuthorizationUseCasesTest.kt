package com.yandex.iot.authorization.domain.usecase

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.iot.authorization.services.ui.AuthorizationUiRequest
import com.yandex.iot.authorization.services.ui.AuthorizationUiResponse
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Authorized`
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$Failure`
import com.yandex.iot.authorization.services.ui.`AuthorizationUiResponse$LoggedOut`
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Dismiss`
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthorizationUseCasesTest {

    private val dispatchers = IotSdkCoroutineDispatchers(ApplicationCoroutineDispatchersImpl(object : ExecutorsProvider {}))
    private val ui = UiAuthorizationUseCase(dispatchers)
    private val uid = AuthorizationUid(1, 42L)
    private val account = AuthorizationAccount(
        uid, "Alice", null, null, null, null, null, true, false, 1, null,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PassportAccountInfo::class.java)) { _, _, _ -> null }
            as PassportAccountInfo,
    )
    private val splash = mutableListOf<SplashScreenAction>()
    private val login = LoginUseCase(dispatchers, ui, SuspendConsumer { splash.add(it) })

    // Runs the call while the authorization UI shows its one request and answers it with reply.
    private fun <T> answered(reply: AuthorizationUiResponse, call: suspend () -> T): Pair<AuthorizationUiRequest, T> =
        runBlocking {
            withTimeout(10_000) {
                val shown = async(start = CoroutineStart.UNDISPATCHED) { ui.requestFlow.first() }
                val result = async { call() }
                val request = shown.await()
                // Sent on the use cases' serial dispatcher, the reply queues behind the call's
                // step that starts waiting for it.
                withContext(dispatchers.default) { ui.resultConsumer.consume(reply) }
                request to result.await()
            }
        }

    @Test
    fun aLoginShowsTheAuthorizationUiAndReturnsTheAccountItSignedIn() {
        val (request, result) = answered(`AuthorizationUiResponse$Authorized`(account)) { login.execute(Unit) }

        assertTrue(request is AuthorizationUiRequest.Authorization)
        assertSame(account, result.getOrThrow())
        assertEquals(emptyList<SplashScreenAction>(), splash)
    }

    @Test
    fun aFailedLoginDismissesTheSplashAndALogoutInsteadFailsWithoutIt() {
        val cancelled = AuthorizationException.Ui(2)

        assertSame(cancelled, answered(`AuthorizationUiResponse$Failure`(cancelled)) { login.execute(Unit) }.second.exceptionOrNull())
        assertEquals(listOf(`SplashScreenAction$Dismiss`(2)), splash)
        assertEquals(AuthorizationException.Ui(1),
            answered(`AuthorizationUiResponse$LoggedOut`.INSTANCE) { login.execute(Unit) }.second.exceptionOrNull())
        assertEquals(1, splash.size)
    }

    @Test
    fun aLogoutSucceedsOnlyWhenTheUiLoggedTheAccountOut() {
        val logout = LogoutUseCase(dispatchers, ui)

        val (request, result) = answered(`AuthorizationUiResponse$LoggedOut`.INSTANCE) { logout.execute(account) }
        assertSame(uid, (request as AuthorizationUiRequest.Logout).uid)
        assertEquals(Result.success(Unit), result)
        assertEquals(AuthorizationException.Ui(1),
            answered(`AuthorizationUiResponse$Authorized`(account)) { logout.execute(account) }.second.exceptionOrNull())
    }

    @Test
    fun aReloginAsksForTheGivenUidAndFailsWhenTheUiLogsOut() {
        val relogin = ReloginUseCase(dispatchers, ui)

        val (request, result) = answered(`AuthorizationUiResponse$Authorized`(account)) { relogin.execute(uid) }
        assertSame(uid, (request as AuthorizationUiRequest.Relogin).uid)
        assertSame(account, result.getOrThrow())
        assertEquals(AuthorizationException.Ui(1),
            answered(`AuthorizationUiResponse$LoggedOut`.INSTANCE) { relogin.execute(uid) }.second.exceptionOrNull())
    }

    @Test
    fun bindingAPhonePassesTheNumberToTheUiAndItsFailureBack() {
        val bind = BindPhoneUseCase(dispatchers, ui)
        val failed = AuthorizationException.Ui(1)

        val (request, result) = answered(`AuthorizationUiResponse$Failure`(failed)) { bind.execute(account, "+70001112233", true) }
        request as AuthorizationUiRequest.BindPhone
        assertEquals(listOf(uid, "+70001112233", true), listOf(request.uid, request.phoneNumber, request.disablePhoneEditing))
        assertSame(failed, result.exceptionOrNull())
        assertEquals(Result.success(Unit),
            answered(`AuthorizationUiResponse$Authorized`(account)) { bind.execute(account, null, null) }.second)
    }

    @Test
    fun uiRepliesGoToTheWaitingCallsInTheOrderTheyAsked() {
        val relogin = ReloginUseCase(dispatchers, ui)
        val other = AuthorizationUid(1, 7L)

        runBlocking {
            withTimeout(10_000) {
                val shown = async(start = CoroutineStart.UNDISPATCHED) { ui.requestFlow.take(2).toList() }
                val first = async { relogin.execute(uid) }
                val second = async { relogin.execute(other) }
                assertEquals(listOf(uid, other), shown.await().map { (it as AuthorizationUiRequest.Relogin).uid })
                withContext(dispatchers.default) {
                    ui.resultConsumer.consume(`AuthorizationUiResponse$Authorized`(account))
                    ui.resultConsumer.consume(`AuthorizationUiResponse$Failure`(AuthorizationException.Ui(2)))
                }
                assertSame(account, first.await().getOrThrow())
                assertEquals(AuthorizationException.Ui(2), second.await().exceptionOrNull())
            }
        }
    }
}

/*
 * Wraps the Passport account manager behind the browser's own Passport facades, so callers work
 * with browser types such as AccountUid and PassportApiException instead of the library's own
 * types. Every operation goes through the lazily created passportApi, which is cast to
 * PassportApiImpl to reach its methods. Browser uids are turned into library uids through
 * mAccountUidFactory, and library exceptions are logged, handed to mExceptionHandler, or wrapped
 * with a numeric code. Registrar methods pair a contract with the inner
 * PassportPropertiesFactoryImpl, which turns browser-side property objects into library
 * properties. Test hooks keep a fake token and a fake login result that replace real results.
 */
package com.yandex.auth.browser.impl

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFormatException
import android.text.TextUtils
import androidx.activity.result.ActivityResultCallback
import androidx.pdf.util.ZoomUtilsApp.Companion.toInternal
import com.evraro.cookies.getOrIllegalArg
import com.yandex.auth.browser.api.PassportAccountInfoUpgrader
import com.yandex.auth.browser.api.PassportApiDebugFacade
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportApiTestFacade
import com.yandex.auth.browser.api.PassportCodeInfo
import com.yandex.auth.browser.api.PassportCredentialsInfo
import com.yandex.auth.browser.api.PassportPropertiesHeadersProvider
import com.yandex.auth.browser.api.PassportPushPlatform
import com.yandex.auth.browser.api.account.AccountListShowMode
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.auth.browser.api.result.BindPhoneProperties
import com.yandex.auth.browser.api.result.BindSocialAppProperties
import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.auth.browser.api.result.LogoutProperties
import com.yandex.auth.browser.api.result.PassportDeleteResult
import com.yandex.auth.browser.api.result.PassportLoginResult
import com.yandex.auth.browser.api.result.PassportLogoutResult
import com.yandex.auth.browser.api.result.PassportResetCurrentAccountResult
import com.yandex.auth.browser.api.result.PassportLoginSuccessfulResult
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.api.result.PassportSetCurrentAccountResult
import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo
import com.yandex.auth.browser.api.result.SetCurrentAccountProperties
import com.yandex.auth.browser.external.ExternalLoginRegistrar
import com.yandex.auth.browser.external.ExternalPassportApiFacade
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.account.PassportAccountInfoDelegate
import com.yandex.auth.browser.impl.account.PassportAccountInternalUtils
import com.yandex.auth.browser.impl.account.PassportTokenInfoDelegate
import com.yandex.auth.browser.impl.result.AuthByQrRegistrar
import com.yandex.auth.browser.impl.result.BindPhoneRegistrar
import com.yandex.auth.browser.impl.result.BindSocialAppRegistrar
import com.yandex.auth.browser.impl.result.DeleteAccountRegistrar
import com.yandex.auth.browser.impl.result.FakeLoginResult
import com.yandex.auth.browser.impl.result.LoginRegistrar
import com.yandex.auth.browser.impl.result.LogoutRegistrar
import com.yandex.auth.browser.impl.result.PassportLoginDataFake
import com.yandex.auth.browser.impl.result.ResetCurrentAccountRegistrar
import com.yandex.auth.browser.impl.result.SetCurrentAccountRegistrar
import com.yandex.auth.browser.impl.result.TurboAppAuthRegistrar
import com.yandex.browser.BrowserProcessType
import com.yandex.browser.base.utils.RepeatingTaskLauncher
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.async.CancellablePromise
import com.yandex.browser.base.utils.async.RepeatingAsyncTask
import com.yandex.browser.payment.methods.passport.BroPayTokenPassportContract
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.passport.api.AccountListBranding
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.Passport
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportAuthorizationUrlProperties
import com.yandex.passport.api.PassportBindPhoneProperties
import com.yandex.passport.api.PassportCredentialProvider
import com.yandex.passport.api.`PassportCredentialProvider$NoCredentials`
import com.yandex.passport.api.`PassportCredentialProvider$Provided`
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportLogoutProperties
import com.yandex.passport.api.PassportPartitions
import com.yandex.passport.api.PassportResetCurrentAccountBuilder
import com.yandex.passport.api.PassportResetCurrentAccountProperties
import com.yandex.passport.api.PassportSetCurrentAccountBuilder
import com.yandex.passport.api.PassportSetCurrentAccountProperties
import com.yandex.passport.api.PassportSocialApplicationBindProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportToken
import com.yandex.passport.api.PassportTrackPayload
import com.yandex.passport.api.PassportTurboAppAuthProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.PassportVisualProperties
import com.yandex.passport.api.ProgressAnimation
import com.yandex.passport.api.ProgressBackground
import com.yandex.passport.api.ProgressSize
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportActionForbiddenException
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException
import com.yandex.passport.api.exception.PassportAutoLoginRetryRequiredException
import com.yandex.passport.api.exception.PassportCredentialsNotFoundException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportFailedResponseException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.api.internal.PassportInternalApi
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.PassportInitialization
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.flags.experiments.ExperimentsInternalTestActivity
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.impl.PassportLogoutContract
import com.yandex.passport.internal.methods.requester.GetCodeMethodRequester
import com.yandex.passport.internal.properties.AccountListProperties
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.BindPhoneProperties as InternalBindPhoneProperties
import com.yandex.passport.internal.properties.LoginProperties as InternalLoginProperties
import com.yandex.passport.internal.properties.PassportLogoutPropertiesImpl
import com.yandex.passport.internal.properties.ProgressPropertiesImpl
import com.yandex.passport.internal.properties.SocialApplicationBindProperties
import com.yandex.passport.internal.properties.TurboAppAuthProperties
import com.yandex.passport.internal.report.HostReporter
import com.yandex.passport.internal.report.initReporter
import com.yandex.passport.internal.upgrader.AccountUpgraderFactory
import com.yandex.passport.internal.upgrader.AccountUpgraderImpl
import com.yandex.passport.internal.upgrader.UpdateStatusTimeStorage
import com.yandex.passport.internal.upgrader.UpgradeStatusUpdater
import com.yandex.passport.internal.upgrader.UpgradeStatusSubscriptions
import com.yandex.pay.base.api.YPay
import com.yandex.util.nullIfEmpty
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import flex.utils.android.DimensionKt
import com.yandex.browser.config.di.isKidModeEnabled
import java.util.concurrent.Callable
import java.util.stream.Collectors
import kotlin.jvm.internal.Intrinsics
import org.chromium.base.Promise
import ru.yandex.searchlib.util.PrefsHacksExceptionHandler
import yads.DownloadStorage

/**
 * Implements the Java, test, external and debug facades in one object, so all of them share the
 * same lazily built API instance, account filter, fake results and properties factory.
 */
@SuppressLint("VisibleForTests")
class PassportApiFacadeJavaImpl internal constructor(
    private val mContext: Application,
    private val mRepeatingTaskLauncher: RepeatingTaskLauncher,
    private val mPassportEnvironmentProvider: InternalPassportEnvironmentProvider,
    private val mAccountUidFactory: InternalAccountUidFactory,
    private val mErrorLogger: PassportApiErrorLogger,
    private val mExceptionHandler: PassportExceptionHandler,
    private val mPassportPropertiesHeadersProvider: Optional<PassportPropertiesHeadersProvider>,
    private val mDarkThemeStateController: Lazy<com.yandex.browser.theme.dark.DarkThemeStateController>
) : PassportApiFacadeJava, PassportApiTestFacade, ExternalPassportApiFacade,
    PassportApiDebugFacade {

    /**
     * Test override set through setFakePassportToken. While it is non-null, both getToken
     * overloads return it without touching the API. It is volatile so a value set on one thread is
     * seen by callers on other threads.
     */
    @Volatile
    private var mFakePassportToken: PassportTokenInfo? = null

    /**
     * Backing field for passportApi. It stays null until the first access and is then published
     * once under the object's lock. Volatile makes the double-checked read outside the lock see a
     * fully constructed instance.
     */
    @Volatile
    private var mPassportApi: PassportApi? = null

    /**
     * Backing field for passportFilter, built lazily with the same double-checked pattern as
     * mPassportApi.
     */
    @Volatile
    private var mPassportFilter: PassportFilter? = null

    /**
     * Holder for a faked login outcome. It starts with a null value and is shared with both the
     * login and external login registrars, so a value set by setFakePassportLoginResultSuccessful
     * reaches both of them.
     */
    private val mFakeLoginResult = FakeLoginResult(null)
    /**
     * One factory instance is reused by every registrar that needs properties. As an inner class
     * it can use this object's uid factory, theme and headers provider.
     */
    private val mPassportPropertiesFactory: PassportPropertiesFactory =
        PassportPropertiesFactoryImpl()

    /**
     * Forwards to sendAuthToTrackWithExtra with the given track and pers ids. A failure is logged
     * and then rethrown unchanged, so callers see the library exception and not a
     * PassportApiException.
     */
    override fun sendAuthToTrack(uid: PassportUid, accessToken: String, trackId: String, persId: String) {
        try {
            (passportApi as PassportApiImpl).sendAuthToTrackWithExtra(uid, accessToken, trackId, persId)
        } catch (e: PassportIOException) {
            logPassportError("sendAuthToTrack() failed", e)
            throw e
        } catch (e: PassportException) {
            logPassportError("sendAuthToTrack() failed", e)
            throw e
        }
    }

    /**
     * A fake token, when set, wins over any real lookup. Otherwise the browser uid is converted to
     * an external uid and a token is requested with no credentials. An empty token value is
     * rejected by checkAuthTokenValue. The six listed library exceptions are passed to
     * mExceptionHandler and its result is thrown; any other exception propagates unchanged.
     */
    override fun getToken(uid: AccountUid): PassportTokenInfo {
        mFakePassportToken?.let { return it }
        try {
            val api = passportApi
            val externalUid = mAccountUidFactory.createExternal(uid)
            val token = (api as PassportApiImpl).getTokenInternal(externalUid as PassportUidImpl, null)
            checkAuthTokenValue(token)
            return PassportTokenInfoDelegate(token)
        } catch (e: PassportAccountNotAuthorizedException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportCredentialsNotFoundException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportAccountNotFoundException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportRuntimeUnknownException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportIOException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportActionForbiddenException) {
            throw mExceptionHandler.handleException(e)
        }
    }

    /**
     * Treats a token whose value is an empty string as a failure, using code 8. For example, a
     * ClientToken whose value is "" makes getToken throw instead of returning a delegate.
     */
    private fun checkAuthTokenValue(token: PassportToken) {
        if ((token as ClientToken).value.isEmpty()) {
            throw PassportApiException(Exception("Got empty token from AM"), 8)
        }
    }

    /**
     * The yandexuid analytics entry is set only when a value is given; for a null value an
     * existing entry is removed, so a stale yandexuid never reaches the URL properties. The final
     * properties are built from the values read back from the builder, and the uid is copied
     * through PassportUidImpl.from.
     */
    private fun createAuthUrlProperties(uid: PassportUid, returnUrl: String?, tld: String?, yandexUid: String?): PassportAuthorizationUrlProperties {
        val builder = AuthorizationUrlProperties.Builder()
        builder.uid = uid
        builder.returnUrl = returnUrl
        builder.tld = tld
        val analyticsParams = builder.analyticsParams
        if (yandexUid == null) {
            analyticsParams.remove("yandexuid")
        } else {
            analyticsParams["yandexuid"] = yandexUid
        }
        return AuthorizationUrlProperties(
            PassportUidImpl.from(getOrIllegalArg(builder::uid)),
            getOrIllegalArg(builder::returnUrl),
            getOrIllegalArg(builder::tld),
            builder.analyticsParams
        )
    }

    /**
     * Maps the dark theme controller's integer state to a Passport theme. For example, state 1
     * gives DARK, state 2 gives FOLLOW_SYSTEM, and any value outside 0 to 2, such as 5, falls back
     * to LIGHT. It is read again on each access, so later state changes are picked up by the next
     * properties object built.
     */
    private val defaultTheme: PassportTheme
        get() = when ((mDarkThemeStateController.get() as DarkThemeStateControllerImpl).state) {
            0 -> PassportTheme.LIGHT
            1 -> PassportTheme.DARK
            2 -> PassportTheme.FOLLOW_SYSTEM
            else -> PassportTheme.LIGHT
        }

    /**
     * Built at most once, using double-checked locking on this object. The filter takes the
     * primary environment from the environment provider at first use and includes PDD and CHILDISH
     * account types. Later changes to the provider's environment do not affect a filter that is
     * already built.
     */
    private val passportFilter: PassportFilter
        get() {
            if (mPassportFilter == null) {
                synchronized(this) {
                    if (mPassportFilter == null) {
                        val builder = Filter.Builder()
                        builder.setPrimaryEnvironment(mPassportEnvironmentProvider.passportEnvironment)
                        builder.include(PassportAccountType.PDD)
                        isKidModeEnabled()
                        builder.include(PassportAccountType.CHILDISH)
                        mPassportFilter = builder.build()
                    }
                }
            }
            return mPassportFilter!!
        }

    /**
     * Single point through which this class reports failures to mErrorLogger.
     */
    private fun logPassportError(message: String, e: Exception) {
        mErrorLogger.logError(message, e)
    }

    /**
     * Runs only for an internal API in the main browser process. It turns on the silent push
     * subscription experiment by setting its key to "1". An unknown runtime failure while
     * overriding is swallowed, so API creation still finishes.
     */
    private fun overrideExperiments(api: PassportApi) {
        if (api is PassportInternalApi && BrowserProcessType.isMainProcess()) {
            val experiments = HashMap<String, String>()
            experiments[SILENT_PUSH_SUBSCRIPTION_EXPERIMENT_KEY] = "1"
            try {
                (api as PassportApiImpl).overrideExperiments(experiments)
            } catch (ignored: PassportRuntimeUnknownException) {
            }
        }
    }

    /**
     * Default bind phone settings: the phone is editable, default partitions are used and no extra
     * headers are sent. Callers then set the uid and may lock editing.
     */
    private fun passportBindPhonePropsBuilder(): PassportBindPhoneProperties.Builder {
        val builder = InternalBindPhoneProperties.Builder()
        builder.isPhoneEditable = true
        builder.partitions = PassportPartitions.DEFAULT
        builder.headers = emptyMap()
        return builder
    }

    /**
     * Shared base for login properties. It uses the lazily built account filter, the current
     * default theme and the caller's source and setAsCurrent flag. Visual properties come from the
     * caller's show mode and can be replaced later when a fixed account is requested.
     */
    private fun passportLoginPropsBuilder(properties: LoginProperties): PassportLoginProperties.Builder {
        val builder = InternalLoginProperties.Builder()
        builder.filter = passportFilter
        builder.source = properties.source
        builder.theme = defaultTheme
        builder.setAsCurrent = properties.setAsCurrent
        builder.visualProperties = (passportVisualPropsBuilder(properties.showMode) as DownloadStorage).build()
        return builder
    }

    /**
     * Creates the visual properties builder and sets its account list properties. The browser show
     * mode maps one-to-one onto the library's enum, with Yandex branding and both flags passed as
     * true.
     */
    private fun passportVisualPropsBuilder(mode: AccountListShowMode): PassportVisualProperties.Builder {
        val builder = DownloadStorage(5)
        builder.accountListProperties = AccountListProperties(
            when (mode) {
                AccountListShowMode.FULLSCREEN -> com.yandex.passport.api.AccountListShowMode.FULLSCREEN
                AccountListShowMode.BOTTOM_SHEET -> com.yandex.passport.api.AccountListShowMode.BOTTOM_SHEET
            },
            AccountListBranding.Yandex,
            true,
            true
        )
        return builder
    }

    /**
     * Wraps the callable in a RepeatingAsyncTask on the parallel executor and schedules it at once
     * with zero delay and the launcher's empty valve. The promise goes back to the caller before
     * the callable runs. Results and errors travel through the TaskResult the callable returns.
     */
    private fun <T> runRepeatingAsyncTask(callable: Callable<RepeatingAsyncTask.TaskResult<T>>): CancellablePromise<T> {
        val repeatingTaskLauncher = mRepeatingTaskLauncher
        val factory = RepeatingAsyncTask(repeatingTaskLauncher, YaExecutor.PARALLEL_EXECUTOR, callable)
        val promise = RepeatingAsyncTask.RepeatingTaskPromise<T>(factory)
        repeatingTaskLauncher.scheduleTask(promise, repeatingTaskLauncher.mEmptyValve, 0L)
        return promise
    }

    /**
     * Blocking auto-login attempt that uses the shared filter, the system-following theme and
     * fixed remaining options. An unknown runtime failure is logged. When auto-login is impossible
     * or needs a retry, the attempt ends quietly, because nothing here waits for its outcome.
     */
    @SuppressLint("CheckResult")
    private fun tryAutoLogin(context: Context) {
        val filter = passportFilter ?: YPay.illegalArg("You must set filter")
        val autoLoginProperties = AutoLoginProperties(
            Filter.from(filter),
            PassportTheme.FOLLOW_SYSTEM,
            2,
            null,
            false
        )
        try {
            (this.passportApi as PassportApiImpl).tryAutoLogin(context, autoLoginProperties)
        } catch (e: PassportRuntimeUnknownException) {
            logPassportError("Error while auto login", e)
        } catch (ignored: PassportAutoLoginImpossibleException) {
        } catch (ignored: PassportAutoLoginRetryRequiredException) {
        }
    }

    /**
     * The whole lookup runs inside the repeating task. A cookie is built from the current
     * environment, the domain and the raw cookie string, and exchanged for an account. I/O
     * failures and unknown runtime failures yield a TaskResult whose first flag is false. Any
     * other exception, like success, uses true. Each failure is mapped by mExceptionHandler before
     * it is stored.
     */
    override fun authorizeByCookieAsync(cookies: String?, domain: String?): CancellablePromise<PassportAccountInfo> {
        return runRepeatingAsyncTask {
            val environment = mPassportEnvironmentProvider.passportEnvironment
            val cookie = Cookie(
                PassportEnvironmentImpl.from(environment.integer),
                null,
                null,
                domain,
                cookies
            )
            try {
                val account = (passportApi as PassportApiImpl).authorizeByCookie(cookie)
                RepeatingAsyncTask.TaskResult<PassportAccountInfo>(true, PassportAccountInfoDelegate(account), null)
            } catch (e: PassportIOException) {
                val passportApiException = mExceptionHandler.handleException(e)
                RepeatingAsyncTask.TaskResult<PassportAccountInfo>(false, null, passportApiException)
            } catch (e: PassportRuntimeUnknownException) {
                val passportApiException = mExceptionHandler.handleException(e)
                RepeatingAsyncTask.TaskResult<PassportAccountInfo>(false, null, passportApiException)
            } catch (e: Exception) {
                val passportApiException = mExceptionHandler.handleException(e)
                RepeatingAsyncTask.TaskResult<PassportAccountInfo>(true, null, passportApiException)
            }
        }
    }

    /**
     * Every registrar factory below takes the intent factory from the API's contracts and builds a
     * contract around it. The integer passed to the contract selects its variant; for QR
     * authorisation it is 3.
     */
    override fun createAuthByQrRegistrar(callback: ActivityResultCallback<*>): PassportResultRegistrar<Uri> {
        val intentFactory = (passportApi as PassportApiImpl).contractsImpl.intentFactory
        val contract = PassportLogoutContract(intentFactory, 3)
        return AuthByQrRegistrar(contract, callback)
    }

    /**
     * Builds the bind phone intent directly instead of through a registrar. The raw long uid goes
     * through two conversions, first to an AccountUid and then to an external uid. The rest of the
     * properties are the editable defaults from passportBindPhonePropsBuilder.
     */
    override fun createBindPhoneIntent(context: Context, uid: Long): Intent {
        val builder = passportBindPhonePropsBuilder() as InternalBindPhoneProperties.Builder
        builder.uid = mAccountUidFactory.createExternal(mAccountUidFactory.create(uid)) as PassportUidImpl
        val intentFactory = (passportApi as PassportApiImpl).contractsImpl.intentFactory
        return intentFactory.createBindPhoneIntent(context, builder.build())
    }

    /**
     * Contract variant 2, with the shared properties factory turning BindPhoneProperties into
     * library properties when the registrar launches.
     */
    override fun createBindPhoneRegistrar(callback: ActivityResultCallback<PassportLoginResult?>): PassportResultRegistrar<BindPhoneProperties> {
        val contractsImpl = (passportApi as PassportApiImpl).contractsImpl
        val intentFactory = contractsImpl.intentFactory
        val contract = PassportLogoutContract(intentFactory, 2)
        return BindPhoneRegistrar(mPassportPropertiesFactory, contract, callback)
    }

    /**
     * Contract variant 6; the shared factory converts the social app binding properties.
     */
    override fun createBindSocialAppRegistrar(callback: ActivityResultCallback<BindSocialAppProperties?>): PassportResultRegistrar<BindSocialAppProperties> {
        val contractsImpl = (passportApi as PassportApiImpl).contractsImpl
        val intentFactory = contractsImpl.intentFactory
        val contract = PassportLogoutContract(intentFactory, 6)
        return BindSocialAppRegistrar(mPassportPropertiesFactory, contract, callback)
    }

    /**
     * Contract variant 7. The registrar takes an AccountUid directly and gets no properties
     * factory.
     */
    override fun createDeleteAccountRegistrar(callback: ActivityResultCallback<PassportDeleteResult>): PassportResultRegistrar<AccountUid> {
        val intentFactory = (passportApi as PassportApiImpl).contractsImpl.intentFactory
        val contract = PassportLogoutContract(intentFactory, 7)
        return DeleteAccountRegistrar(contract, callback)
    }

    /**
     * Uses the same contract variant as createLoginRegistrar and the same mFakeLoginResult, so a
     * fake result set for tests reaches both login paths.
     */
    override fun createExternalLoginRegistrar(callback: ActivityResultCallback<*>): ExternalLoginRegistrar {
        val intentFactory = (passportApi as PassportApiImpl).contractsImpl.intentFactory
        val contract = PassportLogoutContract(intentFactory, 1)
        return ExternalLoginRegistrar(contract, callback, mFakeLoginResult)
    }

    /**
     * Contract variant 1. The callback may be null, and the fake login result is shared with the
     * external login registrar.
     */
    override fun createLoginRegistrar(callback: ActivityResultCallback<PassportLoginResult>?): PassportResultRegistrar<LoginProperties> {
        val contractsImpl = (passportApi as PassportApiImpl).contractsImpl
        val contract = PassportLogoutContract(contractsImpl.intentFactory, 1)
        return LoginRegistrar(mPassportPropertiesFactory, contract, callback, mFakeLoginResult)
    }

    /**
     * Contract variant 0; logout properties come from createPassportLogoutProperties.
     */
    override fun createLogoutRegistrar(callback: ActivityResultCallback<PassportLogoutResult>?): PassportResultRegistrar<LogoutProperties> {
        val contractsImpl = (passportApi as PassportApiImpl).contractsImpl
        val contract = PassportLogoutContract(contractsImpl.intentFactory, 0)
        return LogoutRegistrar(mPassportPropertiesFactory, contract, callback)
    }

    /**
     * Opens the library's internal experiments screen directly by its activity class, without
     * going through the API.
     */
    override fun createPassportExperimentsIntent(context: Context): Intent? {
        return Intent(context, ExperimentsInternalTestActivity::class.java)
    }

    /**
     * Contract variant 4. The registrar's input is Unit because the reset properties need no
     * caller data.
     */
    override fun createResetCurrentAccountRegistrar(callback: ActivityResultCallback<PassportResetCurrentAccountResult>): PassportResultRegistrar<Unit> {
        val contractsImpl = (passportApi as PassportApiImpl).contractsImpl
        val contract = PassportLogoutContract(contractsImpl.intentFactory, 4)
        return ResetCurrentAccountRegistrar(mPassportPropertiesFactory, contract, callback)
    }

    /**
     * Unlike the other registrars, it uses BroPayTokenPassportContract, built from both the intent
     * factory and the contracts object.
     */
    override fun createSetCurrentAccountRegistrar(callback: ActivityResultCallback<PassportSetCurrentAccountResult>?): PassportResultRegistrar<SetCurrentAccountProperties> {
        val contractsImpl = (passportApi as PassportApiImpl).contractsImpl
        val intentFactory = contractsImpl.intentFactory
        val contract = BroPayTokenPassportContract(intentFactory, contractsImpl)
        return SetCurrentAccountRegistrar(mPassportPropertiesFactory, contract, callback)
    }

    /**
     * Builds the contract from the intent factory and the contracts object instead of an integer
     * variant. mExceptionHandler is passed on so the registrar can map failures itself.
     */
    override fun createTurboAppAuthRegistrar(callback: ActivityResultCallback<com.yandex.auth.browser.api.result.TurboAppAuthProperties?>?): PassportResultRegistrar<com.yandex.auth.browser.api.result.TurboAppAuthProperties>? {
        val contractsImpl = (passportApi as PassportApiImpl).contractsImpl
        val intentFactory = contractsImpl.intentFactory
        val contract = PassportLogoutContract(intentFactory, contractsImpl)
        return TurboAppAuthRegistrar(mPassportPropertiesFactory, contract, callback, mExceptionHandler)
    }

    /**
     * Unknown runtime failures are only logged, so callers get no sign that dropping the token
     * failed.
     */
    override fun dropToken(accessToken: String?) {
        try {
            (passportApi as PassportApiImpl).dropToken(accessToken)
        } catch (e: PassportRuntimeUnknownException) {
            logPassportError("dropToken failed", e)
        }
    }

    /**
     * A missing account becomes code 1 and is not logged. Unknown runtime failures are logged and
     * become code 0.
     */
    override fun getAccountByName(name: String): PassportAccount {
        try {
            return (passportApi as PassportApiImpl).getAccount(name)
        } catch (e: PassportAccountNotFoundException) {
            throw PassportApiException(e, 1)
        } catch (e: PassportRuntimeUnknownException) {
            logPassportError("getAccountByName() failed", e)
            throw PassportApiException(e, 0)
        }
    }

    /**
     * Converts the browser uid to an external uid and wraps the found account. Both failures are
     * mapped through mExceptionHandler, unlike getAccountByName, which builds codes inline.
     */
    fun getAccountByUid(uid: AccountUid): PassportAccountInfo {
        try {
            val api = passportApi
            val externalUid = mAccountUidFactory.createExternal(uid)
            val account = (api as PassportApiImpl).getAccount(externalUid)
            return PassportAccountInfoDelegate(account)
        } catch (e: PassportAccountNotFoundException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportRuntimeUnknownException) {
            throw mExceptionHandler.handleException(e)
        }
    }

    /**
     * Both a missing account and an unknown runtime failure return null. Only the runtime failure
     * is logged, so null alone does not tell the two apart.
     */
    override fun getAccountByUidOrNull(uid: PassportUid): PassportAccount? {
        try {
            return (passportApi as PassportApiImpl).getAccount(uid)
        } catch (ignored: PassportAccountNotFoundException) {
        } catch (e: PassportRuntimeUnknownException) {
            logPassportError("getAccountByUid() failed", e)
        }
        return null
    }

    /**
     * Name lookup like getAccountByName, but the account is wrapped as PassportAccountInfo and
     * errors go through mExceptionHandler.
     */
    fun getAccountInfoByName(name: String?): PassportAccountInfo {
        try {
            return PassportAccountInfoDelegate((passportApi as PassportApiImpl).getAccount(name))
        } catch (e: PassportAccountNotFoundException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportRuntimeUnknownException) {
            throw mExceptionHandler.handleException(e)
        }
    }

    /**
     * The upgrader is shared through AccountUpgraderFactory.cachedRef. Once it is stored, later
     * calls reuse it and only add a fresh delegate around it. On the first build, the code
     * requester, the status updater and the subscriptions share one requester and the API's
     * reporter.
     */
    override fun getAccountUpgrader(): PassportAccountInfoUpgrader {
        val api = passportApi as PassportApiImpl
        val methodRequestDispatcher = api.methodRequestDispatcher
        val reporterWrapper = api.reporterWrapper
        // The upgrader is cached in the factory and built only when the cache is empty
        var value = AccountUpgraderFactory.cachedRef as AccountUpgraderImpl?
        if (value == null) {
            val requester = GetCodeMethodRequester(methodRequestDispatcher, 1)
            val storage = UpdateStatusTimeStorage()
            val clock = Clock()
            val updater = UpgradeStatusUpdater(storage, clock, requester, reporterWrapper)
            val info = UpgradeStatusSubscriptions(updater)
            value = AccountUpgraderImpl(requester, info, reporterWrapper)
            AccountUpgraderFactory.cachedRef = value
        }
        return PassportAccountInfoUpgraderDelegate(value)
    }

    /**
     * Unknown runtime failures and parcel format failures are both mapped through
     * mExceptionHandler; other exceptions propagate unchanged.
     */
    override fun getAccounts(filter: PassportFilter): List<PassportAccount> {
        try {
            return (passportApi as PassportApiImpl).getAccounts(filter)
        } catch (e: PassportRuntimeUnknownException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: ParcelFormatException) {
            throw mExceptionHandler.handleException(e)
        }
    }

    /**
     * Lists accounts with the shared default filter and wraps each one. Each account is cast to
     * PassportAccountImpl, so the list must contain only that implementation.
     */
    fun getAccountsInfo(): List<PassportAccountInfo> {
        return getAccounts(passportFilter).stream()
            .map<PassportAccountInfo> { account -> PassportAccountInfoDelegate(account as PassportAccountImpl) }
            .collect(Collectors.toList())
    }

    /**
     * Runs inside the repeating task. Codes are 1 for a missing account, 3 for an unauthorised
     * account, 2 for I/O and 0 for unknown runtime failures. Only the I/O case sets the first
     * TaskResult flag to false; success and every other failure use true. Only unknown runtime
     * failures are logged.
     */
    override fun getAuthorizationUrlAsync(uid: AccountUid, returnUrl: String?, tld: String?, yandexUid: String?): CancellablePromise<String?> {
        return runRepeatingAsyncTask {
            try {
                val externalUid = mAccountUidFactory.createExternal(uid)
                val authorizationUrl = (passportApi as PassportApiImpl).getAuthorizationUrl(
                    createAuthUrlProperties(externalUid, returnUrl, tld, yandexUid)
                )
                RepeatingAsyncTask.TaskResult(true, authorizationUrl, null)
            } catch (e: PassportAccountNotFoundException) {
                val passportApiException = PassportApiException(e, 1)
                RepeatingAsyncTask.TaskResult(true, null, passportApiException)
            } catch (e: PassportAccountNotAuthorizedException) {
                val passportApiException2 = PassportApiException(e, 3)
                RepeatingAsyncTask.TaskResult(true, null, passportApiException2)
            } catch (e: PassportIOException) {
                val passportApiException3 = PassportApiException(e, 2)
                RepeatingAsyncTask.TaskResult(false, null, passportApiException3)
            } catch (e: PassportRuntimeUnknownException) {
                logPassportError("getAuthorizationUrlAsync() failed", e)
                val passportApiException4 = PassportApiException(e, 0)
                RepeatingAsyncTask.TaskResult(true, null, passportApiException4)
            }
        }
    }

    /**
     * Both uids are converted to external uids before the child code request. Codes are 1 for a
     * missing account, 0 for unknown runtime failures, 2 for I/O and 6 for a failed server
     * response. Nothing is logged.
     */
    override fun getChildCode(childUid: AccountUid, yandexUid: AccountUid): PassportCodeInfo {
        try {
            val externalChildUid = mAccountUidFactory.createExternal(childUid)
            val externalYandexUid = mAccountUidFactory.createExternal(yandexUid)
            return PassportCodeDelegate(
                (passportApi as PassportApiImpl).getChildCode(
                    externalChildUid as PassportUidImpl,
                    externalYandexUid as PassportUidImpl
                )
            )
        } catch (e: PassportAccountNotFoundException) {
            throw PassportApiException(e, 1)
        } catch (e: PassportRuntimeUnknownException) {
            throw PassportApiException(e, 0)
        } catch (e: PassportIOException) {
            throw PassportApiException(e, 2)
        } catch (e: PassportFailedResponseException) {
            throw PassportApiException(e, 6)
        }
    }

    /**
     * Credential conversion and uid conversion happen before the try, so a failure in either one
     * is not mapped to a PassportApiException.
     */
    override fun getCode(uid: AccountUid, credentials: PassportCredentialsInfo?): PassportCodeInfo {
        // Without credentials no client credentials are sent. Otherwise the given credentials are
        // converted and passed as Provided.
        val provider: PassportCredentialProvider = if (credentials == null) {
            `PassportCredentialProvider$NoCredentials`.INSTANCE
        } else {
            `PassportCredentialProvider$Provided`(PassportInternalUtils.toExternal(credentials) as Credentials)
        }
        val externalUid = mAccountUidFactory.createExternal(uid)
        try {
            return PassportCodeDelegate((passportApi as PassportApiImpl).getCode(externalUid as PassportUidImpl, provider))
        } catch (e: PassportAccountNotAuthorizedException) {
            throw PassportApiException(e, 3)
        } catch (e: PassportAccountNotFoundException) {
            throw PassportApiException(e, 1)
        } catch (e: PassportRuntimeUnknownException) {
            throw PassportApiException(e, 0)
        } catch (e: PassportIOException) {
            throw PassportApiException(e, 2)
        }
    }

    /**
     * Lazily creates the library API under the object's lock. The first access sets a process-wide
     * default uncaught exception handler that reports through the host reporter, runs the
     * library's runtime checks, builds the API on the application context and applies experiment
     * overrides. The field is assigned only after the overrides, so other threads never see an
     * instance without them.
     */
    val passportApi: PassportApi
        get() {
            if (mPassportApi == null) {
                synchronized(this) {
                    if (mPassportApi == null) {
                        val context = mContext
                        val metricaReporter = initReporter(context)
                        val hostReporter = HostReporter(context, metricaReporter)
                        Thread.setDefaultUncaughtExceptionHandler(PrefsHacksExceptionHandler(hostReporter))
                        PassportInitialization.runtimeChecks(context, metricaReporter)
                        val api = PassportApiImpl(context.applicationContext, metricaReporter)
                        overrideExperiments(api)
                        mPassportApi = api
                        return api
                    }
                }
            }
            return mPassportApi!!
        }

    /**
     * Same flow as the single-argument getToken, except that the given credentials are converted
     * and passed to the token request. A fake token still short-circuits before the credentials
     * are used.
     */
    override fun getToken(uid: AccountUid, credentials: PassportCredentialsInfo?): PassportTokenInfo {
        mFakePassportToken?.let { return it }
        try {
            val api = passportApi
            val externalUid = mAccountUidFactory.createExternal(uid)
            val token = (api as PassportApiImpl).getTokenInternal(externalUid as PassportUidImpl, PassportInternalUtils.toExternal(credentials) as Credentials?)
            checkAuthTokenValue(token)
            return PassportTokenInfoDelegate(token)
        } catch (e: PassportAccountNotAuthorizedException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportCredentialsNotFoundException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportAccountNotFoundException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportRuntimeUnknownException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportIOException) {
            throw mExceptionHandler.handleException(e)
        } catch (e: PassportActionForbiddenException) {
            throw mExceptionHandler.handleException(e)
        }
    }

    /**
     * Any Passport failure is logged and turned into null, so a null result covers both "no
     * payload" and "request failed".
     */
    override fun getTrackPayload(uid: PassportUid, accessToken: String): PassportTrackPayload? {
        try {
            return (passportApi as PassportApiImpl).getTrackPayload(uid, accessToken)
        } catch (e: PassportException) {
            logPassportError("getTrackPayload() failed", e)
            return null
        }
    }

    /**
     * Runs on YPay.runAsync and returns a promise. The uid's environment is used for the request.
     * A null clientId or turboAppId raises an exception inside the try, so it is mapped through
     * mExceptionHandler like any library failure and is not thrown raw.
     */
    override fun getTurboAppAnonymousUserInfo(externalUid: AccountUid, clientId: String?, turboAppId: String?): Promise<PassportTurboAppJwtTokenInfo> {
        return YPay.runAsync(Callable<PassportTurboAppJwtTokenInfo> {
            try {
                val uid = mAccountUidFactory.createExternal(externalUid) as PassportUidImpl
                val environment = KPassportEnvironment.from(uid.environment)
                val theme = PassportTheme.FOLLOW_SYSTEM
                val environmentImpl = PassportEnvironmentImpl.from(environment)
                val internalUid = PassportUidImpl.from(uid)
                if (clientId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clientId")
                    throw NullPointerException()
                }
                if (turboAppId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("turboAppIdentifier")
                    throw NullPointerException()
                }
                val properties = TurboAppAuthProperties(theme, environmentImpl, internalUid, clientId, turboAppId, emptyList())
                val turboAppAnonymizedUserInfo = (passportApi as PassportApiImpl).getTurboAppAnonymizedUserInfo(properties)
                PassportTurboAppJwtTokenDelegate(turboAppAnonymizedUserInfo)
            } catch (e: Exception) {
                throw mExceptionHandler.handleException(e)
            }
        }, 2)
    }

    /**
     * Uses the provider's current environment, not one taken from an account uid. Every exception
     * thrown inside the callable is mapped through mExceptionHandler.
     */
    override fun getTurboAppUserInfo(clientId: String?): Promise<PassportTurboAppJwtTokenInfo> {
        return YPay.runAsync(Callable<PassportTurboAppJwtTokenInfo> {
            try {
                val api = passportApi
                val environment = mPassportEnvironmentProvider.passportEnvironment
                val turboAppUserInfo = (api as PassportApiImpl).getTurboAppUserInfo(environment, clientId)
                PassportTurboAppJwtTokenDelegate(turboAppUserInfo)
            } catch (e: Exception) {
                throw mExceptionHandler.handleException(e)
            }
        }, 2)
    }

    /**
     * Returns whatever the library reports for the push. An unknown runtime failure is logged and
     * gives false, the same result as a push the library did not handle.
     */
    override fun handlePushMessage(pushType: String?, bundle: Bundle?): Boolean {
        try {
            return (passportApi as PassportApiImpl).onPushMessageReceived(bundle, pushType)
        } catch (e: PassportRuntimeUnknownException) {
            logPassportError("handlePushMessage() failed", e)
            return false
        }
    }

    /**
     * Every Passport failure is rethrown through mExceptionHandler. Only unknown runtime failures
     * are logged first.
     */
    override fun isXTokenValid(uid: PassportUid): Boolean {
        try {
            return (this.passportApi as PassportApiImpl).isXTokenValid(uid)
        } catch (e: PassportException) {
            if (e is PassportRuntimeUnknownException) {
                logPassportError("isXTokenValid() failed", e)
            }
            throw mExceptionHandler.handleException(e)
        }
    }

    /**
     * Delegates straight to the static Passport helper and does not need the lazily built API.
     */
    override fun killPassportProcess(context: Context) {
        Passport.killPassportProcess(context)
    }

    /**
     * Converts the browser push platform first, inside the try, so only unknown runtime failures
     * from either step are caught and logged.
     */
    override fun onNewPushToken(platform: PassportPushPlatform?) {
        try {
            val pushPlatform = PassportInternalUtils.toPassportPushPlatform(platform)
            (this.passportApi as PassportApiImpl).onNewPushToken(pushPlatform)
        } catch (e: PassportRuntimeUnknownException) {
            logPassportError("onNewPushToken() failed", e)
        }
    }

    /**
     * A missing account becomes code 1 without logging. Unknown runtime failures are logged and
     * become code 0.
     */
    override fun removeAccount(uid: AccountUid) {
        try {
            val externalUid = mAccountUidFactory.createExternal(uid)
            (passportApi as PassportApiImpl).removeAccount(externalUid as PassportUidImpl?)
        } catch (e: PassportAccountNotFoundException) {
            throw PassportApiException(e, 1)
        } catch (e: PassportRuntimeUnknownException) {
            logPassportError("removeAccount() failed", e)
            throw PassportApiException(e, 0)
        }
    }

    /**
     * Short form of sendAuthToTrack that passes null track and pers ids. It logs and rethrows the
     * same way.
     */
    override fun sendAuthToTrack(uid: PassportUid, accessToken: String) {
        try {
            (passportApi as PassportApiImpl).sendAuthToTrackWithExtra(uid, accessToken, null, null)
        } catch (e: PassportIOException) {
            logPassportError("sendAuthToTrack() failed", e)
            throw e
        } catch (e: PassportException) {
            logPassportError("sendAuthToTrack() failed", e)
            throw e
        }
    }

    /**
     * Makes later logins through the login and external login registrars report success for this
     * account. The uid is converted to an external uid for the fake login data.
     */
    override fun setFakePassportLoginResultSuccessful(accountInfo: PassportAccountInfo) {
        mFakeLoginResult.value = PassportLoginSuccessfulResult(
            PassportLoginDataFake(mAccountUidFactory.createExternal(accountInfo.uid), accountInfo)
        )
    }

    /**
     * Passing null turns the override off, so getToken goes back to real lookups.
     */
    override fun setFakePassportToken(token: PassportTokenInfo?) {
        mFakePassportToken = token
    }

    /**
     * Fire-and-forget: the attempt runs on the parallel executor and its outcome is handled only
     * inside tryAutoLogin.
     */
    override fun tryAutoLoginAsync() {
        YaExecutor.PARALLEL_EXECUTOR.submit(Runnable { tryAutoLogin(mContext) })
    }

    /**
     * Converts browser property objects into library properties for the registrars. It relies on
     * the outer builders, default theme, uid factory and optional headers provider.
     */
    inner class PassportPropertiesFactoryImpl : PassportPropertiesFactory {
        /**
         * Copies the provider's headers onto the login builder and replaces any headers already
         * there.
         */
        private fun applyLoginHeaders(builder: PassportLoginProperties.Builder,
                                      headersProvider: PassportPropertiesHeadersProvider
        ) {
            (builder as InternalLoginProperties.Builder).headers = headersProvider.headers
        }

        /**
         * Replaces the logout builder's empty default headers with the provider's headers.
         */
        private fun applyLogoutHeaders(builder: PassportLogoutProperties.Builder,
                                       headersProvider: PassportPropertiesHeadersProvider
        ) {
            (builder as PassportLogoutPropertiesImpl.Builder).headers = headersProvider.headers
        }

        /**
         * Starts from the editable defaults. A phone number is copied only when it is non-empty,
         * and editing is disabled only when requested, so an empty number with editing allowed
         * behaves like no prefill.
         */
        override fun createPassportBindPhoneProperties(properties: BindPhoneProperties): PassportBindPhoneProperties {
            val builder = passportBindPhonePropsBuilder() as InternalBindPhoneProperties.Builder
            builder.uid = mAccountUidFactory.createExternal(properties.uid) as PassportUidImpl
            if (!TextUtils.isEmpty(properties.phoneNumber)) {
                builder.phoneNumber = properties.phoneNumber
            }
            if (properties.disablePhoneEditing) {
                builder.isPhoneEditable = false
            }
            return builder.build()
        }

        /**
         * An empty clientId is sent as null. The theme is set only when the browser theme converts
         * to a Passport theme; otherwise the builder keeps its own default.
         */
        override fun createPassportBindSocialAppProperties(properties: BindSocialAppProperties): PassportSocialApplicationBindProperties? {
            val builder = SocialApplicationBindProperties.Builder()
            builder.uid = mAccountUidFactory.createExternal(properties.uid)
            builder.clientId = if (DimensionKt.isEmpty(properties.clientId)) null else properties.clientId
            builder.filter = PassportAccountInternalUtils.toExternal(properties.filter)
            builder.applicationName = properties.applicationName
            val theme = PassportInternalUtils.toPassportTheme(properties.theme)
            if (theme != null) {
                builder.theme = theme
            }
            return builder.build()
        }

        /**
         * Optional fields are applied only when present. A non-null phone number becomes turbo
         * auth params, with an empty number reduced to null. Registration-only turns on the
         * addition-only mode. A fixed account request replaces the visual properties with a fresh
         * set that has account switching off and fixed account mode on. Headers from the provider,
         * when present, are applied last.
         */
        override fun createPassportLoginProperties(properties: LoginProperties): PassportLoginProperties {
            val builder = passportLoginPropsBuilder(properties) as InternalLoginProperties.Builder
            if (properties.uid != null) {
                builder.selectedUid = PassportAccountInternalUtils.toExternal(properties.uid)
            }
            val theme = PassportInternalUtils.toPassportTheme(properties.theme)
            if (theme != null) {
                builder.theme = theme
            }
            if (properties.loginHint != null) {
                builder.loginHint = properties.loginHint
            }
            if (properties.phoneNumber != null) {
                val phoneNumber = properties.phoneNumber
                val params = TurboAuthParams(
                    nullIfEmpty(phoneNumber),
                    null,
                    null,
                    null
                )
                builder.turboAuthParams = TurboAuthParams(params)
            }
            if (properties.requireRegistrationOnly) {
                builder.isAdditionOnlyRequired = true
            }
            if (properties.fixedAccountOnly) {
                val visualBuilder = passportVisualPropsBuilder(properties.showMode) as DownloadStorage
                visualBuilder.isAccountSwitchEnabled = false
                if (properties.fixedAccountOnly) {
                    visualBuilder.isFixedAccountMode = true
                }
                builder.visualProperties = visualBuilder.build()
            }
            if (properties.origin != null) {
                builder.origin = properties.origin
            }
            val headersProvider = mPassportPropertiesHeadersProvider.value
            if (headersProvider != null) {
                applyLoginHeaders(builder, headersProvider)
            }
            return builder.build()
        }

        /**
         * The final theme is defaultTheme, because it is assigned after FOLLOW_SYSTEM. The
         * properties object is built from the builder's values, with no extra headers unless the
         * provider supplies some. A null uid ends in an IllegalStateException with "You must set
         * uid".
         */
        override fun createPassportLogoutProperties(properties: LogoutProperties): PassportLogoutProperties {
            val builder = PassportLogoutPropertiesImpl.Builder()
            builder.theme = PassportTheme.FOLLOW_SYSTEM
            val progressProperties = ProgressPropertiesImpl(
                ProgressAnimation.Default(),
                ProgressSize.Default,
                ProgressBackground.Default,
                true
            )
            builder.progressProperties = progressProperties
            builder.headers = emptyMap()
            builder.uid = mAccountUidFactory.createExternal(properties.uid) as PassportUidImpl
            builder.theme = defaultTheme
            builder.canLogoutOnDevice = properties.canLogoutOnDevice
            val headersProvider = mPassportPropertiesHeadersProvider.value
            if (headersProvider != null) {
                applyLogoutHeaders(builder, headersProvider)
            }
            val uid = builder.uid
            return if (uid != null) {
                PassportLogoutPropertiesImpl(
                    PassportUidImpl.from(uid),
                    builder.theme,
                    null,
                    builder.canLogoutOnDevice,
                    progressProperties.toInternal(),
                    builder.headers
                )
            } else {
                error("You must set uid")
            }
        }

        /**
         * The builder itself is returned as the properties object. Its theme ends up as
         * defaultTheme, because that assignment comes last.
         */
        override fun createPassportResetCurrentAccountProperties(): PassportResetCurrentAccountProperties {
            val builder = PassportResetCurrentAccountBuilder()
            builder.progressProperties = ProgressPropertiesImpl(
                ProgressAnimation.Default(),
                ProgressSize.Default,
                ProgressBackground.Default, true
            )
            builder.theme = PassportTheme.FOLLOW_SYSTEM
            builder.theme = defaultTheme
            return builder
        }

        /**
         * Returns the builder as the properties object, with default progress settings and the
         * converted uid; no theme is set here.
         */
        override fun createPassportSetCurrentAccountProperties(properties: SetCurrentAccountProperties): PassportSetCurrentAccountProperties {
            val builder = PassportSetCurrentAccountBuilder()
            val progressProperties = ProgressPropertiesImpl(
                ProgressAnimation.Default(),
                ProgressSize.Default,
                ProgressBackground.Default,
                true
            )
            builder.progressProperties = progressProperties
            builder.uid = mAccountUidFactory.createExternal(properties.uid) as PassportUidImpl
            return builder
        }

        /**
         * The environment comes from the browser uid's own environment, converted to the library's
         * type. The theme is fixed to FOLLOW_SYSTEM, and the scopes are passed through as given. A
         * null clientId or turboAppId throws here, and no handler wraps it.
         */
        override fun createPassportTurboAppAuthProperties(properties: com.yandex.auth.browser.api.result.TurboAppAuthProperties): PassportTurboAppAuthProperties {
            val clientId = properties.clientId
            val scopes = properties.scopes
            val turboAppId = properties.turboAppId
            val uid = mAccountUidFactory.createExternal(properties.uid) as PassportUidImpl
            KPassportEnvironment.from(uid.environment)
            val environment = PassportAccountInternalUtils.toExternal(properties.uid.environment)
            val userEnvironment = PassportEnvironmentImpl.from(KPassportEnvironment.from(environment))
            val internalUid = PassportUidImpl.from(uid)
            if (clientId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clientId")
                throw NullPointerException()
            }
            if (turboAppId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("turboAppIdentifier")
                throw NullPointerException()
            }
            return TurboAppAuthProperties(PassportTheme.FOLLOW_SYSTEM, userEnvironment, internalUid, clientId, turboAppId, scopes)
        }
    }

    companion object {
        /**
         * Experiment key that overrideExperiments sets to "1" in the main process.
         */
        private const val SILENT_PUSH_SUBSCRIPTION_EXPERIMENT_KEY = "android_silent_push_subscription"
        private const val TAG = "[Ya:PassportApi]"
    }
}

/*
 * Implements a zero-argument function whose behaviour is fixed at construction by an integer id,
 * so one class can stand in for many small callbacks and factories. Each call to invoke switches
 * on that id, casts the stored target to the one type that branch expects, and either performs a
 * side effect (returning Unit) or builds and returns a value. The class keeps no state beyond its
 * two fields. Branch 0 writes a cache back into the target's component, and branch 25 assigns a
 * field on its target.
 */
package com.yandex.browser.pdf.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.pdf.SandboxedPdfLoader
import androidx.room.util.DBUtilApp
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.alice.webui.theme.AliceWebUiPaintController
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.WrappedFunction
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.di.`Yatagan$OtherProcApplicationStartComponent`
import com.yandex.browser.omnibar.ColorTheme
import com.yandex.browser.omnibar.bars.address.theme.PaintData
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderViewController
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWithRemoteIconViewController
import com.yandex.browser.payment.PaymentRequestImpl
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.pdf.domain.model.PdfUrlHolder
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.personalinfo.detail.fields.DeleteButtonViewController
import com.yandex.browser.push.inapp.scheduler.`InAppNotificationScheduler$ShowRunnable`
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost
import com.yandex.browser.preferences.fragments.FlipGestureSettingsFragment
import com.yandex.browser.preferences.geo.BroGeoCookieSynchronizer
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.impl.di.ProfileLoginBrowserFragmentComponentProvider
import com.yandex.browser.profile.login.impl.di.ProfileLoginSearchappFragmentComponentProvider
import com.yandex.browser.profile.login.impl.fragment.browser.ProfileLoginBrowserSettingsFragment
import com.yandex.browser.profile.login.impl.fragment.searchapp.ProfileLoginSearchappSettingsFragment
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.profile.login.impl.oldusermigration.`Yatagan$ProfileLoginMigrationComponent`
import com.yandex.browser.profile.login.impl.oldusermigration.popup.ProfileLoginMigrationPassportLauncher
import com.yandex.browser.profile.login.impl.oldusermigration.popup.ProfileLoginMigrationPopup
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncReloginController
import com.yandex.browser.push.inapp.scheduler.InAppNotificationScheduler
import com.yandex.browser.report.realtime.internal.silencer.PreferencesSilencer
import com.yandex.browser.root.PassportProcessInitializerDelegate
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.utils.Barrier
import com.yandex.passport.sloth.ui.SlothSlabLambda
import com.yandex.pay.base.api.YPay
import com.yandex.yazeka.R

/**
 * Runs one of several small actions on [target], selected by [classId].
 */
class PdfViewerFragmentDispatch(
    private val target: Any?,
    private val classId: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each id casts target to one fixed type, so a target of another type throws
     * ClassCastException. Ids that only cause side effects return Unit. Id 20 may return null.
     */
    override operator fun invoke(): Any? {
        when (classId) {
            0 -> {
                val fragment = target as PdfViewerFragment
                fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                DBUtilApp.assertsAreIgnored()
                val component = fragment.component
                // The view model factory is created once and cached in the component.
                var factory = component.mWindowUtil as PdfViewerViewModelFactory?
                if (factory == null) {
                    // The application and the URL holder are read from the component's fields by
                    // cast, so those fields must already hold an Application and a PdfUrlHolder
                    // before this branch runs.
                    val application = component.mCameraCaptureSessionMarshaller as Application
                    factory = PdfViewerViewModelFactory(
                        application,
                        SafePdfLoader(SandboxedPdfLoader(application)),
                        component.accessPdfViewerHost(),
                        component.mCameraTypeChecker as PdfUrlHolder,
                        0
                    )
                    // The factory is stored only after it is fully built, so a constructor that
                    // throws leaves the slot null and the next call tries again.
                    component.mWindowUtil = factory
                }
                return factory
            }
            1 -> {
                // Passing a null theme to Resources.getColor resolves the colour without any theme
                // attributes. The controller's visibilityObservable must be an Activity, or the
                // cast throws.
                val color = ((target as AliceWebUiPaintController).visibilityObservable as Activity).resources
                    .getColor(R.color.bro_omnibox_neuro_prompt_dark, null)
                return PaintData(color, ColorTheme.Dark)
            }
            2 -> {
                (target as MobileMenuHeaderViewController).observers.forEach {
                    it()
                }
                return Unit
            }
            3 -> {
                (target as MobileMenuHeaderWithRemoteIconViewController).observers.forEach {
                    it()
                }
                return Unit
            }
            // Kind 4 (SkipPopupCreator, in no file) was cut: no file creates it.
            // Kind 5 (CookieDomainsProviderLambda, in no file) was cut: no file creates it.
            // Kinds 6 and 7 (FlexNtpSecondaryScreensRestriction, in no file) were cut: no file
            // creates them.
            // Kind 8 (PassmanFragmentControllerLambda, in no file) was cut: no file creates it.
            9 -> {
                val request = target as PaymentRequestImpl
                // Both references are cleared before close is called, so close runs with the
                // handler and the client already null.
                request.paymentMethodHandler = null
                request.client = null
                request.close()
                return Unit
            }
            10 -> {
                (target as ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("application/pdf"))
                return Unit
            }
            11 -> {
                // The activity's component must be the main application component type, or the
                // cast throws. The returned value is whatever getPassportUrl yields from the
                // cached URLs provider.
                return ((target as PersonalInfoActivityImpl).mComponent as `Yatagan$YazekaAppMainApplicationComponent`)
                    .cachePortalUrlsProviderImpl().getPassportUrl()
            }
            12 -> {
                ((target as DeleteButtonViewController).controller.mLifecycle as WrappedFunction).invoke()
                return Unit
            }
            // Kind 13 (AliceMenuActionsHandler, in no file) was cut: no file creates it.
            // Kind 14 (the pilot service component, Yatagan$PilotServiceComponent in no file) was
            // cut: no file creates it.
            15 -> {
                // A LifecycleService is a Context, which is what NotificationManagerCompat.from
                // needs, so the dialog's callbacks must be that service.
                return NotificationManagerCompat.from((target as AssertionDialog).callbacks as LifecycleService)
            }
            16 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // The activity must also be a BaseSettingsFragmentWithNavigationHost, or the cast
                // throws. A new builder result is returned on each call.
                return ((target as FlipGestureSettingsFragment).requireActivity() as BaseSettingsFragmentWithNavigationHost)
                    .baseFragmentWithNavigationBuilder().build()
            }
            17 -> {
                // The provider is fetched through get on every call, and the domain is taken from
                // the Yandex portal URL that it reports.
                return UrlUtils.getDomain(
                    ((target as BroGeoCookieSynchronizer).portalUrlsProvider.get() as PortalUrlsProviderImpl)
                        .getYandexPortalUrl()
                )
            }
            18 -> {
                val fragment = target as ProfileLoginBrowserSettingsFragment
                // The activity must implement the browser component provider, or error throws
                // IllegalStateException whose message names that interface. The component is built
                // with this fragment bound into it.
                return fragment.requireActivity().let { activity ->
                    if (activity is ProfileLoginBrowserFragmentComponentProvider) {
                        activity.profileLoginFragmentComponentBuilder().fragment(fragment).build()
                    } else {
                        error(
                            "Activity should implement ${ProfileLoginBrowserFragmentComponentProvider::class.simpleName}"
                        )
                    }
                }
            }
            19 -> {
                val fragment = target as ProfileLoginSearchappSettingsFragment
                // Same as id 18, but for the searchapp fragment and its own provider interface.
                return fragment.requireActivity().let { activity ->
                    if (activity is ProfileLoginSearchappFragmentComponentProvider) {
                        activity.profileLoginFragmentComponentBuilder().fragment(fragment).build()
                    } else {
                        error(
                            "Activity should implement ${ProfileLoginSearchappFragmentComponentProvider::class.simpleName}"
                        )
                    }
                }
            }
            20 -> {
                val accountModel = (target as ProfileLoginAuthFlowControllerImpl).accountModel
                // Yields AuthResult.Success when the account model reports signed in, and null
                // otherwise, so callers must handle a null result.
                return accountModel.takeIf {
                    it.isSignedIn()
                }?.let {
                    ProfileLoginAuthFlowController.AuthResult.Success
                }
            }
            21 -> {
                val launcher = target as ProfileLoginMigrationPassportLauncher
                // The registrar is created with a callback that wraps this same launcher, using
                // the fixed id 10.
                return launcher.passport.createLoginRegistrar(SlothSlabLambda(launcher, 10))
            }
            22 -> {
                val popup = target as ProfileLoginMigrationPopup
                // A fresh migration component is constructed on every call from the popup's
                // current fields, including resources taken from its activity.
                return `Yatagan$ProfileLoginMigrationComponent`(
                    popup.flowController,
                    popup.activity.resources,
                    popup.imageManagerProvider,
                    popup.passportAccountsProvider,
                    popup.avatarPlaceholderProvider,
                    popup.profileLoginSnackbarController
                )
            }
            23 -> {
                // Returns a Boolean rather than Unit: true when the account provider currently has
                // an OAuth token, false when it has none.
                return ((target as ProfileLoginSyncReloginController).profileLoginAccountProvider).oAuthToken() != null
            }
            // Kind 24 (the ProfileLoginAuthActivity component, via a ComponentFactoryImpl in no
            // file) was cut: no file creates it.
            25 -> {
                val scheduler = target as InAppNotificationScheduler
                // The handle returned by the delayed post replaces the scheduler's previous
                // coolDown value. The delay comes from the feature config key, with 0 passed as
                // the fallback and the value widened to Long.
                scheduler.coolDown = YPay.postTaskOnUiThreadDelayed(
                    `InAppNotificationScheduler$ShowRunnable`(scheduler),
                    ConfigCore.getParam(Features.IN_APP_METRICA_PUSHES, "show_notification_cooldown_ms", 0).toLong()
                )
                return Unit
            }
            26 -> {
                val state = target as NavigationBarSystemState
                // The state's window and navBar fields are cast to Context and String, so either
                // cast fails if the field holds another type. The value 15 is passed as given.
                return PreferencesSilencer(Barrier(state.window as Context, state.navBar as String), 15)
            }
            // Kind 27 (channels initializer, read as CameraApi.mCameraParams/mWindowUtil, in no
            // file) was cut: no file creates it.
            28 -> {
                // Wraps the delegate's application in a new start component each time.
                return `Yatagan$OtherProcApplicationStartComponent`((target as PassportProcessInitializerDelegate).application)
            }
            else -> {
                // Any id not matched above, including negative or very large values, takes this
                // path and behaves exactly like id 28, so a target of another type throws
                // ClassCastException here.
                return `Yatagan$OtherProcApplicationStartComponent`((target as PassportProcessInitializerDelegate).application)
            }
        }
    }
}

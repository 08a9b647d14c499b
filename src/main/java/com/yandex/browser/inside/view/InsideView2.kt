/*
 * Adapts one object to many unrelated callback and provider interfaces. Each method casts the
 * stored mFragmentTag to the type it needs and forwards the call, so the runtime type of
 * mFragmentTag decides which methods can run; a method whose cast does not match throws
 * ClassCastException. The only shared state is the two constructor values, and neither is ever
 * reassigned. mHomeButton also picks between two flows in onApplyClicked and onCancelClicked: the
 * value 22 goes through password-detail controllers held in a
 * `DaggerSdkComponent$SdkComponentImpl`, and any other value goes through an InfoDetailPresenter.
 * The secondary constructor stores a resolved Locale for the locale methods, while create() stores
 * a SplitInstallReporter for the dashboard request builder methods.
 */
package com.yandex.browser.inside.view

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.camera.video.`VideoEncoderSession$$ExternalSyntheticLambda2`
import androidx.camera.view.`PreviewView$1$$ExternalSyntheticLambda2`
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.ListUpdateCallback
import com.galraro.time.TimeKt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.DialogSession
import com.yandex.browser.base.utils.OnBackKeyPressListener
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.base.utils.async.PrefetchResult
import com.yandex.browser.base.utils.async.PrefetcherFutureTask
import com.yandex.browser.config.Config
import com.yandex.browser.customtab.CustomTabFindInPageViewController
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestBuilder
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.download.manager.ui.DownloadsAdapter
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.language.InstallLanguageObserver
import com.yandex.browser.lib.alice.web.AliceRequestParam
import com.yandex.browser.lib.alice.web.AliceWebUriParams
import com.yandex.browser.lib.alice.web.DeeplinkVariable
import com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment.DocumentBottomSheetFragmentWithMaxWidth
import com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment.DocumentEngineCreatorStorage
import com.yandex.browser.lib.slidepanel.details.flex.routing.`SovetnikDetailsRouteHandlerProvider$$ExternalSyntheticLambda1`
import com.yandex.browser.locale.LocaleOverrideProvider
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.morda.ads.BidderTokenUpdater
import com.yandex.browser.morda.ads.ReportFieldConsumer
import com.yandex.browser.net.CookieChangeDispatcher
import com.yandex.browser.newfavorites.WebViewLambda5
import com.yandex.browser.offline.`OfflinePageGCTask$$ExternalSyntheticLambda1`
import com.yandex.browser.passman.DeleteDialogButtonListener
import com.yandex.browser.passman.PassmanDeleteDialogFactory
import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.passman.PasswordStorageImpl
import com.yandex.browser.passman.`PasswordStorageImpl$$ExternalSyntheticLambda5`
import com.yandex.browser.passman.PasswordStorageProvider
import com.yandex.browser.passman.password.detail.AddressView
import com.yandex.browser.passman.password.detail.AddressViewController
import com.yandex.browser.passman.password.detail.LoginViewController
import com.yandex.browser.passman.password.detail.`PasswordDetailActionProxy$Observer`
import com.yandex.browser.passman.password.detail.PasswordDetailViewModel
import com.yandex.browser.passman.password.detail.PasswordDetailViewState
import com.yandex.browser.passman.password.detail.PasswordViewController
import com.yandex.browser.passman.passwordcreator.FinishCreationController
import com.yandex.browser.passman.passwordcreator.`PopupWithTitleDemonstrator$Listener`
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.reset.`ResetDialogViewController$1`
import com.yandex.browser.passman.unlock.PasswordDialogTextProvider
import com.yandex.browser.perf.startupdelayexp.StartupTimeDelayImpl
import com.yandex.browser.perf.startupdelayexp.`StartupTimeDelayImpl$StartTypeDependentDelayValues`
import com.yandex.browser.personaldata.ui.view.`EditorToolbarView$Listener`
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.personalinfo.detail.DataHolder
import com.yandex.browser.personalinfo.detail.InfoDetailPresenter
import com.yandex.browser.personalinfo.detail.`InfoDetailPresenter$addInfo$1`
import com.yandex.browser.personalinfo.detail.fields.FieldViewController
import com.yandex.browser.personalinfo.models.Address
import com.yandex.browser.personalinfo.models.Email
import com.yandex.browser.personalinfo.models.Name
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PhoneNumber
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.utils.recordResultHistograms
import com.yandex.divpro.ShowSource
import com.yandex.lib.dfm.api.`DfmLoader$Listener`
import com.yandex.lib.dfm.foreground.task.DfmBackgroundInstallTask
import com.yandex.messenger.websdk.api.SupportInfoProvider
import com.yandex.mobile.ads.common.BidderTokenLoadListener
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SdkComponentImpl`
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.feature.de.fault.navigation.`DefaultRouteHandler$BottomSheetFragmentFactory`
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.base.LocaleUtils
import org.chromium.base.`Promise$$ExternalSyntheticLambda0`
import ru.rustore.sdk.appupdate.e0
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter
import yads.hn2
import yads.`mx$$ExternalSyntheticLambda0`
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class InsideView2(
    @JvmField val mFragmentTag: Any?,
    @JvmField val mHomeButton: Int
) : OnBackKeyPressListener, DashboardInfoRequestBuilder, ListUpdateCallback,
    `InsideTeaserController$SwitchCallback`, `DfmLoader$Listener`, ReadWriteProperty<AliceWebUriParams?, String>,
    SupportInfoProvider, `DefaultRouteHandler$BottomSheetFragmentFactory`, LocaleOverrideProvider,
    BidderTokenLoadListener, PassmanDeleteDialogFactory, PopupWindow.OnDismissListener,
    `PasswordDetailActionProxy$Observer`, `PopupWithTitleDemonstrator$Listener`,
    PopupWindow.OnInflateListener, PasswordDialogTextProvider,
    `StartupTimeDelayImpl$StartTypeDependentDelayValues`, `EditorToolbarView$Listener` {
    /**
     * Resolves a locale from the candidate tags, the allowed base languages and the system locale
     * list, then stores it as mFragmentTag with 15 as mHomeButton. The result may be null when
     * nothing matches and the reporter's reporter field is null; then desiredLocale and
     * localeDefault return null, while localeForConfiguration throws on its non-null cast.
     */
    constructor(ss: Array<String>, set: Set<String>, reporter: SplitInstallReporter) : this(
        resolveLocale(ss, set, reporter),
        15
    )

    /**
     * Each builder step forwards to the SplitInstallReporter in mFragmentTag and returns that
     * reporter, not this object. In a chain such as addAppleTouchIcon().addTitle(), only the first
     * call passes through InsideView2 and the rest go straight to the reporter; every add method
     * below works the same way.
     */
    override fun addAppleTouchIcon(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addAppleTouchIcon()
        return reporter
    }

    override fun addCharBgColor(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addCharBgColor()
        return reporter
    }

    override fun addCleanLogo(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addCleanLogo()
        return reporter
    }

    override fun addFavIcon(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addFavIcon()
        return reporter
    }

    override fun addFavIconColor(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addFavIconColor()
        return reporter
    }

    override fun addFaviconBgColor(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addFaviconBgColor()
        return reporter
    }

    override fun addFaviconLogo(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addFaviconLogo()
        return reporter
    }

    override fun addHostFavicon(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addHostFavicon()
        return reporter
    }

    override fun addHostFaviconBgColor(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addHostFaviconBgColor()
        return reporter
    }

    override fun addMainLogo(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addMainLogo()
        return reporter
    }

    override fun addSquareLogo(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addSquareLogo()
        return reporter
    }

    override fun addSubLogo(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addSubLogo()
        return reporter
    }

    override fun addTitle(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addTitle()
        return reporter
    }

    override fun addTitleForFavicon(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addTitleForFavicon()
        return reporter
    }

    override fun addTitleMobile(): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addTitleMobile()
        return reporter
    }

    /**
     * Both arguments, nulls included, reach the reporter unchanged.
     */
    override fun addUrl(
        dashboardUrl: DashboardUrl?,
        urlSourceType: UrlSourceType?
    ): DashboardInfoRequestBuilder {
        val reporter: SplitInstallReporter = mFragmentTag as SplitInstallReporter
        reporter.addUrl(dashboardUrl, urlSourceType)
        return reporter
    }

    /**
     * Nothing is built here: the reporter's reporter field is returned cast to
     * DashboardInfoRequestImpl. A null field yields null, and a field of any other type throws
     * ClassCastException.
     */
    override fun build(): DashboardInfoRequestImpl? {
        return (mFragmentTag as SplitInstallReporter).reporter as DashboardInfoRequestImpl?
    }

    /**
     * Reports a cancelled language-module install. When the task maps to a language, the observer
     * is told that installing that language was cancelled; when getLanguage returns null, the
     * observer is told of a failure with no language instead. The observer comes from the
     * WebSearcher's mClidProvider and may be null, in which case nothing is reported. The task is
     * still removed from the mSearchReportManager list in every case.
     */
    override fun cancelled(dfmBackgroundInstallTask: DfmBackgroundInstallTask) {
        val webSearcher: WebSearcher = mFragmentTag as WebSearcher
        val language: String? = webSearcher.getLanguage(dfmBackgroundInstallTask)
        val installLanguageObserver: InstallLanguageObserver? =
            webSearcher.mClidProvider as InstallLanguageObserver?
        if (language != null) {
            installLanguageObserver?.onLanguageInstallationCanceled(language)
        } else {
            installLanguageObserver?.onLanguageInstallationFailed(null)
        }
        (webSearcher.mSearchReportManager as ArrayList<*>).remove(dfmBackgroundInstallTask)
    }

    /**
     * Builds the bottom-sheet fragment for a document route. TimeKt.createArguments packs the
     * query, the document, the five boolean flags, the float and the map into one Bundle, which
     * becomes the fragment's arguments.
     */
    override fun create(
        documentQuery: DocumentQuery?,
        document: Document?,
        z: Boolean,
        z2: Boolean,
        z3: Boolean,
        z4: Boolean,
        f: Float?,
        z5: Boolean,
        persistableBundle: LinkedHashMap<*, *>?
    ): BottomSheetDialogFragment? {
        val provider: `SovetnikDetailsRouteHandlerProvider$$ExternalSyntheticLambda1` =
            mFragmentTag as `SovetnikDetailsRouteHandlerProvider$$ExternalSyntheticLambda1`
        val sovetnikDetailsRouteHandlerProvider: DocumentBottomSheetFragmentWithMaxWidth =
            DocumentBottomSheetFragmentWithMaxWidth()
        val createArguments: Bundle = TimeKt.createArguments(
            documentQuery,
            document,
            z,
            z2,
            z3,
            z4,
            f,
            z5,
            persistableBundle
        )
        // The provider held in mFragmentTag is passed to DocumentEngineCreatorStorage.persist, and
        // the string that call returns is put under "dependencies_label" in the same bundle. The
        // fragment therefore carries that string, not the provider object itself.
        createArguments.putString(
            "dependencies_label",
            DocumentEngineCreatorStorage.INSTANCE.persist(provider)
        )
        sovetnikDetailsRouteHandlerProvider.arguments = createArguments
        return sovetnikDetailsRouteHandlerProvider
    }

    /**
     * Builds the delete-password popup from the factory in mFragmentTag. The delete and keep
     * listeners and the text are not used here; they are handed to the inflate listener.
     * onDismissListener is attached as given.
     */
    override fun createPopupWindow(
        onDismissListener: WebViewLambda5?,
        onPasswordDeleteListener: DeleteDialogButtonListener?,
        onPasswordKeepListener: DeleteDialogButtonListener?,
        text: String?
    ): PopupWindow? {
        val popupWindow: PopupWindow =
            (mFragmentTag as PopupWindowFactory).create()
        // Every popup gets the same settings: no re-inflation when its height changes, a
        // background dimmed at 0.5, the delete-password layout, and -2 for both width and height.
        popupWindow.mReinflateOnHeightChanges = false
        popupWindow.mDimBackground = true
        popupWindow.mDimAmount = 0.5f
        popupWindow.mContentLayout = R.layout.bro_passman_delete_password_dialog
        popupWindow.mWidth = -2
        popupWindow.mHeight = -2
        popupWindow.mOnInflaterListener =
            `PreviewView$1$$ExternalSyntheticLambda2`(
                onPasswordDeleteListener,
                onPasswordKeepListener,
                text,
                15
            )
        popupWindow.mOnDismissListener = onDismissListener
        return popupWindow
    }

    /**
     * Returns the stored locale object, or null if none was stored. localeDefault returns the same
     * object, so both answer identically for one instance.
     */
    override fun desiredLocale(): Locale? {
        return mFragmentTag as Locale?
    }

    /**
     * Unlike cancelled and successful, this always reports a failure, passing whatever getLanguage
     * returns, null included. The task is then dropped from the pending list.
     */
    override fun failed(dfmBackgroundInstallTask: DfmBackgroundInstallTask) {
        val webSearcher: WebSearcher =
            mFragmentTag as WebSearcher
        val installLanguageObserver: InstallLanguageObserver? =
            webSearcher.mClidProvider as InstallLanguageObserver?
        installLanguageObserver?.onLanguageInstallationFailed(
            webSearcher.getLanguage(
                dfmBackgroundInstallTask
            )
        )
        (webSearcher.mSearchReportManager as ArrayList<*>).remove(
            dfmBackgroundInstallTask
        )
    }

    /**
     * Each of the five delay getters reads one integer from the StartupTimeDelayImpl feature
     * through getDelayParam. They differ only in the key string passed.
     */
    override fun getBrowserProcessBgDelayBlockCount(): Int {
        return ((mFragmentTag as StartupTimeDelayImpl).mFeature).getDelayParam(
            "browser_process_bg_delay_blocks_omnibox"
        )
    }

    override fun getBrowserProcessFgDelayBlockCount(): Int {
        return ((mFragmentTag as StartupTimeDelayImpl).mFeature).getDelayParam(
            "browser_process_fg_delay_blocks_omnibox"
        )
    }

    /**
     * Each dialog text is read from the Activity held as the DialogInfoProvider's idProvider.
     * Every call resolves the string resource again; nothing is cached.
     */
    override fun getCancelButtonText(): String? {
        return ((mFragmentTag as DialogInfoProvider).idProvider as Activity).getString(R.string.bro_passman_login_creation_dialog_button_cancel)
    }

    override fun getConfirmButtonText(): String? {
        return ((mFragmentTag as DialogInfoProvider).idProvider as Activity).getString(R.string.bro_passman_login_creation_dialog_button_submit)
    }

    override fun getErrorText(): String? {
        return ((mFragmentTag as DialogInfoProvider).idProvider as Activity).getString(R.string.bro_passman_login_creation_dialog_error)
    }

    override fun getSessionRestoreBgDelayBlockCount(): Int {
        return ((mFragmentTag as StartupTimeDelayImpl).mFeature).getDelayParam(
            "session_restore_bg_delay_blocks_omnibox"
        )
    }

    override fun getTextInputPlaceHolderText(): String? {
        return ((mFragmentTag as DialogInfoProvider).idProvider as Activity).getString(R.string.bro_passman_login_creation_dialog_input_hint)
    }

    override fun getTextInputType(): Int {
        return 1
    }

    override fun getTitle(): String? {
        return ((mFragmentTag as DialogInfoProvider).idProvider as Activity).getString(R.string.bro_passman_login_creation_dialog_title)
    }

    override fun getUiVisibleFgDelayBlockCount(): Int {
        return ((mFragmentTag as StartupTimeDelayImpl).mFeature).getDelayParam(
            "ui_visible_fg_delay_blocks_omnibox"
        )
    }

    /**
     * Looks up the Directives entry in the deeplink parameter's map and returns its directives
     * text. A missing key, or an entry of another DeeplinkVariable kind, yields an empty string,
     * so this getter never returns null.
     */
    override fun getValue(thisRef: AliceWebUriParams?, property: KProperty<*>): String {
        val deeplinkVariable = (mFragmentTag as AliceRequestParam.DeeplinkParam).value.get(DeeplinkVariable.Directives::class)
        return if (deeplinkVariable is DeeplinkVariable.Directives) deeplinkVariable.directives else ""
    }

    override fun getWarmStartFgDelayBlockCount(): Int {
        return ((mFragmentTag as StartupTimeDelayImpl).mFeature).getDelayParam(
            "warm_start_fg_delay_blocks_omnibox"
        )
    }

    override fun localeDefault(): Locale? {
        return mFragmentTag as Locale?
    }

    /**
     * Returns an override only when the stored locale's language differs from the configuration's.
     * The configuration locale comes from ShowSource.configDefaultLocale, or from
     * Locale.getDefault() when that is null. For example, a stored ru with a configuration of
     * en-US gives ru, while a stored ru with ru-RU gives null. Only language codes are compared,
     * so country and variant are ignored.
     */
    override fun localeForConfiguration(configuration: Configuration?): Locale? {
        val locale: Locale = mFragmentTag as Locale
        val configLocale: Locale? = ShowSource.configDefaultLocale(configuration)
        return if ((configLocale ?: Locale.getDefault()).language != locale.language) {
            locale
        } else null
    }

    /**
     * Accepting marks the confirmed master password as protected by credentials. It passes the
     * controller's activity, the confirmed password and a callback built from this object; compare
     * onRefuse, which only shows the finished popup.
     */
    override fun onAccept() {
        val presenter: FinishCreationController =
            mFragmentTag as FinishCreationController
        val action: `OfflinePageGCTask$$ExternalSyntheticLambda1` =
            `OfflinePageGCTask$$ExternalSyntheticLambda1`(this, 19)
        presenter.mMasterPasswordStorageController.setMasterPasswordProtectedByCredentials(
            presenter.mActivity,
            true,
            presenter.mConfirmedMasterPassword,
            action
        )
    }

    /**
     * For any mHomeButton other than 22, this saves personal contact info through the
     * InfoDetailPresenter. For 22, it saves a password entry through the component's controllers
     * further below.
     */
    override fun onApplyClicked() {
        if (this.mHomeButton != 22) {
            val presenter: InfoDetailPresenter =
                mFragmentTag as InfoDetailPresenter
            val infoDetailView: e0 =
                presenter.infoDetailView
            // When infoDetailView.h is null, personInfo stays null and the method returns without
            // saving or showing any message.
            val h: ProfileInfo? = infoDetailView.h as ProfileInfo?
            var i: Int = 0
            val personInfo: PersonInfo?
            if (h != null) {
                // ActivitiesInit serves as an accumulator. Its mMetricaInitializer starts as a new
                // PersonInfo carrying the profile's guid, or a null guid when the profile is null.
                // Each DataHolder field controller then receives the accumulator through
                // acceptConstructor, so the value read back afterwards is whatever those
                // controllers left there.
                val profile: PersonInfo? = h.mProfile as PersonInfo?
                val activitiesInit: ActivitiesInit = ActivitiesInit()
                activitiesInit.mMetricaInitializer =
                    PersonInfo(profile?.guid, 510)
                val abbrItems: ArrayList<*> =
                    (h.mObservers as MtUiAbbrAdapter).abbrItems as ArrayList<*>
                val it: Iterator<*> = abbrItems.iterator()
                // Every item is cast to FieldViewController, so an item of another type throws.
                // Controllers that are not DataHolder are then skipped.
                while (it.hasNext()) {
                    val next: FieldViewController = it.next() as FieldViewController
                    if (next is DataHolder) {
                        next.acceptConstructor(activitiesInit)
                    }
                }
                personInfo = activitiesInit.mMetricaInitializer as PersonInfo?
            } else {
                personInfo = null
            }
            if (personInfo != null) {
                // Count how many kinds of contact data hold at least one filled entry.
                val names: Iterable<*> = personInfo.names as Iterable<*>
                for (name in names) {
                    if ((name as Name).isNotEmpty()) {
                        // The first category sets i to 1 directly; since i starts at 0, this
                        // equals an increment. Each break limits a category to one point, so i
                        // ends between 0 and 4.
                        i = 1
                        break
                    }
                }
                val emails: Iterable<*> = personInfo.emails as Iterable<*>
                for (email in emails) {
                    if (!(email as Email).email.isBlank()) {
                        i++
                        break
                    }
                }
                val phoneNumbers: Iterable<*> = personInfo.phoneNumbers as Iterable<*>
                for (phoneNumber in phoneNumbers) {
                    if (!(phoneNumber as PhoneNumber).normalizedNumber.isBlank()) {
                        i++
                        break
                    }
                }
                val addresses: Iterable<*> = personInfo.addresses as Iterable<*>
                for (address in addresses) {
                    if ((address as Address).isNotEmpty()) {
                        i++
                        break
                    }
                }
                // At least two categories must be filled. A name plus an email gives 2 and saves,
                // whereas a lone phone number gives 1 and only shows the incomplete-info message.
                if (i < 2) {
                    infoDetailView.showMessage(R.string.personal_info_error_incomplete_info)
                    return
                }
                val uiScope: CoroutineScope = presenter.uiScope
                // The same coroutine block is launched in both cases; only its last argument
                // differs, 0 when isNew reports a new entry and 1 otherwise.
                if (personInfo.isNew()) {
                    uiScope.launch(block = `InfoDetailPresenter$addInfo$1`(presenter, personInfo, null, 0))
                    return
                }
                uiScope.launch(block = `InfoDetailPresenter$addInfo$1`(presenter, personInfo, null, 1))
                return
            }
            return
        }
        // Each collaborator is read from a component field and cast to the controller type it
        // holds. Two different fields each hold an AddressViewController.
        val componentImpl: `DaggerSdkComponent$SdkComponentImpl` =
            mFragmentTag as `DaggerSdkComponent$SdkComponentImpl`
        val addressViewController: AddressViewController =
            componentImpl.passportAuthFacadeProvider as AddressViewController
        val passwordViewController: PasswordViewController =
            componentImpl.getRumReporterProvider as PasswordViewController
        val loginViewController: LoginViewController =
            componentImpl.getMetricaUidProvider as LoginViewController
        val otherAddressViewController: AddressViewController =
            componentImpl.getCoroutineDispatchersProvider as AddressViewController
        val passwordStorageProvider: Any? = componentImpl.configConverterProvider
        val passwordDetailViewState: PasswordDetailViewState =
            componentImpl.getMetricaReporterProvider as PasswordDetailViewState
        val currentState: Int = passwordDetailViewState.mCurrentState
        // State 0 stores the edited fields as a new entry unless the CookieChangeDispatcher has
        // started. In that case the method returns before change(), so the view state stays as it
        // is.
        if (currentState == 0) {
            if ((componentImpl.getCoroutineScopesProvider as CookieChangeDispatcher).mIsStarted) {
                return
            }
            val passwordStorage: PasswordStorageImpl =
                (passwordStorageProvider as PasswordStorageProvider).get()
            // The four texts are read now, before runAfterFirstUpdate defers the write. The saved
            // values are therefore the ones on screen at the moment of the click, even if the
            // storage has not finished its first update.
            val otherAddressText = (otherAddressViewController.mAddressView as AddressView).text
            val loginText = loginViewController.mLoginView.getText()
            val passwordText = passwordViewController.mPasswordView.getText()
            val addressText = addressViewController.mAddressView.getText()
            val promiseExternalSyntheticLambda0: `Promise$$ExternalSyntheticLambda0` =
                `Promise$$ExternalSyntheticLambda0`(6)
            passwordStorage.runAfterFirstUpdate(
                `PasswordStorageImpl$$ExternalSyntheticLambda5`(
                    passwordStorage,
                    otherAddressText,
                    loginText,
                    passwordText,
                    addressText,
                    promiseExternalSyntheticLambda0,
                    0
                )
            )
        } else if (currentState == 1) {
            // State 1 writes the same four texts together with the existing PasswordForm from the
            // component. It then logs a "settings passman edit" event, with action set to edit, on
            // the "main" reporter.
            val passwordStorage: PasswordStorageImpl =
                (passwordStorageProvider as PasswordStorageProvider).get()
            val passwordForm: PasswordForm =
                componentImpl.`providesKotlinSerializer$core_network_releaseProvider` as PasswordForm
            val otherAddressText = (otherAddressViewController.mAddressView as AddressView).text
            val loginText = loginViewController.mLoginView.getText()
            val passwordText = passwordViewController.mPasswordView.getText()
            val addressText = addressViewController.mAddressView.getText()
            passwordStorage.runAfterFirstUpdate(
                `PasswordStorageImpl$$ExternalSyntheticLambda5`(
                    passwordStorage,
                    passwordForm,
                    otherAddressText,
                    loginText,
                    passwordText,
                    addressText
                )
            )
            val params = HashMap<String, String>()
            params["action"] = "edit"
            ReportManager.getReporter("main").logEvent("settings passman edit", params)
        }
        // Reached after state 0 when the dispatcher has not started, after state 1, and for any
        // other state. In that last case nothing is saved, but the state is still changed.
        passwordDetailViewState.change()
    }

    /**
     * Closes find-in-page through the controller's find-in-page controller and returns true in
     * every case.
     */
    override fun onBackKeyPressed(): Boolean {
        val customTabFindInPageViewController: CustomTabFindInPageViewController =
            mFragmentTag as CustomTabFindInPageViewController
        customTabFindInPageViewController.mFindInPageController.doClose(5)
        return true
    }

    /**
     * Uses no instance state, so this works whatever mFragmentTag holds. The error description,
     * possibly null, goes into the report through a ReportFieldConsumer.
     */
    override fun onBidderTokenFailedToLoad(errorDescription: String?) {
        RedirLogReporter.logServiceError(
            "morda",
            "morda_feed_ads_error",
            "Bidder token loading failed",
            null,
            ReportFieldConsumer(errorDescription, 0)
        )
    }

    /**
     * Each loaded token overwrites the previous one in the updater's holder.
     */
    override fun onBidderTokenLoaded(bidderToken: String) {
        (mFragmentTag as BidderTokenUpdater).bidderTokenHolder.bidderToken =
            bidderToken
    }

    override fun onCancel() {
    }

    /**
     * Mirrors onApplyClicked's split on mHomeButton. For 22 it leaves or resets the
     * password-detail screen; otherwise it acts through the InfoDetailPresenter.
     */
    override fun onCancelClicked() {
        if (this.mHomeButton == 22) {
            val componentImpl: `DaggerSdkComponent$SdkComponentImpl` =
                mFragmentTag as `DaggerSdkComponent$SdkComponentImpl`
            val activity: Activity =
                componentImpl.baseDeps as Activity
            // In standalone edit mode, cancelling finishes the whole activity. Otherwise, state 0
            // behaves like a back press and any other state is cancelled in place.
            if ((componentImpl.passportActivityContract as PasswordDetailViewModel).mIsStandaloneEditMode) {
                activity.finish()
                return
            }
            val passwordDetailViewState: PasswordDetailViewState =
                componentImpl.getMetricaReporterProvider as PasswordDetailViewState
            if (passwordDetailViewState.mCurrentState == 0) {
                activity.onBackPressed()
                return
            } else {
                passwordDetailViewState.cancel()
                return
            }
        }
        val presenter: InfoDetailPresenter =
            mFragmentTag as InfoDetailPresenter
        val router: hn2 = presenter.router
        val personInfo: PersonInfo? = presenter.personInfo
        // With no person info, nothing happens. If the config is valid, the router field a is cast
        // to PersonalInfoActivityImpl and finished. A new entry returns to the info list, and an
        // existing entry only leaves edit mode.
        if (personInfo != null) {
            if (presenter.config.valid) {
                (router.a as PersonalInfoActivityImpl).finish()
            } else if (personInfo.isNew()) {
                router.showInfoList()
            } else {
                presenter.infoDetailView.disableEditing()
            }
        }
    }

    /**
     * The list callbacks shift every position by the adapter's fixedItemsCount, so indexes from
     * the inner list land after the fixed items. With 2 fixed items, onChanged(0, 3, p) notifies
     * positions 2 to 4. Count and payload pass through unchanged.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        val downloadsAdapter: DownloadsAdapter =
            mFragmentTag as DownloadsAdapter
        downloadsAdapter.notifyItemRangeChanged(
            position + downloadsAdapter.fixedItemsCount,
            count,
            payload
        )
    }

    /**
     * Shows the dialog of the DialogSession held in the component's paymentSessionFacadeProvider
     * field; nothing is deleted in this method.
     */
    override fun onDeleteClicked() {
        ((mFragmentTag as `DaggerSdkComponent$SdkComponentImpl`).paymentSessionFacadeProvider as DialogSession).showDialog()
    }

    /**
     * The popup reference is cleared after dismissing, so a second onDismiss finds null and
     * returns at once.
     */
    override fun onDismiss() {
        val profileInfo: ProfileInfo = mFragmentTag as ProfileInfo
        val popupWindow: PopupWindow = profileInfo.mProfileInfoBridge as PopupWindow? ?: return
        popupWindow.dismiss()
        profileInfo.mProfileInfoBridge = null
    }

    /**
     * Passes null to the consumer stored in the component's getContextProvider field.
     */
    override fun onEditClicked() {
        ((mFragmentTag as `DaggerSdkComponent$SdkComponentImpl`).getContextProvider as `VideoEncoderSession$$ExternalSyntheticLambda2`).accept(
            null
        )
    }

    override fun onHomeClicked() {
        (mFragmentTag as InfoDetailPresenter).router.showInfoList()
    }

    /**
     * Uses the same offset as onChanged. With 2 fixed items, inserting 3 items at 0 is reported as
     * an insertion of 3 at adapter position 2.
     */
    override fun onInserted(position: Int, count: Int) {
        val downloadsAdapter: DownloadsAdapter =
            mFragmentTag as DownloadsAdapter
        downloadsAdapter.notifyItemRangeInserted(
            position + downloadsAdapter.fixedItemsCount,
            count
        )
    }

    /**
     * Handles three menu items. The plain edit item calls enableEditing(false) on the view. The
     * YID edit item reports "infoman edit yid contact" and opens the portal tab. The delete item
     * defers to the presenter, and any other id returns without effect.
     */
    override fun onMenuItemClicked(menuItem: MenuItem) {
        val presenter: InfoDetailPresenter =
            mFragmentTag as InfoDetailPresenter
        val itemId: Int = menuItem.itemId
        if (itemId == R.id.bro_personal_data_item_menu_edit) {
            Config.isBrowser()
            presenter.infoDetailView.enableEditing(false)
        } else if (itemId == R.id.bro_personal_yid_data_item_menu_edit) {
            presenter.eventReporter.eventReporter.reportEvent("infoman edit yid contact")
            presenter.portalTabOpener.openPortalTab()
        } else {
            if (itemId != R.id.bro_personal_data_item_menu_delete) {
                return
            }
            presenter.onMenuDeleteClicked()
        }
    }

    /**
     * Both ends of the move are shifted, so a move from 1 to 4 with 2 fixed items is reported as 3
     * to 6.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val downloadsAdapter: DownloadsAdapter =
            mFragmentTag as DownloadsAdapter
        val fixedItemsCount: Int = downloadsAdapter.fixedItemsCount
        downloadsAdapter.notifyItemMoved(fromPosition + fixedItemsCount, toPosition + fixedItemsCount)
    }

    /**
     * Refusing skips the credential protection that onAccept sets and only shows the
     * creation-finished popup.
     */
    override fun onRefuse() {
        (mFragmentTag as FinishCreationController).showMasterPasswordCreationFinishedPopup()
    }

    /**
     * Uses the same offset; only the start position shifts, and the removed count stays as given.
     */
    override fun onRemoved(position: Int, count: Int) {
        val downloadsAdapter: DownloadsAdapter =
            mFragmentTag as DownloadsAdapter
        downloadsAdapter.notifyItemRangeRemoved(
            position + downloadsAdapter.fixedItemsCount,
            count
        )
    }

    /**
     * Only sets mIsDragging on the InsideView held in mFragmentTag.
     */
    override fun onSuccess() {
        (mFragmentTag as InsideView).mIsDragging = true
    }

    /**
     * Wires up the reset-password dialog once its layout is inflated. The container view is found
     * first, and every later lookup searches inside it.
     */
    override fun onViewInflated(view: View) {
        val findViewById: View = ViewUtils.findViewById(
            R.id.bro_password_manager_reset_dialog_container,
            view
        )
        val resetDialogController: ResetDialogController =
            mFragmentTag as ResetDialogController
        val dialogContentPositionController =
            resetDialogController.mDialogContentPositionController
        // Viewport tracking starts on the container before the content is filled in.
        dialogContentPositionController.startListeningViewPortChanges(findViewById)
        val resetDialogViewListener: ClidProviderHolder =
            resetDialogController.mDialogViewListener
        // A new WebSearcher is used as a plain holder for the dialog's views. Its fields receive
        // the header and description text views, the progress view, and the cancel and submit
        // buttons.
        val resetDialogViewController: WebSearcher = WebSearcher()
        resetDialogViewController.mUrlLoader = ViewUtils.findViewById<TextView>(
            R.id.bro_password_manager_reset_header,
            findViewById
        )
        resetDialogViewController.mSearchEnginesManagerWrapper =
            ViewUtils.findViewById<TextView>(
                R.id.bro_password_manager_reset_description,
                findViewById
            )
        resetDialogViewController.mClidProvider = ViewUtils.findViewById(
            R.id.bro_password_manager_reset_progress,
            findViewById
        )
        val button: Button = ViewUtils.findViewById<Button>(
            R.id.bro_password_manager_reset_btn_cancel,
            findViewById
        )
        resetDialogViewController.mSearchReportManager = button
        val button2: Button = ViewUtils.findViewById<Button>(
            R.id.bro_password_manager_reset_btn_submit,
            findViewById
        )
        resetDialogViewController.mTabScopedGroup = button2
        button.setAllCaps(true)
        button2.setAllCaps(true)
        // Both buttons report to the same dialog listener and are told apart only by the second
        // argument: 0 for cancel, 1 for submit.
        button.setOnClickListener(`ResetDialogViewController$1`(resetDialogViewListener, 0))
        button2.setOnClickListener(`ResetDialogViewController$1`(resetDialogViewListener, 1))
        // updateDialogViewContent runs last, after mDialogViewController holds the newly found
        // views.
        resetDialogController.mDialogViewController = resetDialogViewController
        resetDialogController.updateDialogViewContent()
    }

    /**
     * Reads the prefetch task's result with metrics. An ExecutionException or InterruptedException
     * is passed to `mx$$ExternalSyntheticLambda0`.m, and the method returns without recording
     * either histogram.
     */
    fun reportHistograms(recordHistogramProxyImpl: RecordHistogramProxyImpl) {
        val withMetrics: PrefetchResult = try {
            (mFragmentTag as PrefetcherFutureTask).withMetrics
        } catch (e: ExecutionException) {
            `mx$$ExternalSyntheticLambda0`.m(e)
            return
        } catch (e: InterruptedException) {
            `mx$$ExternalSyntheticLambda0`.m(e)
            return
        }
        // The result histograms use the name "FeaturesClassInit". The time histogram converts
        // computeTimeNs to milliseconds by integer division, so 2,499,999 ns is recorded as 2 ms.
        recordResultHistograms(
            recordHistogramProxyImpl,
            "FeaturesClassInit",
            withMetrics
        )
        recordHistogramProxyImpl.recordTimesHistogram(
            "ABRO.Experiments.FeaturesClassInitTime",
            withMetrics.computeTimeNs / 1000000L,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * An empty value returns before the map is touched, so it never replaces or clears existing
     * directives. For example, after setValue("a"), a call to setValue("") leaves getValue
     * returning "a".
     */
    override fun setValue(thisRef: AliceWebUriParams?, property: KProperty<*>, value: String) {
        val str: String = value
        val aliceRequestParamDeeplinkParam: AliceRequestParam.DeeplinkParam =
            mFragmentTag as AliceRequestParam.DeeplinkParam
        if (str.length == 0) {
            return
        }
        // The when subject is the Directives class itself, so the value is wrapped as
        // DeeplinkVariable.Directives.
        val deeplinkVariable: DeeplinkVariable = when (DeeplinkVariable.Directives::class) {
            DeeplinkVariable.Skill::class -> {
                DeeplinkVariable.Skill(
                    str
                )
            }
            DeeplinkVariable.Text::class -> {
                DeeplinkVariable.Text(
                    str
                )
            }
            DeeplinkVariable.Directives::class -> {
                DeeplinkVariable.Directives(
                    str
                )
            }
            else -> {
                DeeplinkVariable.Empty
            }
        }
        // The map is copied into a new LinkedHashMap and the copy is assigned back, so the
        // previous map object is never modified and other entries keep their order. For example,
        // {Skill: s, Directives: old} with "x" becomes {Skill: s, Directives: x}.
        val currentValue = aliceRequestParamDeeplinkParam.value
        val map = LinkedHashMap(
            currentValue
        )
        map.put(
            DeeplinkVariable.Directives::class,
            deeplinkVariable
        )
        aliceRequestParamDeeplinkParam.value = map
    }

    /**
     * Mirrors cancelled: a known language is reported as installed, a null language as a failure
     * with no language, and the task leaves the pending list either way.
     */
    override fun successful(dfmBackgroundInstallTask: DfmBackgroundInstallTask) {
        val webSearcher: WebSearcher = mFragmentTag as WebSearcher
        val language: String? = webSearcher.getLanguage(dfmBackgroundInstallTask)
        val installLanguageObserver: InstallLanguageObserver? =
            webSearcher.mClidProvider as InstallLanguageObserver?
        if (language != null) {
            installLanguageObserver?.onLanguageInstalled(language)
        } else {
            installLanguageObserver?.onLanguageInstallationFailed(null)
        }
        (webSearcher.mSearchReportManager as ArrayList<*>).remove(
            dfmBackgroundInstallTask
        )
    }

    companion object {
        /**
         * Instances made here hold a new SplitInstallReporter, so they serve the dashboard request
         * builder methods; mHomeButton is 3.
         */
        @JvmStatic
        fun create(): InsideView2 {
            return InsideView2(SplitInstallReporter(1), 3)
        }

        // Picks a supported language tag matching the system locales, else the reporter's default locale.
        private fun resolveLocale(
            tags: Array<String>,
            languages: Set<String>,
            reporter: SplitInstallReporter
        ): Locale? {
            // Keeps only tags whose base language, such as en for en-US, is in the allowed set, in
            // their input order. If none survive, the method goes straight to the reporter's
            // fallback.
            val supported = ArrayList<String>()
            for (tag in tags) {
                if (languages.contains(LocaleUtils.toBaseLanguage(tag))) {
                    supported.add(tag)
                }
            }
            val array = supported.toTypedArray()
            val defaultLocales = LocaleListCompat.wrap(LocaleList.getDefault())
            var locale: Locale? = null
            if (array.size != 0) {
                val supportedLanguages = ShowSource.toLanguages(UIntArray.Iterator(array, 5))
                val defaultLanguages = ShowSource.toLanguages(defaultLocales)
                // Checks whether any supported language appears anywhere in the system locale
                // list. If none does, no tag is chosen and the fallback is used.
                var shared = false
                for (language in supportedLanguages) {
                    if (defaultLanguages.contains(language as String)) {
                        shared = true
                        break
                    }
                }
                if (shared) {
                    // The first system locale takes precedence: the first supported tag whose base
                    // language equals its language wins. For tags en-US and ru-RU with system
                    // locales ru-RU and en-GB, this picks ru-RU.
                    val firstLocale = defaultLocales[0]
                    var match: String? = null
                    if (firstLocale != null) {
                        for (tag in array) {
                            if (LocaleUtils.toBaseLanguage(tag) == firstLocale.language) {
                                match = tag
                                break
                            }
                        }
                    }
                    if (match != null) {
                        locale = Locale.forLanguageTag(match)
                    } else {
                        // Otherwise, the first supported tag in input order whose base language
                        // appears anywhere in the system list is taken. With system locales fr-FR
                        // and en-GB, the same tags yield en-US.
                        var fallback: String? = null
                        for (tag in array) {
                            if (defaultLanguages.contains(LocaleUtils.toBaseLanguage(tag))) {
                                fallback = tag
                                break
                            }
                        }
                        if (fallback != null) {
                            locale = Locale.forLanguageTag(fallback)
                        }
                    }
                }
            }
            // When nothing matched, including an empty tag array or no shared language, the
            // reporter's reporter field is used, cast to Locale and possibly null.
            return locale ?: reporter.reporter as Locale?
        }
    }
}

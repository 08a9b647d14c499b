/*
 * Runs one of 29 numbered deferred actions, 0 through 28, plus a fallback. Each call reads the
 * immutable classId, target and argument fields and casts the last two to the types its branch
 * expects. A mismatched pairing fails with ClassCastException before any work is done. Some
 * branches only cause side effects and return Unit. Others build and return an object, such as a
 * popup controller, drawable, view, button holder, login registrar, boolean, string or database
 * holder. Nothing is stored between calls, so an instance can be invoked repeatedly and each call
 * repeats the same action.
 */
package com.yandex.browser.newfavorites

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.service.voice.VoiceInteractionService
import android.view.View
import android.widget.TextView
import androidx.core.os.OutcomeReceiverKtApp
import androidx.room.RoomApp
import androidx.room.`RoomConnectionManager$installOnOpenCallback$newCallbacks$1`
import coil.util.account
import com.caverock.androidsvg.SVG
import com.yandex.alice.io.sdk.AliceCommandProcessorPerform2Lambda1
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BottomSheetPopupViewControllerFactoryImpl` as BottomSheetPopupViewControllerFactoryImpl
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModelLambda2
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.content.TexturedWebContentsController
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.dfm.SplitInstallManagerWrapperLambda1
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.lib.tab.group.TabGroupSyncBridgeEmit1
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoConfigFacade
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoDisplayer
import com.yandex.browser.navigation.intenthandler.welcome.platform.SyncOnboardingWelcomeHandler
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider
import com.yandex.browser.omnibar.menu.items.AddRemoveMenuItem
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWithRemoteIconViewController
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.onboarding.DefaultPopupsShownState
import com.yandex.browser.onboarding.PopupViewControllerAdapter
import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupData
import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupProvider
import com.yandex.browser.onboarding.restrictions.PopupsSameWebContentRestriction
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator
import com.yandex.browser.pay.stickybutton.PayStickyButtonViewProvider
import com.yandex.browser.pay.stickybutton.YandexPayButtonHolder
import com.yandex.browser.pdf.ui.compose.SelectedControl
import com.yandex.browser.personalinfo.detail.InfoDetailPresenter
import com.yandex.browser.personalinfo.detail.fields.AddFieldViewController
import com.yandex.browser.personalinfo.detail.fields.FieldViewController
import com.yandex.browser.personalinfo.detail.viewholder.AddViewHolder
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.popup.PopupViewParams
import com.yandex.browser.navigation.intenthandler.welcome.`WelcomePromoConfigFacade$IdleTaskRunnable`
import com.yandex.browser.popup.div.DivPopupUi
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.login.PortalAuthLauncher
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.syncscreen.viewmodel.ProfileSyncScreenViewModelImpl
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncReloginController
import com.yandex.browser.protect.icons.SecurityIconLambda0
import com.yandex.browser.push.inapp.InAppPushActiveScreenProviderImpl
import com.yandex.browser.resumption.notifications.ResumptionNotificationsShowingMode
import com.yandex.browser.session.session2.db.DefaultDatabaseTaskExecutor
import com.yandex.browser.session.session2.db.SessionDatabase
import com.yandex.browser.session.session2.db.SessionDatabaseHolder
import com.yandex.browser.standalonecloud.enter.StandaloneCloudInteractionService
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.SyncManagerImplLambda3
import com.yandex.browser.sync.SyncSuppressHelperImpl
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeUtilsAsFlow1Lambda0
import com.yandex.browser.totalsync.TotalSyncCoordinatorLambda0
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.browser.website.reviews.WebsiteReviewsDrawable
import com.yandex.camera.CameraApi
import com.yandex.iot.alice.di.AliceModule
import com.yandex.onboarding.PopupVisibility
import com.yandex.onboarding.view.`BottomSheetPopupViewControllerFactory$PopupViewControllerImpl`
import com.yandex.passport.internal.ui.router.GlobalRouterActivityRoutingLauncher2
import com.yandex.passport.sloth.ui.SlothSlabLambda7
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.report.ReportManager
import com.yandex.searchapp.flexntp.FlexNtpApplicationUpdateControllerLambda2
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter
import ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline.SerpLineSuggestButtonsControllerImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline.SerpLineSuggestButtonsControllerImpl2
import ru.yandex.searchplugin.navigation.toolbar.SearchappBntInitializerLambda2
import ru.yandex.searchplugin.portal.api2.LayoutItem
import ru.yandex.searchplugin.welcome.WelcomePromoConfig
import ru.yandex.searchplugin.welcome.WelcomeUtils

/** Runs one of several deferred actions, selected by [classId], on the two captured values. */
class WebViewLambda4(
    val classId: Int,
    val target: Any?,
    val argument: Any?
) : Function0<Any?> {
    /**
     * The declared result is Any?, so each caller must know which classId yields which result
     * type, for example Unit for 0, a Boolean for 24 and a String for 25.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // Case 0 cancels the view's pending loading task, if any, and then binds the view
                // to the controller.
                val view = target as WebView
                val controller = argument as TexturedWebContentsController
                val loadingTask = view.loadingTask as OneShotDelayedTask?
                if (loadingTask != null) {
                    // Passing null to Handler.removeCallbacksAndMessages drops every callback and
                    // message queued on that handler, not only the ones this task posted.
                    loadingTask.handler.removeCallbacksAndMessages(null)
                }
                // The field is cleared after cancelling, so a later case-0 call finds null and
                // skips the cancel step.
                view.loadingTask = null
                view.bind(controller)
                Unit
            }
            1 -> {
                // Case 1 sends a "welcome tab from morda shown" analytics event to the "main"
                // reporter and then notifies the promo limiter.
                val displayer = target as WelcomePromoDisplayer
                val config = argument as WelcomePromoConfig
                val welcomeTabReporter = displayer.welcomeTabReporter
                val reporter = ReportManager.getReporter("main")
                val event = ReportEventBuilder(reporter, "welcome tab from morda shown")
                event.addParameter("url", WelcomeUtils.normalizeUrl(config.url))
                val layouts = config.layouts
                // With an empty layout list the card_id parameter is left out entirely rather than
                // sent as an empty string.
                if (!layouts.isEmpty()) {
                    // Each layout element is cast to LayoutItem, so any other element type throws
                    // here. Items with ids "a" and "b" produce card_id "a;b".
                    val cardIds = layouts.map { (it as LayoutItem).id }
                    event.addParameter("card_id", cardIds.joinToString(";"))
                }
                event.addParameter("ui_mode", config.uiMode)
                val tooltipId = config.tooltipId
                // tooltip_id and tooltip_parent_id are added only when present, so null values
                // never reach the event.
                if (tooltipId != null) {
                    event.addParameter("tooltip_id", tooltipId)
                }
                val tooltipParentId = config.tooltipParentId
                if (tooltipParentId != null) {
                    event.addParameter("tooltip_parent_id", tooltipParentId)
                }
                // The event is sent only after all optional parameters have been attached.
                // Anything added after this call would not be reported.
                event.send()
                val type = OutcomeReceiverKtApp.extractPromoType(config)
                // The promo limiter is told about the show only when a promo type can be extracted
                // from the config. The promo id is then extracted the same way and passed along
                // with the type.
                if (type != null) {
                    val promoId = OutcomeReceiverKtApp.extractPromoId(config)
                    (welcomeTabReporter.promoStateController.get() as PromoStateController)
                        .notifyShowHappened(promoId, type)
                }
                Unit
            }
            2 -> {
                // Case 2 does not run its work directly. It wraps the facade and the tab's info in
                // an action and hands it, inside the facade's IdleTaskRunnable, to the facade's
                // afterNativeExecutor.
                val displayer = target as WelcomePromoDisplayer
                val tab = argument as WelcomePromoConfigFacade.ServerWelcomeTab
                val welcomePromoConfigFacade = displayer.welcomePromoConfigFacade
                val info = tab.info
                val action = SplitInstallManagerWrapperLambda1(29, welcomePromoConfigFacade, info)
                welcomePromoConfigFacade.afterNativeExecutor.execute(`WelcomePromoConfigFacade$IdleTaskRunnable`(welcomePromoConfigFacade, action))
                Unit
            }
            3 -> {
                // Case 3 marks the sync onboarding popup as shown and suppresses sync suggestions
                // before running onComplete, so the callback already sees both changes.
                val handler = target as SyncOnboardingWelcomeHandler
                val onComplete = argument as Function0<*>
                DefaultPopupsShownState.setPopupShown("SyncOnboardingPopup")
                (handler.syncSuppressHelper.get() as SyncSuppressHelperImpl).suppressSyncSuggestions()
                onComplete.invoke()
                Unit
            }
            4 -> {
                val controller = target as NewFavoritesWebUiController
                val url = argument as String
                // Case 4 fans the favorites change out to every observer, dispatching on each
                // observer's own classId. Value 0 refreshes the serp-line buttons. Any other value
                // casts the owner to NewFavoritesSnackbarController, so an owner of another type
                // throws.
                for (observer in controller.delegate.observers as Iterable<SerpLineSuggestButtonsControllerImpl2>) {
                    when (observer.classId) {
                        0 -> (observer.owner as SerpLineSuggestButtonsControllerImpl).notifyFavoritesStateChanged()
                        else -> {
                            val snackbarController = observer.owner as NewFavoritesSnackbarController
                            val newFavoritesUIService = snackbarController.newFavoritesUIService
                            val action = CardsAccessorySheetViewModelLambda2(21, snackbarController, url)
                            // The snackbar action for this url is deferred until native
                            // initialization through runAfterNativeInit. Both the url and the
                            // action are passed.
                            newFavoritesUIService.runAfterNativeInit(NewFavoritesUIServiceLambda4(url, action))
                        }
                    }
                }
                Unit
            }
            // Case 5 unregisters the given theme-update listener from the theme controller.
            5 -> {
                (target as SwitchThemeController).removeOnThemeUpdateListener(argument as SecurityIconLambda0)
                Unit
            }
            6 -> {
                // Case 6 builds and returns a new add/remove menu item from the resource provider
                // and favorites controller. Nothing is registered here.
                AddRemoveMenuItem(target as OmnibarMenuResourceProvider, argument as NewFavoritesController)
            }
            7 -> {
                val activity = target as Activity
                // Case 7 returns a new drawable built from the activity and the header
                // controller's remote rating icon.
                val remoteRatingIcon = (argument as MobileMenuHeaderWithRemoteIconViewController).remoteRatingIcon
                WebsiteReviewsDrawable(activity, remoteRatingIcon)
            }
            8 -> {
                val provider = target as SlidingMenuViewProvider
                val activity = argument as Activity
                // Case 8 looks the view up inside provider.pipView, not in the activity. It then
                // attaches a click listener bound to the activity and returns the view.
                val view: View = ViewUtils.findViewById<TextView>(R.id.bro_power_saving_view, provider.pipView)
                view.setOnClickListener(`WebViewLambda4$PowerSavingSettingsClickListener`(activity))
                view
            }
            9 -> {
                // Case 9 builds the view controller for a common popup. The same Storage instance
                // is used by whichever controller kind is chosen.
                val popup = target as CommonPopupFactoryImpl.CommonPopup
                val popupFactory = argument as CommonPopupFactoryImpl
                val storage = Storage(popup, 25)
                val params = popup.params
                // bottomSheetStyle selects a bottom-sheet controller on the cached main activity.
                // Otherwise a PopupViewControllerAdapter is built from the adapter factory.
                if (params.bottomSheetStyle) {
                    val bottomSheetFactory = popupFactory.bottomSheetFactory.get() as BottomSheetPopupViewControllerFactoryImpl
                    // The bottom sheet is dark if either the app-wide dark theme is enabled or the
                    // popup params force dark. For example, the theme off with forceDark true
                    // still gives dark.
                    val forceDark = popup.`this$0`.darkTheme.isEnabled || params.forceDark
                    val activity = bottomSheetFactory.yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                    `BottomSheetPopupViewControllerFactory$PopupViewControllerImpl`(activity, params, storage, forceDark)
                } else {
                    val adapterFactory = popupFactory.adapterFactory
                    val layout = params.layout
                    val outboundTapEnabled = params.outboundTapEnabled
                    val layoutGravity = params.layoutGravity
                    val elevationRes = params.elevationRes
                    // The animation style depends on the NEUROBROWSER_POPUP_DESIGN feature's
                    // overlapInfoBars flag.
                    val animationStyle = if (Features.NEUROBROWSER_POPUP_DESIGN.overlapInfoBars()) R.style.SentryPopupAnimationNeurobrowser else R.style.SentryPopupAnimation
                    // Only the layout, the chosen animation, layoutGravity and elevationRes come
                    // from the popup. The remaining view parameters are fixed values.
                    val viewParams = PopupViewParams(layout, -1, -1, -1, -1, animationStyle, 0, false, true, layoutGravity, elevationRes)
                    PopupViewControllerAdapter(adapterFactory, viewParams, outboundTapEnabled, storage)
                }
            }
            10 -> {
                val provider = target as TotalSyncPopupProvider
                val popupData = argument as TotalSyncPopupData
                val totalSyncPreferences = provider.totalSyncPreferences
                // Case 10 stores the current wall-clock time in milliseconds under the last-shown
                // key before telling the sync callback that the popup was shown.
                CommonPreferences.setLong(System.currentTimeMillis(), "TotalSyncPopupPreferences.LAST_SHOWN_TIMESTAMP")
                popupData.totalSyncCallback.onPopupShown()
                Unit
            }
            11 -> {
                val visibility = target as PopupVisibility
                val restriction = argument as PopupsSameWebContentRestriction
                // Case 11 only ever turns the restriction on while the popup is visible. It never
                // sets isActive back to false.
                if (visibility.isPopupVisible) {
                    restriction.isActive = true
                }
                Unit
            }
            12 -> {
                // Case 12 returns a login registrar from the Passport facade that the provider
                // yields, built around the authenticator.
                val authenticator = target as ResetMasterPasswordAuthenticator
                ((argument as ProviderImpl).get() as PassportApiFacadeJava)
                    .createLoginRegistrar(SlothSlabLambda7(authenticator, 7))
            }
            13 -> {
                val provider = target as PayStickyButtonViewProvider
                val state = argument as NavigationBarSystemState
                // Case 13 wraps the provider's button container in a holder, sets the button
                // colors, registers a theme observer and returns the holder.
                val holder = YandexPayButtonHolder(provider.buttonContainer())
                val darkTheme = state.window as DarkTheme
                // The scheme is the opposite of the theme: a dark theme gives the LIGHT button
                // scheme and a light theme gives DARK.
                val colorScheme = if (darkTheme.isEnabled) YPayButtonColorScheme.LIGHT else YPayButtonColorScheme.DARK
                holder.button.buttonColorScheme = colorScheme
                // The observer is added only after the initial scheme is set.
                // provider.onButtonCreate runs last, so it receives a holder whose colors are
                // already configured.
                darkTheme.addObserver(DarkThemeUtilsAsFlow1Lambda0(3, state, holder))
                provider.onButtonCreate(holder)
                holder
            }
            14 -> {
                val control = target as SelectedControl
                val onContentClickListener = argument as Function1<Any?, *>
                // Case 14 toggles the table of contents. TOC maps to NONE, and every other value,
                // including NONE, maps to TOC.
                onContentClickListener.invoke(if (control === SelectedControl.TOC) SelectedControl.NONE else SelectedControl.TOC)
                Unit
            }
            15 -> {
                val presenter = target as InfoDetailPresenter
                val guid = (argument as PersonInfo).guid
                // Case 15 launches a coroutine on the presenter's uiScope with the person's guid.
                // This call returns immediately and does not wait for that work.
                presenter.uiScope.launch(block = TabGroupSyncBridgeEmit1(presenter, guid, null, 23))
                Unit
            }
            16 -> {
                val controller = argument as AddFieldViewController
                val position = (target as AddViewHolder).bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, reported when the holder is not bound. In that
                // case no field is inserted.
                if (position != -1) {
                    val profileInfo = controller.controller
                    // A new field controller comes from newFieldProvider on every click, so each
                    // insert adds a distinct instance.
                    val newField = controller.newFieldProvider.invoke() as FieldViewController
                    val adapter = profileInfo.mObservers as MtUiAbbrAdapter
                    (adapter.abbrItems as ArrayList<Any?>).add(position, newField)
                    // The notification comes after the list mutation so the adapter sees the new
                    // item at the same index. With position 2, the old item at 2 shifts to 3.
                    adapter.notifyItemInserted(position)
                }
                Unit
            }
            17 -> {
                val scope = target as CoroutineScope
                val onStartAnimation = argument as Function0<*>
                // Case 17 launches a coroutine in the given scope that receives onStartAnimation.
                // The call does not wait for it.
                scope.launch(block = AliceCommandProcessorPerform2Lambda1(onStartAnimation, null, 1))
                Unit
            }
            // Case 18 dismisses the DivPopupUi using the argument string.
            18 -> {
                (target as DivPopupUi).dismissPopup(argument as String)
                Unit
            }
            19 -> {
                // Cases 19 and 20 both take the Passport facade from the provider. Case 19 returns
                // a login registrar wrapping the auth launcher, and case 20 returns a logout
                // registrar wrapping the SVG argument.
                val launcher = argument as PortalAuthLauncher
                ((target as ProviderImpl).get() as PassportApiFacadeJava)
                    .createLoginRegistrar(GlobalRouterActivityRoutingLauncher2(launcher, 1))
            }
            20 -> {
                val svg = argument as SVG
                ((target as ProviderImpl).get() as PassportApiFacadeJava)
                    .createLogoutRegistrar(GlobalRouterActivityRoutingLauncher2(svg, 2))
            }
            // Cases 21, 22, 23 and 26 each unregister one observer from a different source:
            // account observers, the token observable, sync state listeners and the incognito
            // state helper.
            21 -> {
                (target as PortalAccountFacadeImpl).removeAccountObserver(argument as TotalSyncCoordinatorLambda0)
                Unit
            }
            22 -> {
                val facade = target as PortalAccountFacadeImpl
                val listener = argument as FlexNtpApplicationUpdateControllerLambda2
                facade.tokenObservable.removeObserver(listener)
                Unit
            }
            23 -> {
                val viewModel = target as ProfileSyncScreenViewModelImpl
                val listener = argument as SyncManagerImplLambda3
                (viewModel.syncStateProvider.syncManager as SyncManagerImpl).removeSyncStateChangedListener(listener)
                Unit
            }
            24 -> {
                val uid = target as AccountUid?
                val controller = argument as ProfileLoginSyncReloginController
                // Case 24 returns true only when uid is non-null and the current account has the
                // same uid. A null uid, a missing account or a different uid all give false.
                var isSameAccount = false
                if (uid != null) {
                    val info: PassportAccountInfo? = controller.profileLoginAccountProvider.account()
                    if (info?.uid == uid) {
                        isSameAccount = true
                    }
                }
                isSameAccount
            }
            25 -> {
                val holder = target as BarrierHolder
                val state = argument as ProfileLoginState.SignedIn
                val nativeDefaultEmail: String? = state.accountInfo.nativeDefaultEmail
                val emailOrLogin = if (nativeDefaultEmail == null || nativeDefaultEmail.isBlank()) state.accountInfo.primaryDisplayName else nativeDefaultEmail
                (holder.resources as Resources).getString(R.string.profile_login_relogin_popup_description, emailOrLogin)
            }
            26 -> {
                val provider = target as InAppPushActiveScreenProviderImpl
                val listener = argument as SearchappBntInitializerLambda2
                (provider.incognitoStateHelper.get() as IncognitoStateHelperImpl).removeObserver(listener)
                Unit
            }
            27 -> {
                val urls = target as ArrayList<*>
                val showingMode = argument as ResumptionNotificationsShowingMode
                val reporter = ReportManager.getReporter("main")
                // The url list is logged through ArrayList.toString(), so two urls appear as "[u1,
                // u2]" and an empty list as "[]".
                reporter.logEvent("resumption_notification_scheduled", mapOf("scheduled_notifications" to urls.toString(), "showing_mode" to showingMode))
                Unit
            }
            28 -> {
                val delegate = target as TabMovingDelegate
                val api = argument as CameraApi
                // Case 28 builds the "session" Room database. The same executor is both the
                // transaction executor and part of the returned holder, so both share one thread
                // pool.
                val executor = DefaultDatabaseTaskExecutor()
                val openCallback = `RoomConnectionManager$installOnOpenCallback$newCallbacks$1`(api, 1)
                // The application context comes from delegate.reader and is cast to Application.
                // The builder targets SessionDatabase under the name "session".
                val builder = RoomApp.databaseBuilder(delegate.reader as Application, SessionDatabase::class.java, "session")
                builder.openHelperFactory(AliceModule())
                builder.addCallback(openCallback)
                builder.setTransactionExecutor(executor)
                val converters = delegate.converters as ArrayList<Any>
                // Every converter from delegate.converters is registered before build(), as Room
                // requires. Converters added afterwards would not apply to this database.
                for (converter in converters) {
                    builder.addTypeConverter(converter)
                }
                val allManualMigrations = SessionDatabase.allManualMigrations
                // All manual migrations are added before build() so Room can upgrade an existing
                // "session" file. Without them, a version change would have no migration path.
                for (migration in allManualMigrations) {
                    builder.addMigrations(migration)
                }
                val sessionDatabase = builder.build()
                SessionDatabaseHolder(sessionDatabase, executor)
            }
            else -> {
                // Every classId outside 0 to 28, including negative values, lands here and casts
                // target to StandaloneCloudInteractionService.
                val service: VoiceInteractionService = target as StandaloneCloudInteractionService
                val intent = argument as Intent
                // The intent's extras are forwarded as the session arguments, with flags 0.
                service.showSession(intent.extras, 0)
                Unit
            }
        }
    }
}

/*
 * Builds and holds the object graph for one dialog screen. Each cache method checks its own field
 * and returns the stored object if there is one; otherwise it builds the object from other cache
 * methods and from the application and activity components, then stores it. The access and optOf
 * methods either build a fresh object on each call or wrap a cached one in an Optional.
 * switch$$access maps an integer index onto one of these methods or onto an object built on the
 * spot. Several experiment flags are read once and kept in Byte fields, so a flag's value at first
 * use fixes which implementation the dialog keeps. View lookups start from the fragment's root
 * view, so view-dependent methods need that view to exist.
 */
package ru.yandex.searchplugin.dialog.dagger

import com.yandex.alicekit.core.experiments.ExperimentConfig
import android.app.Application
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.yandex.android.utils.FontProviderImpl
import ru.yandex.mt.translate.common.controllers.ClipboardControllerImpl
import androidx.appcompat.widget.Toolbar
import com.yandex.alice.AliceExperimentsHolder
import androidx.lifecycle.coroutineScope
import androidx.viewpager.widget.`ViewPager$4`
import coil.`ImageLoader$Builder`
import coil.memory.RealWeakMemoryCache
import com.caverock.androidsvg.SVG
import com.google.common.base.Splitter
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.PrimitiveSet
import ru.yandex.searchplugin.dialog.`AliceLib$RemindersDeepLinksWrapper`
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alice.AliceAccountInfoProvider
import com.yandex.alice.AliceActivityResultLauncher
import com.yandex.alice.AliceActivityResultLauncherImpl
import com.yandex.alice.AliceHost
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.AliceUriHandler
import com.yandex.alice.DialogId
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.DialogModelTypeProvider
import com.yandex.alice.DialogModelTypeStore
import com.yandex.alice.DialogSession
import com.yandex.alice.`SpotterConsts$Models`
import com.yandex.alice.ads.AdType
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.audio.AliceAudioManager
import com.yandex.alice.contacts.ContactSyncController
import com.yandex.alice.contacts.NoOpContactSyncController
import com.yandex.alice.contacts.sync.ActualContactSyncController
import com.yandex.alice.contacts.sync.di.AliceContactsModule
import com.yandex.alice.contextmenu.AliceContextMenuHolder.Alice2ContextMenuHolder as `AliceContextMenuHolder$Alice2ContextMenuHolder`
import com.yandex.alice.contextmenu.actions.Alice2SuggestsPreferencesEditor
import com.yandex.alice.contextmenu.items.CopyTextItem
import com.yandex.alice.contextmenu.items.DeleteChatItem
import com.yandex.alice.contextmenu.items.DeleteMessageItem
import com.yandex.alice.contextmenu.items.DisclaimerBetaItem
import com.yandex.alice.contextmenu.items.DividerItem
import com.yandex.alice.contextmenu.items.FeedbackItem
import com.yandex.alice.contextmenu.items.HelpItem
import com.yandex.alice.contextmenu.items.HistoryClearChatItem
import com.yandex.alice.contextmenu.items.LikeAnswerItem
import com.yandex.alice.contextmenu.items.NewChatItem
import com.yandex.alice.contextmenu.items.SettingsItem
import com.yandex.alice.contextmenu.items.SubscribeAliceProItem
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory
import com.yandex.alice.dagger.NullableProvider
import com.yandex.alice.engine.AliceLifecycleImpl
import com.yandex.alice.engine.AudioFocusLostListener
import com.yandex.alice.engine.ErrorMessageListener
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase
import com.yandex.alice.engine.base.`ExternalRestrictionsManager$Stub`
import com.yandex.alice.engine.impl.SpotterListenerImpl
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.icon.Logger
import com.yandex.alice.impl.AliceEngineUriHandler
import com.yandex.alice.impl.DefaultAlicePermissionManager
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.impl.IntentUriHandler
import com.yandex.alice.impl.TelUriHandler
import com.yandex.alice.io.TtsTracker
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.io.engine.IOAliceRecognizer
import com.yandex.alice.io.engine.IOLifecycleDelegate
import com.yandex.alice.io.engine.LocationInitializer
import com.yandex.alice.io.listening.IOListener
import com.yandex.alice.io.listening.LoggingListener
import com.yandex.alice.io.listening.ResponseStateStateTracker
import com.yandex.alice.io.listening.TCardConvertor
import com.yandex.alice.io.listening.TCardJsonAdapter
import com.yandex.alice.io.listening.TDiv2CardParser
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alice.io.vins.DirectivesSequenceController
import com.yandex.alice.io.vins.IODeviceStateProviderAdapter
import com.yandex.alice.io.vins.IODirectiveConverter
import com.yandex.alice.io.vins.IOSdkSilentDirectivesController
import com.yandex.alice.io.vins.IOVinsRequestInitializer
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.lottie.AliceDivLottieLogger
import com.yandex.alice.model.Div2Content
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.music.StubMusicController
import com.yandex.alice.permission.AlicePermissionsProvider
import com.yandex.alice.promo.di.`AliceV2PromoModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.alice.proximity.AliceProximityManager
import com.yandex.alice.proximity.AliceProximityManagerImpl
import com.yandex.alice.proximity.NoOpAliceProximityManager
import com.yandex.alice.quark.api.experiments.AliceQuarkFlags
import com.yandex.alice.quark.engine.QuarkAliceObservable
import com.yandex.alice.quark.engine.QuarkAliceRecognizer
import com.yandex.alice.storage.DateFormatter
import com.yandex.alice.storage.DialogCache
import com.yandex.alice.trialrequests.AliceTrialRequestsDedicatedChatAvailabilityController
import com.yandex.alice.ui.ads.PinnedSkillAdController
import com.yandex.alice.ui.ads.SkillAdController
import com.yandex.alice.ui.ads.SkillAdDispatcher
import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler
import com.yandex.alice.ui.cloud2.div.AliceCloud2LegacyDivActionHandler
import com.yandex.alice.utils.DivParser
import com.yandex.alice.views.AliceRootLayout
import com.yandex.alice.views.VerticalRecyclerView
import com.yandex.alice.vins.LateinitDirectiveHandlers
import com.yandex.alice.vins.VinsDirectiveHelper
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.alice.vins.VinsResponseParser
import com.yandex.alice.vins.directives.StringBodyPostprocessor
import com.yandex.alice.vins.handlers.DirectiveCallbackPerformer
import com.yandex.alice.vins.handlers.FindContactsDirectiveHandler
import com.yandex.alice.vins.handlers.ListenDirectiveHandler
import com.yandex.alice.vins.handlers.OpenUriDirectiveHandler
import com.yandex.alice.vins.handlers.PhoneCallByKeyDirectiveHandler
import com.yandex.alice.vins.handlers.PlayerLikeDirectiveHandler
import com.yandex.alice.vins.handlers.RemindersCancelDirectiveHandler
import com.yandex.alice.vins.handlers.RemindersSetDirectiveHandler
import com.yandex.alice.vins.handlers.SetAlarmDirectiveHandler
import com.yandex.alice.vins.handlers.ShowAlarmsDirectiveHandler
import com.yandex.alice.vins.handlers.ShowViewDirectiveHandler
import com.yandex.alice.vins.handlers.SoundMuteDirectiveHandler
import com.yandex.alice.vins.handlers.TypeDirectiveHandler
import com.yandex.alice.vins.handlers.permissions.RequestPermissionsDirectiveHandler
import com.yandex.alice.vins.handlers.permissions.custom.PostNotificationsPermissionRequestHandler
import com.yandex.alice.vins.state.RemindersDeviceStateProvider
import com.yandex.alicekit.core.OAuthTokenProvider
import com.yandex.alicekit.core.IdentityProvider
import com.yandex.alicekit.core.location.GeoLocationProvider
import com.yandex.alicekit.core.permissions.HookPermissionManager
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.alicekit.core.utils.Clock
import com.yandex.android.geo.PrefsProvider
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.alice.AliceDivLottieExtensionHandlerFactory
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lottie.DivLottieNetworkLruCache
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.browser.tabs.nativeui.SwipeTabMap
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import com.yandex.android.websearch.util.Safe
import com.yandex.div.core.Div2Context
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.state.DivPathUtils
import com.yandex.div.legacy.DivAutoLogger
import com.yandex.div.legacy.DivContext
import com.yandex.div.lottie.DivLottieExtensionHandler
import com.yandex.div.lottie.DivLottieLogger
import com.yandex.div.shimmer.DivShimmerExtensionHandler
import com.yandex.div.state.DivStateStorage
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.images.ImageSaver
import com.yandex.imagesearch.SwitchModesViewHolder
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.payment.divkit.DivTypeFace
import com.yandex.pulse.histogram.Metadata
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent$ProviderImpl`
import flex.logger.FlexLogger
import flex.parser.DecoderError
import flex.parser.JsonParser
import flex.utils.kotlin.CoroutinesDispatchers
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonVisitorImpl
import io.noties.markwon.SoftBreakAddsNewLinePluginApp as SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import java.io.File
import java.util.Collections
import java.util.Random
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.internal.ContextScope
import okhttp3.internal.http.StatusLine
import ru.yandex.searchplugin.dialog.ui.AliceV2KeyboardController
import ru.yandex.searchplugin.dialog.ui.DialogSuggestController
import org.threeten.bp.`LocalTime$1`
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.appupdate.SearchLibBridge
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.rustore.sdk.pushclient.n.e
import ru.rustore.sdk.pushclient.credentials.d
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory
import ru.yandex.common.clid.ClidChanger
import ru.yandex.mt.ui.`MtUiErrorView$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.dialog.AliceAppDelegateImpl
import ru.yandex.searchplugin.dialog.AliceHistogramRecorder
import ru.yandex.searchplugin.dialog.AliceFeatures
import ru.yandex.searchplugin.dialog.AliceFragment
import ru.yandex.searchplugin.dialog.alicev2.Alice2PopupWindowFactory
import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchActivityStarter
import ru.yandex.searchplugin.dialog.log.AliceDivLogger
import ru.yandex.searchplugin.dialog.markwon.AliceAsyncDrawableLoader
import ru.yandex.searchplugin.dialog.markwon.AliceImagesPlugin
import ru.yandex.searchplugin.dialog.markwon.AliceStore
import ru.yandex.searchplugin.dialog.markwon.AlicePlugin
import ru.yandex.searchplugin.dialog.markwon.SkippableLinkResolver
import ru.yandex.searchplugin.dialog.music.MusicSdkUriHandler
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController
import ru.yandex.searchplugin.dialog.ui.AliceDialogInputController
import ru.yandex.searchplugin.dialog.ui.AliceViewController
import ru.yandex.searchplugin.dialog.ui.AllouAdapter
import ru.yandex.searchplugin.dialog.ui.DialogController
import ru.yandex.searchplugin.dialog.ui.DialogItemAnimator
import ru.yandex.searchplugin.dialog.ui.DialogItemsInnerAdapter
import ru.yandex.searchplugin.dialog.ui.DialogLayoutManager
import ru.yandex.searchplugin.dialog.ui.DialogToolbarController
import ru.yandex.searchplugin.dialog.ui.LoadingDialogItemController
import ru.yandex.searchplugin.dialog.ui.ScrollSpaceController
import ru.yandex.searchplugin.dialog.ui.SkillStoreBrick
import ru.yandex.searchplugin.dialog.ui.StopStreamingButtonController
import ru.yandex.searchplugin.dialog.ui.ads.InlinedSkillAdController
import ru.yandex.searchplugin.dialog.ui.alicev2.AliceV2ToolbarController
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogViewController
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialController
import ru.yandex.searchplugin.dialog.ui.choosemodel.ChooseAliceModelViewController
import ru.yandex.searchplugin.dialog.ui.night.AliceDivPaletteApplier
import ru.yandex.searchplugin.dialog.vins.CloseAliceDirectiveHandler
import ru.yandex.searchplugin.dialog.vins.CreateChatDirectiveHandler
import ru.yandex.searchplugin.dialog.vins.NoopDirectiveHandler
import ru.yandex.searchplugin.dialog.vins.OpenBotDirectiveHandler
import ru.yandex.searchplugin.dialog.vins.ShareImageDirectiveHandler
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import yads.a42
import yads.b41
import yads.bc3
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.fo1
import yads.AliceDeviceStateProvider
import yads.ii
import yads.m33
import yads.uc0
import yads.`vc$$ExternalSyntheticLambda0`
import yads.yw3

/**
 * Dialog-scoped component: creates the dialog dependencies on first request and keeps them in the
 * `m...Instance` fields.
 *
 * The `Byte` condition fields hold 0 while the condition is not computed yet, 1 when it is true and 2 when it is false.
 */
class `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$AliceDialogComponentImpl`(
    @JvmField val mAliceApplicationComponent: `Yatagan$AliceApplicationComponent`,
    @JvmField val mInternalAliceActivityComponent: `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl`,
    @JvmField val mAliceDialogDependencies: BaseUrlsManagerImpl,
) {
    /**
     * Assigned only inside cacheIOAliceEngine, from the application context, the first time the
     * engine is built. It is handed to the d object there and kept in this field rather than
     * rebuilt.
     */
    @JvmField var mActivationStateManagerInstance: RealWeakMemoryCache? = null
    /**
     * Returned by cacheAlice2AnswerActionsImpl. Both LikeAnswerItem entries of the context menu
     * built in switch$$access case 15 receive this same instance.
     */
    @JvmField var mAlice2AnswerActionsImplInstance: PrefsProvider? = null
    @JvmField var mAlice2ExperimentsIsDynamicDialogModelType: Byte = 0
    @JvmField var mAlice2OverflowMenuControllerInstance: ii? = null
    /**
     * Filled only through switch$$access case 9, which wraps the DefaultAlicePreferences from the
     * configuration.
     */
    @JvmField var mAlice2SuggestsPreferencesEditorInstance: Alice2SuggestsPreferencesEditor? = null
    /**
     * One launcher per component, bound to the activity. The image recognizer and both permission
     * request handlers in the directive list receive this instance.
     */
    @JvmField var mAliceActivityResultLauncherInstance: AliceActivityResultLauncherImpl? = null
    @JvmField var mAliceAudioManagerInstance: AliceAudioManager? = null
    /**
     * Holds the e object whose b field is set to the alice_dialog_list recycler view.
     * AllouAdapter, DialogController, DialogSuggestController and the FlexLogger built in
     * cacheDialogController all receive this one holder.
     */
    @JvmField var mAliceChatViewsHolderInstance: e? = null
    @JvmField var mAliceDeviceStateProviderInstance: AliceDeviceStateProvider? = null
    /**
     * Within this class only switch$$access case 12 assigns it, so the input controller exists
     * only after that index has been requested once.
     */
    @JvmField var mAliceDialogInputControllerInstance: AliceDialogInputController? = null
    @JvmField var mAliceDialogLoggerInstance: AliceDialogLogger? = null
    @JvmField var mAliceDialogMenuActionsHandlerImplInstance: a42? = null
    /**
     * The div logger is shared by the legacy DivContext built in case 21 and the Div2Context built
     * in case 22.
     */
    @JvmField var mAliceDivLoggerInstance: AliceDivLogger? = null
    /**
     * One history storage per dialog. Session, engine, progressive text, skill ads, menu items and
     * many directive handlers all work with this instance.
     */
    @JvmField var mAliceHistoryStorageAliceV2ImplInstance: AliceHistoryStorageAliceV2Impl? = null
    @JvmField var mAliceInputModeInstance: StatusLine? = null
    /**
     * Every recognizer and the engine are built with this one lifecycle object.
     */
    @JvmField var mAliceLifecycleImplInstance: AliceLifecycleImpl? = null
    @JvmField var mAliceMusicControllerInstance: StubMusicController? = null
    /**
     * Declared as the concrete DefaultAlicePermissionManager, while cacheAlicePermissionManager
     * returns it as AlicePermissionManager.
     */
    @JvmField var mAlicePermissionManagerInstance: DefaultAlicePermissionManager? = null
    @JvmField var mAliceQuarkConditionProviderIsQuarkRecognizerEnabled: Byte = 0
    /**
     * Filled only in switch$$access case 24, which builds the AliceStore from the activity and the
     * configured image manager.
     */
    @JvmField var mAliceStoreInstance: YandexApplicationLib? = null
    @JvmField var mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance: AliceTrialRequestsDedicatedChatAvailabilityController? = null
    @JvmField var mAliceV2AuthRequestDialogViewControllerInstance: AliceV2AuthRequestDialogViewController? = null
    @JvmField var mAliceV2KeyboardControllerInstance: AliceV2KeyboardController? = null
    @JvmField var mAliceV2ResourceProviderInstance: uc0? = null
    @JvmField var mAliceV2ToolbarControllerInstance: AliceV2ToolbarController? = null
    @JvmField var mAliceViewControllerInstance: AliceViewController? = null
    /**
     * Holds the outer TelUriHandler from cacheAliceViewUriHandler, the one that wraps the
     * configured AliceUriHandler and the five-entry list. The inner TelUriHandler placed inside
     * that list is not stored here.
     */
    @JvmField var mAliceViewUriHandlerInstance: TelUriHandler? = null
    @JvmField var mAllouAdapterInstance: AllouAdapter? = null
    /**
     * Shared by the engine and by every IOLifecycleDelegate that switch$$access case 6 builds.
     */
    @JvmField var mAudioFocusManagerInstance: b41? = null
    /**
     * Holds the system AudioManager fetched once from the application context. Both the audio
     * focus manager and the AliceAudioManager wrap it.
     */
    @JvmField var mAudioManagerInstance: AudioManager? = null
    /**
     * Holds a BaseUrlsManagerImpl built around a TutorialController. The input controller, one
     * OpenUriDirectiveHandler and SkillStoreBrick all receive it.
     */
    @JvmField var mBubblesControllerInstance: BaseUrlsManagerImpl? = null
    @JvmField var mChooseAliceModelViewControllerInstance: ChooseAliceModelViewController? = null
    @JvmField var mClipboardControllerInstance: ClipboardControllerImpl? = null
    /**
     * Stores either an ActualContactSyncController or a NoOpContactSyncController. The choice is
     * made on the first cacheContactSyncController call and is never revisited.
     */
    @JvmField var mContactSyncControllerInstance: ContactSyncController? = null
    /**
     * Shared by switch$$access cases 10 and 17. Whichever runs first builds the KeysetHandle from
     * experiments, preferences and the keys controller, and the other reuses it, so the sync
     * controller and the contact manager see one instance.
     */
    @JvmField var mContactSyncForceUploadResolverInstance: KeysetHandle? = null
    @JvmField var mContactSyncKeysControllerInstance: zza? = null
    /**
     * Built lazily inside switch$$access case 15 and reused by every later context-menu holder.
     * Most other items of that menu are rebuilt on each call.
     */
    @JvmField var mDeleteMessageItemInstance: DeleteMessageItem? = null
    /**
     * One DialogCache per dialog. History storage, the div logger, skill ads, menu items and the
     * history helpers all receive this instance.
     */
    @JvmField var mDialogCacheInstance: DialogCache? = null
    /**
     * Filled by cacheDialogController, which switch$$access index 3 also returns.
     */
    @JvmField var mDialogControllerInstance: DialogController? = null
    /**
     * Holds the AliceHost wrapping the dialog id taken from the constructor's dependencies. Nearly
     * every dialog object takes this instance, so it fixes which dialog the whole component
     * serves.
     */
    @JvmField var mDialogIdProviderInstance: AliceHost? = null
    /**
     * The dialog info provider is shared by the model-type store, the PrimitiveSet model-type
     * provider, skill ads and the image-save handler.
     */
    @JvmField var mDialogInfoProviderInstance: DialogInfoProvider? = null
    @JvmField var mDialogItemLongClickHandlerInstance: DialogItemLongClickHandler? = null
    @JvmField var mDialogLogoControllerInstance: FlexLogger? = null
    /**
     * Only one of this field and mDialogModelTypeProviderStubInstance gets filled, because
     * accessDialogModelTypeProvider picks its branch from a flag memoised on first use.
     */
    @JvmField var mDialogModelTypeProviderImplInstance: PrimitiveSet? = null
    @JvmField var mDialogModelTypeProviderStubInstance: AliceHost? = null
    @JvmField var mDialogModelTypeStoreInstance: DialogModelTypeStore? = null
    /**
     * Set only in switch$$access case 20, while the markdown-images condition is still undecided.
     * It supplies the supported-features list that decides that condition.
     */
    @JvmField var mDialogScopeConditionProviderInstance: Logger? = null
    @JvmField var mDialogScopeConditionProviderIsMarkdownImagesEnabled: Byte = 0
    /**
     * The session depends on the history storage, and the recognizer, engine, input controller and
     * case 6 delegates all share this one session.
     */
    @JvmField var mDialogSessionInstance: DialogSession? = null
    @JvmField var mDialogSuggestControllerInstance: DialogSuggestController? = null
    @JvmField var mDialogToolbarControllerInstance: DialogToolbarController? = null
    /**
     * Built by accessLocalPermissionDirectiveResultHandler. Every Splitter that method returns
     * wraps this same performer.
     */
    @JvmField var mDirectiveCallbackPerformerInstance: DirectiveCallbackPerformer? = null
    /**
     * Filled by switch$$access case 22. The Div2Context and its DivConfiguration are built once
     * and reused for the dialog.
     */
    @JvmField var mDiv2ContextInstance: Div2Context? = null
    /**
     * Filled by optOfGreetingController, which therefore never returns an empty Optional.
     */
    @JvmField var mGreetingControllerInstance: `LocalTime$1`? = null
    /**
     * The engine is the hub of the graph. The directive performer, progressive text, scroll space,
     * input, menu and many handlers call cacheIOAliceEngine, so they all share this one instance.
     */
    @JvmField var mIOAliceEngineInstance: IOAliceEngine? = null
    /**
     * accessAliceRecognizerBase fills whichever of this field and mQuarkAliceRecognizerInstance
     * its branch uses; each branch keeps its own instance.
     */
    @JvmField var mIOAliceRecognizerInstance: IOAliceRecognizer? = null
    @JvmField var mImageRecognizerInstance: bc3? = null
    @JvmField var mInlinedSkillAdControllerInstance: InlinedSkillAdController? = null
    /**
     * Holds the view found by R.id.alice_dialog under the root view. Chat views, suggests, scroll
     * space and DialogController all read this one cached ViewGroup.
     */
    @JvmField var mJavaxInjectNamedValueDIALOGVIEWViewGroupInstance: ViewGroup? = null
    /**
     * Typed as ContextScope because MainScope() is cast to it on creation. One scope serves every
     * dialog-scoped coroutine user built here.
     */
    @JvmField var mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance: ContextScope? = null
    /**
     * Holds the fragment root view taken from mAliceDialogDependencies. Both the dialog lookup and
     * the toolbar lookup start from it.
     */
    @JvmField var mJavaxInjectNamedValueROOTVIEWViewGroupInstance: ViewGroup? = null
    @JvmField var mJavaxInjectNamedValueTOOLBARVIEWViewGroupInstance: ViewGroup? = null
    /**
     * Assembled once in switch$$access case 20, with its plugin list fixed at that moment.
     */
    @JvmField var mMarkwonInstance: Markwon? = null
    /**
     * Shared by both SetAlarmDirectiveHandler entries in cacheVinsDirectivePerformer. It is
     * created holding null and reused, so both handlers see the same provider object.
     */
    @JvmField var mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance: NullableProvider<*>? = null
    @JvmField var mPermissionManagerInstance: HookPermissionManager? = null
    @JvmField var mPinnedSkillAdControllerInstance: PinnedSkillAdController? = null
    @JvmField var mProgressiveTextControllerInstance: ProgressiveTextController? = null
    /**
     * Filled only if the application component reports the quark core enabled at the moment
     * cacheIOAliceEngine first builds the engine.
     */
    @JvmField var mQuarkAliceObservableInstance: QuarkAliceObservable? = null
    @JvmField var mQuarkAliceRecognizerInstance: QuarkAliceRecognizer? = null
    @JvmField var mScrollSpaceControllerInstance: ScrollSpaceController? = null
    /**
     * Shared by switch$$access cases 16 and 20, which contain the same build-if-null block. The
     * link resolver used by Markwon is therefore the same one returned for index 16.
     */
    @JvmField var mSkippableLinkResolverInstance: SkippableLinkResolver? = null
    /**
     * Filled either by cacheDialogItemLongClickHandler or by switch$$access case 5. Both use the
     * same null check, so one SpotterListenerImpl serves both paths.
     */
    @JvmField var mSpotterListenerImplInstance: SpotterListenerImpl? = null
    /**
     * Built inside switch$$access case 12 when the input controller is first made, and handed to
     * that controller wrapped in an Optional.
     */
    @JvmField var mStopStreamingButtonControllerInstance: StopStreamingButtonController? = null
    /**
     * One TtsTracker is shared between the DirectivesSequenceController built in
     * cacheIOAliceEngine and the IOListener built in switch$$access case 6. Both paths create it
     * only if this field is still null.
     */
    @JvmField var mTtsTrackerInstance: TtsTracker? = null
    @JvmField var mVinsDirectivePerformerInstance: VinsDirectivePerformer? = null
    /**
     * The directives parser is needed early by history storage, the URI chain and the directive
     * handlers. It has no engine dependency, so any of them can create it first.
     */
    @JvmField var mVinsDirectivesParserInstance: VinsDirectivesParser? = null
    @JvmField var mVinsResponseParserInstance: VinsResponseParser? = null

    /**
     * This is not cached. Every call wraps the experiment config in a new Alice2Experiments, and
     * the config must be an ExperimentConfig or the cast fails.
     */
    fun accessAlice2Experiments(): Alice2Experiments {
        return Alice2Experiments(mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig)
    }

    /**
     * Returns the dialog's voice recognizer. The quark recognizer is used only when the memoised
     * QUARK_RECOGNIZER flag is true and the application component reports the quark core enabled;
     * in every other case the IO recognizer is used. Example: the flag reads true, so the byte
     * becomes 1, but aliceQuarkCoreEnabled() returns false, so the IO branch runs. The flag is
     * read from the experiment config only on the first call, while the core check is repeated on
     * every call.
     */
    fun accessAliceRecognizerBase(): AliceVoiceRecognizerBase {
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        if (mAliceQuarkConditionProviderIsQuarkRecognizerEnabled == 0.toByte()) {
            mAliceQuarkConditionProviderIsQuarkRecognizerEnabled =
                (if ((mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig)
                        .getBooleanValue(AliceQuarkFlags.QUARK_RECOGNIZER)
                ) 1 else 2).toByte()
        }
        val quarkRecognizerEnabled = mAliceQuarkConditionProviderIsQuarkRecognizerEnabled
        val stub = `ExternalRestrictionsManager$Stub`.INSTANCE
        // The two conditions are checked in this order, so the application-level check runs only
        // when the dialog flag byte is 1.
        if (quarkRecognizerEnabled == 1.toByte()
            && mAliceApplicationComponent.aliceQuarkConditionProviderIsAliceQuarkCoreEnabled()
        ) {
            // The quark branch needs only the quark SDK, lifecycle, permission manager and the
            // shared restrictions stub. Because the branch never calls cacheIOAliceEngine, the
            // engine can safely request the recognizer first.
            var quarkRecognizer = mQuarkAliceRecognizerInstance
            if (quarkRecognizer == null) {
                quarkRecognizer = QuarkAliceRecognizer(
                    mAliceApplicationComponent.cacheAliceQuarkSdkImpl(),
                    cacheAliceLifecycleImpl(),
                    cacheAlicePermissionManager(),
                    stub,
                )
                mQuarkAliceRecognizerInstance = quarkRecognizer
            }
            return quarkRecognizer
        }
        var ioRecognizer = mIOAliceRecognizerInstance
        if (ioRecognizer == null) {
            // The IO recognizer pulls in lifecycle, logger, session, dialog id and the model-type
            // provider. Because cacheDialogSession builds the history storage, the first request
            // for this recognizer also creates the whole history-storage graph.
            ioRecognizer = IOAliceRecognizer(
                mAliceLib.mContext,
                cacheAlicePermissionManager(),
                stub,
                mAliceApplicationComponent.cacheIOSdkUseCase(),
                cacheAliceLifecycleImpl(),
                cacheAliceDialogLogger(),
                cacheDialogSession(),
                cacheDialogIdProvider(),
                accessDialogModelTypeProvider(),
                mAliceApplicationComponent.cacheIOStateHolder(),
                AliceDialogProviderImpl(this, 0, 8),
                optOfAliceTrialRequestsDedicatedChatAvailabilityController(),
            )
            mIOAliceRecognizerInstance = ioRecognizer
        }
        return ioRecognizer
    }

    /**
     * Not cached: every call returns a new AliceV2SnackbarFactory for the current activity. Each
     * context-menu item that asks for one therefore gets its own factory.
     */
    fun accessAliceV2SnackbarFactory(): AliceV2SnackbarFactory {
        return AliceV2SnackbarFactory(
            mInternalAliceActivityComponent.mActivity,
            DecoderError(mAliceApplicationComponent.mAliceLib.mContext),
        )
    }

    /**
     * Builds a new DeleteChatItem on every call. The factory, activity model and SVG argument are
     * new, while the dialogs storage and coroutine scope come from caches. The scope is the
     * activity component's main scope, not this component's.
     */
    fun accessDeleteChatItem(): DeleteChatItem {
        val factory = accessAliceV2SnackbarFactory()
        val dialogsStorage = mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl()
        val model = mInternalAliceActivityComponent.accessActivityModel()
        val mLogger = mAliceApplicationComponent.mAliceLib.mConfiguration.mLogger as AliceInternalReportManager
        mInternalAliceActivityComponent.cacheContextMenuResourcesProviderImpl()
        val scope = mInternalAliceActivityComponent.cacheJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScope()
        // The SVG argument takes cacheIOAliceEngine(), so the first delete-chat item also creates
        // the engine graph if it does not exist yet.
        val svg = SVG(
            mInternalAliceActivityComponent.mActivity,
            cacheIOAliceEngine(),
            FontProviderImpl(mAliceApplicationComponent.mAliceLib.mContext),
            27,
        )
        return DeleteChatItem(factory, dialogsStorage, model, mLogger, scope, svg)
    }

    /**
     * Chooses the model-type provider from the memoised ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE flag.
     * True gives the PrimitiveSet built over the model-type store, a preferences AliceHost and the
     * dialog info provider; false gives an AliceHost wrapping an AliceHost over the preferences.
     * Because the flag is read once, the same object is returned for the life of the component.
     */
    fun accessDialogModelTypeProvider(): DialogModelTypeProvider {
        val isDynamicDialogModelType = alice2ExperimentsIsDynamicDialogModelType()
        if (isDynamicDialogModelType) {
            var providerImpl = mDialogModelTypeProviderImplInstance
            if (providerImpl == null) {
                providerImpl = PrimitiveSet(
                    cacheDialogModelTypeStore(),
                    AliceHost(mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences),
                    cacheDialogInfoProvider(),
                    25,
                )
                mDialogModelTypeProviderImplInstance = providerImpl
            }
            return providerImpl
        }
        // The stub branch needs only the preferences, so it builds neither the model-type store
        // nor the dialog info provider.
        var providerStub = mDialogModelTypeProviderStubInstance
        if (providerStub == null) {
            providerStub = AliceHost(
                AliceHost(mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences),
            )
            mDialogModelTypeProviderStubInstance = providerStub
        }
        return providerStub
    }

    /**
     * Returns a new Splitter on every call, each wrapping the one cached
     * DirectiveCallbackPerformer. cacheVinsDirectivePerformer calls this method three times, so
     * the permission handlers hold distinct Splitter objects over one shared performer.
     */
    fun accessLocalPermissionDirectiveResultHandler(): Splitter {
        val sFileInfoListHolder = Splitter.sFileInfoListHolder
        var callbackPerformer = mDirectiveCallbackPerformerInstance
        if (callbackPerformer == null) {
            val parser = cacheVinsDirectivesParser()
            // A direct cacheVinsDirectivePerformer() call is not possible here, because that
            // method calls this one before storing its own result. The callback performer gets a
            // provider object built from this component instead.
            val impl = AliceDialogProviderImpl(this, 7, 8)
            // The cast checks only that the provider is a Lazy; its type argument is not checked
            // at run time.
            callbackPerformer = DirectiveCallbackPerformer(parser, impl as Lazy<com.yandex.alice.vins.directives.DirectivePerformer>)
            mDirectiveCallbackPerformerInstance = callbackPerformer
        }
        return Splitter(callbackPerformer, 17)
    }

    /**
     * Example: on the first call the flag reads false, so 2 is stored and false is returned. Later
     * calls return false without touching the experiment config.
     */
    fun alice2ExperimentsIsDynamicDialogModelType(): Boolean {
        if (mAlice2ExperimentsIsDynamicDialogModelType == 0.toByte()) {
            mAlice2ExperimentsIsDynamicDialogModelType =
                (if (accessAlice2Experiments().experimentConfig
                        .getBooleanValue(AliceFlags.ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE)
                ) 1 else 2).toByte()
        }
        return mAlice2ExperimentsIsDynamicDialogModelType == 1.toByte()
    }

    /**
     * Caches a PrefsProvider around an IOSdkSilentDirectivesController built from the SDK use
     * case, dialog id, model-type provider and session. Both like-answer menu items share it.
     */
    fun cacheAlice2AnswerActionsImpl(): PrefsProvider {
        var answerActions = mAlice2AnswerActionsImplInstance
        if (answerActions == null) {
            answerActions = PrefsProvider(
                IOSdkSilentDirectivesController(
                    mAliceApplicationComponent.cacheIOSdkUseCase(),
                    cacheDialogIdProvider(),
                    accessDialogModelTypeProvider(),
                    cacheDialogSession(),
                ),
                11,
            )
            mAlice2AnswerActionsImplInstance = answerActions
        }
        return answerActions
    }

    fun cacheAliceActivityResultLauncher(): AliceActivityResultLauncher {
        var launcher = mAliceActivityResultLauncherInstance
        if (launcher == null) {
            val mActivity = mInternalAliceActivityComponent.mActivity
            launcher = AliceActivityResultLauncherImpl(mActivity)
            mAliceActivityResultLauncherInstance = launcher
        }
        return launcher
    }

    /**
     * Combines a Logger over the system AudioManager with the device state provider. Every
     * SoundMuteDirectiveHandler and one OpenUriDirectiveHandler in the performer list get this
     * instance.
     */
    fun cacheAliceAudioManager(): AliceAudioManager {
        var audioManager = mAliceAudioManagerInstance
        if (audioManager == null) {
            audioManager = AliceAudioManager(
                Logger(cacheAudioManager(), 14),
                cacheAliceDeviceStateProvider(),
            )
            mAliceAudioManagerInstance = audioManager
        }
        return audioManager
    }

    /**
     * Needs the fragment view, because the dialog ViewGroup is looked up through requireView. The
     * recycler with id alice_dialog_list is stored in the holder's b field once, and later callers
     * read it from there.
     */
    fun cacheAliceChatViewsHolder(): e {
        var chatViewsHolder = mAliceChatViewsHolderInstance
        if (chatViewsHolder == null) {
            val view: View = cacheJavaxInjectNamedValueDIALOGVIEWViewGroup()
            chatViewsHolder = e()
            chatViewsHolder.b = view.findViewById<VerticalRecyclerView>(R.id.alice_dialog_list)
            mAliceChatViewsHolderInstance = chatViewsHolder
        }
        return chatViewsHolder
    }

    /**
     * Built once from a RemindersDeviceStateProvider, the scheduled-reminders cache, the
     * preferences and this component's main scope. The audio manager, URI handling, music
     * controller and case 6 delegate all reuse it.
     */
    fun cacheAliceDeviceStateProvider(): AliceDeviceStateProvider {
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        var deviceStateProvider = mAliceDeviceStateProviderInstance
        if (deviceStateProvider == null) {
            val mConfiguration = mAliceLib.mConfiguration
            deviceStateProvider = AliceDeviceStateProvider(
                RemindersDeviceStateProvider(
                    mAliceApplicationComponent.cacheRemindersFacade(),
                    mConfiguration.mPreferences as DefaultAlicePreferences,
                    mConfiguration.mExperimentConfig as ExperimentConfig,
                ),
                mAliceApplicationComponent.cacheScheduledRemindersCache(),
                mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences,
                cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(),
                1,
            )
            mAliceDeviceStateProviderInstance = deviceStateProvider
        }
        return deviceStateProvider
    }

    /**
     * Created from the reporter, the configured logger and the dialog id provider. Almost every
     * dialog object receives this one logger, so building it first costs only the dialog id.
     */
    fun cacheAliceDialogLogger(): AliceDialogLogger {
        var logger = mAliceDialogLoggerInstance
        if (logger == null) {
            logger = AliceDialogLogger(
                mAliceApplicationComponent.cacheIReporter(),
                mAliceApplicationComponent.mAliceLib.mConfiguration.mLogger as AliceInternalReportManager,
                cacheDialogIdProvider(),
            )
            mAliceDialogLoggerInstance = logger
        }
        return logger
    }

    /**
     * Builds the a42 object by direct field assignment rather than through a constructor. The URI
     * handler, dialog id, logger and activity parts come from caches. The string fields g, h and i
     * come from the resource provider, and j and k come from flags read at this moment.
     */
    fun cacheAliceDialogMenuActionsHandlerImpl(): a42 {
        var menuActionsHandler = mAliceDialogMenuActionsHandlerImplInstance
        if (menuActionsHandler == null) {
            val resourceProvider = cacheAliceV2ResourceProvider()
            val experiments = accessAlice2Experiments()
            val mActivity = mInternalAliceActivityComponent.mActivity
            val model = mInternalAliceActivityComponent.accessActivityModel()
            cacheIOAliceEngine()
            val mAppDelegate = mAliceApplicationComponent.mAliceLib.mConfiguration.mAppDelegate as AliceAppDelegateImpl
            val host = cacheDialogIdProvider()
            val logger = cacheAliceDialogLogger()
            mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl()
            optOfGreetingController()
            val handler = cacheAliceViewUriHandler()
            menuActionsHandler = a42()
            menuActionsHandler.a = mActivity
            menuActionsHandler.b = model
            menuActionsHandler.c = mAppDelegate
            menuActionsHandler.d = host
            menuActionsHandler.e = logger
            menuActionsHandler.f = handler
            // These casts fail at run time unless the resource provider's b, c and d fields hold
            // non-null strings.
            menuActionsHandler.g = resourceProvider.b as String
            menuActionsHandler.h = resourceProvider.c as String
            menuActionsHandler.i = resourceProvider.d as String
            // SETTINGS_URL and ALICE_PRO_BUY_URL are copied now. A later change of those flags
            // does not reach this cached object.
            val experimentConfig = experiments.experimentConfig
            menuActionsHandler.j = experimentConfig.getStringValue(Alice2Flags.SETTINGS_URL)
            menuActionsHandler.k = experimentConfig.getStringValue(Alice2Flags.ALICE_PRO_BUY_URL)
            mAliceDialogMenuActionsHandlerImplInstance = menuActionsHandler
        }
        return menuActionsHandler
    }

    /**
     * Wraps the configured Div2Logger with the reporter and dialog cache.
     * cacheAliceChatViewsHolder is called first, so creating this logger also needs the dialog
     * view.
     */
    fun cacheAliceDivLogger(): AliceDivLogger {
        var divLogger = mAliceDivLoggerInstance
        if (divLogger == null) {
            val mDiv2Logger = mAliceApplicationComponent.mAliceLib.mConfiguration.mDiv2Logger as Div2Logger
            val reporter = mAliceApplicationComponent.cacheIReporter()
            val cache = cacheDialogCache()
            cacheAliceChatViewsHolder()
            divLogger = AliceDivLogger(mDiv2Logger, reporter, cache)
            mAliceDivLoggerInstance = divLogger
        }
        return divLogger
    }

    /**
     * Assembles the history storage from two helper chains. The first is a TabSyncNewTabInfo over
     * a clock and the dialog cache. The second is a ProfileInfo combining the background
     * dispatcher, dialog id, database facade, response-parser holder, div state storage and a
     * Metadata built over the remote repository, a TCardConvertor and the dialog id. Repeated
     * calls to this component's cache methods return the same objects. This method must not call
     * cacheDialogSession, which calls it before storing its own result.
     */
    fun cacheAliceHistoryStorageAliceV2Impl(): AliceHistoryStorageAliceV2Impl {
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        var historyStorage = mAliceHistoryStorageAliceV2ImplInstance
        if (historyStorage == null) {
            val dispatcher = mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher()
            val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            val cache = cacheDialogCache()
            val host = cacheDialogIdProvider()
            val provider = accessDialogModelTypeProvider()
            val clock = Clock()
            val mDivStateStorage = mAliceLib.mConfiguration.mDivStateStorage
            val facade = mAliceApplicationComponent.cacheAliceHistoryDatabaseFacade()
            // The parser chain pulls in cacheVinsDirectivesParser and the dialog logger, so
            // building history storage also creates them.
            val parser = cacheVinsResponseParser()
            val responseParserHolder = zza(parser, 5)
            val impl = mAliceApplicationComponent.cacheHistoryRemoteRepository()
            val impl1 = mAliceApplicationComponent.cacheHistoryRemoteRepository()
            // The remote repository result is passed twice: once directly as impl and once wrapped
            // in an Optional.
            val optional = Optional(impl1)
            val cleaner = mAliceApplicationComponent.cacheHistoryDatabaseCleaner()
            val clock1 = Clock()
            val cache1 = cacheDialogCache()
            val info = TabSyncNewTabInfo(clock1, cache1)
            val dispatcher1 = mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher()
            val host1 = cacheDialogIdProvider()
            val facade1 = mAliceApplicationComponent.cacheAliceHistoryDatabaseFacade()
            val parser1 = cacheVinsResponseParser()
            val responseParserHolder1 = zza(parser1, 5)
            val mDivStateStorage1 = mAliceLib.mConfiguration.mDivStateStorage as DivStateStorage
            val impl2 = mAliceApplicationComponent.cacheHistoryRemoteRepository()
            val impl3 = AliceApplicationProviderImpl(mAliceApplicationComponent, 1, 9)
            // Cards are decoded by a TCardJsonAdapter and a TDiv2CardParser over a DivParser.
            // switch$$access case 19 builds the same chain for the response-state tracker.
            val adapter = TCardJsonAdapter(impl3)
            val check = AliceApplicationDoubleCheck(mAliceApplicationComponent, 7)
            val parser2 = DivParser(check)
            val logger = cacheAliceDialogLogger()
            val parser3 = TDiv2CardParser(parser2, logger)
            val logger1 = cacheAliceDialogLogger()
            val convertor = TCardConvertor(adapter, parser3, logger1)
            val host2 = cacheDialogIdProvider()
            val metadata = Metadata(impl2, convertor, host2)
            val info1 = ProfileInfo(dispatcher1, host1, facade1, responseParserHolder1, mDivStateStorage1, metadata)
            val mContext = mAliceLib.mContext
            val impl4 = mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl()
            historyStorage = AliceHistoryStorageAliceV2Impl(
                dispatcher, scope, cache, host, provider, clock, facade, responseParserHolder, impl, optional,
                cleaner, info, info1, mContext, impl4,
            )
            mAliceHistoryStorageAliceV2ImplInstance = historyStorage
        }
        return historyStorage
    }

    /**
     * Caches the StatusLine input mode over the dialog session and experiment config. The input
     * controller and one ShowViewDirectiveHandler in the performer list share it.
     */
    fun cacheAliceInputMode(): StatusLine {
        var inputMode = mAliceInputModeInstance
        if (inputMode == null) {
            inputMode = StatusLine(
                cacheDialogSession(),
                mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
            )
            mAliceInputModeInstance = inputMode
        }
        return inputMode
    }

    /**
     * The lifecycle receives a provider object built from this component rather than resolved
     * dependencies. This method makes no calls back into the engine or recognizer builders, which
     * call it before storing their own results.
     */
    fun cacheAliceLifecycleImpl(): AliceLifecycleImpl {
        var lifecycle = mAliceLifecycleImplInstance
        if (lifecycle == null) {
            lifecycle = AliceLifecycleImpl(`Yatagan$WowComponent$CachingProviderImpl`(this, 6, 10))
            mAliceLifecycleImplInstance = lifecycle
        }
        return lifecycle
    }

    /**
     * The cached object is a StubMusicController that takes only the dialog logger. The music
     * manager, engine and device state provider are requested first, so those exist once the music
     * controller does.
     */
    fun cacheAliceMusicController(): StubMusicController {
        var musicController = mAliceMusicControllerInstance
        if (musicController == null) {
            mAliceApplicationComponent.mAliceLib.getMusicManager()
            cacheIOAliceEngine()
            cacheAliceDeviceStateProvider()
            val logger = cacheAliceDialogLogger()
            musicController = StubMusicController(logger)
            mAliceMusicControllerInstance = musicController
        }
        return musicController
    }

    /**
     * Wraps the fragment-bound HookPermissionManager with the application context. Recognizers,
     * contact lookup, phone calls, URI handling and the permission directives share this one
     * instance.
     */
    fun cacheAlicePermissionManager(): AlicePermissionManager {
        var permissionManager = mAlicePermissionManagerInstance
        if (permissionManager == null) {
            val mContext = mAliceApplicationComponent.mAliceLib.mContext
            val manager = cachePermissionManager()
            permissionManager = DefaultAlicePermissionManager(mContext, manager)
            mAlicePermissionManagerInstance = permissionManager
        }
        return permissionManager
    }

    /**
     * Bound to the activity and to a provider object from the activity component. DialogController
     * and the input controller both receive this instance.
     */
    fun cacheAliceV2KeyboardController(): AliceV2KeyboardController {
        var keyboardController = mAliceV2KeyboardControllerInstance
        if (keyboardController == null) {
            keyboardController = AliceV2KeyboardController(
                mInternalAliceActivityComponent.mActivity,
                `Yatagan$YazekaFlexNtpComponent$ProviderImpl`(mInternalAliceActivityComponent, 13),
            )
            mAliceV2KeyboardControllerInstance = keyboardController
        }
        return keyboardController
    }

    /**
     * Reads the experiment config and dialog id once. Its b, c and d fields later supply strings
     * to the menu actions handler.
     */
    fun cacheAliceV2ResourceProvider(): uc0 {
        var resourceProvider = mAliceV2ResourceProviderInstance
        if (resourceProvider == null) {
            resourceProvider = uc0(
                mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
                cacheDialogIdProvider(),
            )
            mAliceV2ResourceProviderInstance = resourceProvider
        }
        return resourceProvider
    }

    /**
     * Builds the URI handler chain once. Five handlers go into a list in this order: an
     * IntentUriHandler over the directives parser, an IntentUriHandler over the context, a
     * TelUriHandler with ClidChanger, permission manager and reporter, an AliceEngineUriHandler,
     * and a MusicSdkUriHandler. An outer TelUriHandler then wraps the configured AliceUriHandler,
     * activity model, UTM provider and that list.
     */
    fun cacheAliceViewUriHandler(): TelUriHandler {
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        var viewUriHandler = mAliceViewUriHandlerInstance
        if (viewUriHandler == null) {
            val mUriHandler = mAliceLib.mConfiguration.mUriHandler as AliceUriHandler
            val model = mInternalAliceActivityComponent.accessActivityModel()
            val provider = mAliceApplicationComponent.cacheUtmProvider()
            // The capacity of 5 matches the five handlers added below.
            val list = ArrayList<Any>(5)
            // Nothing in this method may call cacheVinsDirectivePerformer, because that method
            // calls this one before storing its own result. Dependencies reach this chain through
            // provider objects built from this component.
            val impl = AliceDialogProviderImpl(this, 7, 8)
            val parser = cacheVinsDirectivesParser()
            list.add(IntentUriHandler(parser, impl))
            val mContext = mAliceLib.mContext
            val impl1 = AliceDialogProviderImpl(this, 1, 8)
            list.add(IntentUriHandler(mContext, impl1, 0))
            val mContext1 = mAliceLib.mContext
            val changer = ClidChanger(mContext1, false)
            val manager = cacheAlicePermissionManager()
            val reporter = mAliceApplicationComponent.cacheIReporter()
            list.add(TelUriHandler(changer, manager, reporter))
            val wizard = mAliceApplicationComponent.cacheAssistantWizard()
            val deviceStateProvider = cacheAliceDeviceStateProvider()
            list.add(AliceEngineUriHandler(wizard, deviceStateProvider))
            val musicManager = mAliceLib.getMusicManager()
            list.add(MusicSdkUriHandler(musicManager))
            viewUriHandler = TelUriHandler(mUriHandler, model, provider, list)
            mAliceViewUriHandlerInstance = viewUriHandler
        }
        return viewUriHandler
    }

    /**
     * Builds the chat list adapter in two layers. A DialogItemsInnerAdapter gets the performer,
     * image loader, image recognizer, div palette applier, loading-item and progressive-text
     * controllers and the long-click handler. An AllouAdapter then adds the chat views holder,
     * suggest controller, engine, resources and scroll space controller. The scroll space
     * controller appears in both layers, once in an Optional and once directly, and it is the same
     * cached object both times.
     */
    fun cacheAllouAdapter(): AllouAdapter {
        var allouAdapter = mAllouAdapterInstance
        if (allouAdapter == null) {
            val chatViewsHolder = cacheAliceChatViewsHolder()
            val performer = cacheVinsDirectivePerformer()
            val loader = mInternalAliceActivityComponent.cacheAliceImageLoader()
            val imageRecognizer = cacheImageRecognizer()
            val logger = cacheAliceDialogLogger()
            val impl = `Yatagan$WowComponent$CachingProviderImpl`(this, 21, 10)
            val impl1 = AliceDialogProviderImpl(this, 22, 8)
            val handler = cacheAliceViewUriHandler()
            val factory = mAliceApplicationComponent.cacheAdRequestFactory()
            val impl2 = AliceDialogProviderImpl(this, 22, 8)
            val applier = AliceDivPaletteApplier(impl2)
            val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            val impl3 = AliceDialogProviderImpl(this, 3, 8)
            val engine = cacheIOAliceEngine()
            // The LoadingDialogItemController is created here and not cached, so only this adapter
            // holds it.
            val controller = LoadingDialogItemController(scope, impl3, engine)
            val controller1 = cacheProgressiveTextController()
            val impl4 = AliceDialogProviderImpl(this, 20, 8)
            val resourceProvider = cacheAliceV2ResourceProvider()
            val longClickHandler = cacheDialogItemLongClickHandler()
            val controller2 = cacheScrollSpaceController()
            val optional = Optional(controller2)
            val scope1 = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            val mContext = mAliceApplicationComponent.mAliceLib.mContext
            val dispatchers = CoroutinesDispatchers(mContext)
            // Seventeen constructor arguments are passed by position. Reordering them compiles
            // only if the neighbouring types differ, so changes here need matching the
            // constructor's parameter order.
            val adapter = DialogItemsInnerAdapter(
                performer, loader, imageRecognizer, logger, impl, impl1, handler, factory, applier, controller,
                controller1, impl4, resourceProvider, longClickHandler, optional, scope1, dispatchers,
            )
            val params = cacheDialogSuggestController()
            val engine1 = cacheIOAliceEngine()
            val resourceProvider1 = cacheAliceV2ResourceProvider()
            val longClickHandler1 = cacheDialogItemLongClickHandler()
            val controller3 = cacheScrollSpaceController()
            allouAdapter = AllouAdapter(
                chatViewsHolder, adapter, params, engine1, resourceProvider1, longClickHandler1, controller3,
            )
            mAllouAdapterInstance = allouAdapter
        }
        return allouAdapter
    }

    /**
     * Built from the cached AudioManager, the speech kit manager and the experiment config. The
     * engine and each case 6 delegate reuse it.
     */
    fun cacheAudioFocusManager(): b41 {
        var audioFocusManager = mAudioFocusManagerInstance
        if (audioFocusManager == null) {
            val audioManager = cacheAudioManager()
            val mAliceLib = mAliceApplicationComponent.mAliceLib
            audioFocusManager = b41(
                audioManager,
                mAliceLib.mSpeechKitManager,
                mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
            )
            mAudioFocusManagerInstance = audioFocusManager
        }
        return audioFocusManager
    }

    /**
     * Asks the application context for the "audio" system service once. The cast to a non-null
     * AudioManager fails if the service returns null.
     */
    fun cacheAudioManager(): AudioManager {
        var audioManager = mAudioManagerInstance
        if (audioManager == null) {
            audioManager = mAliceApplicationComponent.mAliceLib.mContext.getSystemService("audio") as AudioManager
            mAudioManagerInstance = audioManager
        }
        return audioManager
    }

    /**
     * Wraps a TutorialController for the activity and the accessibility controller inside a
     * BaseUrlsManagerImpl with the application context.
     */
    fun cacheBubblesController(): BaseUrlsManagerImpl {
        var bubblesController = mBubblesControllerInstance
        if (bubblesController == null) {
            val mContext = mAliceApplicationComponent.mAliceLib.mContext
            val controller = TutorialController(
                mInternalAliceActivityComponent.mActivity,
                mAliceApplicationComponent.cacheAccessibilityController(),
            )
            bubblesController = BaseUrlsManagerImpl(mContext, controller)
            mBubblesControllerInstance = bubblesController
        }
        return bubblesController
    }

    /**
     * Decided once: a real controller is used only when CONTACT_SYNC_ENABLED is true and the
     * request params' supported features do not contain "cloud_ui". Example: flag true with
     * features containing "cloud_ui" gives NoOpContactSyncController. Flag true without that
     * feature gives the controller built by switch$$access(10).
     */
    fun cacheContactSyncController(): ContactSyncController {
        var contactSyncController = mContactSyncControllerInstance
        if (contactSyncController == null) {
            val mConfiguration = mAliceApplicationComponent.mAliceLib.mConfiguration
            val mRequestParamsProvider = mConfiguration.mRequestParamsProvider as AliceRequestParamsProvider
            contactSyncController =
                if ((mConfiguration.mExperimentConfig as ExperimentConfig).getBooleanValue(AliceFlags.CONTACT_SYNC_ENABLED)
                    && !mRequestParamsProvider.supportedFeatures.contains("cloud_ui")
                ) {
                    // Case 10 builds a new ActualContactSyncController each time it runs. Within
                    // this class, this is the only place that keeps one.
                    `switch$$access`(10) as ContactSyncController
                } else {
                    NoOpContactSyncController()
                }
            mContactSyncControllerInstance = contactSyncController
        }
        return contactSyncController
    }

    /**
     * One zza over the preferences, shared by the force-upload resolver, the sync controller and
     * the contact manager built in case 17.
     */
    fun cacheContactSyncKeysController(): zza {
        var keysController = mContactSyncKeysControllerInstance
        if (keysController == null) {
            keysController = zza(
                mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences,
                4,
            )
            mContactSyncKeysControllerInstance = keysController
        }
        return keysController
    }

    fun cacheDialogCache(): DialogCache {
        var dialogCache = mDialogCacheInstance
        if (dialogCache == null) {
            dialogCache = DialogCache(0)
            mDialogCacheInstance = dialogCache
        }
        return dialogCache
    }

    /**
     * Builds the dialog controller. Its inputs include the dialog view, keyboard controller,
     * history storage, suggest controller, a SkillAdDispatcher, a FlexLogger over the fragment,
     * the pinned ads and the chat views, the list adapter, a layout manager for the chat recycler,
     * an item animator and an AliceHost set to INITIAL_PAGE. Through the adapter it needs the
     * engine and directive graph, so the first call creates most of this component. It also needs
     * the fragment view.
     */
    fun cacheDialogController(): DialogController {
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        var dialogController = mDialogControllerInstance
        if (dialogController == null) {
            val group = cacheJavaxInjectNamedValueDIALOGVIEWViewGroup()
            val mActivity = mInternalAliceActivityComponent.mActivity
            val params = cacheAliceV2KeyboardController()
            val impl = cacheAliceHistoryStorageAliceV2Impl()
            // The input controller reaches DialogController only through a fo1 holder around a
            // provider object. Within this class, that controller is built only by switch$$access
            // case 12.
            val impl1 = AliceDialogProviderImpl(this, 12, 8)
            val inputControllerHolder = fo1(impl1, 3)
            val params1 = cacheDialogSuggestController()
            val impl2 = AliceDialogProviderImpl(this, 14, 8)
            val impl3 = cacheAliceHistoryStorageAliceV2Impl()
            val cache = cacheDialogCache()
            val host = cacheDialogIdProvider()
            val provider = cacheDialogInfoProvider()
            val mExperimentConfig = mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
            // The dispatcher gets a provider object, the history storage, dialog cache, dialog id,
            // info provider and experiment config; it is built here and not cached.
            val dispatcher = SkillAdDispatcher(impl2, impl3, cache, host, provider, mExperimentConfig)
            val baseUrls = mAliceDialogDependencies.baseUrls as AliceFragment
            val controller = cachePinnedSkillAdController()
            val group1 = cacheJavaxInjectNamedValueDIALOGVIEWViewGroup()
            val chatViewsHolder = cacheAliceChatViewsHolder()
            val logger = FlexLogger(baseUrls, controller, group1, chatViewsHolder)
            val chatViewsHolder1 = cacheAliceChatViewsHolder()
            val adapter = cacheAllouAdapter()
            val view: View = cacheJavaxInjectNamedValueDIALOGVIEWViewGroup()
            val chatViewsHolder2 = cacheAliceChatViewsHolder()
            cacheAllouAdapter()
            val context = view.context
            // The cast requires that cacheAliceChatViewsHolder found a VerticalRecyclerView. The
            // layout manager is bound to that recycler and to the dialog view's context.
            val recyclerView = chatViewsHolder2.b as VerticalRecyclerView
            val manager = DialogLayoutManager(context, recyclerView)
            val resourceProvider = cacheAliceV2ResourceProvider()
            val impl4 = AliceDialogProviderImpl(this, 9, 8)
            val optional = Optional(impl4)
            val longClickHandler = cacheDialogItemLongClickHandler()
            val mExperimentConfig1 = mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
            val experiments = accessAlice2Experiments()
            // The holder combines the raw experiment config with a new Alice2Experiments wrapper
            // over that same config.
            val experimentsHolder = AliceExperimentsHolder(mExperimentConfig1, experiments)
            val mAccountInfoProvider = mAliceLib.mConfiguration.mAccountInfoProvider as AliceAccountInfoProvider
            val host1 = cacheDialogIdProvider()
            val resourceProvider1 = cacheAliceV2ResourceProvider()
            val controller1 = cacheScrollSpaceController()
            val optional1 = Optional(controller1)
            val animator = DialogItemAnimator(resourceProvider1, optional1)
            // A new AliceHost whose mAliceDependencies is set to INITIAL_PAGE before the
            // controller is built. It is not cached and belongs only to this DialogController.
            val host2 = AliceHost()
            host2.mAliceDependencies = AliceHost.INITIAL_PAGE
            val factory = accessAliceV2SnackbarFactory()
            val optional2 = Optional(factory)
            val controller2 = mAliceApplicationComponent.cacheAccessibilityController()
            dialogController = DialogController(
                group, mActivity, params, impl, inputControllerHolder, params1, dispatcher, logger,
                chatViewsHolder1, adapter, manager, resourceProvider, optional, longClickHandler, experimentsHolder,
                mAccountInfoProvider, host1, animator, host2, optional2, controller2,
            )
            mDialogControllerInstance = dialogController
        }
        return dialogController
    }

    /**
     * The dialog id comes from the dependencies passed to the constructor. The
     * blacklistedBaseUrlsManager field is cast to SwitchModesViewHolder and its cameraModeProvider
     * to DialogId, and either cast fails at run time if other types are present.
     */
    fun cacheDialogIdProvider(): AliceHost {
        var dialogIdProvider = mDialogIdProviderInstance
        if (dialogIdProvider == null) {
            val blacklistedBaseUrlsManager = mAliceDialogDependencies.blacklistedBaseUrlsManager as SwitchModesViewHolder
            dialogIdProvider = AliceHost(blacklistedBaseUrlsManager.cameraModeProvider as DialogId)
            mDialogIdProviderInstance = dialogIdProvider
        }
        return dialogIdProvider
    }

    /**
     * Built from the context, the dialog id, the dialogs storage (once directly and once in an
     * Optional), this component's main scope and the background dispatcher.
     */
    fun cacheDialogInfoProvider(): DialogInfoProvider {
        var dialogInfoProvider = mDialogInfoProviderInstance
        if (dialogInfoProvider == null) {
            val mContext = mAliceApplicationComponent.mAliceLib.mContext
            val host = cacheDialogIdProvider()
            val impl = mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl()
            val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            val dispatcher = mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher()
            val impl1 = mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl()
            val optional = Optional(impl1)
            dialogInfoProvider = DialogInfoProvider(mContext, host, impl, scope, dispatcher, optional)
            mDialogInfoProviderInstance = dialogInfoProvider
        }
        return dialogInfoProvider
    }

    /**
     * The long-click handler needs the root view, a popup factory for the activity, a
     * SpotterListenerImpl and two provider objects. The spotter-listener block is the same as
     * switch$$access case 5, and both write mSpotterListenerImplInstance, so whichever runs first
     * creates the listener. Creating it calls accessAliceRecognizerBase, which builds the
     * recognizer if needed.
     */
    fun cacheDialogItemLongClickHandler(): DialogItemLongClickHandler {
        var longClickHandler = mDialogItemLongClickHandlerInstance
        if (longClickHandler == null) {
            val mActivity = mInternalAliceActivityComponent.mActivity
            val state = mInternalAliceActivityComponent.cacheContextMenuResourcesProviderImpl()
            val factory = Alice2PopupWindowFactory(mActivity, state)
            val optional = Optional(factory)
            val impl = `Yatagan$WowComponent$CachingProviderImpl`(this, 15, 10)
            val group = cacheJavaxInjectNamedValueROOTVIEWViewGroup()
            var spotterListener = mSpotterListenerImplInstance
            if (spotterListener == null) {
                val logger = cacheAliceDialogLogger()
                val base = accessAliceRecognizerBase()
                spotterListener = SpotterListenerImpl(logger, base)
                mSpotterListenerImplInstance = spotterListener
            }
            val impl1 = AliceDialogProviderImpl(this, 16, 8)
            longClickHandler = DialogItemLongClickHandler(mActivity, optional, impl, group, spotterListener, impl1)
            mDialogItemLongClickHandlerInstance = longClickHandler
        }
        return longClickHandler
    }

    /**
     * The store depends only on the dialog info provider. optOfDialogModelTypeStore and the
     * dynamic model-type provider both reach this one instance.
     */
    fun cacheDialogModelTypeStore(): DialogModelTypeStore {
        var modelTypeStore = mDialogModelTypeStoreInstance
        if (modelTypeStore == null) {
            modelTypeStore = DialogModelTypeStore(cacheDialogInfoProvider())
            mDialogModelTypeStoreInstance = modelTypeStore
        }
        return modelTypeStore
    }

    /**
     * Because the session is built from the history storage, the history storage must never depend
     * on the session, or construction would re-enter without end.
     */
    fun cacheDialogSession(): DialogSession {
        var dialogSession = mDialogSessionInstance
        if (dialogSession == null) {
            val mConfiguration = mAliceApplicationComponent.mAliceLib.mConfiguration
            dialogSession = DialogSession(
                mConfiguration.mExperimentConfig as ExperimentConfig,
                mConfiguration.mPreferences as DefaultAlicePreferences,
                cacheDialogIdProvider(),
                Clock(),
                cacheAliceHistoryStorageAliceV2Impl(),
            )
            mDialogSessionInstance = dialogSession
        }
        return dialogSession
    }

    /**
     * Needs both the dialog view and the root view, the directive performer and the chat views
     * holder. Its first call therefore builds the performer and, through it, the engine.
     */
    fun cacheDialogSuggestController(): DialogSuggestController {
        var suggestController = mDialogSuggestControllerInstance
        if (suggestController == null) {
            val impl = AliceDialogProviderImpl(this, 13, 8)
            val impl1 = AliceDialogProviderImpl(this, 9, 8)
            val optional = Optional(impl1)
            val group = cacheJavaxInjectNamedValueDIALOGVIEWViewGroup()
            val group1 = cacheJavaxInjectNamedValueROOTVIEWViewGroup()
            val performer = cacheVinsDirectivePerformer()
            val mImageManager = mAliceApplicationComponent.mAliceLib.mConfiguration.mImageManager as ru.yandex.common.util.NullableProvider
            val logger = cacheAliceDialogLogger()
            cacheAliceV2ResourceProvider()
            val chatViewsHolder = cacheAliceChatViewsHolder()
            val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            suggestController = DialogSuggestController(
                impl, optional, group, group1, performer, mImageManager, logger, chatViewsHolder, scope,
            )
            mDialogSuggestControllerInstance = suggestController
        }
        return suggestController
    }

    /**
     * Builds the toolbar controller by field assignment. The view holder wraps the toolbar
     * ViewGroup, and the activity model is set before viewHolder() is read. The toolbar's title is
     * then cleared, its overflow menu is shown, and a click listener wrapped by AsmOnClick is set
     * on the holder's d view. Since this runs once, the listener is attached once per component.
     */
    fun cacheDialogToolbarController(): DialogToolbarController {
        var toolbarController = mDialogToolbarControllerInstance
        if (toolbarController == null) {
            val toolbarViewHolder = SdkComponentHolder2(cacheJavaxInjectNamedValueTOOLBARVIEWViewGroup())
            val mUriHandler = mAliceApplicationComponent.mAliceLib.mConfiguration.mUriHandler
            val model = mInternalAliceActivityComponent.accessActivityModel()
            toolbarController = DialogToolbarController()
            val list = Collections.EMPTY_LIST
            // mViewHolder is assigned before the viewHolder() calls below.
            toolbarController.mViewHolder = toolbarViewHolder
            toolbarController.mActivityModel = model
            val toolbar = toolbarController.viewHolder().a as Toolbar
            toolbar.setTitle("")
            toolbar.showOverflowMenu()
            (toolbarController.viewHolder().d as View)
                .setOnClickListener(
                    AsmOnClick.wrapClickListener(`MtUiErrorView$$ExternalSyntheticLambda0`(toolbarController, 22)),
                )
            mDialogToolbarControllerInstance = toolbarController
        }
        return toolbarController
    }

    /**
     * Builds the engine that drives the dialog. In order, it creates the recognizer, the
     * lifecycle, the d object (held as activationController) over lifecycle, activation state,
     * phrase spotter and optional trial controller, a DateFormatter over a directive converter,
     * the directive observable, the main scope, a DirectivesSequenceController and
     * Dispatchers.Main.immediate, an IOVinsRequestInitializer, an optional quark observable, the
     * audio focus manager, and the focus-loss and error-message listeners. Nothing called before
     * the final assignment may call cacheIOAliceEngine, or construction re-enters without end.
     */
    fun cacheIOAliceEngine(): IOAliceEngine {
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        var ioAliceEngine = mIOAliceEngineInstance
        if (ioAliceEngine == null) {
            // The recognizer is requested first. Neither recognizer branch calls
            // cacheIOAliceEngine, so this order does not re-enter.
            val base = accessAliceRecognizerBase()
            val content = cacheAliceLifecycleImpl()
            var activationStateManager = mActivationStateManagerInstance
            if (activationStateManager == null) {
                val mContext = mAliceApplicationComponent.mAliceLib.mContext
                activationStateManager = RealWeakMemoryCache(mContext)
                mActivationStateManagerInstance = activationStateManager
            }
            val impl = AliceDialogProviderImpl(this, 5, 8)
            val spotter = mAliceApplicationComponent.accessPhraseSpotter()
            val stub = `ExternalRestrictionsManager$Stub`.INSTANCE
            val optional = optOfAliceTrialRequestsDedicatedChatAvailabilityController()
            val activationController = d(content, activationStateManager, impl, spotter, stub, optional)
            val iosuc = mAliceApplicationComponent.cacheIOSdkUseCase()
            val content1 = cacheAliceLifecycleImpl()
            val impl1 = cacheAliceHistoryStorageAliceV2Impl()
            // Capacity 1 holds the single StringBodyPostprocessor. cacheVinsDirectivesParser
            // builds its own separate list in the same way.
            val list = ArrayList<StringBodyPostprocessor>(1)
            val logger = cacheAliceDialogLogger()
            list.add(StringBodyPostprocessor(logger))
            val logger1 = cacheAliceDialogLogger()
            val converter = IODirectiveConverter(list, logger1)
            val impl2 = AliceDialogProviderImpl(this, 7, 8)
            val observable = mAliceApplicationComponent.cacheDirectiveObservable()
            val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            accessAlice2Experiments()
            val impl3 = AliceDialogProviderImpl(this, 7, 8)
            val impl4 = AliceDialogProviderImpl(this, 0, 8)
            val helper = VinsDirectiveHelper()
            val impl5 = AliceDialogProviderImpl(this, 2, 8)
            val impl6 = cacheAliceHistoryStorageAliceV2Impl()
            val dispatcher = mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher()
            val scope1 = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            val logger2 = cacheAliceDialogLogger()
            var ttsTracker = mTtsTrackerInstance
            if (ttsTracker == null) {
                ttsTracker = TtsTracker(0)
                mTtsTrackerInstance = ttsTracker
            }
            val controller = DirectivesSequenceController(
                impl3, impl4, helper, impl5, impl6, 1, dispatcher, scope1, logger2, ttsTracker,
            )
            // Dispatchers.Main.immediate runs work without re-dispatch when the caller is already
            // on the main thread, as kotlinx.coroutines defines it. It is handed to the
            // DateFormatter together with the converter and sequence controller.
            val immediate = Dispatchers.Main.immediate
            val formatter = DateFormatter(converter, impl2, observable, scope, controller, immediate)
            val mContext = mAliceLib.mContext
            val iosuc1 = mAliceApplicationComponent.cacheIOSdkUseCase()
            val mRequestParamsProvider = mAliceLib.mConfiguration.mRequestParamsProvider as AliceRequestParamsProvider
            val provider = mAliceApplicationComponent.cacheAliceRequestMetadataProvider()
            val mExperimentConfig = mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
            val impl7 = AliceDialogProviderImpl(this, 8, 8)
            val host = cacheDialogIdProvider()
            val experiments1 = accessAlice2Experiments()
            val manager = cacheAlicePermissionManager()
            val manager1 = mAliceApplicationComponent.cacheAlarmManager()
            val provider1 = AlicePermissionsProvider(manager, manager1)
            // The request initializer gets the SDK use case, request params, metadata provider,
            // experiments, dialog id and an AlicePermissionsProvider combining the permission
            // manager with the alarm manager.
            val initializer = IOVinsRequestInitializer(
                mContext, iosuc1, mRequestParamsProvider, provider, mExperimentConfig, impl7, 1, host,
                experiments1, provider1,
            )
            val host1 = cacheDialogIdProvider()
            val provider2 = accessDialogModelTypeProvider()
            val session = cacheDialogSession()
            val logger3 = cacheAliceDialogLogger()
            val holder = mAliceApplicationComponent.cacheIOStateHolder()
            val helper1 = VinsDirectiveHelper()
            val mPreferences = mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences
            // The quark observable is built only when the application component reports the quark
            // core enabled; otherwise the engine gets Optional.Empty. This check runs once, when
            // the engine is first built.
            val optional1 = if (mAliceApplicationComponent.aliceQuarkConditionProviderIsAliceQuarkCoreEnabled()) {
                var quarkObservable = mQuarkAliceObservableInstance
                if (quarkObservable == null) {
                    val quarkSdk = mAliceApplicationComponent.cacheAliceQuarkSdkImpl()
                    val historyStorage = cacheAliceHistoryStorageAliceV2Impl()
                    val lifecycle = cacheAliceLifecycleImpl()
                    quarkObservable = QuarkAliceObservable(quarkSdk, historyStorage, lifecycle)
                    mQuarkAliceObservableInstance = quarkObservable
                }
                Optional(quarkObservable)
            } else {
                Optional.Empty
            }
            val audioFocusManager = cacheAudioFocusManager()
            val impl8 = AliceDialogProviderImpl(this, 0, 8)
            val listener = AudioFocusLostListener(impl8)
            // The screen-awake manager comes from the activity component, so it is shared with
            // anything else that component hands it to.
            val content2 = mInternalAliceActivityComponent.cacheScreenAwakeManager()
            val mContext1 = mAliceLib.mContext
            val impl9 = cacheAliceHistoryStorageAliceV2Impl()
            val mRequestParamsProvider1 = mAliceLib.mConfiguration.mRequestParamsProvider as AliceRequestParamsProvider
            val listener1 = ErrorMessageListener(mContext1, impl9, mRequestParamsProvider1, 0)
            ioAliceEngine = IOAliceEngine(
                base, activationController, iosuc, content1, impl1, formatter, initializer, host1, provider2,
                session, logger3, holder, helper1, 1, mPreferences, optional1, audioFocusManager, listener, content2,
                listener1,
            )
            mIOAliceEngineInstance = ioAliceEngine
        }
        return ioAliceEngine
    }

    /**
     * Built with the activity, AliceFeatures over the experiment config, the result launcher,
     * preferences, the image search starter and the activity model. The adapter, input controller
     * and one ListenDirectiveHandler share it.
     */
    fun cacheImageRecognizer(): bc3 {
        var imageRecognizer = mImageRecognizerInstance
        if (imageRecognizer == null) {
            val mActivity = mInternalAliceActivityComponent.mActivity
            val features = AliceFeatures(
                mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
            )
            val launcher = cacheAliceActivityResultLauncher()
            val mConfiguration = mAliceApplicationComponent.mAliceLib.mConfiguration
            imageRecognizer = bc3(
                mActivity,
                features,
                launcher,
                mConfiguration.mPreferences as DefaultAlicePreferences,
                mConfiguration.mExperimentConfig as ExperimentConfig,
                mConfiguration.mImageSearchActivityStarter as ImageSearchActivityStarter,
                mInternalAliceActivityComponent.accessActivityModel(),
            )
            mImageRecognizerInstance = imageRecognizer
        }
        return imageRecognizer
    }

    /**
     * Looks up R.id.alice_dialog under the root view through Safe.findViewAndCast. The as
     * ViewGroup cast fails if the lookup returns null or another type.
     */
    fun cacheJavaxInjectNamedValueDIALOGVIEWViewGroup(): ViewGroup {
        var dialogView = mJavaxInjectNamedValueDIALOGVIEWViewGroupInstance
        if (dialogView == null) {
            dialogView = Safe.findViewAndCast(
                R.id.alice_dialog,
                cacheJavaxInjectNamedValueROOTVIEWViewGroup(),
            ) as ViewGroup
            mJavaxInjectNamedValueDIALOGVIEWViewGroupInstance = dialogView
        }
        return dialogView
    }

    /**
     * Creates the main-thread coroutine scope once. MainScope() pairs a SupervisorJob with
     * Dispatchers.Main, so one failing child does not cancel its siblings.
     */
    fun cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(): CoroutineScope {
        var mainScope = mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance
        if (mainScope == null) {
            mainScope = MainScope() as ContextScope
            mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance = mainScope
        }
        return mainScope
    }

    /**
     * Fragment.requireView throws IllegalStateException when the fragment has no view yet. Every
     * view-dependent method here must therefore run after the fragment view is created.
     */
    fun cacheJavaxInjectNamedValueROOTVIEWViewGroup(): ViewGroup {
        var rootView = mJavaxInjectNamedValueROOTVIEWViewGroupInstance
        if (rootView == null) {
            rootView = (mAliceDialogDependencies.baseUrls as AliceFragment).requireView() as ViewGroup
            mJavaxInjectNamedValueROOTVIEWViewGroupInstance = rootView
        }
        return rootView
    }

    /**
     * Same lookup pattern as the dialog view but with R.id.alice_toolbar, so it has the same
     * failure on a missing or non-ViewGroup view.
     */
    fun cacheJavaxInjectNamedValueTOOLBARVIEWViewGroup(): ViewGroup {
        var toolbarView = mJavaxInjectNamedValueTOOLBARVIEWViewGroupInstance
        if (toolbarView == null) {
            toolbarView = Safe.findViewAndCast(
                R.id.alice_toolbar,
                cacheJavaxInjectNamedValueROOTVIEWViewGroup(),
            ) as ViewGroup
            mJavaxInjectNamedValueTOOLBARVIEWViewGroupInstance = toolbarView
        }
        return toolbarView
    }

    /**
     * The permission manager is bound to the fragment from the dialog dependencies, not to the
     * activity.
     */
    fun cachePermissionManager(): PermissionManager {
        var permissionManager = mPermissionManagerInstance
        if (permissionManager == null) {
            val baseUrls = mAliceDialogDependencies.baseUrls as AliceFragment
            permissionManager = HookPermissionManager(baseUrls)
            mPermissionManagerInstance = permissionManager
        }
        return permissionManager
    }

    /**
     * Built from the root view, the URI handler chain, the logger and the ad request factory. Both
     * DialogController and switch$$access case 14 use this one instance.
     */
    fun cachePinnedSkillAdController(): PinnedSkillAdController {
        var pinnedController = mPinnedSkillAdControllerInstance
        if (pinnedController == null) {
            val group = cacheJavaxInjectNamedValueROOTVIEWViewGroup()
            val handler = cacheAliceViewUriHandler()
            val logger = cacheAliceDialogLogger()
            val factory = mAliceApplicationComponent.cacheAdRequestFactory()
            pinnedController = PinnedSkillAdController(group, handler, logger, factory)
            mPinnedSkillAdControllerInstance = pinnedController
        }
        return pinnedController
    }

    /**
     * Takes the main scope, history storage, engine, provider objects and a TCardJsonAdapter in an
     * Optional, so calling it builds the engine if needed. switch$$access index 13 returns this
     * same instance.
     */
    fun cacheProgressiveTextController(): ProgressiveTextController {
        var progressiveController = mProgressiveTextControllerInstance
        if (progressiveController == null) {
            val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            val impl = cacheAliceHistoryStorageAliceV2Impl()
            val engine = cacheIOAliceEngine()
            cacheAliceDialogLogger()
            val impl1 = AliceApplicationProviderImpl(mAliceApplicationComponent, 1, 9)
            val impl2 = AliceDialogProviderImpl(this, 3, 8)
            val impl3 = AliceApplicationProviderImpl(mAliceApplicationComponent, 1, 9)
            val adapter = TCardJsonAdapter(impl3)
            val optional = Optional(adapter)
            val impl4 = AliceDialogProviderImpl(this, 20, 8)
            val mExperimentConfig = mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig
            val experiments = accessAlice2Experiments()
            progressiveController = ProgressiveTextController(
                scope, impl, engine, impl1, impl2, optional, impl4, experiments,
            )
            mProgressiveTextControllerInstance = progressiveController
        }
        return progressiveController
    }

    /**
     * Builds the progressive-text controller and the engine before itself if they do not exist.
     * Both layers of the chat adapter and the item animator in DialogController receive this
     * instance.
     */
    fun cacheScrollSpaceController(): ScrollSpaceController {
        var scrollSpaceController = mScrollSpaceControllerInstance
        if (scrollSpaceController == null) {
            scrollSpaceController = ScrollSpaceController(
                cacheJavaxInjectNamedValueDIALOGVIEWViewGroup(),
                cacheProgressiveTextController(),
                cacheIOAliceEngine(),
                mInternalAliceActivityComponent.cacheWindowInsetsObservable(),
            )
            mScrollSpaceControllerInstance = scrollSpaceController
        }
        return scrollSpaceController
    }

    /**
     * Builds the directive performer from a list of 53 handlers in fixed order. The engine, that
     * list, the logger, the activity component's unknown-directive handler and a new
     * LateinitDirectiveHandlers are then passed to VinsDirectivePerformer. Several handler classes
     * appear more than once with different trailing numbers, and each copy receives the same
     * cached collaborators.
     */
    fun cacheVinsDirectivePerformer(): VinsDirectivePerformer {
        var directivePerformer = mVinsDirectivePerformerInstance
        if (directivePerformer == null) {
            val engine = cacheIOAliceEngine()
            // The capacity of 53 equals the number of handlers added below.
            val list = ArrayList<Any>(53)
            val kind = VinsDirectiveKind.EXECUTE_JS_COMMAND
            // The first three entries are NoopDirectiveHandler objects for EXECUTE_JS_COMMAND,
            // FILL_CLOUD_UI and OPEN_CHAT.
            list.add(NoopDirectiveHandler(kind, 0))
            val kind1 = VinsDirectiveKind.FILL_CLOUD_UI
            list.add(NoopDirectiveHandler(kind1, 0))
            val kind2 = VinsDirectiveKind.OPEN_CHAT
            list.add(NoopDirectiveHandler(kind2, 0))
            val host = cacheDialogIdProvider()
            val engine1 = cacheIOAliceEngine()
            val logger = cacheAliceDialogLogger()
            list.add(ShowViewDirectiveHandler(host, engine1, logger))
            val executor = mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadExecutor()
            val mAliceLib = mAliceApplicationComponent.mAliceLib
            val mContext = mAliceLib.mContext
            val mConfiguration = mAliceLib.mConfiguration
            val finder = mAliceApplicationComponent.cacheContactFinder()
            val engine2 = cacheIOAliceEngine()
            val manager = cacheAlicePermissionManager()
            val logger1 = cacheAliceDialogLogger()
            val impl = AliceApplicationProviderImpl(mAliceApplicationComponent, 6, 9)
            val impl1 = AliceDialogProviderImpl(this, 4, 8)
            list.add(FindContactsDirectiveHandler(executor, finder, engine2, manager, logger1, impl, impl1))
            val engine3 = cacheIOAliceEngine()
            val logger2 = cacheAliceDialogLogger()
            list.add(TypeDirectiveHandler(engine3, logger2, 1))
            val base = accessAliceRecognizerBase()
            list.add(ListenDirectiveHandler(base))
            val mContext1 = mAliceLib.mContext
            val handler = cacheAliceViewUriHandler()
            val manager1 = cacheAlicePermissionManager()
            val changer = ClidChanger(mContext, false)
            val parser = cacheVinsDirectivesParser()
            val impl2 = AliceDialogProviderImpl(this, 7, 8)
            val logger3 = cacheAliceDialogLogger()
            list.add(PhoneCallByKeyDirectiveHandler(mContext1, handler, manager1, changer, parser, impl2, logger3))
            // All ten PlayerLikeDirectiveHandler entries and one OpenUriDirectiveHandler get the
            // same cached StubMusicController. The PlayerLike entries differ only in their
            // trailing numbers, 0 to 9.
            val controller = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller, 1))
            val controller1 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller1, 2))
            val controller2 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller2, 0))
            val controller3 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller3, 3))
            val controller4 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller4, 4))
            val controller5 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller5, 5))
            val controller6 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller6, 6))
            val controller7 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller7, 7))
            val controller8 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller8, 8))
            val controller9 = cacheAliceMusicController()
            val logger4 = cacheAliceDialogLogger()
            list.add(OpenUriDirectiveHandler(controller9, logger4))
            val controller10 = cacheAliceMusicController()
            list.add(PlayerLikeDirectiveHandler(controller10, 9))
            val controller11 = mAliceApplicationComponent.cacheRemindersFacade()
            val logger5 = cacheAliceDialogLogger()
            val parser1 = cacheVinsDirectivesParser()
            val impl3 = AliceDialogProviderImpl(this, 7, 8)
            val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            // The cancel and set reminder handlers share the reminders facade, the directives
            // parser and the main scope. The set handler also takes the deep-links wrapper,
            // preferences and experiment config.
            list.add(RemindersCancelDirectiveHandler(controller11, logger5, parser1, impl3, scope))
            val controller12 = mAliceApplicationComponent.cacheRemindersFacade()
            val logger6 = cacheAliceDialogLogger()
            val parser2 = cacheVinsDirectivesParser()
            val impl4 = AliceDialogProviderImpl(this, 7, 8)
            val scope1 = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            val mRemindersDeepLinksWrapper = mConfiguration.mRemindersDeepLinksWrapper as `AliceLib$RemindersDeepLinksWrapper`
            val mPreferences = mConfiguration.mPreferences as DefaultAlicePreferences
            val mExperimentConfig = mConfiguration.mExperimentConfig as ExperimentConfig
            list.add(
                RemindersSetDirectiveHandler(
                    controller12, logger6, parser2, impl4, scope1, mRemindersDeepLinksWrapper, mPreferences,
                    mExperimentConfig,
                ),
            )
            val logger7 = cacheAliceDialogLogger()
            val mPreferences1 = mConfiguration.mPreferences as DefaultAlicePreferences
            list.add(OpenUriDirectiveHandler(logger7, mPreferences1))
            val mContext2 = mAliceApplicationComponent.mAliceLib.mContext
            val alarmHelper = CredentialProviderFactory(mContext2, 4)
            val engine4 = cacheIOAliceEngine()
            val mExperimentConfig1 = mConfiguration.mExperimentConfig as ExperimentConfig
            val logger8 = cacheAliceDialogLogger()
            // Both alarm handlers go through this same null check, so they share one
            // NullableProvider created holding null.
            var sendAlarmProvider = mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance
            if (sendAlarmProvider == null) {
                sendAlarmProvider = NullableProvider(null)
                mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance = sendAlarmProvider
            }
            // The two SetAlarmDirectiveHandler entries differ in their trailing number and each
            // has its own CredentialProviderFactory. The engine, config, logger and nullable
            // provider are shared.
            list.add(SetAlarmDirectiveHandler(alarmHelper, engine4, mExperimentConfig1, logger8, sendAlarmProvider, 0))
            val mPreferences2 = mConfiguration.mPreferences as DefaultAlicePreferences
            list.add(ListenDirectiveHandler(mPreferences2))
            val mContext3 = mAliceApplicationComponent.mAliceLib.mContext
            val alarmHelper1 = CredentialProviderFactory(mContext3, 4)
            val engine5 = cacheIOAliceEngine()
            val mExperimentConfig2 = mConfiguration.mExperimentConfig as ExperimentConfig
            val logger9 = cacheAliceDialogLogger()
            var sendAlarmProvider1 = mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance
            if (sendAlarmProvider1 == null) {
                sendAlarmProvider1 = NullableProvider(null)
                mNullableProviderOverrideSendAlarmDirectiveAfterResumeInstance = sendAlarmProvider1
            }
            list.add(SetAlarmDirectiveHandler(alarmHelper1, engine5, mExperimentConfig2, logger9, sendAlarmProvider1, 1))
            val logger10 = cacheAliceDialogLogger()
            list.add(ShowAlarmsDirectiveHandler(mContext, logger10, 0))
            val logger11 = cacheAliceDialogLogger()
            list.add(ShowAlarmsDirectiveHandler(mContext, logger11, 1))
            val logger12 = cacheAliceDialogLogger()
            val impl5 = cacheAliceHistoryStorageAliceV2Impl()
            val check = AliceApplicationDoubleCheck(mAliceApplicationComponent, 7)
            val parser3 = DivParser(check)
            list.add(ShowViewDirectiveHandler(logger12, impl5, parser3))
            // The four SoundMuteDirectiveHandler entries, numbered 1, 0, 2 and 3, all wrap the
            // same cached AliceAudioManager.
            val manager2 = cacheAliceAudioManager()
            list.add(SoundMuteDirectiveHandler(manager2, 1))
            val manager3 = cacheAliceAudioManager()
            list.add(SoundMuteDirectiveHandler(manager3, 0))
            val manager4 = cacheAliceAudioManager()
            list.add(SoundMuteDirectiveHandler(manager4, 2))
            val manager5 = cacheAliceAudioManager()
            val logger13 = cacheAliceDialogLogger()
            list.add(OpenUriDirectiveHandler(manager5, logger13))
            val manager6 = cacheAliceAudioManager()
            list.add(SoundMuteDirectiveHandler(manager6, 3))
            val engine6 = cacheIOAliceEngine()
            list.add(ListenDirectiveHandler(engine6))
            val engine7 = cacheIOAliceEngine()
            val logger14 = cacheAliceDialogLogger()
            list.add(TypeDirectiveHandler(engine7, logger14, 0))
            val engine8 = cacheIOAliceEngine()
            val logger15 = cacheAliceDialogLogger()
            list.add(TypeDirectiveHandler(engine8, logger15, 2))
            val host1 = cacheDialogIdProvider()
            val impl6 = mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl()
            val logger16 = cacheAliceDialogLogger()
            list.add(ShowViewDirectiveHandler(host1, impl6, logger16))
            val manager7 = cacheAlicePermissionManager()
            // Three Splitter objects come from accessLocalPermissionDirectiveResultHandler here.
            // All of them wrap one DirectiveCallbackPerformer built with a provider object, which
            // keeps this method from re-entering itself while the list is still being filled.
            val splitter = accessLocalPermissionDirectiveResultHandler()
            // The map has two keys, "schedule_exact_alarm" and "post_notifications", each holding
            // a PostNotificationsPermissionRequestHandler built with a different argument order.
            // The map, the first Splitter and the logger form the PrimitiveSet given to
            // RequestPermissionsDirectiveHandler.
            val map = HashMap<String, PostNotificationsPermissionRequestHandler>(2)
            val launcher = cacheAliceActivityResultLauncher()
            val mContext4 = mAliceLib.mContext
            val manager8 = mAliceApplicationComponent.cacheAlarmManager()
            val splitter1 = accessLocalPermissionDirectiveResultHandler()
            val holder = mAliceApplicationComponent.cachePermissionRequestPayloadHolder()
            map["schedule_exact_alarm"] =
                PostNotificationsPermissionRequestHandler(launcher, mContext4, manager8, splitter1, holder)
            val launcher1 = cacheAliceActivityResultLauncher()
            val manager9 = cacheAlicePermissionManager()
            val mContext5 = mAliceLib.mContext
            val splitter2 = accessLocalPermissionDirectiveResultHandler()
            val holder1 = mAliceApplicationComponent.cachePermissionRequestPayloadHolder()
            map["post_notifications"] =
                PostNotificationsPermissionRequestHandler(launcher1, manager9, mContext5, splitter2, holder1)
            val logger17 = cacheAliceDialogLogger()
            val set = PrimitiveSet(splitter, map, logger17, 29)
            list.add(RequestPermissionsDirectiveHandler(manager7, set))
            val handler1 = cacheAliceViewUriHandler()
            val logger18 = cacheAliceDialogLogger()
            list.add(OpenBotDirectiveHandler(handler1, logger18))
            val model = mInternalAliceActivityComponent.accessActivityModel()
            val mActivity = mInternalAliceActivityComponent.mActivity
            // The two CloseAliceDirectiveHandler entries share the activity model and differ only
            // in the trailing number.
            list.add(CloseAliceDirectiveHandler(model, 0))
            val model1 = mInternalAliceActivityComponent.accessActivityModel()
            list.add(CloseAliceDirectiveHandler(model1, 1))
            val model2 = mInternalAliceActivityComponent.accessActivityModel()
            val router = mInternalAliceActivityComponent.accessAliceProRouter()
            val mAccountInfoProvider = mConfiguration.mAccountInfoProvider as AliceAccountInfoProvider
            val optional = mAliceApplicationComponent.optOfAliceTrialRequestsAvailabilityController()
            val optional1 = optOfAliceV2AuthRequestDialogViewController()
            // The optional auth-request controller is present only when both trial-request flags
            // are on. Building it here also builds the engine and needs the fragment to be
            // attached.
            list.add(CreateChatDirectiveHandler(model2, router, mAccountInfoProvider, optional, optional1))
            val logger19 = cacheAliceDialogLogger()
            val handler2 = cacheAliceViewUriHandler()
            list.add(OpenBotDirectiveHandler(logger19, handler2))
            val model3 = mInternalAliceActivityComponent.accessActivityModel()
            val host2 = cacheDialogIdProvider()
            val logger20 = cacheAliceDialogLogger()
            list.add(ShowViewDirectiveHandler(model3, host2, logger20))
            val controller13 = cacheProgressiveTextController()
            val logger21 = cacheAliceDialogLogger()
            list.add(OpenUriDirectiveHandler(controller13, logger21))
            val engine9 = cacheIOAliceEngine()
            val logger22 = cacheAliceDialogLogger()
            list.add(TypeDirectiveHandler(engine9, logger22, 3))
            val line = cacheAliceInputMode()
            val logger23 = cacheAliceDialogLogger()
            val session = cacheDialogSession()
            list.add(ShowViewDirectiveHandler(line, logger23, session))
            val mAppDelegate = mConfiguration.mAppDelegate as AliceAppDelegateImpl
            val logger24 = cacheAliceDialogLogger()
            list.add(OpenUriDirectiveHandler(mAppDelegate, logger24))
            val scope2 = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            val logger25 = cacheAliceDialogLogger()
            val mImageManager = mConfiguration.mImageManager as ru.yandex.common.util.NullableProvider
            val host3 = cacheDialogIdProvider()
            val dispatcher = mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher()
            // Here MarkwonVisitorImpl is built with the activity, image manager, dialog id and
            // background dispatcher and given to ShareImageDirectiveHandler. switch$$access case
            // 11 uses a different MarkwonVisitorImpl constructor.
            val impl7 = MarkwonVisitorImpl(mActivity, mImageManager, host3, dispatcher)
            list.add(ShareImageDirectiveHandler(mActivity, scope2, logger25, impl7))
            val impl8 = AliceDialogProviderImpl(this, 12, 8)
            list.add(ListenDirectiveHandler(impl8))
            val impl9 = cacheBubblesController()
            val logger26 = cacheAliceDialogLogger()
            list.add(OpenUriDirectiveHandler(impl9, logger26))
            val imageRecognizer = cacheImageRecognizer()
            list.add(ListenDirectiveHandler(imageRecognizer))
            // Fills the activity component's root-view field from its root view provider if that
            // field is still empty. This component thus writes into a field owned by the activity
            // component, and the AliceRootLayout is passed to the imageSaveHandler built below.
            var activityRootView = mInternalAliceActivityComponent.mJavaxInjectNamedValueACTIVITYROOTVIEWViewGroupInstance
            if (activityRootView == null) {
                activityRootView = mInternalAliceActivityComponent.cacheAliceRootViewProvider().requestData as AliceRootLayout
                mInternalAliceActivityComponent.mJavaxInjectNamedValueACTIVITYROOTVIEWViewGroupInstance = activityRootView
            }
            val saver = ImageSaver(mActivity)
            val manager10 = cachePermissionManager()
            val logger27 = cacheAliceDialogLogger()
            val provider = cacheDialogInfoProvider()
            val mExperimentConfig3 = mConfiguration.mExperimentConfig as ExperimentConfig
            val imageSaveHandler = ii(activityRootView, mActivity, saver, manager10, logger27, provider, mExperimentConfig3)
            list.add(ListenDirectiveHandler(imageSaveHandler))
            val logger28 = cacheAliceDialogLogger()
            val mUnknownDirectiveHandler = mInternalAliceActivityComponent.mUnknownDirectiveHandler
            val handlers = LateinitDirectiveHandlers()
            // The list is passed as built, so handler order stays as added here.
            directivePerformer = VinsDirectivePerformer(engine, list, logger28, mUnknownDirectiveHandler, handlers, 1)
            mVinsDirectivePerformerInstance = directivePerformer
        }
        return directivePerformer
    }

    /**
     * Created from two application-level providers, the logger and a one-entry postprocessor list.
     * It does not depend on the engine, so history storage and the URI chain can build it early.
     */
    fun cacheVinsDirectivesParser(): VinsDirectivesParser {
        var directivesParser = mVinsDirectivesParserInstance
        if (directivesParser == null) {
            val impl = AliceApplicationProviderImpl(mAliceApplicationComponent, 3, 9)
            val check = AliceApplicationDoubleCheck(mAliceApplicationComponent, 4)
            val logger = cacheAliceDialogLogger()
            val list = ArrayList<StringBodyPostprocessor>(1)
            val logger1 = cacheAliceDialogLogger()
            list.add(StringBodyPostprocessor(logger1))
            directivesParser = VinsDirectivesParser(impl, check, logger, list)
            mVinsDirectivesParserInstance = directivesParser
        }
        return directivesParser
    }

    /**
     * Depends on the directives parser and the experiment config. History storage wraps this one
     * cached parser in two separate zza holders.
     */
    fun cacheVinsResponseParser(): VinsResponseParser {
        var responseParser = mVinsResponseParserInstance
        if (responseParser == null) {
            accessAlice2Experiments()
            val mExperimentConfig = mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
            val logger = cacheAliceDialogLogger()
            val impl = AliceApplicationProviderImpl(mAliceApplicationComponent, 1, 9)
            val parser = cacheVinsDirectivesParser()
            responseParser = VinsResponseParser(mExperimentConfig, logger, impl, parser, 1)
            mVinsResponseParserInstance = responseParser
        }
        return responseParser
    }

    /**
     * Returns Optional.Empty unless the application component's ShowAliceProQuotaBanner check
     * passes. When it passes, the controller is created once and wrapped in a new Optional on each
     * call. The check runs every time, so the result follows that check's current answer.
     */
    fun optOfAliceTrialRequestsDedicatedChatAvailabilityController(): Optional<AliceTrialRequestsDedicatedChatAvailabilityController> {
        if (mAliceApplicationComponent.alice2ExperimentsGetShowAliceProQuotaBanner()) {
            var availabilityController = mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance
            if (availabilityController == null) {
                availabilityController = AliceTrialRequestsDedicatedChatAvailabilityController(
                    mAliceApplicationComponent.cacheAliceTrialRequestsAvailabilityController(),
                    cacheDialogIdProvider(),
                    accessDialogModelTypeProvider(),
                )
                mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance = availabilityController
            }
            return Optional(availabilityController)
        }
        return Optional.Empty
    }

    /**
     * Present only when both the activity-level trial-requests UI flag and the application-level
     * trial-requests flag are true. Building it creates the engine and reads the fragment's
     * childFragmentManager, which throws IllegalStateException if the fragment is not attached.
     */
    fun optOfAliceV2AuthRequestDialogViewController(): Optional<AliceV2AuthRequestDialogViewController> {
        if (mInternalAliceActivityComponent.alice2ExperimentsIsAliceTrialRequestsUiEnabled()) {
            if (mAliceApplicationComponent.alice2ExperimentsIsAliceTrialRequestsEnabled()) {
                var authController = mAliceV2AuthRequestDialogViewControllerInstance
                if (authController == null) {
                    val mConfiguration = mAliceApplicationComponent.mAliceLib.mConfiguration
                    authController = AliceV2AuthRequestDialogViewController(
                        mConfiguration.mAuthActivityLauncherProvider as `SpotterConsts$Models`,
                        mConfiguration.mAccountInfoProvider as AliceAccountInfoProvider,
                        cacheIOAliceEngine(),
                        cacheAliceDialogLogger(),
                        (mAliceDialogDependencies.baseUrls as AliceFragment).childFragmentManager,
                        mInternalAliceActivityComponent.optOfAliceV2RequestDialogShadowViewController(),
                    )
                    mAliceV2AuthRequestDialogViewControllerInstance = authController
                }
                return Optional(authController)
            }
        }
        return Optional.Empty
    }

    /**
     * Follows the same memoised flag as accessDialogModelTypeProvider, so the store is offered
     * exactly when the dynamic provider is in use.
     */
    fun optOfDialogModelTypeStore(): Optional<DialogModelTypeStore> {
        if (alice2ExperimentsIsDynamicDialogModelType()) {
            val store = cacheDialogModelTypeStore()
            return Optional(store)
        }
        return Optional.Empty
    }

    /**
     * Always returns a present Optional, because the LocalTime$1 object is made once and reused.
     * Its first creation also builds the engine and the history storage.
     */
    fun optOfGreetingController(): Optional<`LocalTime$1`> {
        var greetingController = mGreetingControllerInstance
        if (greetingController == null) {
            val sIdentityServicesProvider = `LocalTime$1`.sIdentityServicesProvider
            val mContext = mAliceApplicationComponent.mAliceLib.mContext
            cacheIOAliceEngine()
            cacheAliceHistoryStorageAliceV2Impl()
            greetingController = `LocalTime$1`(27)
            val list = ArrayList<String>()
            Random()
            val stringArray = mContext.resources.getStringArray(R.array.alice_greeting_titles)
            if (stringArray.size == 0) {
                list.add("")
            } else {
                list.addAll(stringArray)
            }
            mGreetingControllerInstance = greetingController
        }
        return Optional(greetingController)
    }

    /** Creates or returns the dialog dependency with the given provider index. */
    fun `switch$$access`(index: Int): Any? {
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        // A working slot that starts as Optional.Empty, used by cases 15 and 20. Each call gets a
        // new local, so nothing carries over between calls.
        var optional: Optional<*> = Optional.Empty
        // Some indexes return cached objects. Indexes 6, 10, 11, 15, 19, 21, 23 and 25 build a new
        // object on each call, and 24 builds a new plugin over a cached store. Any index outside 0
        // to 25 calls the static m$1 helper and returns null.
        return when (index) {
            0 -> cacheIOAliceEngine()
            1 -> cacheAliceViewUriHandler()
            2 -> cacheVinsResponseParser()
            3 -> cacheDialogController()
            4 -> cacheContactSyncController()
            5 -> {
                // Same guarded creation as in cacheDialogItemLongClickHandler, so index 5 returns
                // whatever listener that method created, or creates the shared one itself.
                var spotterListener = mSpotterListenerImplInstance
                if (spotterListener == null) {
                    val logger = cacheAliceDialogLogger()
                    val base = accessAliceRecognizerBase()
                    spotterListener = SpotterListenerImpl(logger, base)
                    mSpotterListenerImplInstance = spotterListener
                }
                spotterListener
            }
            // Builds a new IOLifecycleDelegate on each call. Its parts are a LoggingListener, an
            // IOListener, the engine, recognizer, audio focus, dialog id, scope, session, a
            // proximity manager, the screen-awake manager, a device-state adapter, an SDK client
            // connection, the phrase spotter and a LocationInitializer. The shared TtsTracker
            // links its IOListener to the engine's sequence controller.
            6 -> {
                val listener = LoggingListener()
                val iosuc = mAliceApplicationComponent.cacheIOSdkUseCase()
                val engine = cacheIOAliceEngine()
                val impl = cacheAliceHistoryStorageAliceV2Impl()
                val logger = cacheAliceDialogLogger()
                var ttsTracker = mTtsTrackerInstance
                if (ttsTracker == null) {
                    ttsTracker = TtsTracker(0)
                    mTtsTrackerInstance = ttsTracker
                }
                val impl1 = `Yatagan$WowComponent$CachingProviderImpl`(this, 19, 10)
                val listener1 = IOListener(engine, impl, logger, ttsTracker, impl1)
                val engine1 = cacheIOAliceEngine()
                val base = accessAliceRecognizerBase()
                val audioFocusManager = cacheAudioFocusManager()
                val host = cacheDialogIdProvider()
                val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
                val session = cacheDialogSession()
                val mContext = mAliceLib.mContext
                val manager = cacheAudioManager()
                val launcher = mAliceApplicationComponent.cacheAllLauncher()
                val launcherHolder = zza(launcher, 6)
                val mExperimentConfig = mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
                val executor = mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadExecutor()
                val reporter = mAliceApplicationComponent.cacheIReporter()
                val proximityManager: AliceProximityManager
                // The real proximity manager is used only when SWITCH_AUDIO_STREAM_TYPE_ENABLED is
                // true and the sensor service has default sensors of both types 8 and 1; otherwise
                // the no-op singleton is used. Example: flag true but no accelerometer gives
                // NoOpAliceProximityManager.INSTANCE.
                if (mExperimentConfig.getBooleanValue(AliceFlags.SWITCH_AUDIO_STREAM_TYPE_ENABLED)) {
                    val sensorManager = mContext.getSystemService("sensor") as SensorManager
                    val proximitySensor = sensorManager.getDefaultSensor(8)
                    val accelerometer = sensorManager.getDefaultSensor(1)
                    if (proximitySensor != null && accelerometer != null) {
                        val powerService = mContext.getSystemService("power")
                        // A missing or non-PowerManager power service gives a null wake lock
                        // rather than a failure. A device that does not support wake-lock level 32
                        // also gives null.
                        val powerManager = if (powerService is PowerManager) powerService else null
                        val lock: PowerManager.WakeLock? =
                            if (powerManager == null || !powerManager.isWakeLockLevelSupported(32)) {
                                null
                            } else {
                                powerManager.newWakeLock(536870944, "AliceKit:AliceProximityManager")
                            }
                        proximityManager = AliceProximityManagerImpl(
                            sensorManager, proximitySensor, accelerometer, executor, lock, manager, launcherHolder,
                            reporter,
                        )
                    } else {
                        proximityManager = NoOpAliceProximityManager.INSTANCE
                    }
                } else {
                    proximityManager = NoOpAliceProximityManager.INSTANCE
                }
                val content = mInternalAliceActivityComponent.cacheScreenAwakeManager()
                val moshi = mAliceApplicationComponent.cacheMoshi()
                val deviceStateProvider = cacheAliceDeviceStateProvider()
                val processor = mAliceApplicationComponent.cacheAliceCommandProcessor()
                val iosuc1 = mAliceApplicationComponent.cacheIOSdkUseCase()
                val adapter = IODeviceStateProviderAdapter(moshi, 1, deviceStateProvider, processor, iosuc1)
                val controller = mAliceApplicationComponent.cacheIOSdkStartStopController()
                val connection = IOSdkClientConnection(controller)
                val spotter = mAliceApplicationComponent.accessPhraseSpotter()
                val processor1 = mAliceApplicationComponent.cacheCompositeCommandProcessor()
                val processor2 = mAliceApplicationComponent.cacheAliceCommandProcessor()
                val mGeoLocationProvider = mAliceLib.mConfiguration.mGeoLocationProvider as GeoLocationProvider
                val set = LocationInitializer(processor1, processor2, mGeoLocationProvider)
                IOLifecycleDelegate(
                    listener, iosuc, listener1, engine1, base, audioFocusManager, host, scope, session,
                    proximityManager, content, adapter, connection, spotter, set,
                )
            }
            7 -> cacheVinsDirectivePerformer()
            8 -> cacheAliceMusicController()
            9 -> {
                var preferencesEditor = mAlice2SuggestsPreferencesEditorInstance
                if (preferencesEditor == null) {
                    val mPreferences = mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences
                    preferencesEditor = Alice2SuggestsPreferencesEditor(mPreferences)
                    mAlice2SuggestsPreferencesEditorInstance = preferencesEditor
                }
                preferencesEditor
            }
            // Builds a new ActualContactSyncController. The force-upload resolver and keys
            // controller are the shared cached ones, so every controller built here uses the same
            // pair.
            10 -> {
                val mConfiguration = mAliceLib.mConfiguration
                val mPreferences = mConfiguration.mPreferences as DefaultAlicePreferences
                val mExperimentConfig = mConfiguration.mExperimentConfig as ExperimentConfig
                val clock = Clock()
                val mAccountInfoProvider = mConfiguration.mAccountInfoProvider as AliceAccountInfoProvider
                val mAuthTokenProvider = mConfiguration.mAuthTokenProvider as OAuthTokenProvider
                val impl = `Yatagan$WowComponent$CachingProviderImpl`(this, 17, 10)
                val reporter = mAliceApplicationComponent.cacheIReporter()
                var forceUploadResolver = mContactSyncForceUploadResolverInstance
                if (forceUploadResolver == null) {
                    val mConfiguration1 = mAliceApplicationComponent.mAliceLib.mConfiguration
                    val mExperimentConfig1 = mConfiguration1.mExperimentConfig as ExperimentConfig
                    val mPreferences1 = mConfiguration1.mPreferences as DefaultAlicePreferences
                    val keysController = cacheContactSyncKeysController()
                    forceUploadResolver = KeysetHandle(mExperimentConfig1, mPreferences1, keysController, 26)
                    mContactSyncForceUploadResolverInstance = forceUploadResolver
                }
                val mHistogramRecorder = mAliceLib.mConfiguration.mHistogramRecorder as AliceHistogramRecorder
                val histogramHelper = m33(mHistogramRecorder, 11)
                val keysController = cacheContactSyncKeysController()
                val manager = cacheAlicePermissionManager()
                ActualContactSyncController(
                    mPreferences, mExperimentConfig, clock, mAccountInfoProvider, mAuthTokenProvider, impl, reporter,
                    forceUploadResolver, histogramHelper, keysController, manager,
                )
            }
            // Builds a new SkillStoreBrick on each call. It takes the activity, a
            // MarkwonVisitorImpl over config, context, URI handler and activity model, the bubbles
            // controller and the resource provider.
            11 -> {
                val mActivity = mInternalAliceActivityComponent.mActivity
                val mConfiguration = mAliceLib.mConfiguration
                val mExperimentConfig = mConfiguration.mExperimentConfig as ExperimentConfig
                val mContext = mAliceLib.mContext
                val mUriHandler = mConfiguration.mUriHandler as AliceUriHandler
                val model = mInternalAliceActivityComponent.accessActivityModel()
                val impl = MarkwonVisitorImpl(mExperimentConfig, mContext, mUriHandler, model)
                val impl1 = cacheBubblesController()
                val resourceProvider = cacheAliceV2ResourceProvider()
                SkillStoreBrick(mActivity, impl, impl1, resourceProvider)
            }
            // Creates the input controller once with about two dozen dependencies, passed by
            // position. These include a StopStreamingButtonController built inline if it does not
            // exist, the keyboard controller, bubbles controller, session, progressive text,
            // optional trial and model-type store parts, the image recognizer and the dialog id.
            12 -> {
                var inputController = mAliceDialogInputControllerInstance
                if (inputController == null) {
                    val group = cacheJavaxInjectNamedValueROOTVIEWViewGroup()
                    val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
                    val engine = cacheIOAliceEngine()
                    val line = cacheAliceInputMode()
                    val mExperimentConfig = mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
                    var stopStreamingController = mStopStreamingButtonControllerInstance
                    if (stopStreamingController == null) {
                        val engine1 = cacheIOAliceEngine()
                        val controller = cacheProgressiveTextController()
                        val params = cacheDialogSuggestController()
                        val scope1 = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
                        val logger = cacheAliceDialogLogger()
                        val group1 = cacheJavaxInjectNamedValueROOTVIEWViewGroup()
                        // The stop button holder is built over the root view, so this path needs
                        // the fragment view too.
                        val stopButtonHolder = ru.rustore.sdk.pushclient.l.f(group1)
                        stopStreamingController = StopStreamingButtonController(
                            engine1, controller, params, scope1, logger, stopButtonHolder,
                        )
                        mStopStreamingButtonControllerInstance = stopStreamingController
                    }
                    val optional1 = Optional(stopStreamingController)
                    val params = cacheAliceV2KeyboardController()
                    val mPreferences = mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences
                    val impl = cacheBubblesController()
                    val session = cacheDialogSession()
                    val logger = cacheAliceDialogLogger()
                    val controller = mAliceApplicationComponent.cacheAccessibilityController()
                    val controller1 = cacheProgressiveTextController()
                    val experiments = accessAlice2Experiments()
                    val appUpdateHelper = SearchLibBridge(26)
                    val optional2 = optOfAliceTrialRequestsDedicatedChatAvailabilityController()
                    val provider = PrefsProvider(13)
                    val router = mInternalAliceActivityComponent.accessAliceProRouter()
                    val optional3 = optOfDialogModelTypeStore()
                    val optional4 = mAliceApplicationComponent.optOfAlice2TrialStateInfoHolder()
                    val mExperimentConfig1 = mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
                    val features = AliceFeatures(mExperimentConfig1)
                    val imageRecognizer = cacheImageRecognizer()
                    val provider1 = cacheDialogInfoProvider()
                    val host = cacheDialogIdProvider()
                    val appUpdateHelper1 = ServiceAdapterHub(26)
                    val resourceProvider = cacheAliceV2ResourceProvider()
                    inputController = AliceDialogInputController(
                        group, scope, engine, line, mExperimentConfig, optional1, params, mPreferences, impl,
                        session, logger, controller, controller1, experiments, appUpdateHelper, optional2, provider,
                        router, optional3, optional4, features, imageRecognizer, provider1, host, appUpdateHelper1,
                        resourceProvider,
                    )
                    mAliceDialogInputControllerInstance = inputController
                }
                inputController
            }
            13 -> cacheProgressiveTextController()
            // Resolves the skill-ad controller from the ADS_IN_SKILLS_TYPE enum, which is read on
            // every call. Ordinal 0 returns the pinned controller, 1 the inlined one, and 2 a
            // random pick from the two; any other ordinal calls the bl0 helper and yields null.
            // Both controllers are cached and built before the choice.
            14 -> {
                val controller = cachePinnedSkillAdController()
                var inlinedController = mInlinedSkillAdControllerInstance
                if (inlinedController == null) {
                    val impl = cacheAliceHistoryStorageAliceV2Impl()
                    val cache = cacheDialogCache()
                    inlinedController = InlinedSkillAdController(impl, cache)
                    mInlinedSkillAdControllerInstance = inlinedController
                }
                val adType = (mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig)
                    .getEnumValue(AliceFlags.ADS_IN_SKILLS_TYPE) as AdType
                val list = listOf<SkillAdController>(controller, inlinedController)
                when (adType.ordinal) {
                    0 -> controller
                    1 -> inlinedController
                    // indices.random over 0..1 picks each controller with equal chance using
                    // kotlin.random.Random.Default. Example: two requests under ordinal 2 may
                    // return the pinned controller first and the inlined one second.
                    2 -> list[list.indices.random(kotlin.random.Random.Default)]
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
            // Builds a new context-menu holder on every call. The copy, like, feedback, help,
            // settings, new-chat, delete-chat, history-clear and divider items are new each time.
            // DeleteMessageItem, the clipboard controller, the menu actions handler and the answer
            // actions are cached.
            15 -> {
                val mContext = mAliceLib.mContext
                var clipboardController = mClipboardControllerInstance
                if (clipboardController == null) {
                    clipboardController = ClipboardControllerImpl(mContext)
                    mClipboardControllerInstance = clipboardController
                }
                val logger = cacheAliceDialogLogger()
                val item = CopyTextItem(mContext, clipboardController, logger)
                val factory = accessAliceV2SnackbarFactory()
                val provider = cacheAlice2AnswerActionsImpl()
                val sInstance = `ImageLoader$Builder`.sInstance
                val mPreferences = mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences
                val experiments = accessAlice2Experiments()
                val host = cacheDialogIdProvider()
                val provider1 = accessDialogModelTypeProvider()
                val builder = `ImageLoader$Builder`(mPreferences, experiments, host, provider1)
                val logger1 = cacheAliceDialogLogger()
                val item1 = LikeAnswerItem(factory, provider, builder, logger1)
                val factory1 = accessAliceV2SnackbarFactory()
                val provider2 = cacheAlice2AnswerActionsImpl()
                val logger2 = cacheAliceDialogLogger()
                val mPreferences1 = mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences
                val experiments1 = accessAlice2Experiments()
                val host1 = cacheDialogIdProvider()
                val provider3 = accessDialogModelTypeProvider()
                val builder1 = `ImageLoader$Builder`(mPreferences1, experiments1, host1, provider3)
                // The two LikeAnswerItem calls pass the logger and the ImageLoader$Builder in
                // swapped positions. Each gets its own builder and snackbar factory but the same
                // cached answer actions.
                val item2 = LikeAnswerItem(factory1, provider2, logger2, builder1)
                var deleteMessageItem = mDeleteMessageItemInstance
                if (deleteMessageItem == null) {
                    val factory2 = accessAliceV2SnackbarFactory()
                    val cache = cacheDialogCache()
                    val host2 = cacheDialogIdProvider()
                    val logger3 = cacheAliceDialogLogger()
                    val item3 = accessDeleteChatItem()
                    val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
                    val impl = cacheAliceHistoryStorageAliceV2Impl()
                    val cache1 = cacheDialogCache()
                    val logger4 = cacheAliceDialogLogger()
                    val set = PrimitiveSet(impl, cache1, logger4, 26)
                    deleteMessageItem = DeleteMessageItem(factory2, cache, host2, logger3, item3, scope, set)
                    mDeleteMessageItemInstance = deleteMessageItem
                }
                val menuActionsHandler = cacheAliceDialogMenuActionsHandlerImpl()
                val host2 = cacheDialogIdProvider()
                mInternalAliceActivityComponent.cacheContextMenuResourcesProviderImpl()
                // The two FeedbackItem entries differ only in the trailing number. Both use the
                // same cached menu actions handler and dialog id.
                val item3 = FeedbackItem(menuActionsHandler, host2, 1)
                val menuActionsHandler1 = cacheAliceDialogMenuActionsHandlerImpl()
                val host3 = cacheDialogIdProvider()
                mInternalAliceActivityComponent.cacheContextMenuResourcesProviderImpl()
                val item4 = FeedbackItem(menuActionsHandler1, host3, 0)
                val host4 = cacheDialogIdProvider()
                val menuActionsHandler2 = cacheAliceDialogMenuActionsHandlerImpl()
                val logger3 = cacheAliceDialogLogger()
                val item5 = HelpItem(host4, menuActionsHandler2, logger3)
                val menuActionsHandler3 = cacheAliceDialogMenuActionsHandlerImpl()
                val item6 = SettingsItem(menuActionsHandler3)
                val host5 = cacheDialogIdProvider()
                val provider4 = accessDialogModelTypeProvider()
                val impl = cacheAliceHistoryStorageAliceV2Impl()
                val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
                val mAccountInfoProvider = mAliceLib.mConfiguration.mAccountInfoProvider as AliceAccountInfoProvider
                val menuActionsHandler4 = cacheAliceDialogMenuActionsHandlerImpl()
                val factory2 = accessAliceV2SnackbarFactory()
                val item7 = NewChatItem(host5, provider4, impl, scope, mAccountInfoProvider, menuActionsHandler4, factory2)
                val item8 = accessDeleteChatItem()
                val factory3 = accessAliceV2SnackbarFactory()
                val mLogger = mAliceLib.mConfiguration.mLogger as AliceInternalReportManager
                val scope1 = mInternalAliceActivityComponent.cacheJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScope()
                val impl1 = cacheAliceHistoryStorageAliceV2Impl()
                val engine = cacheIOAliceEngine()
                // The clear action gets the history storage and the engine. HistoryClearChatItem
                // runs on the activity component's scope, not this component's main scope.
                val clearChatAction = `ViewPager$4`(impl1, 29, engine, false)
                val item9 = HistoryClearChatItem(factory3, mLogger, scope1, clearChatAction)
                val optional1 = Optional(item9)
                // Memoises the application component's ALICE_PRO flag in that component's byte
                // field using the same 0, 1, 2 encoding. The disclaimer item is included only when
                // the stored value is 1.
                if (mAliceApplicationComponent.mAlice2ExperimentsIsAliceProEnabled == 0.toByte()) {
                    mAliceApplicationComponent.mAlice2ExperimentsIsAliceProEnabled =
                        (if (mAliceApplicationComponent.accessAlice2Experiments().experimentConfig
                                .getBooleanValue(AliceFlags.ALICE_PRO)
                        ) 1 else 2).toByte()
                }
                // In the else branch optional is still Optional.Empty, because the
                // SubscribeAliceProItem assignment comes later. A disabled Pro flag therefore
                // leaves the disclaimer slot empty even when the subscribe item is added.
                val optional2: Optional<*> =
                    if (mAliceApplicationComponent.mAlice2ExperimentsIsAliceProEnabled == 1.toByte()) {
                        val disclaimerItem = DisclaimerBetaItem()
                        Optional(disclaimerItem)
                    } else {
                        optional
                    }
                val item10 = DividerItem()
                // The subscribe item is added only when both trial-request flags are true, the
                // same pair that gates optOfAliceV2AuthRequestDialogViewController.
                if (mInternalAliceActivityComponent.alice2ExperimentsIsAliceTrialRequestsUiEnabled()
                    && mAliceApplicationComponent.alice2ExperimentsIsAliceTrialRequestsEnabled()
                ) {
                    val menuActionsHandler5 = cacheAliceDialogMenuActionsHandlerImpl()
                    val logger4 = cacheAliceDialogLogger()
                    val item11 = SubscribeAliceProItem(menuActionsHandler5, logger4)
                    optional = Optional(item11)
                }
                val mPreferences2 = mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences
                val host6 = cacheDialogIdProvider()
                `AliceContextMenuHolder$Alice2ContextMenuHolder`(
                    item, item1, item2, deleteMessageItem, item3, item4, item5, item6, item7, item8, optional1,
                    optional2, item10, optional, mPreferences2, host6,
                )
            }
            16 -> {
                var linkResolver = mSkippableLinkResolverInstance
                if (linkResolver == null) {
                    val handler = cacheAliceViewUriHandler()
                    cacheAliceChatViewsHolder()
                    linkResolver = SkippableLinkResolver(handler)
                    mSkippableLinkResolverInstance = linkResolver
                }
                linkResolver
            }
            // Builds a contact manager through AliceContactsModule from the identity, auth token
            // and account providers plus the shared force-upload resolver and keys controller. The
            // resolver block matches case 10 and fills the same field.
            17 -> {
                val mContext = mAliceLib.mContext
                val mConfiguration = mAliceLib.mConfiguration
                val mExperimentConfig = mConfiguration.mExperimentConfig as ExperimentConfig
                val mIdentityProvider = mConfiguration.mIdentityProvider as IdentityProvider
                val mAuthTokenProvider = mConfiguration.mAuthTokenProvider as OAuthTokenProvider
                val mAccountInfoProvider = mConfiguration.mAccountInfoProvider as AliceAccountInfoProvider
                var forceUploadResolver = mContactSyncForceUploadResolverInstance
                if (forceUploadResolver == null) {
                    val mPreferences = mConfiguration.mPreferences as DefaultAlicePreferences
                    val keysController = cacheContactSyncKeysController()
                    forceUploadResolver = KeysetHandle(mExperimentConfig, mPreferences, keysController, 26)
                    mContactSyncForceUploadResolverInstance = forceUploadResolver
                }
                AliceContactsModule.provideContactManager(
                    mContext, mExperimentConfig, mIdentityProvider, mAuthTokenProvider, mAccountInfoProvider,
                    forceUploadResolver, cacheContactSyncKeysController(),
                )
            }
            18 -> cacheAliceDialogMenuActionsHandlerImpl()
            // Builds a new ResponseStateStateTracker on each call. Its yw3 source gets the history
            // storage, an optional TCardConvertor, a provider object, the main scope and a
            // PrefsProvider over the SDK use case.
            19 -> {
                val impl = cacheAliceHistoryStorageAliceV2Impl()
                val impl1 = AliceApplicationProviderImpl(mAliceApplicationComponent, 1, 9)
                val adapter = TCardJsonAdapter(impl1)
                val check = AliceApplicationDoubleCheck(mAliceApplicationComponent, 7)
                val parser = DivParser(check)
                val logger = cacheAliceDialogLogger()
                val parser1 = TDiv2CardParser(parser, logger)
                val logger1 = cacheAliceDialogLogger()
                val convertor = TCardConvertor(adapter, parser1, logger1)
                val optional1 = Optional(convertor)
                val impl2 = AliceDialogProviderImpl(this, 13, 8)
                val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
                val iosuc = mAliceApplicationComponent.cacheIOSdkUseCase()
                val provider = PrefsProvider(iosuc, 14)
                val responseStateSource = yw3(impl, optional1, impl2, scope, provider)
                val optional2 = mAliceApplicationComponent.optOfAlice2TrialStateInfoHolder()
                val optional3 = optOfDialogModelTypeStore()
                val impl3 = AliceApplicationProviderImpl(mAliceApplicationComponent, 1, 9)
                ResponseStateStateTracker(responseStateSource, optional2, optional3, impl3)
            }
            // Builds and caches the Markwon instance. Plugins are registered in this order:
            // CorePlugin, two SoftBreakAddsNewLinePlugin variants, the optional images plugin when
            // markdown images are enabled, an AliceImagesPlugin over a JsonParser, and the plugin
            // obtained from the provider. The link resolver is the one shared with case 16.
            20 -> {
                var markwon = mMarkwonInstance
                if (markwon == null) {
                    val mActivity = mInternalAliceActivityComponent.mActivity
                    var linkResolver = mSkippableLinkResolverInstance
                    if (linkResolver == null) {
                        val handler = cacheAliceViewUriHandler()
                        cacheAliceChatViewsHolder()
                        linkResolver = SkippableLinkResolver(handler)
                        mSkippableLinkResolverInstance = linkResolver
                    }
                    val provider: Provider<*> = `Yatagan$WowComponent$CachingProviderImpl`(this, 23, 10)
                    val optional1 = Optional(provider)
                    // Example: if supportedFeatures contains "supports_favicon_response", the byte
                    // becomes 1 and optional gets a provider object. Otherwise it becomes 2 and
                    // optional stays Optional.Empty. Either way, later Markwon builds would skip
                    // this check, though the instance itself is cached.
                    if (mDialogScopeConditionProviderIsMarkdownImagesEnabled == 0.toByte()) {
                        var conditionProvider = mDialogScopeConditionProviderInstance
                        if (conditionProvider == null) {
                            val mConfiguration = mAliceLib.mConfiguration
                            val mExperimentConfig = mConfiguration.mExperimentConfig
                            val mRequestParamsProvider = mConfiguration.mRequestParamsProvider as AliceRequestParamsProvider
                            conditionProvider = Logger(mRequestParamsProvider, 15)
                            mDialogScopeConditionProviderInstance = conditionProvider
                        }
                        mDialogScopeConditionProviderIsMarkdownImagesEnabled =
                            (if ((conditionProvider.metricaReporter as AliceRequestParamsProvider)
                                    .supportedFeatures.contains("supports_favicon_response")
                            ) 1 else 2).toByte()
                    }
                    if (mDialogScopeConditionProviderIsMarkdownImagesEnabled == 1.toByte()) {
                        val impl = `Yatagan$WowComponent$CachingProviderImpl`(this, 24, 10)
                        optional = Optional(impl)
                    }
                    val parser = JsonParser(mActivity, linkResolver, optional1, optional)
                    val delegate = Markwon.builder(mActivity)
                    delegate.usePlugin(CorePlugin.create())
                    delegate.usePlugin(SoftBreakAddsNewLinePlugin(0))
                    delegate.usePlugin(SoftBreakAddsNewLinePlugin(1))
                    // The Optional's value is a Lazy only when the images branch ran. get()
                    // resolves it to the plugin now, while the builder is being filled.
                    val value = optional.value
                    if (value != null) {
                        delegate.usePlugin((value as Lazy<*>).get() as AbstractMarkwonPlugin)
                    }
                    delegate.usePlugin(AliceImagesPlugin(parser, 1))
                    delegate.usePlugin(provider.get() as AbstractMarkwonPlugin)
                    markwon = delegate.build()
                    mMarkwonInstance = markwon
                }
                markwon
            }
            // Builds a new legacy DivContext on every call. Its FlavorConfig holds the auto
            // logger, image loader, a legacy div action handler over the URI handler, the
            // experiment config, the div logger and the legacy state cache. cacheDivViewBuilder is
            // called on the new context's component at once.
            21 -> {
                val mActivity = mInternalAliceActivityComponent.mActivity
                val loader = mInternalAliceActivityComponent.cacheAliceImageLoader()
                val handler = cacheAliceViewUriHandler()
                val mConfiguration = mAliceLib.mConfiguration
                val mDivAutoLogger = mConfiguration.mDivAutoLogger as DivAutoLogger
                val mExperimentConfig = mConfiguration.mExperimentConfig as ExperimentConfig
                val logger = cacheAliceDivLogger()
                val mLegacyDivStateCache = mAliceLib.mConfiguration.mLegacyDivStateCache as SwipeTabMap
                val handler1 = AliceCloud2LegacyDivActionHandler(handler, 1)
                val config = FlavorConfig(mDivAutoLogger, loader, handler1, mExperimentConfig, logger, mLegacyDivStateCache)
                val context = DivContext(mActivity, config)
                context.mComponent.cacheDivViewBuilder()
                context
            }
            // Builds and caches the Div2Context. The configuration uses the activity's div image
            // loader, the div logger, an action handler over the URI handler, a state-change
            // listener over the root view, the div state cache, two DivTypeFace providers (one
            // registered under "display"), a shimmer extension and a lottie extension with a
            // network cache. The context is themed with R.style.Alice_DivTheme and bound to the
            // fragment's viewLifecycleOwner, which throws IllegalStateException when the fragment
            // has no view.
            22 -> {
                val div2Context = mDiv2ContextInstance
                if (div2Context == null) {
                    val mActivity: ComponentActivity = mInternalAliceActivityComponent.mActivity
                    val impl = mInternalAliceActivityComponent.cacheDivImageLoaderImpl()
                    val handler = cacheAliceViewUriHandler()
                    val mExperimentConfig = mAliceLib.mConfiguration.mExperimentConfig
                    val logger = cacheAliceDivLogger()
                    val group = cacheJavaxInjectNamedValueROOTVIEWViewGroup()
                    val mConfiguration = mAliceLib.mConfiguration
                    val mDivStateStorage = mConfiguration.mDivStateStorage as DivStateStorage
                    val mDivLottieExtensionHandlerFactory =
                        mConfiguration.mDivLottieExtensionHandlerFactory as AliceDivLottieExtensionHandlerFactory
                    val map = HashMap<String, DivTypeFace>(1)
                    val applicationContext = group.context.applicationContext
                    map["display"] = DivTypeFace(applicationContext, 1)
                    val builder = DivConfiguration.Builder(impl)
                    builder.mDiv2Logger = logger
                    builder.mActionHandler = AliceCloud2DivActionHandler(handler, 5)
                    val lambda = `AliceV2PromoModule$Companion$$ExternalSyntheticLambda0`(group, 0)
                    builder.mDivStateChangeListener = DivPathUtils(lambda)
                    builder.mDivStateCache = mDivStateStorage.cache
                    val applicationContext1 = group.context.applicationContext
                    builder.mTypefaceProvider = DivTypeFace(applicationContext1, 2)
                    builder.mAdditionalTypefaceProviders = map
                    builder.extension(DivShimmerExtensionHandler())
                    val lifecycle = mActivity.lifecycle
                    // Index 25 is resolved through this same method, giving a new
                    // AliceDivLottieLogger for this configuration.
                    val logger1 = `switch$$access`(25) as DivLottieLogger
                    val environment = DivLottieExtensionHandler.environment
                    val cacheFactory = mDivLottieExtensionHandlerFactory.cacheFactory
                    // The lottie cache uses the activity lifecycle's coroutineScope from
                    // androidx.lifecycle, which is cancelled when that lifecycle is destroyed.
                    val coroutineScope = lifecycle.coroutineScope
                    val externalCacheDir = (cacheFactory.tabFactory as Application).externalCacheDir
                    // Lottie files go in the "alice_lottie_cache_dir" folder inside the
                    // application's external cache directory.
                    val file = File(externalCacheDir, "alice_lottie_cache_dir")
                    val lambda1 = `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(cacheFactory, 8)
                    val tabStatesFactory = cacheFactory.tabStatesFactory as ApplicationCoroutineDispatchers
                    val cache = DivLottieNetworkLruCache(file, 20, lambda1, coroutineScope, tabStatesFactory)
                    builder.extension(DivLottieExtensionHandler(null, logger1, cache, 1))
                    val configuration = builder.build()
                    val viewLifecycleOwner = (mAliceDialogDependencies.baseUrls as AliceFragment).viewLifecycleOwner
                    val context = Div2Context(mActivity, configuration, R.style.Alice_DivTheme, viewLifecycleOwner)
                    // cacheDiv2Builder runs before the context is stored, so the builder exists by
                    // the time any caller receives the context.
                    context.div2Component.cacheDiv2Builder()
                    mDiv2ContextInstance = context
                    context
                } else {
                    div2Context
                }
            }
            // A new AlicePlugin for the activity on every call. Case 20 resolves one through a
            // provider object when it builds Markwon.
            23 -> {
                val mActivity = mInternalAliceActivityComponent.mActivity
                AlicePlugin(mActivity)
            }
            // The AliceStore is cached, but each call makes a new AliceAsyncDrawableLoader and
            // AliceImagesPlugin over it. This plugin uses trailing number 0, while case 20 builds
            // AliceImagesPlugin with a JsonParser and 1.
            24 -> {
                val mActivity = mInternalAliceActivityComponent.mActivity
                var aliceStore = mAliceStoreInstance
                if (aliceStore == null) {
                    val mImageManager = mAliceLib.mConfiguration.mImageManager as ru.yandex.common.util.NullableProvider
                    aliceStore = AliceStore(mActivity, mImageManager)
                    mAliceStoreInstance = aliceStore
                }
                val loader = AliceAsyncDrawableLoader(mActivity, aliceStore)
                AliceImagesPlugin(loader, 0)
            }
            // A new AliceDivLottieLogger over the configured logger on every call. Case 22
            // requests it through this index.
            25 -> {
                val mLogger = mAliceLib.mConfiguration.mLogger as AliceInternalReportManager
                AliceDivLottieLogger(mLogger)
            }
            else -> {
                // Unknown indexes run the static m$1 helper before null is returned.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }
}

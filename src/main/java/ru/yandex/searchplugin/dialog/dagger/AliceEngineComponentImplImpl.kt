/*
 * Builds and caches the object graph for one Alice engine: the IO engine, the voice recognizer,
 * VINS directive parsing and execution, dialog history storage, and the audio and contact-sync
 * helpers. Each cache method checks a nullable field, builds the object on the first call from
 * other cache or access methods and from the application component, stores it, and returns that
 * same object afterwards. Access methods build a fresh object on every call unless they hand back
 * a cached field. Two experiment flags are read once and memoised in byte fields using the
 * companion's three-state encoding. switch$$access maps integer indices to bindings, and several
 * of those bindings reuse the same cached fields, so changing one builder can change what several
 * paths share.
 */
package ru.yandex.searchplugin.dialog.dagger

import com.yandex.alicekit.core.experiments.ExperimentConfig
import android.media.AudioManager

import com.google.common.base.Splitter
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.PrimitiveSet
import com.google.crypto.tink.`Registry$1`
import ru.yandex.searchplugin.dialog.`AliceLib$RemindersDeepLinksWrapper`
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alice.AliceAccountInfoProvider
import com.yandex.alice.AliceActivityResultLauncher
import com.yandex.alice.AliceFeatureCore
import com.yandex.alice.AliceHost
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.DialogModelTypeProvider
import com.yandex.alice.DialogModelTypeStore
import com.yandex.alice.DialogSession
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.audio.AliceAudioManager
import com.yandex.alice.contacts.ContactSyncController
import com.yandex.alice.contacts.NoOpContactSyncController
import com.yandex.alice.contacts.sync.ActualContactSyncController
import com.yandex.alice.contacts.sync.di.AliceContactsModule
import com.yandex.alice.dagger.NullableProvider
import com.yandex.alice.engine.AliceLifecycleImpl
import com.yandex.alice.engine.AudioFocusLostListener
import com.yandex.alice.engine.ErrorMessageListener
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase
import com.yandex.alice.engine.base.ExternalRestrictionsManager
import com.yandex.alice.engine.impl.SpotterListenerImpl
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.icon.Logger
import com.yandex.alice.impl.AliceEngineUriHandler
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
import com.yandex.alice.io.vins.IOVinsRequestInitializer
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.Div2Content
import com.yandex.alice.music.StubMusicController
import com.yandex.alice.permission.AlicePermissionsProvider
import com.yandex.alice.proximity.NoOpAliceProximityManager
import com.yandex.alice.quark.api.experiments.AliceQuarkFlags
import com.yandex.alice.quark.engine.QuarkAliceObservable
import com.yandex.alice.quark.engine.QuarkAliceRecognizer
import com.yandex.alice.storage.DateFormatter
import com.yandex.alice.storage.DialogCache
import com.yandex.alice.theme.ThemeController
import com.yandex.alice.theme.`ThemeController$STUB` as STUB
import com.yandex.alice.trialrequests.AliceTrialRequestsDedicatedChatAvailabilityController
import com.yandex.alice.utils.DivParser
import com.yandex.alice.vins.LateinitDirectiveHandlers
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.vins.VinsDirectiveModifier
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
import com.yandex.alicekit.core.utils.Clock
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.speech.alice.cloud.AliceCloudUriHandlerWrapper
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import com.yandex.div.state.DivStateStorage
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.pulse.histogram.Metadata
import com.yandex.yatagan.Optional

import java.util.Arrays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

import ru.rustore.sdk.pushclient.credentials.d
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory
import ru.yandex.common.clid.ClidChanger
import ru.yandex.searchplugin.dialog.AliceHistogramRecorder

import yads.AudioFocusListener
import yads.AliceDeviceStateProvider
import yads.CountdownState

/**
 * Holds the per-engine bindings on top of the application component passed first. The constructor
 * values come from outside this graph. Where this class unwraps a NullableProvider through .value
 * (the music controller and the theme controller), a null value falls back to a stub.
 * mUnknownDirectiveHandler and mOverrideSendAlarmDirectiveAfterResume are handed on to the
 * performer and the alarm handlers without being unwrapped here. mAliceScreenId is passed
 * unchanged into many objects, so every object built here shares one screen id.
 */
class `Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl`(
    @JvmField val mAliceApplicationComponent: `Yatagan$AliceApplicationComponent`,
    @JvmField val mDialogIdProvider: AliceHost,
    @JvmField val mExternalRestrictionsManager: ExternalRestrictionsManager,
    @JvmField val mPermissionManager: AlicePermissionManager,
    @JvmField val mUnknownDirectiveHandler: NullableProvider<*>,
    @JvmField val mUriHandler: AliceCloudUriHandlerWrapper,
    @JvmField val mMusicController: NullableProvider<*>,
    @JvmField val mActivationStateProvider: AliceFeatureCore,
    @JvmField val mDirectiveModifier: VinsDirectiveModifier,
    @JvmField val mActivityResultLauncher: AliceActivityResultLauncher,
    @JvmField val mScreenAwakeManager: Div2Content,
    @JvmField val mAliceScreenId: Int,
    @JvmField val mThemeController: NullableProvider<*>,
    @JvmField val mOverrideSendAlarmDirectiveAfterResume: NullableProvider<*>,
    @JvmField val mGeoLocationProvider: GeoLocationProvider
) {
    /**
     * Each nullable ...Instance field is the cache slot for one object. It is null until its
     * builder runs, then holds the single shared object for the life of this component. A builder
     * stores into its slot only after the constructor returns. A builder that re-entered its own
     * cache method while constructing would therefore build a second object or recurse.
     */
    @JvmField var mAliceAudioManagerInstance: AliceAudioManager? = null

    /**
     * Built with the shared main coroutine scope and the screen id. The same object is fed to
     * AliceAudioManager and, in switch case 5, to IODeviceStateProviderAdapter, so both read one
     * device state provider.
     */
    @JvmField var mAliceDeviceStateProviderInstance: AliceDeviceStateProvider? = null

    /**
     * Passed to parsers, directive handlers, listeners and history storage throughout this class.
     * Every cacheAliceDialogLogger call after the first returns this one instance.
     */
    @JvmField var mAliceDialogLoggerInstance: AliceDialogLogger? = null

    /**
     * History storage is a dependency of DialogSession, IOAliceEngine,
     * DirectivesSequenceController, QuarkAliceObservable, ErrorMessageListener and IOListener, and
     * all of them receive this same object.
     */
    @JvmField var mAliceHistoryStorageAliceV2ImplInstance: AliceHistoryStorageAliceV2Impl? = null

    /**
     * Shared by both recognizers, QuarkAliceObservable, the IO engine and the object built by d,
     * so they all observe one lifecycle instance.
     */
    @JvmField var mAliceLifecycleImplInstance: AliceLifecycleImpl? = null

    /**
     * Holds either the externally supplied music controller or a StubMusicController fallback.
     * Every PlayerLikeDirectiveHandler in the performer's list and the OpenUriDirectiveHandler
     * built over the music controller wrap this same object.
     */
    @JvmField var mAliceMusicControllerInstance: StubMusicController? = null

    /**
     * Filled only when the application component's quota-banner check passes. Otherwise the slot
     * stays null and callers get Optional.Empty.
     */
    @JvmField var mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance: AliceTrialRequestsDedicatedChatAvailabilityController? =
        null

    /**
     * Shared between the IOAliceEngine argument list and IOLifecycleDelegate in switch case 5.
     * Whichever path runs first creates the listener, and the other reuses it.
     */
    @JvmField var mAudioFocusManagerInstance: AudioFocusListener? = null

    /**
     * The platform AudioManager taken from the context. It is filled lazily by whichever of
     * cacheAliceAudioManager, cacheIOAliceEngine or switch case 5 needs it first, and the other
     * two reuse it.
     */
    @JvmField var mAudioManagerInstance: AudioManager? = null

    /**
     * Caches the decision made from CONTACT_SYNC_ENABLED. Once set, a later change of the flag
     * does not swap the controller for this component.
     */
    @JvmField var mContactSyncControllerInstance: ContactSyncController? = null

    /**
     * KeysetHandle shared by switch case 4 and case 9, so the contact sync controller and the
     * contact manager receive the same object.
     */
    @JvmField var mContactSyncForceUploadResolverInstance: KeysetHandle? = null

    /**
     * Built from the preferences and passed to the KeysetHandle, to ActualContactSyncController
     * and to provideContactManager, which all receive one instance.
     */
    @JvmField var mContactSyncKeysControllerInstance: zza? = null

    /**
     * Assigned only while history storage is being built. Both places there that need a
     * DialogCache receive this one object.
     */
    @JvmField var mDialogCacheInstance: DialogCache? = null

    @JvmField var mDialogInfoProviderInstance: DialogInfoProvider? = null

    /**
     * Filled only on the dynamic dialog model type branch of accessDialogModelTypeProvider.
     */
    @JvmField var mDialogModelTypeProviderImplInstance: PrimitiveSet? = null

    /**
     * Filled only on the non-dynamic branch. Because the flag is memoised, at most one of this
     * slot and the PrimitiveSet slot is ever filled per component.
     */
    @JvmField var mDialogModelTypeProviderStubInstance: AliceHost? = null

    /**
     * Shared between accessDialogModelTypeProvider and switch case 10. Both build the store only
     * when the dynamic flag memo is TRUE.
     */
    @JvmField var mDialogModelTypeStoreInstance: DialogModelTypeStore? = null

    @JvmField var mDialogSessionInstance: DialogSession? = null

    /**
     * One DirectiveCallbackPerformer serves all three Splitter instances built for permission
     * requests in cacheVinsDirectivePerformer.
     */
    @JvmField var mDirectiveCallbackPerformerInstance: DirectiveCallbackPerformer? = null

    /**
     * The central engine. cacheVinsDirectivePerformer and many of its handlers take it, switch
     * index 0 returns it, and switch case 5 passes it twice to IOLifecycleDelegate.
     */
    @JvmField var mIOAliceEngineInstance: IOAliceEngine? = null

    /**
     * The IO and Quark recognizer slots are filled independently by accessAliceRecognizerBase.
     * Both can end up filled if the application-level core check changes between calls.
     */
    @JvmField var mIOAliceRecognizerInstance: IOAliceRecognizer? = null

    /**
     * Created once and handed to history storage, device state, dialog info, directive sequencing,
     * the reminders handlers and IOLifecycleDelegate. All of them share this scope and its
     * lifetime.
     */
    @JvmField var mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance: CoroutineScope? = null

    /**
     * Created with no arguments on first use and passed to VinsDirectivePerformer.
     */
    @JvmField var mLateinitDirectiveHandlersInstance: LateinitDirectiveHandlers? = null

    /**
     * Built only if the application-level Quark core check is true at the moment the IO engine is
     * constructed.
     */
    @JvmField var mQuarkAliceObservableInstance: QuarkAliceObservable? = null

    @JvmField var mQuarkAliceRecognizerInstance: QuarkAliceRecognizer? = null

    /**
     * Cached slot for switch case 6, which fills it on first request.
     */
    @JvmField var mSpotterListenerImplInstance: SpotterListenerImpl? = null

    /**
     * Cached so that every AliceEngineUriHandler from accessAliceEngineUriHandler shares one
     * TelUriHandler, even though the surrounding list is rebuilt on each call.
     */
    @JvmField var mTelUriHandlerInstance: TelUriHandler? = null

    /**
     * Holds either the injected theme controller or STUB.INSTANCE, fixed after the first
     * getThemeController call.
     */
    @JvmField var mThemeControllerInstance: ThemeController? = null

    /**
     * Shared between DirectivesSequenceController inside cacheIOAliceEngine and IOListener in
     * switch case 5, so both track the same object.
     */
    @JvmField var mTtsTrackerInstance: TtsTracker? = null

    @JvmField var mVinsDirectivePerformerInstance: VinsDirectivePerformer? = null

    /**
     * The directives parser is used by the URI handler, the callback performer, the phone-call and
     * reminders handlers, and the response parser.
     */
    @JvmField var mVinsDirectivesParserInstance: VinsDirectivesParser? = null

    /**
     * Used by both zza wrappers in history storage and returned by switch index 8.
     */
    @JvmField var mVinsResponseParserInstance: VinsResponseParser? = null

    /**
     * Memo of ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE in the companion encoding. It starts at
     * NOT_COMPUTED (0) and becomes TRUE (1) or FALSE (2) on the first read by
     * accessDialogModelTypeProvider or switch case 10.
     */
    @JvmField var mAlice2ExperimentsIsDynamicDialogModelType: Byte = NOT_COMPUTED.toByte()

    /**
     * Memo of QUARK_RECOGNIZER, written once by accessAliceRecognizerBase. The application-level
     * core check that accompanies it is not memoised here.
     */
    @JvmField var mAliceQuarkConditionProviderIsQuarkRecognizerEnabled: Byte =
        NOT_COMPUTED.toByte()

    /**
     * Wraps the configuration's experiment config in a new Alice2Experiments on every call, and
     * nothing is cached. The cast throws ClassCastException if mExperimentConfig is not a
     * an ExperimentConfig.
     */
    fun accessAlice2Experiments(): Alice2Experiments {
        // accessDialogModelTypeProvider and switch case 10 read the dynamic dialog model type flag
        // through this wrapper's experimentConfig. The other flags in this class are read from the
        // cast configuration directly.
        return Alice2Experiments(mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig)
    }

    /**
     * Builds a fresh composite URI handler on every call; only the TelUriHandler inside it is
     * cached. Four handlers are appended in a fixed order: two IntentUriHandler variants, then the
     * cached TelUriHandler, then the injected cloud handler. AliceEngineUriHandler receives them
     * in that order.
     */
    fun accessAliceEngineUriHandler(): AliceEngineUriHandler {
        // The capacity of 4 matches the four handlers appended below.
        val list = ArrayList<Any>(4)
        val impl = AliceEngineProviderImpl(this, 1, 7)
        // On first use this builds the directives parser, and the dialog logger with it.
        val parser = cacheVinsDirectivesParser()
        list.add(IntentUriHandler(parser, impl))
        val mAliceApplicationComponent = mAliceApplicationComponent
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        list.add(
            IntentUriHandler(
                mAliceLib.mContext,
                AliceEngineProviderImpl(
                    this,
                    2,
                    7
                ),
                0
            )
        )
        // On first use the TelUriHandler gets its own ClidChanger, the permission manager and the
        // application reporter. Later calls reuse it.
        var mTelUriHandlerInstance = mTelUriHandlerInstance
        if (mTelUriHandlerInstance == null) {
            mTelUriHandlerInstance = TelUriHandler(
                ClidChanger(mAliceLib.mContext, false),
                mPermissionManager,
                mAliceApplicationComponent.cacheIReporter()
            )
            this.mTelUriHandlerInstance = mTelUriHandlerInstance
        }
        list.add(mTelUriHandlerInstance)
        list.add(mUriHandler)
        return AliceEngineUriHandler(list, 0)
    }

    /**
     * Chooses the recognizer implementation. The QUARK_RECOGNIZER flag is memoised, but the
     * application component's Quark core check runs on every call, so the choice is re-evaluated
     * each time. Example: flag true and core enabled returns the cached QuarkAliceRecognizer. Flag
     * true with core disabled, or flag false, returns the cached IOAliceRecognizer.
     */
    fun accessAliceRecognizerBase(): AliceVoiceRecognizerBase {
        val mAliceApplicationComponent = mAliceApplicationComponent
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        // NOT_COMPUTED is 0, the field's initial value, so this branch runs only on the first
        // call.
        if (mAliceQuarkConditionProviderIsQuarkRecognizerEnabled == NOT_COMPUTED.toByte()) {
            mAliceQuarkConditionProviderIsQuarkRecognizerEnabled = (
                if ((mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig).getBooleanValue(
                        AliceQuarkFlags.QUARK_RECOGNIZER
                    )
                ) TRUE else FALSE
                ).toByte()
        }
        // && short-circuits, so the core check is skipped whenever the memo holds FALSE.
        if (mAliceQuarkConditionProviderIsQuarkRecognizerEnabled == TRUE.toByte() && mAliceApplicationComponent.aliceQuarkConditionProviderIsAliceQuarkCoreEnabled()) {
            var mQuarkAliceRecognizerInstance = mQuarkAliceRecognizerInstance
            if (mQuarkAliceRecognizerInstance == null) {
                mQuarkAliceRecognizerInstance = QuarkAliceRecognizer(
                    mAliceApplicationComponent.cacheAliceQuarkSdkImpl(),
                    cacheAliceLifecycleImpl(), mPermissionManager, mExternalRestrictionsManager
                )
                this.mQuarkAliceRecognizerInstance = mQuarkAliceRecognizerInstance
            }
            return mQuarkAliceRecognizerInstance
        }
        var mIOAliceRecognizerInstance = mIOAliceRecognizerInstance
        if (mIOAliceRecognizerInstance == null) {
            // The IO recognizer pulls in the lifecycle, the dialog logger, DialogSession and
            // through it history storage, the dialog model type provider and the optional trial
            // controller. Its first build can therefore construct a large part of this graph.
            mIOAliceRecognizerInstance = IOAliceRecognizer(
                mAliceLib.mContext,
                mPermissionManager, mExternalRestrictionsManager,
                mAliceApplicationComponent.cacheIOSdkUseCase(), cacheAliceLifecycleImpl(),
                cacheAliceDialogLogger(), cacheDialogSession(), mDialogIdProvider,
                accessDialogModelTypeProvider(), mAliceApplicationComponent.cacheIOStateHolder(),
                AliceEngineProviderImpl(this, 0, 7),
                optOfAliceTrialRequestsDedicatedChatAvailabilityController()
            )
            this.mIOAliceRecognizerInstance = mIOAliceRecognizerInstance
        }
        return mIOAliceRecognizerInstance
    }

    /**
     * Returns the dialog model type provider chosen by the memoised dynamic flag. On TRUE it
     * builds a PrimitiveSet from the shared DialogModelTypeStore, an AliceHost around the
     * preferences, the dialog info provider and 25. On FALSE it builds an AliceHost wrapping
     * another AliceHost around the preferences. Each result is cached in its own slot and returned
     * on later calls.
     */
    fun accessDialogModelTypeProvider(): DialogModelTypeProvider {
        if (mAlice2ExperimentsIsDynamicDialogModelType == NOT_COMPUTED.toByte()) {
            mAlice2ExperimentsIsDynamicDialogModelType = (
                if (accessAlice2Experiments().experimentConfig.getBooleanValue(
                        AliceFlags.ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE
                    )
                ) TRUE else FALSE
                ).toByte()
        }
        val mAliceApplicationComponent = mAliceApplicationComponent
        if (mAlice2ExperimentsIsDynamicDialogModelType == TRUE.toByte()) {
            var mDialogModelTypeProviderImplInstance = mDialogModelTypeProviderImplInstance
            if (mDialogModelTypeProviderImplInstance == null) {
                // The store may already exist if switch case 10 ran first. In that case it is
                // reused rather than rebuilt.
                var mDialogModelTypeStoreInstance = mDialogModelTypeStoreInstance
                if (mDialogModelTypeStoreInstance == null) {
                    mDialogModelTypeStoreInstance =
                        DialogModelTypeStore(cacheDialogInfoProvider())
                    this.mDialogModelTypeStoreInstance = mDialogModelTypeStoreInstance
                }
                mDialogModelTypeProviderImplInstance = PrimitiveSet(
                    mDialogModelTypeStoreInstance,
                    AliceHost(mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences),
                    cacheDialogInfoProvider(),
                    25
                )
                this.mDialogModelTypeProviderImplInstance = mDialogModelTypeProviderImplInstance
            }
            return mDialogModelTypeProviderImplInstance
        }
        var mDialogModelTypeProviderStubInstance = mDialogModelTypeProviderStubInstance
        if (mDialogModelTypeProviderStubInstance == null) {
            mDialogModelTypeProviderStubInstance = AliceHost(
                AliceHost(mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences)
            )
            this.mDialogModelTypeProviderStubInstance = mDialogModelTypeProviderStubInstance
        }
        return mDialogModelTypeProviderStubInstance
    }

    /**
     * Not cached: each call builds a DivParser over a new AliceApplicationDoubleCheck. History
     * storage calls this once while building its TDiv2CardParser.
     */
    fun accessDivParser(): DivParser {
        return DivParser(AliceApplicationDoubleCheck(mAliceApplicationComponent, 7))
    }

    /**
     * Builds the audio manager wrapper once, from a Logger around the platform AudioManager and
     * the shared device state provider.
     */
    fun cacheAliceAudioManager(): AliceAudioManager {
        var mAliceAudioManagerInstance = mAliceAudioManagerInstance
        if (mAliceAudioManagerInstance == null) {
            val aliceAudioManager = AliceAudioManager.LEVEL_RANGE
            var mAudioManagerInstance = mAudioManagerInstance
            if (mAudioManagerInstance == null) {
                // "audio" is the platform audio service name. The result is cast to AudioManager
                // and stored in the slot that two other paths also read.
                mAudioManagerInstance =
                    mAliceApplicationComponent.mAliceLib.mContext.getSystemService("audio") as AudioManager
                this.mAudioManagerInstance = mAudioManagerInstance
            }
            mAliceAudioManagerInstance =
                AliceAudioManager(Logger(mAudioManagerInstance, 14), cacheAliceDeviceStateProvider())
            this.mAliceAudioManagerInstance = mAliceAudioManagerInstance
        }
        return mAliceAudioManagerInstance
    }

    /**
     * Combines a RemindersDeviceStateProvider (reminders facade, preferences, experiment config)
     * with the scheduled reminders cache, the preferences, the shared main scope and the screen
     * id.
     */
    fun cacheAliceDeviceStateProvider(): AliceDeviceStateProvider {
        val mAliceApplicationComponent = mAliceApplicationComponent
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        val mAliceDeviceStateProviderInstance = mAliceDeviceStateProviderInstance
        if (mAliceDeviceStateProviderInstance == null) {
            val newInstance = AliceDeviceStateProvider(
                RemindersDeviceStateProvider(
                    mAliceApplicationComponent.cacheRemindersFacade(),
                    mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences,
                    mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
                ),
                mAliceApplicationComponent.cacheScheduledRemindersCache(),
                mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences,
                cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(),
                mAliceScreenId
            )
            this.mAliceDeviceStateProviderInstance = newInstance
            return newInstance
        }
        return mAliceDeviceStateProviderInstance
    }

    /**
     * Needs the application reporter, the configuration logger cast to AliceInternalReportManager,
     * and mDialogIdProvider. A configuration logger of any other type fails the cast with
     * ClassCastException.
     */
    fun cacheAliceDialogLogger(): AliceDialogLogger {
        var mAliceDialogLoggerInstance = mAliceDialogLoggerInstance
        if (mAliceDialogLoggerInstance == null) {
            val mAliceApplicationComponent = mAliceApplicationComponent
            mAliceDialogLoggerInstance = AliceDialogLogger(
                mAliceApplicationComponent.cacheIReporter(),
                mAliceApplicationComponent.mAliceLib.mConfiguration.mLogger as AliceInternalReportManager,
                mDialogIdProvider
            )
            this.mAliceDialogLoggerInstance = mAliceDialogLoggerInstance
        }
        return mAliceDialogLoggerInstance
    }

    /**
     * Builds history storage once. Its arguments pull in the background dispatcher, the main
     * scope, the shared DialogCache, the dialog model type provider and the database facade. They
     * also include two zza wrappers over the cached VinsResponseParser, the remote repository
     * passed both directly and in an Optional, and the cleaner. A ProfileInfo completes the list;
     * its Metadata converts remote cards with a TCardConvertor built on TCardJsonAdapter and
     * TDiv2CardParser.
     */
    fun cacheAliceHistoryStorageAliceV2Impl(): AliceHistoryStorageAliceV2Impl {
        val mAliceApplicationComponent = mAliceApplicationComponent
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        var mAliceHistoryStorageAliceV2ImplInstance = mAliceHistoryStorageAliceV2ImplInstance
        if (mAliceHistoryStorageAliceV2ImplInstance == null) {
            val newInstance = AliceHistoryStorageAliceV2Impl(
                mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher(),
                cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(),
                run {
                    // First use of the DialogCache slot. The second block below finds it filled
                    // and reuses it, so the storage and TabSyncNewTabInfo see the same cache.
                    var dialogCacheOneTimeAccessBox = mDialogCacheInstance
                    if (dialogCacheOneTimeAccessBox == null) {
                        dialogCacheOneTimeAccessBox = DialogCache(0)
                        mDialogCacheInstance = dialogCacheOneTimeAccessBox
                    }
                    dialogCacheOneTimeAccessBox
                },
                mDialogIdProvider,
                accessDialogModelTypeProvider(),
                Clock(),
                mAliceApplicationComponent.cacheAliceHistoryDatabaseFacade(),
                zza(cacheVinsResponseParser(), 5),
                mAliceApplicationComponent.cacheHistoryRemoteRepository(),
                Optional(mAliceApplicationComponent.cacheHistoryRemoteRepository()),
                mAliceApplicationComponent.cacheHistoryDatabaseCleaner(),
                TabSyncNewTabInfo(
                    Clock(),
                    run {
                        // Reuses the DialogCache stored by the first block, because arguments are
                        // evaluated left to right.
                        var dialogCacheOneTimeAccessBox = mDialogCacheInstance
                        if (dialogCacheOneTimeAccessBox == null) {
                            dialogCacheOneTimeAccessBox = DialogCache(0)
                            mDialogCacheInstance = dialogCacheOneTimeAccessBox
                        }
                        dialogCacheOneTimeAccessBox
                    }
                ),
                ProfileInfo(
                    mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher(),
                    mDialogIdProvider,
                    mAliceApplicationComponent.cacheAliceHistoryDatabaseFacade(),
                    zza(cacheVinsResponseParser(), 5),
                    mAliceLib.mConfiguration.mDivStateStorage as DivStateStorage,
                    Metadata(
                        mAliceApplicationComponent.cacheHistoryRemoteRepository(),
                        TCardConvertor(
                            TCardJsonAdapter(
                                AliceApplicationProviderImpl(mAliceApplicationComponent, 1, 9)
                            ),
                            TDiv2CardParser(
                                accessDivParser(),
                                cacheAliceDialogLogger()
                            ),
                            cacheAliceDialogLogger()
                        ),
                        mDialogIdProvider
                    )
                ),
                mAliceLib.mContext,
                mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl()
            )
            // Stored only after the whole argument tree above has been built.
            this.mAliceHistoryStorageAliceV2ImplInstance = newInstance
            return newInstance
        }
        return mAliceHistoryStorageAliceV2ImplInstance
    }

    /**
     * The lifecycle's only argument is a CachingProviderImpl over this component. No other cache
     * method of this class is called on this line.
     */
    fun cacheAliceLifecycleImpl(): AliceLifecycleImpl {
        var mAliceLifecycleImplInstance = mAliceLifecycleImplInstance
        if (mAliceLifecycleImplInstance == null) {
            mAliceLifecycleImplInstance =
                AliceLifecycleImpl(`Yatagan$WowComponent$CachingProviderImpl`(this, 5, 9))
            this.mAliceLifecycleImplInstance = mAliceLifecycleImplInstance
        }
        return mAliceLifecycleImplInstance
    }

    /**
     * Prefers the object supplied through mMusicController. The cast accepts only a
     * StubMusicController or null, and null falls back to a new StubMusicController using the
     * dialog logger. The logger is fetched first in either case.
     */
    fun cacheAliceMusicController(): StubMusicController {
        var mAliceMusicControllerInstance = mAliceMusicControllerInstance
        if (mAliceMusicControllerInstance == null) {
            val logger = cacheAliceDialogLogger()
            mAliceMusicControllerInstance =
                mMusicController.value as StubMusicController? ?: StubMusicController(logger)
            this.mAliceMusicControllerInstance = mAliceMusicControllerInstance
            return mAliceMusicControllerInstance
        }
        return mAliceMusicControllerInstance
    }

    /**
     * Picks the contact sync controller from CONTACT_SYNC_ENABLED on the first call. True builds
     * ActualContactSyncController through switch index 4; false uses NoOpContactSyncController.
     * The choice is cached, so switch index 3 and later calls see the same controller.
     */
    fun cacheContactSyncController(): ContactSyncController {
        var mContactSyncControllerInstance = mContactSyncControllerInstance
        if (mContactSyncControllerInstance == null) {
            mContactSyncControllerInstance = if ((mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig).getBooleanValue(
                    AliceFlags.CONTACT_SYNC_ENABLED
                )
            ) {
                // switch$$access(4) returns a new ActualContactSyncController every time. Caching
                // the result here keeps one per component.
                `switch$$access`(4) as ContactSyncController
            } else {
                NoOpContactSyncController()
            }
            this.mContactSyncControllerInstance = mContactSyncControllerInstance
        }
        return mContactSyncControllerInstance
    }

    fun cacheContactSyncKeysController(): zza {
        var mContactSyncKeysControllerInstance = mContactSyncKeysControllerInstance
        if (mContactSyncKeysControllerInstance == null) {
            mContactSyncKeysControllerInstance = zza(
                mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences,
                4
            )
            this.mContactSyncKeysControllerInstance = mContactSyncKeysControllerInstance
        }
        return mContactSyncKeysControllerInstance
    }

    /**
     * The dialog info provider receives the dialog storage twice, directly and wrapped in
     * Optional, plus the context, main scope and background dispatcher. It is shared by
     * DialogModelTypeStore and the PrimitiveSet provider.
     */
    fun cacheDialogInfoProvider(): DialogInfoProvider {
        var mDialogInfoProviderInstance = mDialogInfoProviderInstance
        if (mDialogInfoProviderInstance == null) {
            val mAliceApplicationComponent = mAliceApplicationComponent
            mDialogInfoProviderInstance = DialogInfoProvider(
                mAliceApplicationComponent.mAliceLib.mContext,
                mDialogIdProvider, mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl(),
                cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(),
                mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher(),
                Optional(mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl())
            )
            this.mDialogInfoProviderInstance = mDialogInfoProviderInstance
        }
        return mDialogInfoProviderInstance
    }

    /**
     * Combines the experiment config, preferences, dialog id provider, a fresh Clock and history
     * storage. Its first call therefore builds history storage if that has not happened yet.
     */
    fun cacheDialogSession(): DialogSession {
        var mDialogSessionInstance = mDialogSessionInstance
        if (mDialogSessionInstance == null) {
            val mConfiguration = mAliceApplicationComponent.mAliceLib.mConfiguration
            // Clock() is constructed anew at each site in this class; no Clock is cached.
            val newInstance = DialogSession(
                mConfiguration.mExperimentConfig as ExperimentConfig,
                mConfiguration.mPreferences as DefaultAlicePreferences,
                mDialogIdProvider, Clock(),
                cacheAliceHistoryStorageAliceV2Impl()
            )
            this.mDialogSessionInstance = newInstance
            return newInstance
        }
        return mDialogSessionInstance
    }

    /**
     * Builds the IO engine once. It fetches the recognizer and lifecycle first, then the object
     * built by d and the directive pipeline. The pipeline is an IODirectiveConverter plus a
     * DirectivesSequenceController, wrapped in a DateFormatter on Dispatchers.Main.immediate. Then
     * come the request initializer, the optional Quark observable and the shared audio focus
     * listener. Nothing here calls cacheIOAliceEngine directly; because the slot is written only
     * at the end, such a call would recurse without end.
     */
    fun cacheIOAliceEngine(): IOAliceEngine {
        val mAliceApplicationComponent = mAliceApplicationComponent
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        var mIOAliceEngineInstance = mIOAliceEngineInstance
        if (mIOAliceEngineInstance == null) {
            // May build the Quark or IO recognizer, and with it the dialog session and history
            // storage, before anything else in this method.
            val accessAliceRecognizerBase = accessAliceRecognizerBase()
            val cacheAliceLifecycleImpl = cacheAliceLifecycleImpl()
            val providerImpl = AliceEngineProviderImpl(
                this,
                6,
                7
            )
            val accessPhraseSpotter = mAliceApplicationComponent.accessPhraseSpotter()
            val mExternalRestrictionsManager = mExternalRestrictionsManager
            val optOfAliceTrialRequestsDedicatedChatAvailabilityController =
                optOfAliceTrialRequestsDedicatedChatAvailabilityController()
            val providerImpl2 = mActivationStateProvider
            // d receives the lifecycle, mActivationStateProvider, AliceEngineProviderImpl built
            // with 6, the phrase spotter, the restrictions manager and the optional trial
            // controller. Its result is the second IOAliceEngine argument.
            val widgetDataCollector2 = d(
                cacheAliceLifecycleImpl, providerImpl2, providerImpl,
                accessPhraseSpotter, mExternalRestrictionsManager,
                optOfAliceTrialRequestsDedicatedChatAvailabilityController
            )
            val cacheIOSdkUseCase = mAliceApplicationComponent.cacheIOSdkUseCase()
            // cacheAliceLifecycleImpl returns the cached object, so this is the same instance
            // fetched above.
            val cacheAliceLifecycleImpl2 = cacheAliceLifecycleImpl()
            val cacheAliceHistoryStorageAliceV2Impl = cacheAliceHistoryStorageAliceV2Impl()
            // The converter has its own StringBodyPostprocessor list, separate from the one inside
            // VinsDirectivesParser, although both postprocessors share the dialog logger.
            val ioDirectiveConverter = IODirectiveConverter(
                mutableListOf(
                    StringBodyPostprocessor(
                        cacheAliceDialogLogger()
                    )
                ),
                cacheAliceDialogLogger()
            )
            val providerImpl3 =
                AliceEngineProviderImpl(this, 1, 7)
            val cacheDirectiveObservable = mAliceApplicationComponent.cacheDirectiveObservable()
            val cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope =
                cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
            accessAlice2Experiments()
            val dateFormatter = DateFormatter(
                ioDirectiveConverter, providerImpl3, cacheDirectiveObservable,
                cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope,
                DirectivesSequenceController(
                    AliceEngineProviderImpl(this, 1, 7),
                    AliceEngineProviderImpl(this, 0, 7),
                    mDirectiveModifier,
                    AliceEngineProviderImpl(
                        this,
                        8,
                        7
                    ),
                    cacheAliceHistoryStorageAliceV2Impl(), mAliceScreenId,
                    mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher(),
                    cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(),
                    cacheAliceDialogLogger(),
                    run {
                        // The TtsTracker slot is shared with switch case 5, so
                        // DirectivesSequenceController and IOListener use the same tracker
                        // whichever path creates it.
                        var ttsTrackerOneTimeAccessBox = mTtsTrackerInstance
                        if (ttsTrackerOneTimeAccessBox == null) {
                            ttsTrackerOneTimeAccessBox = TtsTracker(0)
                            mTtsTrackerInstance = ttsTrackerOneTimeAccessBox
                        }
                        ttsTrackerOneTimeAccessBox
                    }
                ), Dispatchers.Main.immediate
            )
            val mContext = mAliceLib.mContext
            val cacheIOSdkUseCase2 = mAliceApplicationComponent.cacheIOSdkUseCase()
            val mRequestParamsProvider = mAliceLib.mConfiguration.mRequestParamsProvider
            val cacheAliceRequestMetadataProvider =
                mAliceApplicationComponent.cacheAliceRequestMetadataProvider()
            val mExperimentConfig = mAliceLib.mConfiguration.mExperimentConfig
            val providerImpl4 =
                AliceEngineProviderImpl(this, 7, 7)
            // IOVinsRequestInitializer gets the request params provider and experiment config by
            // cast, the screen id, the dialog id provider and the experiments wrapper. It also
            // receives a new AlicePermissionsProvider over the permission manager and alarm
            // manager, and an AliceEngineProviderImpl built with 7 and 7.
            val newInstance = IOAliceEngine(
                accessAliceRecognizerBase, widgetDataCollector2, cacheIOSdkUseCase,
                cacheAliceLifecycleImpl2,
                cacheAliceHistoryStorageAliceV2Impl, dateFormatter,
                IOVinsRequestInitializer(
                    mContext, cacheIOSdkUseCase2, mRequestParamsProvider as AliceRequestParamsProvider,
                    cacheAliceRequestMetadataProvider,
                    mExperimentConfig as ExperimentConfig, providerImpl4, mAliceScreenId,
                    mDialogIdProvider, accessAlice2Experiments(), AlicePermissionsProvider(
                        mPermissionManager, mAliceApplicationComponent.cacheAlarmManager()
                    )
                ), mDialogIdProvider, accessDialogModelTypeProvider(), cacheDialogSession(),
                cacheAliceDialogLogger(), mAliceApplicationComponent.cacheIOStateHolder(),
                mDirectiveModifier, mAliceScreenId,
                mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences,
                if (mAliceApplicationComponent.aliceQuarkConditionProviderIsAliceQuarkCoreEnabled()) {
                    // The Quark observable is built only if the core check passes at this moment.
                    // Otherwise the engine receives Optional.Empty and the observable slot stays
                    // null.
                    Optional(
                        run {
                            var quarkAliceObservableOneTimeAccessBox = mQuarkAliceObservableInstance
                            if (quarkAliceObservableOneTimeAccessBox == null) {
                                quarkAliceObservableOneTimeAccessBox = QuarkAliceObservable(
                                    mAliceApplicationComponent.cacheAliceQuarkSdkImpl(),
                                    cacheAliceHistoryStorageAliceV2Impl(),
                                    cacheAliceLifecycleImpl()
                                )
                                mQuarkAliceObservableInstance = quarkAliceObservableOneTimeAccessBox
                            }
                            quarkAliceObservableOneTimeAccessBox
                        }
                    )
                } else {
                    Optional.Empty
                }, run {
                    // Reuses the audio focus listener if switch case 5 created it first. Otherwise
                    // it creates the listener and reuses or fills the AudioManager slot.
                    var audioFocusManagerOneTimeAccessBox = mAudioFocusManagerInstance
                    if (audioFocusManagerOneTimeAccessBox == null) {
                        audioFocusManagerOneTimeAccessBox = AudioFocusListener(
                            run {
                                var audioManagerOneTimeAccessBox = mAudioManagerInstance
                                if (audioManagerOneTimeAccessBox == null) {
                                    audioManagerOneTimeAccessBox = mAliceLib.mContext
                                        .getSystemService("audio") as AudioManager
                                    mAudioManagerInstance = audioManagerOneTimeAccessBox
                                }
                                audioManagerOneTimeAccessBox
                            },
                            mAliceLib.mSpeechKitManager,
                            mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
                        )
                        mAudioFocusManagerInstance = audioFocusManagerOneTimeAccessBox
                    }
                    audioFocusManagerOneTimeAccessBox
                },
                AudioFocusLostListener(
                    AliceEngineProviderImpl(
                        this,
                        0,
                        7
                    )
                ),
                mScreenAwakeManager,
                ErrorMessageListener(
                    mAliceLib.mContext, cacheAliceHistoryStorageAliceV2Impl(),
                    mAliceLib.mConfiguration.mRequestParamsProvider as AliceRequestParamsProvider,
                    0
                )
            )
            // Written only now, after every argument exists. Later calls return this instance.
            this.mIOAliceEngineInstance = newInstance
            return newInstance
        }
        return mIOAliceEngineInstance
    }

    /**
     * MainScope() from kotlinx.coroutines combines a SupervisorJob with Dispatchers.Main. It is
     * created once and shared by every consumer in this class.
     */
    fun cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(): CoroutineScope {
        var mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance =
            mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance
        if (mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance == null) {
            mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance = MainScope()
            this.mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance =
                mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance
        }
        return mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance
    }

    /**
     * Builds the directive performer once. It requires the IO engine first, building it on the
     * first call, then a fixed list of VinsDirectiveHandler objects. After the list come the
     * dialog logger, mUnknownDirectiveHandler, the shared LateinitDirectiveHandlers and the screen
     * id. Several handler classes appear more than once with different trailing integers or first
     * arguments; these are passed as written. The list order is the order VinsDirectivePerformer
     * receives.
     */
    fun cacheVinsDirectivePerformer(): VinsDirectivePerformer {
        val mAliceApplicationComponent = mAliceApplicationComponent
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        var mVinsDirectivePerformerInstance = mVinsDirectivePerformerInstance
        if (mVinsDirectivePerformerInstance == null) {
            // cacheIOAliceEngine2 and the later cacheIOAliceEngine calls in the list all return
            // this same cached instance.
            val cacheIOAliceEngine = cacheIOAliceEngine()
            val cacheJavaxInjectNamedValueAliceBackgroundThreadExecutor =
                mAliceApplicationComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadExecutor()
            val cacheContactFinder = mAliceApplicationComponent.cacheContactFinder()
            val cacheIOAliceEngine2 = cacheIOAliceEngine()
            val cacheAliceDialogLogger = cacheAliceDialogLogger()
            val providerImpl = AliceApplicationProviderImpl(
                mAliceApplicationComponent,
                6,
                9
            )
            val providerImpl2 =
                AliceEngineProviderImpl(this, 3, 7)
            val mPermissionManager = mPermissionManager
            // Arrays.asList yields a fixed-size list, so the performer can read or replace entries
            // but cannot add or remove them.
            val newInstance = VinsDirectivePerformer(
                cacheIOAliceEngine,
                Arrays.asList<VinsDirectiveHandler>(
                    FindContactsDirectiveHandler(
                        cacheJavaxInjectNamedValueAliceBackgroundThreadExecutor,
                        cacheContactFinder,
                        cacheIOAliceEngine2,
                        mPermissionManager,
                        cacheAliceDialogLogger,
                        providerImpl,
                        providerImpl2
                    ),
                    OpenUriDirectiveHandler(
                        accessAliceEngineUriHandler(),
                        cacheAliceDialogLogger()
                    ),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 1),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 2),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 0),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 3),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 4),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 5),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 6),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 7),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 8),
                    OpenUriDirectiveHandler(
                        cacheAliceMusicController(),
                        cacheAliceDialogLogger()
                    ),
                    PlayerLikeDirectiveHandler(cacheAliceMusicController(), 9),
                    RequestPermissionsDirectiveHandler(mPermissionManager,
                        PrimitiveSet(
                            Splitter(
                                run {
                                    // First of three identical blocks. It creates the
                                    // DirectiveCallbackPerformer and stores it, so the two blocks
                                    // inside the permission map find the slot filled.
                                    var directiveCallbackPerformerOneTimeAccessBox =
                                        mDirectiveCallbackPerformerInstance
                                    if (directiveCallbackPerformerOneTimeAccessBox == null) {
                                        // Only this site's construction branch ever runs. It
                                        // passes the provider cast to a yatagan Lazy of
                                        // DirectivePerformer, and the later sites reuse the stored
                                        // performer.
                                        directiveCallbackPerformerOneTimeAccessBox =
                                            DirectiveCallbackPerformer(
                                                cacheVinsDirectivesParser(),
                                                AliceEngineProviderImpl(
                                                    this,
                                                    1,
                                                    7
                                                ) as com.yandex.yatagan.Lazy<com.yandex.alice.vins.directives.DirectivePerformer>
                                            )
                                        mDirectiveCallbackPerformerInstance =
                                            directiveCallbackPerformerOneTimeAccessBox
                                    }
                                    directiveCallbackPerformerOneTimeAccessBox
                                },
                                17
                            ), hashMapOf<String, PostNotificationsPermissionRequestHandler>(
                                "schedule_exact_alarm" to PostNotificationsPermissionRequestHandler(
                                    mActivityResultLauncher,
                                    mAliceLib.mContext,
                                    mAliceApplicationComponent.cacheAlarmManager(),
                                    Splitter(
                                        run {
                                            // Reuses the performer stored by the outer block,
                                            // because the outer Splitter argument is evaluated
                                            // before the map is built.
                                            var directiveCallbackPerformerOneTimeAccessBox =
                                                mDirectiveCallbackPerformerInstance
                                            if (directiveCallbackPerformerOneTimeAccessBox == null) {
                                                directiveCallbackPerformerOneTimeAccessBox =
                                                    DirectiveCallbackPerformer(
                                                        cacheVinsDirectivesParser(),
                                                        AliceEngineProviderImpl(
                                                            this,
                                                            1,
                                                            7
                                                        )
                                                    )
                                                mDirectiveCallbackPerformerInstance =
                                                    directiveCallbackPerformerOneTimeAccessBox
                                            }
                                            directiveCallbackPerformerOneTimeAccessBox
                                        },
                                        17
                                    ),
                                    mAliceApplicationComponent.cachePermissionRequestPayloadHolder()
                                ),
                                "post_notifications" to PostNotificationsPermissionRequestHandler(
                                    mActivityResultLauncher,
                                    mPermissionManager,
                                    mAliceLib.mContext,
                                    Splitter(
                                        run {
                                            // Same reuse as the block above. The
                                            // "post_notifications" entry shares one callback
                                            // performer with the "schedule_exact_alarm" entry and
                                            // the outer Splitter.
                                            var directiveCallbackPerformerOneTimeAccessBox =
                                                mDirectiveCallbackPerformerInstance
                                            if (directiveCallbackPerformerOneTimeAccessBox == null) {
                                                directiveCallbackPerformerOneTimeAccessBox =
                                                    DirectiveCallbackPerformer(
                                                        cacheVinsDirectivesParser(),
                                                        AliceEngineProviderImpl(
                                                            this,
                                                            1,
                                                            7
                                                        )
                                                    )
                                                mDirectiveCallbackPerformerInstance =
                                                    directiveCallbackPerformerOneTimeAccessBox
                                            }
                                            directiveCallbackPerformerOneTimeAccessBox
                                        },
                                        17
                                    ),
                                    mAliceApplicationComponent.cachePermissionRequestPayloadHolder()
                                )
                            ), cacheAliceDialogLogger(), 29
                        )
                    ),
                    SetAlarmDirectiveHandler(
                        CredentialProviderFactory(
                            mAliceApplicationComponent.mAliceLib.mContext,
                            4
                        ), cacheIOAliceEngine(),
                        mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
                        cacheAliceDialogLogger(), mOverrideSendAlarmDirectiveAfterResume,
                        0
                    ),
                    ListenDirectiveHandler(
                        mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences
                    ),
                    SetAlarmDirectiveHandler(CredentialProviderFactory(
                        mAliceApplicationComponent.mAliceLib.mContext,
                        4
                    ), cacheIOAliceEngine(),
                        mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
                        cacheAliceDialogLogger(), mOverrideSendAlarmDirectiveAfterResume,
                        1
                    ),
                    ShowAlarmsDirectiveHandler(mAliceLib.mContext, cacheAliceDialogLogger(), 0),
                    ShowAlarmsDirectiveHandler(mAliceLib.mContext, cacheAliceDialogLogger(), 1),
                    SoundMuteDirectiveHandler(cacheAliceAudioManager(), 1),
                    SoundMuteDirectiveHandler(cacheAliceAudioManager(), 0),
                    SoundMuteDirectiveHandler(cacheAliceAudioManager(), 2),
                    OpenUriDirectiveHandler(cacheAliceAudioManager(), cacheAliceDialogLogger()),
                    SoundMuteDirectiveHandler(cacheAliceAudioManager(), 3),
                    ListenDirectiveHandler(cacheIOAliceEngine()),
                    TypeDirectiveHandler(cacheIOAliceEngine(), cacheAliceDialogLogger(), 0),
                    TypeDirectiveHandler(cacheIOAliceEngine(), cacheAliceDialogLogger(), 1),
                    TypeDirectiveHandler(cacheIOAliceEngine(), cacheAliceDialogLogger(), 2),
                    PhoneCallByKeyDirectiveHandler(
                        mAliceLib.mContext, accessAliceEngineUriHandler(),
                        mPermissionManager, ClidChanger(mAliceLib.mContext, false),
                        cacheVinsDirectivesParser(),
                        AliceEngineProviderImpl(this, 1, 7),
                        cacheAliceDialogLogger()
                    ),
                    RemindersSetDirectiveHandler(
                        mAliceApplicationComponent.cacheRemindersFacade(),
                        cacheAliceDialogLogger(), cacheVinsDirectivesParser(),
                        AliceEngineProviderImpl(this, 1, 7),
                        cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(),
                        mAliceLib.mConfiguration.mRemindersDeepLinksWrapper as `AliceLib$RemindersDeepLinksWrapper`,
                        mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences,
                        mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
                    ),
                    RemindersCancelDirectiveHandler(
                        mAliceApplicationComponent.cacheRemindersFacade(),
                        cacheAliceDialogLogger(), cacheVinsDirectivesParser(),
                        AliceEngineProviderImpl(this, 1, 7),
                        cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
                    ),
                    OpenUriDirectiveHandler(
                        cacheAliceDialogLogger(),
                        mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences
                    ),
                    ShowViewDirectiveHandler(
                        mDialogIdProvider,
                        cacheIOAliceEngine(), cacheAliceDialogLogger()
                    ),
                    ShowViewDirectiveHandler(
                        mDialogIdProvider,
                        mAliceApplicationComponent.cacheAliceDialogsStorageV2Impl(),
                        cacheAliceDialogLogger()
                    ),
                    ListenDirectiveHandler(accessAliceRecognizerBase())
                ), cacheAliceDialogLogger(),
                mUnknownDirectiveHandler,
                run {
                    // Created on first use and kept for the component's lifetime. It is the same
                    // object any later performer construction would receive.
                    var lateinitDirectiveHandlersOneTimeAccessBox =
                        mLateinitDirectiveHandlersInstance
                    if (lateinitDirectiveHandlersOneTimeAccessBox == null) {
                        lateinitDirectiveHandlersOneTimeAccessBox = LateinitDirectiveHandlers()
                        mLateinitDirectiveHandlersInstance = lateinitDirectiveHandlersOneTimeAccessBox
                    }
                    lateinitDirectiveHandlersOneTimeAccessBox
                },
                mAliceScreenId
            )
            // Stored only after the handler list is complete. The handlers call
            // cacheIOAliceEngine, cacheAliceMusicController and cacheAliceAudioManager repeatedly,
            // and each of those calls returns its cached object.
            this.mVinsDirectivePerformerInstance = newInstance
            return newInstance
        }
        return mVinsDirectivePerformerInstance
    }

    /**
     * Built once from two application-level providers, the dialog logger and a mutable list
     * holding one StringBodyPostprocessor. Both logger fetches return the same object.
     */
    fun cacheVinsDirectivesParser(): VinsDirectivesParser {
        var mVinsDirectivesParserInstance = mVinsDirectivesParserInstance
        if (mVinsDirectivesParserInstance == null) {
            val mAliceApplicationComponent = mAliceApplicationComponent
            val newInstance = VinsDirectivesParser(
                AliceApplicationProviderImpl(
                    mAliceApplicationComponent,
                    3,
                    9
                ),
                AliceApplicationDoubleCheck(mAliceApplicationComponent, 4),
                cacheAliceDialogLogger(),
                mutableListOf(
                    StringBodyPostprocessor(
                        cacheAliceDialogLogger()
                    )
                )
            )
            this.mVinsDirectivesParserInstance = newInstance
            return newInstance
        }
        return mVinsDirectivesParserInstance
    }

    /**
     * Depends on the directives parser, so its first call may build that parser too. It also
     * receives the cast experiment config, the dialog logger, an application provider and the
     * screen id.
     */
    fun cacheVinsResponseParser(): VinsResponseParser {
        var mVinsResponseParserInstance = mVinsResponseParserInstance
        if (mVinsResponseParserInstance == null) {
            accessAlice2Experiments()
            val mAliceApplicationComponent = mAliceApplicationComponent
            val newInstance = VinsResponseParser(
                mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
                cacheAliceDialogLogger(),
                AliceApplicationProviderImpl(
                    mAliceApplicationComponent,
                    1,
                    9
                ),
                cacheVinsDirectivesParser(),
                mAliceScreenId
            )
            this.mVinsResponseParserInstance = newInstance
            return newInstance
        }
        return mVinsResponseParserInstance
    }

    /**
     * Same cast as in accessAlice2Experiments. It throws if the experiment config is not a
     * an ExperimentConfig.
     */
    fun getExperimentConfig(): ExperimentConfig {
        return mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
    }

    /**
     * Uses the injected theme controller when mThemeController.value is non-null, otherwise
     * ThemeController's STUB.INSTANCE. The cast admits only a ThemeController or null.
     */
    fun getThemeController(): ThemeController {
        var mThemeControllerInstance = mThemeControllerInstance
        if (mThemeControllerInstance == null) {
            mThemeControllerInstance = mThemeController.value as ThemeController? ?: STUB.INSTANCE
            this.mThemeControllerInstance = mThemeControllerInstance
        }
        return mThemeControllerInstance
    }

    /**
     * Returns the trial dedicated-chat controller in an Optional only while the application
     * component's quota-banner check is true. That check runs on every invocation and is not
     * memoised, so the result can go from present to Empty between calls. The controller itself
     * stays cached once built.
     */
    fun optOfAliceTrialRequestsDedicatedChatAvailabilityController(): Optional<*> {
        val mAliceApplicationComponent = mAliceApplicationComponent
        if (mAliceApplicationComponent.alice2ExperimentsGetShowAliceProQuotaBanner()) {
            var mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance =
                mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance
            if (mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance == null) {
                mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance =
                    AliceTrialRequestsDedicatedChatAvailabilityController(
                        mAliceApplicationComponent.cacheAliceTrialRequestsAvailabilityController(),
                        mDialogIdProvider, accessDialogModelTypeProvider()
                    )
                this.mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance =
                    mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance
                // Both returns wrap the same cached controller, and each call creates a new
                // Optional around it.
                return Optional(mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance)
            }
            return Optional(mAliceTrialRequestsDedicatedChatAvailabilityControllerInstance)
        }
        return Optional.Empty
    }

    // Resolves the binding with the given index for the lazy providers of this component.
    fun `switch$$access`(i: Int): Any? {
        val mAliceApplicationComponent = mAliceApplicationComponent
        val mAliceLib = mAliceApplicationComponent.mAliceLib
        // Indices 0 to 10 are handled, and any other index throws AssertionError. Indices 0, 1, 3,
        // 7 and 8 return cached objects from the methods above, and index 2 builds a fresh URI
        // handler. Index 6 caches its own object, while 4, 5, 9 and 10 build a new object on every
        // call.
        return when (i) {
            0 -> cacheIOAliceEngine()
            1 -> cacheVinsDirectivePerformer()
            2 -> accessAliceEngineUriHandler()
            3 -> cacheContactSyncController()
            // ActualContactSyncController is not cached here; cacheContactSyncController keeps the
            // one it requests. It shares the KeysetHandle slot with case 9 and the zza from
            // cacheContactSyncKeysController.
            4 -> {
                val mConfiguration = mAliceLib.mConfiguration
                ActualContactSyncController(
                    mConfiguration.mPreferences as DefaultAlicePreferences,
                    mConfiguration.mExperimentConfig as ExperimentConfig,
                    Clock(),
                    mConfiguration.mAccountInfoProvider as AliceAccountInfoProvider,
                    mConfiguration.mAuthTokenProvider as OAuthTokenProvider,
                    `Yatagan$WowComponent$CachingProviderImpl`(
                        this,
                        9,
                        9
                    ),
                    mAliceApplicationComponent.cacheIReporter(),
                    run {
                        // Same KeysetHandle construction as in case 9. Whichever case runs first
                        // fills the slot.
                        var forceUploadResolverOneTimeAccessBox = mContactSyncForceUploadResolverInstance
                        if (forceUploadResolverOneTimeAccessBox == null) {
                            val configuration = mAliceApplicationComponent.mAliceLib.mConfiguration
                            forceUploadResolverOneTimeAccessBox = KeysetHandle(
                                configuration.mExperimentConfig as ExperimentConfig,
                                configuration.mPreferences as DefaultAlicePreferences,
                                cacheContactSyncKeysController(),
                                26
                            )
                            mContactSyncForceUploadResolverInstance = forceUploadResolverOneTimeAccessBox
                        }
                        forceUploadResolverOneTimeAccessBox
                    },
                    CountdownState(
                        mAliceLib.mConfiguration.mHistogramRecorder as AliceHistogramRecorder,
                        11
                    ),
                    cacheContactSyncKeysController(),
                    mPermissionManager
                )
            }
            // Builds a new IOLifecycleDelegate each time. Its parts are a new LoggingListener, a
            // new IOListener, the IO engine, the recognizer and the shared audio focus listener,
            // plus the main scope and dialog session. The rest are a no-op proximity manager, the
            // screen awake manager, a device state adapter, an SDK client connection, the phrase
            // spotter and a LocationInitializer.
            5 -> {
                val listener = LoggingListener()
                val iosuc = mAliceApplicationComponent.cacheIOSdkUseCase()
                val engine = cacheIOAliceEngine()
                val impl = cacheAliceHistoryStorageAliceV2Impl()
                val logger = cacheAliceDialogLogger()
                // Same TtsTracker slot that DirectivesSequenceController uses in
                // cacheIOAliceEngine.
                var mTtsTrackerInstance = mTtsTrackerInstance
                if (mTtsTrackerInstance == null) {
                    mTtsTrackerInstance = TtsTracker(0)
                    this.mTtsTrackerInstance = mTtsTrackerInstance
                }
                val listener1 = IOListener(
                    engine, impl, logger, mTtsTrackerInstance,
                    `Yatagan$WowComponent$CachingProviderImpl`(this, 10, 9)
                )
                // engine1 is the same cached IOAliceEngine as engine above.
                val engine1 = cacheIOAliceEngine()
                val base = accessAliceRecognizerBase()
                var mAudioFocusManagerInstance = mAudioFocusManagerInstance
                // Mirrors the audio focus block in cacheIOAliceEngine, so both paths share one
                // listener and one AudioManager.
                if (mAudioFocusManagerInstance == null) {
                    var mAudioManagerInstance = mAudioManagerInstance
                    if (mAudioManagerInstance == null) {
                        mAudioManagerInstance = mAliceLib.mContext.getSystemService("audio") as AudioManager
                        this.mAudioManagerInstance = mAudioManagerInstance
                    }
                    mAudioFocusManagerInstance = AudioFocusListener(
                        mAudioManagerInstance,
                        mAliceLib.mSpeechKitManager,
                        mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
                    )
                    this.mAudioFocusManagerInstance = mAudioFocusManagerInstance
                }
                val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
                val session = cacheDialogSession()
                // The adapter combines the application's Moshi instance, the screen id, the shared
                // device state provider, the command processor and the IO SDK use case.
                val adapter = IODeviceStateProviderAdapter(
                    mAliceApplicationComponent.cacheMoshi(), mAliceScreenId,
                    cacheAliceDeviceStateProvider(), mAliceApplicationComponent.cacheAliceCommandProcessor(),
                    mAliceApplicationComponent.cacheIOSdkUseCase()
                )
                val connection = IOSdkClientConnection(mAliceApplicationComponent.cacheIOSdkStartStopController())
                val spotter = mAliceApplicationComponent.accessPhraseSpotter()
                val set = LocationInitializer(
                    mAliceApplicationComponent.cacheCompositeCommandProcessor(),
                    mAliceApplicationComponent.cacheAliceCommandProcessor(), mGeoLocationProvider
                )
                // NoOpAliceProximityManager.INSTANCE fills the proximity manager position. The
                // argument order follows the IOLifecycleDelegate constructor.
                IOLifecycleDelegate(
                    listener, iosuc, listener1, engine1, base,
                    mAudioFocusManagerInstance, mDialogIdProvider, scope, session,
                    NoOpAliceProximityManager.INSTANCE, mScreenAwakeManager,
                    adapter, connection, spotter, set
                )
            }
            // Unlike its neighbouring cases, this SpotterListenerImpl is cached. It captures the
            // recognizer returned at first build, so a later change in accessAliceRecognizerBase's
            // choice does not reach it.
            6 -> {
                var mSpotterListenerImplInstance = mSpotterListenerImplInstance
                if (mSpotterListenerImplInstance == null) {
                    mSpotterListenerImplInstance =
                        SpotterListenerImpl(cacheAliceDialogLogger(), accessAliceRecognizerBase())
                    this.mSpotterListenerImplInstance = mSpotterListenerImplInstance
                }
                mSpotterListenerImplInstance
            }
            7 -> cacheAliceMusicController()
            8 -> cacheVinsResponseParser()
            // Builds a new contact manager through AliceContactsModule.provideContactManager on
            // each call. The identity, token and account providers are cast from the
            // configuration, and the shared KeysetHandle and zza are reused.
            9 -> {
                val mContext = mAliceLib.mContext
                val mConfiguration = mAliceLib.mConfiguration
                val mExperimentConfig = mConfiguration.mExperimentConfig as ExperimentConfig
                val mIdentityProvider = mConfiguration.mIdentityProvider as IdentityProvider
                val mAuthTokenProvider = mConfiguration.mAuthTokenProvider as OAuthTokenProvider
                val mAccountInfoProvider = mConfiguration.mAccountInfoProvider as AliceAccountInfoProvider
                var mContactSyncForceUploadResolverInstance = mContactSyncForceUploadResolverInstance
                if (mContactSyncForceUploadResolverInstance == null) {
                    mContactSyncForceUploadResolverInstance = KeysetHandle(
                        mExperimentConfig,
                        mConfiguration.mPreferences as DefaultAlicePreferences,
                        cacheContactSyncKeysController(),
                        26
                    )
                    this.mContactSyncForceUploadResolverInstance = mContactSyncForceUploadResolverInstance
                }
                AliceContactsModule.provideContactManager(
                    mContext, mExperimentConfig, mIdentityProvider,
                    mAuthTokenProvider, mAccountInfoProvider, mContactSyncForceUploadResolverInstance,
                    cacheContactSyncKeysController()
                )
            }
            // Builds a ResponseStateStateTracker from a new Registry$1, the application's optional
            // trial state holder and an optional DialogModelTypeStore. Example: with the memo at
            // TRUE, the tracker and the PrimitiveSet provider receive the same store; with FALSE,
            // the tracker gets Optional.Empty.
            10 -> {
                val config = `Registry$1`()
                val optional = mAliceApplicationComponent.optOfAlice2TrialStateInfoHolder()
                // Same memoisation step as in accessDialogModelTypeProvider. Whichever runs first
                // decides the flag for both.
                if (mAlice2ExperimentsIsDynamicDialogModelType == NOT_COMPUTED.toByte()) {
                    mAlice2ExperimentsIsDynamicDialogModelType = (
                        if (accessAlice2Experiments().experimentConfig.getBooleanValue(
                                AliceFlags.ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE
                            )
                        ) TRUE else FALSE
                        ).toByte()
                }
                val optional1 = if (mAlice2ExperimentsIsDynamicDialogModelType == TRUE.toByte()) {
                    var mDialogModelTypeStoreInstance = mDialogModelTypeStoreInstance
                    if (mDialogModelTypeStoreInstance == null) {
                        mDialogModelTypeStoreInstance = DialogModelTypeStore(cacheDialogInfoProvider())
                        this.mDialogModelTypeStoreInstance = mDialogModelTypeStoreInstance
                    }
                    Optional(mDialogModelTypeStoreInstance)
                } else {
                    Optional.Empty
                }
                ResponseStateStateTracker(
                    config, optional, optional1,
                    AliceApplicationProviderImpl(mAliceApplicationComponent, 1, 9)
                )
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Three-state encoding for the memo bytes. NOT_COMPUTED is 0, so a freshly initialised field
     * means the flag is unread; TRUE is 1 and FALSE is 2, so a false flag differs from an unread
     * one. Example: reading false stores 2. Later calls compare it with TRUE, see a mismatch and
     * take the false branch without reading the flag again.
     */
    companion object {
        const val NOT_COMPUTED: Int = 0

        const val FALSE: Int = 2

        const val TRUE: Int = 1
    }
}

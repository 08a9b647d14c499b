/*
 * Runs one of many small, unrelated jobs, chosen by an integer id, against a single target object,
 * so a target and an id together can be passed anywhere a no-argument function is expected. Each
 * call first casts the target to the type its id expects. It then either returns a value read or
 * built from the target, or performs an action and returns Unit. The heaviest branches build
 * OkHttp clients from timeouts and debug network settings, and assemble chat-list view-model
 * factories from a fragment component, its root component and the activity component. The only
 * state kept between calls lives outside this class, in two instances cached lazily on the root
 * component.
 */
package com.yandex.feedsdk.di

import com.yandex.browser.ytp.ui.`YtpPopups$Client`
import android.hardware.camera2.CameraAccessException
import android.view.View

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

import com.vk.push.core.remote.config.omicron.retriever.AllowAllHostnameVerifier
import com.yandex.android.websearch.net.NetworkDebugFeatures
import com.yandex.android.websearch.net.OkHttpClientFactoryConfig
import com.yandex.android.websearch.net.TrustAllManager
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl` as ChatListRootComponentImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.YazekaBrowserMainActivityComponent
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.pilot.impl.di.Yatagan as PilotYatagan
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.rating.TabGridViewHolderFactory
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.theme.dark.DarkThemeCallback
import com.yandex.browser.turboapps.wow.WowViewStateCallback
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceWaveformConfigurator
import com.yandex.browser.yazeka.attachments.data.YazekaAttachmentsOkHttpClientProvider
import com.yandex.browser.yazeka.beta.mode.data.YazekaBetaModeOkHttpClientProvider
import com.yandex.browser.ytp.ui.YtpPopups
import com.yandex.camera.capturestate.CaptureStateWorker
import com.yandex.chatlist.presentation.allchats.AllChatsFragment
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModelFactory
import com.yandex.chatlist.presentation.chatlist.ChatListFragment
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModelFactory
import com.yandex.chatlist.presentation.common.models.toast.Toast.UndoDeleteToast
import com.yandex.chatlist.presentation.root.ChatListRootFragment
import com.yandex.clid.MetricaClidProvider
import com.yandex.div.DivAction
import com.yandex.div.DivContainerBlock
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.divpro.di.ViewModule
import com.yandex.feedback.dialog.FeedbackFormBottomSheetDialog
import com.yandex.feedback.dialog.attachments.holders.FeedbackAttachViewHolder
import com.yandex.imagesearch.ManualFocusIndicatorView
import com.yandex.imagesearch.preview.AutoShotController
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.io.shared.assets.IOSdkAssetsManager
import com.yandex.io.shared.utils.ContentComparator
import com.yandex.iot.authorization.services.ui.LegalInfoFragment
import com.yandex.iot.authorization.services.ui.LegalInfoUi
import com.yandex.iot.connectivity.presentation.NetworkMissingFragment
import com.yandex.iot.connectivity.presentation.NetworkMissingUi
import com.yandex.iot.media.control.core.MediaCovers
import com.yandex.iot.media.control.glagol.GlagolConnection
import com.yandex.iot.media.control.ui.activity.MediaControlActivity
import com.yandex.iot.qr.ui.QrActivityOnCreateBlock
import com.yandex.iot.qr_multiple.ui.QrMultipleActivity
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.iot.qr_multiple.ui.model.QrAction
import com.yandex.iot.splash.presentation.BlackoutSplashScreenFragment
import com.yandex.iot.splash.presentation.BlackoutSplashScreenUi
import com.yandex.music.MusicLogger
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.pay.core.di.viewmodel.ViewModelProviderFactory
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.yatagan.Optional

import flex.extension.divkit.logger.DivkitParseHealthFacade

import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import just.adapter.JustAdapterDelegate

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

/**
 * Holds nothing but the two constructor values, so each invoke call runs its branch from scratch.
 * Objects a branch builds are new on every call, except the ones it caches on a component.
 */
class FlexModuleProviders(
    val target: Any?,
    val classId: Int
) : Function0<Any?> {
    /**
     * Chooses the branch by classId. An id with no branch of its own, such as 7 or a negative
     * number, falls to the else branch. Every branch casts target first, so a target of the wrong
     * type, or null, makes the call throw instead of returning.
     */
    override fun invoke(): Any? = when (classId) {
            // Returns the target itself; the cast only checks its type.
            0 -> target as DivkitParseHealthFacade
            1 -> {
                (target as YazekaSuggestVoiceWaveformConfigurator).yazekaSuggestVoiceInputController.get().stopRecognition(2)
                Unit
            }
            // Adding a CoroutineName to the context replaces any name the scope already had and
            // keeps its other elements, such as its dispatcher and job.
            2 -> (target as UiScope).coroutineContext + CoroutineName(name = "YazekaAttachments")
            3 -> {
                val provider = target as YazekaAttachmentsOkHttpClientProvider
                // The timeouts are written into the config object that get() returns and then read
                // back from it below, so these writes must come before the builder calls that use
                // them.
                val okHttpClientFactoryConfig = provider.okHttpClientFactoryConfig.get() as OkHttpClientFactoryConfig
                val feature = Features.YAZEKA_ATTACHMENTS
                okHttpClientFactoryConfig.mConnectionTimeoutSec =
                    ConfigCore.getParam(feature, "uploading_connect_timeout_sec", 0).toLong()
                okHttpClientFactoryConfig.mReadTimeoutSec =
                    ConfigCore.getParam(feature, "uploading_read_timeout_sec", 0).toLong()
                okHttpClientFactoryConfig.mWriteTimeoutSec =
                    ConfigCore.getParam(feature, "uploading_write_timeout_sec", 0).toLong()
                val features = NetworkDebugFeatures.INSTANCE
                // A fresh builder means each call returns a new OkHttpClient with its own
                // connection pool and dispatcher, not one shared with earlier clients.
                val builder = OkHttpClient.Builder()
                builder.networkInterceptors().clear()
                builder.interceptors().clear()
                // All three timeouts are in seconds, so a param value of 45 gives a 45-second
                // limit.
                builder.connectTimeout(okHttpClientFactoryConfig.mConnectionTimeoutSec, TimeUnit.SECONDS)
                builder.readTimeout(okHttpClientFactoryConfig.mReadTimeoutSec, TimeUnit.SECONDS)
                builder.writeTimeout(okHttpClientFactoryConfig.mWriteTimeoutSec, TimeUnit.SECONDS)
                builder.followRedirects(okHttpClientFactoryConfig.mFollowRedirects)
                val proxy = features.mProxy
                // Without a debug proxy, the builder keeps OkHttp's default proxy selection.
                if (proxy != null) {
                    builder.proxy(proxy)
                }
                // Debug option: accepts any certificate and any host.
                if (features.mTrustAllCerts) {
                    val managers = arrayOf<TrustManager>(TrustAllManager(0))
                    // The same TrustAllManager object is used for the socket factory and as the
                    // X509TrustManager that OkHttp takes for certificate checks, so the cast
                    // requires that class to implement X509TrustManager.
                    builder.sslSocketFactory(
                        NetworkDebugFeatures.getSSLSocketFactory(managers),
                        managers[0] as X509TrustManager
                    )
                    builder.hostnameVerifier(AllowAllHostnameVerifier())
                }
                val client = builder.build()
                provider.interceptorsProvider.get().provideInterceptors()
                client
            }
            4 -> {
                // Follows the same client-building steps as the attachments branch, but sets every
                // timeout to a fixed 30 seconds instead of reading config params.
                val provider = target as YazekaBetaModeOkHttpClientProvider
                val okHttpClientFactoryConfig = provider.okHttpClientFactoryConfig.get() as OkHttpClientFactoryConfig
                okHttpClientFactoryConfig.mConnectionTimeoutSec = 30L
                okHttpClientFactoryConfig.mReadTimeoutSec = 30L
                okHttpClientFactoryConfig.mWriteTimeoutSec =
                    30L
                val features = NetworkDebugFeatures.INSTANCE
                val builder = OkHttpClient.Builder()
                builder.networkInterceptors().clear()
                builder.interceptors().clear()
                builder.connectTimeout(okHttpClientFactoryConfig.mConnectionTimeoutSec, TimeUnit.SECONDS)
                builder.readTimeout(okHttpClientFactoryConfig.mReadTimeoutSec, TimeUnit.SECONDS)
                builder.writeTimeout(okHttpClientFactoryConfig.mWriteTimeoutSec, TimeUnit.SECONDS)
                builder.followRedirects(okHttpClientFactoryConfig.mFollowRedirects)
                val proxy = features.mProxy
                if (proxy != null) {
                    builder.proxy(proxy)
                }
                // Debug option: accepts any certificate and any host.
                if (features.mTrustAllCerts) {
                    val managers = arrayOf<TrustManager>(TrustAllManager(0))
                    builder.sslSocketFactory(
                        NetworkDebugFeatures.getSSLSocketFactory(managers),
                        managers[0] as X509TrustManager
                    )
                    builder.hostnameVerifier(AllowAllHostnameVerifier())
                }
                val client = builder.build()
                provider.interceptorsProvider.get().provideInterceptors()
                client
            }
            5 -> {
                ((target as NucErrorHandlerImpl).nucErrorHandler as `YtpPopups$Client`).disableProtection()
                Unit
            }
            6 -> {
                val worker = target as CaptureStateWorker
                // Starting is skipped when the worker's context is already stopped, and the branch
                // still returns Unit.
                if (!worker.context.isStopped) {
                    try {
                        // Only IllegalStateException and CameraAccessException are handed to
                        // onExternalRequestError; any other exception escapes from invoke.
                        worker.startImpl()
                    } catch (e: IllegalStateException) {
                        worker.onExternalRequestError(e)
                    } catch (e: CameraAccessException) {
                        worker.onExternalRequestError(e)
                    }
                }
                Unit
            }
            // Kind 7 (the camera id array) was cut: no file creates it; its body is in
            // com.yandex.camera.util.CameraInfoManager.
            // Builds AllChatsViewModelFactory from the fragment's component. mRequests must hold
            // the root component and mCurrentRequest the activity component, or the casts throw.
            8 -> {
                val allChatsFragmentComponent = (target as AllChatsFragment).allChatsFragmentComponent
                val rootComponent = allChatsFragmentComponent.mRequests as ChatListRootComponentImpl
                val activityComponent = allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl
                val chatsLogger = DivInternalLogger(allChatsFragmentComponent.accessChatsRepository(), 4)
                val chatAction = DivAction(
                    26,
                    activityComponent.cacheChatListChatNavigatorImpl(),
                    activityComponent.cacheNavigationSupportManagerImpl()
                )
                // This ReportEventBuilder goes straight to the factory. The QR controller below
                // gets a second one built from the same three arguments, so the two do not share
                // an instance.
                val screenEventBuilder = ReportEventBuilder(
                    activityComponent.cacheYandexBrowserMainActivity(),
                    activityComponent.cacheChatListScreenCloserImpl(),
                    ActivitiesInit(PilotYatagan.PilotServiceComponent.ProviderImpl(activityComponent, 157, 12))
                )
                val qrController = QrStreamController(
                    allChatsFragmentComponent.accessChatsRepository(),
                    activityComponent.cacheChatListTabNavigatorImpl(),
                    ReportEventBuilder(
                        activityComponent.cacheYandexBrowserMainActivity(),
                        activityComponent.cacheChatListScreenCloserImpl(),
                        ActivitiesInit(PilotYatagan.PilotServiceComponent.ProviderImpl(activityComponent, 157, 12))
                    )
                )
                val quarkDirs = QuarkDirsImpl(allChatsFragmentComponent.accessChatsRepository(), 1)
                val tabNavigator = activityComponent.cacheChatListTabNavigatorImpl()
                val tabModelAdapter = TabModelAdapter(
                    PilotYatagan.PilotServiceComponent.ProviderImpl(activityComponent, 80, 12),
                    PilotYatagan.PilotServiceComponent.ProviderImpl(activityComponent, 47, 12),
                    activityComponent.accessTabOrder()
                )
                val tabFrame = DivContainerBlock.Frame(3, tabModelAdapter, activityComponent.cacheIncognitoStateHelperImpl())
                // The tabs entities storage is created on first use as MusicLogger(8) and stored
                // on the root component. Later factories built under the same root component reuse
                // it instead of creating another.
                var tabsEntitiesStorage = rootComponent.mTabsEntitiesStorageInstance
                if (tabsEntitiesStorage == null) {
                    tabsEntitiesStorage = MusicLogger(8)
                    rootComponent.mTabsEntitiesStorageInstance = tabsEntitiesStorage
                }
                val tabsHolder = BarrierHolder(28, tabNavigator, TabMovingDelegate(tabFrame, tabsEntitiesStorage))
                // The dialog builder and the error handler each get their own
                // SafeAudioTrackWrapper, built from the same filters storage and a new
                // ViewModule(13).
                val dialogBuilder = AlertDialogBuilder(
                    SafeAudioTrackWrapper(8, rootComponent.cacheFiltersStorage(), ViewModule(13))
                )
                val errorHandler = `FlexModuleProviders$FiltersFlowUseCase`(
                    SafeAudioTrackWrapper(8, rootComponent.cacheFiltersStorage(), ViewModule(13))
                )
                // The arguments are positional, so their order must match the
                // AllChatsViewModelFactory constructor. Swapping two arguments of the same type
                // would still compile but wire them wrongly.
                AllChatsViewModelFactory(
                    tabsHolder, screenEventBuilder, dialogBuilder, chatAction,
                    chatsLogger, qrController, errorHandler, quarkDirs
                )
            }
            9 -> {
                // Unlike case 8, this component exposes the activity component through its dialog
                // field and the root component through callbacks. Both casts must succeed before
                // anything is built.
                val chatListFragmentComponent = (target as ChatListFragment).chatListFragmentComponent
                val activityComponent = chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl
                val rootComponent = chatListFragmentComponent.callbacks as ChatListRootComponentImpl
                val chatsLogger = DivInternalLogger(chatListFragmentComponent.accessChatsRepository(), 4)
                val quarkDirs = QuarkDirsImpl(chatListFragmentComponent.accessChatsRepository(), 1)
                val tabFrame = DivContainerBlock.Frame(
                    4,
                    activityComponent.cacheChatListTabNavigatorImpl(),
                    activityComponent.cacheNavigationSupportManagerImpl()
                )
                val tabsHolder = BarrierHolder(
                    28,
                    activityComponent.cacheChatListTabNavigatorImpl(),
                    chatListFragmentComponent.accessTabsRepository()
                )
                val chatAction = DivAction(
                    26,
                    activityComponent.cacheChatListChatNavigatorImpl(),
                    activityComponent.cacheNavigationSupportManagerImpl()
                )
                val screenEventBuilder = ReportEventBuilder(
                    activityComponent.cacheYandexBrowserMainActivity(),
                    activityComponent.cacheChatListScreenCloserImpl(),
                    ActivitiesInit(PilotYatagan.PilotServiceComponent.ProviderImpl(activityComponent, 157, 12))
                )
                // The tab preview loader is created only when the chat-list feature flag is on;
                // otherwise the factory gets an empty Optional and no loader is built.
                val tabPreviewLoader = if (activityComponent.mFeaturesCHAT_LIST_isEnabled) {
                    Optional(activityComponent.cacheChatListTabPreviewLoaderImpl())
                } else {
                    Optional.empty()
                }
                val tabsWrapper = SafeAudioTrackWrapper(chatListFragmentComponent.accessTabsRepository(), 9)
                val tabsLogger = DivInternalLogger(chatListFragmentComponent.accessTabsRepository(), 5)
                val faviconLogger = MusicLogger(activityComponent.cacheFaviconImageLoader())
                val qrController = QrStreamController(
                    chatListFragmentComponent.accessChatsRepository(),
                    activityComponent.cacheChatListTabNavigatorImpl(),
                    ReportEventBuilder(
                        activityComponent.cacheYandexBrowserMainActivity(),
                        activityComponent.cacheChatListScreenCloserImpl(),
                        ActivitiesInit(PilotYatagan.PilotServiceComponent.ProviderImpl(activityComponent, 157, 12))
                    )
                )
                // The orientation storage is built once per root component and cached on it, in
                // the same way as the tabs storage in case 8.
                var orientationDataStorage = rootComponent.mOrientationDataStorageInstance
                if (orientationDataStorage == null) {
                    val orientationController =
                        rootComponent.mYazekaBrowserMainActivityComponent.cacheOrientationController()
                    // The new storage is filled in order: first the orientation controller, then a
                    // state flow seeded with whether the controller reports landscape, then a
                    // WowViewStateCallback that holds the storage itself. The seed is read only
                    // once, when the storage is created.
                    orientationDataStorage = JustAdapterDelegate()
                    orientationDataStorage.itemAdapterManager = orientationController
                    orientationDataStorage.plugins = MutableStateFlow(orientationController.isLandscape())
                    orientationDataStorage.pluginPayloadsContainerPool =
                        WowViewStateCallback(orientationDataStorage, 19)
                    rootComponent.mOrientationDataStorageInstance = orientationDataStorage
                }
                val orientationSpec = `FlexModuleProviders$OrientationUseCase`(orientationDataStorage)
                val dialogBuilder = AlertDialogBuilder(
                    SafeAudioTrackWrapper(8, rootComponent.cacheFiltersStorage(), ViewModule(13))
                )
                val errorHandler = `FlexModuleProviders$FiltersFlowUseCase`(
                    SafeAudioTrackWrapper(8, rootComponent.cacheFiltersStorage(), ViewModule(13))
                )
                // This is the third separate wrapper over the filters storage in this branch; none
                // of them is shared with the dialog builder or the error handler.
                val incognitoViewHolderFactory = TabGridViewHolderFactory(
                    27,
                    SafeAudioTrackWrapper(8, rootComponent.cacheFiltersStorage(), ViewModule(13)),
                    rootComponent.cacheIncognitoStateDataStorage()
                )
                val incognitoTabsDelegate = TabMovingDelegate(
                    activityComponent.cacheIncognitoStateHelperImpl(),
                    activityComponent.cacheActiveTabGroupController()
                )
                val incognitoParsers = `FlexModuleProviders$IncognitoStateUseCase`(rootComponent.cacheIncognitoStateDataStorage())
                // Seventeen positional arguments go to the factory, so their order must match the
                // ChatListViewModelFactory constructor.
                ChatListViewModelFactory(
                    chatsLogger, quarkDirs, tabFrame, tabsHolder, chatAction, screenEventBuilder,
                    tabPreviewLoader, tabsWrapper, tabsLogger, faviconLogger, qrController,
                    orientationSpec, dialogBuilder, errorHandler, incognitoViewHolderFactory,
                    incognitoTabsDelegate, incognitoParsers
                )
            }
            // The animatable's value must be a Number, or the cast throws. It is converted to
            // Float whatever its numeric type, so an Int value of 3 comes back as 3.0f.
            10 -> ((target as Animatable<*, *>).value as Number).toFloat()
            11 -> {
                (target as UndoDeleteToast).onClick.invoke()
                Unit
            }
            12 -> {
                // Rounds up by thousands, never below 1.
                val rounded = ((target as MutableIntState).intValue - 1) / 1000 + 1
                // Worked values: 1 gives 0/1000+1 = 1, 1000 gives 999/1000+1 = 1, and 1001 gives
                // 1000/1000+1 = 2. An input of 0 gives -1/1000+1 = 1, because integer division
                // truncates toward zero. An input of -5000 gives -5001/1000+1 = -4, which the
                // check raises to 1.
                if (rounded >= 1) rounded else 1
            }
            13 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and the activity must be a YandexBrowserMainActivity for the cast to succeed.
                val mComponent =
                    ((target as ChatListRootFragment).requireActivity() as YandexBrowserMainActivity).mComponent
                // The safe cast yields null when mComponent is not a
                // YazekaBrowserMainActivityComponent, and the plain cast that follows then throws.
                // This line therefore ends with either the concrete implementation or an
                // exception.
                val activityComponent =
                    (mComponent as? YazekaBrowserMainActivityComponent) as YazekaBrowserMainActivityComponentImpl
                // A new root component is created on every call, built from the activity component
                // and that component's application component.
                ChatListRootComponentImpl(activityComponent, activityComponent.mYazekaAppMainApplicationComponent)
            }
            // Returns a snapshot: HashMap copies the entries, so later changes to the clid storage
            // do not show up in the returned map, and writes to the copy do not reach the storage.
            14 -> HashMap((target as MetricaClidProvider).clidStorage.clids)
            15 -> {
                (target as FeedbackFormBottomSheetDialog).dismissWithoutAnimation()
                Unit
            }
            16 -> DarkThemeCallback(target as FeedbackAttachViewHolder, 20)
            17 ->
                CoroutineScope(
                    ((target as ProfileInfo).mAccountChangeListener as ApplicationCoroutineDispatchersImpl)
                        .background
                )
            18 -> {
                val view = target as ManualFocusIndicatorView
                // The animator is cancelled before its reference is dropped; otherwise a running
                // animation could keep changing the view after it is reset.
                view.animator?.cancel()
                view.animator = null
                view.state = 1
                // The view is hidden and its offsets are reset to zero, so it starts unshifted the
                // next time it is shown.
                view.visibility = View.GONE
                view.translationX = 0.0f
                view.translationY = 0.0f
                Unit
            }
            19 -> {
                (target as AutoShotController).cameraPreviewController.performCapture()
                Unit
            }
            20 -> ContentComparator((target as IOSdkAssetsManager).checkContent)
            // requireActivity throws IllegalStateException if the fragment is detached, so this
            // branch, like the next one, must run while the fragment is attached.
            21 -> LegalInfoUi((target as LegalInfoFragment).requireActivity())
            22 -> NetworkMissingUi((target as NetworkMissingFragment).requireActivity())
            23 -> {
                val connection = target as GlagolConnection
                // launch returns at once, and the block runs later on the connection's own scope.
                // invoke returns Unit without waiting for the block or keeping its Job.
                connection.coroutineScope.launch(block = QrActivityOnCreateBlock(connection, null, 2))
                Unit
            }
            24 -> {
                (target as MediaControlActivity).finish()
                Unit
            }
            // Both this branch and the next return an Int read at the moment of the call, not a
            // value that tracks later changes.
            25 -> (target as MediaCovers).size
            26 -> (target as PagerState).currentPage
            27 -> ViewModelProviderFactory(target as QrMultipleActivity, 2)
            28 -> {
                (target as QrMultipleViewModel).accept(QrAction.Back)
                Unit
            }
            else -> BlackoutSplashScreenUi((target as BlackoutSplashScreenFragment).requireActivity(), 0)
        }
}

/*
 * Builds and caches the feed SDK object graph: a document engine with its loader, parsers,
 * descriptor registries, action, animation and analytics handlers, all derived from the three
 * constructor inputs. Each cached binding lives in a volatile field that starts as an
 * UninitializedLock and is replaced under that lock by double-checked initialization, so it is
 * built at most once per component. If a build throws, the field keeps its lock and the next call
 * retries. The access* and manyOf* methods assemble a fresh list on every call, mixing cached
 * built-in descriptors with lists from externalDescriptors. cacheDocumentEngine is the root: it
 * pulls in the loader, which pulls in the response parser factory and JSON provider, which gather
 * every descriptor list, while switch$$access maps the integer indices handed to
 * FeedSdkDoubleCheck and FeedSdkProviderImpl objects onto bindings.
 */
package com.yandex.feedsdk.di

import com.yandex.alice.DialogSession
import com.yandex.browser.flexntp.AppMetricaFacadeImpl
import com.yandex.browser.stories.StoriesAnimatorFactory
import com.yandex.browser.tabs.books.infobar.`BookReaderInfobarController$$ExternalSyntheticLambda0`
import com.yandex.clid.`BrandIdHolder$$ExternalSyntheticLambda0`
import com.yandex.div.core.DivKit
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.div.svg.SvgDecoder
import com.yandex.divpro.di.ViewModule
import com.yandex.feed.advertisement.AdvertisementBillingAction
import com.yandex.feed.advertisement.AdvertisementBillingSenderImpl
import com.yandex.feed.advertisement.AdvertisementPixelBillingAction
import com.yandex.feed.advertisement.ApplinkNavigationAction
import com.yandex.feed.global.div.action.SetGlobalDivVariablesAction
import com.yandex.feedsdk.ContentTypeDescriptor
import com.yandex.feedsdk.FeedSdkDependencies
import com.yandex.feedsdk.`FeedSdkDependencies$$ExternalSyntheticLambda0`
import com.yandex.feedsdk.SectionTypeDescriptor
import com.yandex.feedsdk.actions.ActionDescriptor
import com.yandex.feedsdk.actions.share.ShareAction
import com.yandex.feedsdk.actions.share.ShareActionConverter
import com.yandex.feedsdk.analytics.AnalyticsDispatcher
import com.yandex.feedsdk.analytics.AnalyticsTransportDescriptor
import com.yandex.feedsdk.animations.AnimationDescriptor
import com.yandex.feedsdk.health.DocumentErrorHandlerImpl
import com.yandex.feedsdk.internal.DivkitContentControllerFactory
import com.yandex.feedsdk.internal.DivkitSectionControllerProvider
import com.yandex.feedsdk.internal.SectionContentControllerFactory
import com.yandex.feedsdk.internal.SkeletonContentControllerFactory
import com.yandex.feedsdk.internal.adapters.ScaffoldControllerAdapter
import com.yandex.feedsdk.internal.adapters.SectionControllerFactoryAdapter
import com.yandex.feedsdk.internal.analytics.appmetrica.AppMetricaAnalyticsTransport
import com.yandex.feedsdk.internal.stubs.EmptyDocumentTracker
import com.yandex.feedsdk.parsing.FlexDocumentParser
import com.yandex.feedsdk.scaffold.ScaffoldTypeDescriptor
import com.yandex.feedsdk.theme.DivkitThemeChangeListener
import com.yandex.images.EmptyImageCache
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.iot.alice.di.AliceModule
import com.yandex.iot.js.JsParsers
import com.yandex.music.MusicLogger
import com.yandex.onboarding.PopupReset
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.xplat.xflags.EqOperation
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R

import core.documentpatcher.DocumentPatcher

import flex.actions.factory.handler.CompositeActionHandlerModule
import flex.actions.templated.TemplatedActionHandler
import flex.animation.factory.decoder.CompositeAnimationDecoderModule
import flex.animation.factory.handler.CompositeAnimationHandlerModule
import flex.animation.generic.GenericAnimation
import flex.content.DivkitContentSerializer
import flex.content.model.DivkitContent
import flex.core.action.remote.RemoteActionHandler
import flex.core.action.remote.executor.ActionService
import flex.core.action.remote.executor.DefaultActionExecutor
import flex.core.loader.network.DocumentService
import flex.core.loader.network.NetworkDocumentLoader
import flex.core.loader.network.PayloadExtender
import flex.core.velocity.FetchingVelocityMonitoring
import flex.core.velocity.common.DecodingVelocityMonitoring
import flex.document.event.tracker.remote.CompositeRemoteDocumentEventTracker
import flex.document.event.tracker.remote.DocumentEventCallbacksTrackerSerializerSelector
import flex.document.event.tracker.remote.parser.RemoteTrackerDocumentParserExtension
import flex.engine.DocumentEngine
import flex.engine.network.ReloadOnConnectionRestoreTracker
import flex.engine.section.SectionDocumentPatcher
import flex.engine.section.SectionPaginationPatcher
import flex.extension.divkit.DivkitDivDataSharedDataParser
import flex.extension.divkit.DivkitDocumentParserExtension
import flex.extension.divkit.DivkitTemplatesSharedDataParser
import flex.extension.divkit.logger.DivkitParseLoggerFactory
import flex.feature.conditional.action.ConditionalActionHandler
import flex.feature.deeplinks.actions.BlockExecutorActionHandler
import flex.feature.deferreddecoded.DefaultDeferredDecodingActionParser
import flex.feature.deferreddecoded.DeferredDecodingActionHandler
import flex.feature.divkit.scaffold.DivkitScaffold
import flex.feature.script.ScriptActionHandler
import flex.feature.skeleton.content.model.SkeletonContent
import flex.feature.skeleton.content.serializer.SkeletonContentSerializer
import flex.feature.timed.action.DebounceActionHandler
import flex.feature.timed.action.DelayedActionHandler
import flex.loader.DocumentLoader
import flex.parser.DocumentJsonProvider
import flex.parser.DocumentResponseParserFactory
import flex.parser.JsonParser
import flex.parser.animation.AnimationDocumentParserExtension
import flex.parser.document.DocumentParser
import flex.parser.opaque.OpaqueDataParser
import flex.parser.shared.SharedDataSliceParser
import flex.scaffold.de.fault.DefaultScaffold
import flex.section.divkit.DivkitItem
import flex.section.divkit.DivkitSection
import flex.signals.SignalsSharedDataParser
import flex.state.extension.JasonStatePayloadExtender
import flex.tag.TagRegistry
import flex.theme.ThemeController
import flex.theme.ThemedColorResolver
import flex.trigger.extension.TriggerLauncher2
import flex.utils.kotlin.coroutinesDispatchers
import flex.utils.kotlin.io

import jason.statham.ContextHolder
import jason.statham.JasonActor
import jason.statham.JasonCodeRunner

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

import org.chromium.base.storage.JsonToPreferencesReader

import ru.yandex.searchlib.stat.ParamsBuilder

import yads.b41
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Construction only stores the three inputs and the lock objects in the cached fields. The first
 * call to a cache or access method triggers the builds it needs, and they run on the calling
 * thread.
 */
class `Yatagan$FeedSdkComponent`(
    feedSdkDependencies: FeedSdkDependencies,
    feedSdkDiv2ContextProvider: FeedSdkDiv2ContextProvider,
    jasonStateStore: DialogSession
) {
    /**
     * Source of the configuration, context, health and monitoring facades, external descriptor
     * lists and most factories that the builders below read.
     */
    @JvmField
    val mFeedSdkDependencies: FeedSdkDependencies

    /**
     * Passed to the divkit content controller factory, the divkit scaffold, the section descriptor
     * lambda and the theme change listener. switch$$access case 2 returns it directly.
     */
    @JvmField
    val mFeedSdkDiv2ContextProvider: FeedSdkDiv2ContextProvider

    /**
     * The DialogSession shared by the Jason-related bindings: the payload extender,
     * TriggerLauncher2 in the engine, and the handlers of switch$$access cases 5 to 7.
     */
    @JvmField
    val mJasonStateStore: DialogSession

    // Each cached binding holds an UninitializedLock until first use; that lock is also the monitor
    // for the double-checked initialization.
    @Volatile
    @JvmField
    var mActionDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    /**
     * Shared by the AdvertisementBillingAction and AdvertisementPixelBillingAction descriptors, so
     * both capture the same preferences-backed sender.
     */
    @Volatile
    @JvmField
    var mAdvertisementBillingSenderInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mAnalyticsDispatcherInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mAnimationDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    /**
     * Filled only by switch$$access case 17; no cache method reads it directly.
     */
    @Volatile
    @JvmField
    var mAppMetricaFacadeInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    /**
     * This field and those suffixed 2 and 3 hold the billing, pixel billing and applink
     * descriptors built inline in accessListActionDescriptor. The one suffixed 1 holds the
     * ShareAction descriptor from cacheComYandexFeedsdkActionsActionDescriptor1.
     */
    @Volatile
    @JvmField
    var mComYandexFeedsdkActionsActionDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mComYandexFeedsdkActionsActionDescriptorInstance2: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mComYandexFeedsdkActionsActionDescriptorInstance3: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mComYandexFeedsdkActionsActionDescriptorInstance1: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    /**
     * All three content descriptor fields are filled by accessContentTypeDescriptorsProvider. The
     * field without a prefix segment holds the divkit descriptor, this one holds the
     * section-content descriptor, and the one suffixed 1 holds the skeleton descriptor.
     */
    @Volatile
    @JvmField
    var mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance1: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mComYandexFeedsdkDiFeedSdkEntityContentTypeDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mComYandexFeedsdkScaffoldScaffoldTypeDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mCompositeRemoteDocumentEventTrackerInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    /**
     * One scope is shared by the handlers built in switch$$access cases 4, 11 and 12.
     */
    @Volatile
    @JvmField
    var mCoroutineScopeInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    /**
     * This field and mFetchingVelocityMonitoringInstance end up holding the same
     * velocityMonitoringFacade object, each cast to a different interface on return.
     */
    @Volatile
    @JvmField
    var mDecodingVelocityMonitoringInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mDocumentEngineInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    /**
     * Has no cache method of its own; cacheDocumentEngine initializes it inline.
     */
    @Volatile
    @JvmField
    var mDocumentErrorHandlerImplInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mDocumentJsonProviderInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mDocumentLoaderInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mDocumentResponseParserFactoryInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mFetchingVelocityMonitoringInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mFlexDocumentParserInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mJasonActorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    /**
     * Apart from this one, which holds the provideActions result, the mList* fields cache lists
     * taken as-is from externalDescriptors. A null list there is stored as null, which stops
     * further initialization attempts and makes the later cast to a non-null List throw.
     */
    @Volatile
    @JvmField
    var mListActionDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mListAnimationDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mListContentTypeDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mListPayloadExtenderInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mListScaffoldTypeDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mListSectionTypeDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mPayloadExtenderInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mScaffoldTypeDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mSectionTypeDescriptorInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mTagRegistryInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mThemeControllerInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    @Volatile
    @JvmField
    var mThemedColorResolverInstance: Any? = `Yatagan$FeedSdkComponent$UninitializedLock`()

    init {
        mFeedSdkDependencies = feedSdkDependencies
        mFeedSdkDiv2ContextProvider = feedSdkDiv2ContextProvider
        mJasonStateStore = jasonStateStore
    }

    /**
     * Returns a new StoriesAnimatorFactory on each call. It pairs a three-element list of built-in
     * content descriptors (divkit, section content, skeleton, in that order) with a copy of the
     * external content descriptor list. The descriptors themselves are cached, so two calls yield
     * distinct lists holding the same instances. The capacities 3 and 1 only size the lists
     * initially; an external list of four entries still fits after the list grows.
     */
    fun accessContentTypeDescriptorsProvider(): StoriesAnimatorFactory {
        val arrayList = ArrayList<ContentTypeDescriptor>(3)
        if (mComYandexFeedsdkDiFeedSdkEntityContentTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mComYandexFeedsdkDiFeedSdkEntityContentTypeDescriptorInstance!!
            synchronized(mutex) {
                // Rechecked under the lock because another thread may finish the build between the
                // first test and acquiring the monitor; the loser then finds the real instance and
                // skips construction.
                if (mComYandexFeedsdkDiFeedSdkEntityContentTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mComYandexFeedsdkDiFeedSdkEntityContentTypeDescriptorInstance = ContentTypeDescriptor(
                        "divkit", DivkitContent::class,
                        DivkitContentSerializer,
                        DivkitContentControllerFactory(mFeedSdkDiv2ContextProvider, 0),
                        emptyList()
                    )
                }
            }
        }
        // Once the field holds the descriptor, later calls pass the unlocked volatile test and go
        // straight to this cast.
        arrayList.add(mComYandexFeedsdkDiFeedSdkEntityContentTypeDescriptorInstance as ContentTypeDescriptor)
        if (mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex2 = mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance!!
            synchronized(mutex2) {
                if (mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // Built only on the first call, and only to feed provideSectionContent. It
                    // reads the section descriptor list, theme controller and color resolver, so
                    // those bindings are created here if they do not exist yet. FeedSdkDoubleCheck
                    // gets index 14, the same index at which switch$$access wraps the section
                    // descriptors in a SectionControllerFactoryAdapter.
                    val sectionContentControllerFactory = SectionContentControllerFactory(
                        mFeedSdkDependencies.config,
                        accessListSectionTypeDescriptor(),
                        FeedSdkDoubleCheck(this, 14),
                        SafeAudioTrackWrapper(mFeedSdkDependencies.healthFacade, 18),
                        cacheThemeController(),
                        cacheThemedColorResolver(),
                        mFeedSdkDependencies.swipeRefreshConfigurator,
                        mFeedSdkDependencies.recyclerViewConfigurator,
                        mFeedSdkDependencies.velocityMonitoringFacade
                    )
                    // The section descriptor list is fetched twice: once for the factory and once
                    // here. Both fetches are fresh lists backed by the same cached descriptors.
                    // The parse logger gets a default, synchronized lazy, so its lambda runs at
                    // most once, on first access.
                    mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance =
                        AliceModule.provideSectionContent(
                            sectionContentControllerFactory,
                            DivkitDocumentParserExtension(
                                DivKit.getInstance(mFeedSdkDependencies.context),
                                DivkitParseLoggerFactory(
                                    lazy(
                                        `FlexModule$$ExternalSyntheticLambda1`(
                                            mFeedSdkDependencies.divParseHealthFacade,
                                            0
                                        )
                                    )
                                )
                            ),
                            accessListSectionTypeDescriptor(),
                            MusicLogger(mFeedSdkDependencies.healthFacade),
                            cacheDecodingVelocityMonitoring()
                        )
                }
            }
        }
        arrayList.add(mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance as ContentTypeDescriptor)
        if (mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance1 is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexa = mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance1!!
            synchronized(mutexa) {
                if (mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance1 is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // Unlike the two descriptors above, this one depends on no other binding.
                    mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance1 = ContentTypeDescriptor(
                        "skeleton", SkeletonContent::class,
                        SkeletonContentSerializer,
                        SkeletonContentControllerFactory(),
                        emptyList()
                    )
                }
            }
        }
        arrayList.add(mComYandexFeedsdkDiFeedSdkEntityComYandexFeedsdkContentTypeDescriptorInstance1 as ContentTypeDescriptor)
        val arrayList2 = ArrayList<ContentTypeDescriptor>(1)
        if (mListContentTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexb = mListContentTypeDescriptorInstance!!
            synchronized(mutexb) {
                if (mListContentTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // Stored without copying; arrayList2 then copies the references, so changes to
                    // the list inside the returned object do not reach the cached one.
                    mListContentTypeDescriptorInstance =
                        mFeedSdkDependencies.externalDescriptors.outerCoordinator as List<Any>?
                }
            }
        }
        arrayList2.addAll(mListContentTypeDescriptorInstance as List<ContentTypeDescriptor>)
        return StoriesAnimatorFactory(arrayList, arrayList2)
    }

    /**
     * Builds a new list on each call. It starts with every descriptor from the cached
     * provideActions result, then adds the AdvertisementBilling, AdvertisementPixelBilling,
     * ApplinkNavigation, SetGlobalDivVariables and Share descriptors in that order. With a
     * provideActions list of four, the result has nine entries; the capacity of 6 is only a
     * starting size.
     */
    fun accessListActionDescriptor(): ArrayList<ActionDescriptor<*>> {
        val arrayList = ArrayList<ActionDescriptor<*>>(6)
        if (mListActionDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mListActionDescriptorInstance!!
            synchronized(mutex) {
                if (mListActionDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // Receives the action router, ten FeedSdkDoubleCheck objects with indices 4 to
                    // 13, and the external descriptors. Indices 4 to 13 are the switch$$access
                    // cases that build the remote, script, conditional, debounce, delayed,
                    // templated, deferred-decoding and block-executor handlers. Those cases call
                    // back into this component; case 10, for example, calls
                    // cacheDocumentJsonProvider, which itself calls this method while building.
                    mListActionDescriptorInstance = ViewModule.provideActions(
                            mFeedSdkDependencies.actionRouter,
                            FeedSdkDoubleCheck(
                                this,
                                4
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                5
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                6
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                7
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                8
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                9
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                10
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                11
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                12
                            ),
                            FeedSdkDoubleCheck(
                                this,
                                13
                            ),
                            mFeedSdkDependencies.externalDescriptors
                        )
                }
            }
        }
        arrayList.addAll(mListActionDescriptorInstance as List<ActionDescriptor<*>>)
        if (mComYandexFeedsdkActionsActionDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexb = mComYandexFeedsdkActionsActionDescriptorInstance!!
            synchronized(mutexb) {
                if (mComYandexFeedsdkActionsActionDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // LazyThreadSafetyMode.NONE takes no lock, so concurrent first access may run
                    // the initializer more than once. The billing and pixel billing descriptors
                    // capture the same cached sender. They differ in the integer passed to the
                    // lambda (1 here, 0 for the pixel action) and in their FeedSdkDescriptorLambda
                    // number.
                    mComYandexFeedsdkActionsActionDescriptorInstance = ActionDescriptor(
                        "AdvertisementBillingAction", AdvertisementBillingAction::class,
                        FeedSdkDescriptorLambda(
                            16
                        ),
                        lazy(
                            LazyThreadSafetyMode.NONE,
                            `FeedSdkActionsModule$$ExternalSyntheticLambda4`(
                                    cacheAdvertisementBillingSender(),
                                    1
                                )
                        ),
                        emptyList()
                    )
                }
            }
        }
        arrayList.add(mComYandexFeedsdkActionsActionDescriptorInstance as ActionDescriptor<*>)
        if (mComYandexFeedsdkActionsActionDescriptorInstance2 is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexa = mComYandexFeedsdkActionsActionDescriptorInstance2!!
            synchronized(mutexa) {
                if (mComYandexFeedsdkActionsActionDescriptorInstance2 is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // By this point cacheAdvertisementBillingSender returns the sender that the
                    // previous descriptor's build created.
                    mComYandexFeedsdkActionsActionDescriptorInstance2 = ActionDescriptor(
                        "AdvertisementPixelBillingAction",
                        AdvertisementPixelBillingAction::class,
                        FeedSdkDescriptorLambda(
                            13
                        ),
                        lazy(
                            LazyThreadSafetyMode.NONE,
                            `FeedSdkActionsModule$$ExternalSyntheticLambda4`(
                                    cacheAdvertisementBillingSender(),
                                    0
                                )
                        ),
                        emptyList()
                    )
                }
            }
        }
        arrayList.add(mComYandexFeedsdkActionsActionDescriptorInstance2 as ActionDescriptor<*>)
        if (mComYandexFeedsdkActionsActionDescriptorInstance3 is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexb2 = mComYandexFeedsdkActionsActionDescriptorInstance3!!
            synchronized(mutexb2) {
                if (mComYandexFeedsdkActionsActionDescriptorInstance3 is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // Captures only the context from the dependencies, so building it triggers no
                    // other binding.
                    mComYandexFeedsdkActionsActionDescriptorInstance3 = ActionDescriptor(
                        "ApplinkNavigationAction", ApplinkNavigationAction::class,
                        FeedSdkDescriptorLambda(
                            14
                        ),
                        lazy(
                            LazyThreadSafetyMode.NONE,
                            `FeedSdkActionsModule$$ExternalSyntheticLambda6`(
                                    mFeedSdkDependencies.context,
                                    0
                                )
                        ),
                        emptyList()
                    )
                }
            }
        }
        arrayList.add(mComYandexFeedsdkActionsActionDescriptorInstance3 as ActionDescriptor<*>)
        // These two come from dedicated cache methods rather than inline blocks; the order of the
        // adds puts SetGlobalDivVariables before Share at the end of the result.
        arrayList.add(cacheActionDescriptor())
        arrayList.add(cacheComYandexFeedsdkActionsActionDescriptor1())
        return arrayList
    }

    /**
     * Builds a new list on each call, with the external animation descriptors first and the
     * built-in GenericAnimation descriptor last. With two external descriptors, the result has
     * three entries.
     */
    internal fun accessListAnimationDescriptor(): ArrayList<AnimationDescriptor> {
        val arrayList = ArrayList<AnimationDescriptor>(2)
        if (mListAnimationDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mListAnimationDescriptorInstance!!
            synchronized(mutex) {
                if (mListAnimationDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mListAnimationDescriptorInstance =
                        mFeedSdkDependencies.externalDescriptors.cachedDiffer as List<Any>?
                }
            }
        }
        arrayList.addAll(mListAnimationDescriptorInstance as List<AnimationDescriptor>)
        if (mAnimationDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexb = mAnimationDescriptorInstance!!
            synchronized(mutexb) {
                if (mAnimationDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // Both lambda slots use FeedSdkDescriptorLambda, with numbers 17 and 18. The
                    // second sits inside an unsynchronized lazy, like the action descriptors.
                    mAnimationDescriptorInstance = AnimationDescriptor(
                        GenericAnimation::class,
                        FeedSdkDescriptorLambda(17),
                        lazy(
                            LazyThreadSafetyMode.NONE,
                            FeedSdkDescriptorLambda(18)
                        ),
                        emptyList()
                    )
                }
            }
        }
        arrayList.add(mAnimationDescriptorInstance as AnimationDescriptor)
        return arrayList
    }

    /**
     * External payload extenders come first, then the JasonStatePayloadExtender over the shared
     * DialogSession. The document loader and switch$$access case 4 each get their own list from
     * here, but the same extender instances.
     */
    fun accessListPayloadExtender(): ArrayList<PayloadExtender> {
        val arrayList = ArrayList<PayloadExtender>(2)
        if (mListPayloadExtenderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mListPayloadExtenderInstance!!
            synchronized(mutex) {
                if (mListPayloadExtenderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mListPayloadExtenderInstance =
                        mFeedSdkDependencies.externalDescriptors.buffer as List<Any>?
                }
            }
        }
        arrayList.addAll(mListPayloadExtenderInstance as List<PayloadExtender>)
        if (mPayloadExtenderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexb = mPayloadExtenderInstance!!
            synchronized(mutexb) {
                if (mPayloadExtenderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mPayloadExtenderInstance =
                        JasonStatePayloadExtender(mJasonStateStore)
                }
            }
        }
        arrayList.add(mPayloadExtenderInstance as PayloadExtender)
        return arrayList
    }

    /**
     * DefaultScaffold, then DivkitScaffold, then external scaffolds. Built-ins come first here,
     * the reverse of the animation and payload lists, where external entries lead.
     */
    fun accessListScaffoldTypeDescriptor(): ArrayList<ScaffoldTypeDescriptor> {
        val arrayList = ArrayList<ScaffoldTypeDescriptor>(3)
        if (mScaffoldTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mScaffoldTypeDescriptorInstance!!
            synchronized(mutex) {
                if (mScaffoldTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // Each scaffold descriptor gets its own FeedSdkProviderImpl with index 3, the
                    // switch$$access case that returns the cached ThemedColorResolver.
                    mScaffoldTypeDescriptorInstance = ScaffoldTypeDescriptor(
                        "DefaultScaffold",
                        DefaultScaffold::class,
                        DefaultScaffold.serializer(),
                        `FeedSdkScaffoldsModule$$ExternalSyntheticLambda1`(FeedSdkProviderImpl(
                            this,
                            3,
                            0
                        ))
                    )
                }
            }
        }
        arrayList.add(mScaffoldTypeDescriptorInstance as ScaffoldTypeDescriptor)
        if (mComYandexFeedsdkScaffoldScaffoldTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexa = mComYandexFeedsdkScaffoldScaffoldTypeDescriptorInstance!!
            synchronized(mutexa) {
                if (mComYandexFeedsdkScaffoldScaffoldTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mComYandexFeedsdkScaffoldScaffoldTypeDescriptorInstance =
                        ScaffoldTypeDescriptor(
                            "DivkitScaffold", DivkitScaffold::class,
                            DivkitScaffold.serializer(),
                            `FeedSdkScaffoldsModule$$ExternalSyntheticLambda0`(
                                mFeedSdkDiv2ContextProvider,
                                FeedSdkProviderImpl(
                                    this,
                                    3,
                                    0
                                )
                            )
                        )
                }
            }
        }
        arrayList.add(mComYandexFeedsdkScaffoldScaffoldTypeDescriptorInstance as ScaffoldTypeDescriptor)
        if (mListScaffoldTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexb = mListScaffoldTypeDescriptorInstance!!
            synchronized(mutexb) {
                if (mListScaffoldTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mListScaffoldTypeDescriptorInstance =
                        mFeedSdkDependencies.externalDescriptors.layoutNode as List<Any>?
                }
            }
        }
        arrayList.addAll(mListScaffoldTypeDescriptorInstance as List<ScaffoldTypeDescriptor>)
        return arrayList
    }

    /**
     * The built-in DivkitSection descriptor comes first, then the external section descriptors.
     * This method is called during section-content setup (twice) and by switch$$access case 14,
     * each time producing a fresh list.
     */
    fun accessListSectionTypeDescriptor(): ArrayList<SectionTypeDescriptor> {
        val arrayList = ArrayList<SectionTypeDescriptor>(2)
        if (mSectionTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mSectionTypeDescriptorInstance!!
            synchronized(mutex) {
                if (mSectionTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    // The lambda creates a new object for each context it receives, from the typed
                    // DivKit snippet feature, the div2 context provider and that context. The
                    // descriptor lists DivkitItem as its only item class.
                    mSectionTypeDescriptorInstance = SectionTypeDescriptor(
                        DivkitSection::class,
                        DivkitSection.serializer() as OpaqueDataParser,
                        DivkitSectionControllerProvider(),
                        { context ->
                            FeedSdkSectionsModuleExternalSyntheticLambda1(
                                mFeedSdkDependencies.typedDivKitSnippetFeature,
                                mFeedSdkDiv2ContextProvider,
                                context
                            )
                        },
                        listOf(DivkitItem::class)
                    )
                }
            }
        }
        arrayList.add(mSectionTypeDescriptorInstance as SectionTypeDescriptor)
        if (mListSectionTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutexa = mListSectionTypeDescriptorInstance!!
            synchronized(mutexa) {
                if (mListSectionTypeDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mListSectionTypeDescriptorInstance =
                        mFeedSdkDependencies.externalDescriptors.innerCoordinator as List<Any>?
                }
            }
        }
        arrayList.addAll(mListSectionTypeDescriptorInstance as List<SectionTypeDescriptor>)
        return arrayList
    }

    /**
     * Its lazy wraps a FeedSdkProviderImpl with index 2, the switch$$access case that returns
     * mFeedSdkDiv2ContextProvider.
     */
    fun cacheActionDescriptor(): ActionDescriptor<*> {
        if (mActionDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mActionDescriptorInstance!!
            synchronized(mutex) {
                if (mActionDescriptorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mActionDescriptorInstance = ActionDescriptor(
                        "SetGlobalDivVariablesAction", SetGlobalDivVariablesAction::class,
                        FeedSdkDescriptorLambda(
                            15
                        ),
                        lazy(
                            LazyThreadSafetyMode.NONE,
                            `FlexModule$$ExternalSyntheticLambda3`(
                                    FeedSdkProviderImpl(
                                        this,
                                        2,
                                        0
                                    ), 3
                                )
                        ),
                        emptyList()
                    )
                }
            }
        }
        return mActionDescriptorInstance as ActionDescriptor<*>
    }

    /**
     * Opens the SharedPreferences file named "cookie_storage" with mode 0, which is
     * Context.MODE_PRIVATE, and hands it to the sender through a JsonToPreferencesReader.
     */
    fun cacheAdvertisementBillingSender(): AdvertisementBillingSenderImpl {
        if (mAdvertisementBillingSenderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mAdvertisementBillingSenderInstance!!
            synchronized(mutex) {
                if (mAdvertisementBillingSenderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    val sharedPreferences =
                        mFeedSdkDependencies.context.getSharedPreferences("cookie_storage", 0)
                    mAdvertisementBillingSenderInstance = AdvertisementBillingSenderImpl(
                            JsonToPreferencesReader(sharedPreferences)
                        )
                }
            }
        }
        return mAdvertisementBillingSenderInstance as AdvertisementBillingSenderImpl
    }

    /**
     * One dispatcher is shared by the debounce handler of switch$$access case 8 and the realtime
     * transport of case 16.
     */
    fun cacheAnalyticsDispatcher(): AnalyticsDispatcher {
        if (mAnalyticsDispatcherInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mAnalyticsDispatcherInstance!!
            synchronized(mutex) {
                if (mAnalyticsDispatcherInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mAnalyticsDispatcherInstance = AnalyticsDispatcher()
                }
            }
        }
        return mAnalyticsDispatcherInstance as AnalyticsDispatcher
    }

    /**
     * A new ShareActionConverter is created together with the descriptor. The lazy captures the
     * activity provider from the dependencies rather than a context.
     */
    fun cacheComYandexFeedsdkActionsActionDescriptor1(): ActionDescriptor<*> {
        if (mComYandexFeedsdkActionsActionDescriptorInstance1 is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mComYandexFeedsdkActionsActionDescriptorInstance1!!
            synchronized(mutex) {
                if (mComYandexFeedsdkActionsActionDescriptorInstance1 is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mComYandexFeedsdkActionsActionDescriptorInstance1 = ActionDescriptor(
                        "ShareAction", ShareAction::class,
                        FeedSdkDescriptorLambda(
                            12
                        ),
                        lazy(
                            LazyThreadSafetyMode.NONE,
                            `BrandIdHolder$$ExternalSyntheticLambda0`(
                                3, mFeedSdkDependencies.activityProvider,
                                ShareActionConverter()
                            )
                        ),
                        emptyList()
                    )
                }
            }
        }
        return mComYandexFeedsdkActionsActionDescriptorInstance1 as ActionDescriptor<*>
    }

    /**
     * The trackers list is set to empty before publication. The same composite instance is placed
     * in both the document and connection tracker lists of the engine.
     */
    fun cacheCompositeRemoteDocumentEventTracker(): CompositeRemoteDocumentEventTracker {
        if (mCompositeRemoteDocumentEventTrackerInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mCompositeRemoteDocumentEventTrackerInstance!!
            synchronized(mutex) {
                if (mCompositeRemoteDocumentEventTrackerInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    val compositeRemoteDocumentEventTracker =
                        CompositeRemoteDocumentEventTracker()
                    compositeRemoteDocumentEventTracker.trackers = emptyList()
                    mCompositeRemoteDocumentEventTrackerInstance =
                        compositeRemoteDocumentEventTracker
                }
            }
        }
        return mCompositeRemoteDocumentEventTrackerInstance as CompositeRemoteDocumentEventTracker
    }

    /**
     * The immediate main dispatcher runs coroutines started on the main thread without
     * re-dispatching. The SupervisorJob keeps one failing child from cancelling the scope or its
     * siblings. The cast throws ClassCastException if coroutinesDispatchers.main is not a
     * MainCoroutineDispatcher.
     */
    fun cacheCoroutineScope(): CoroutineScope {
        if (mCoroutineScopeInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mCoroutineScopeInstance!!
            synchronized(mutex) {
                if (mCoroutineScopeInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mCoroutineScopeInstance = CoroutineScope(
                        (coroutinesDispatchers.main as MainCoroutineDispatcher).immediate
                            .plus(SupervisorJob())
                    )
                }
            }
        }
        return mCoroutineScopeInstance as CoroutineScope
    }

    /**
     * Returns the dependencies' velocityMonitoringFacade. The cast on return throws if that object
     * does not implement DecodingVelocityMonitoring.
     */
    fun cacheDecodingVelocityMonitoring(): DecodingVelocityMonitoring {
        if (mDecodingVelocityMonitoringInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mDecodingVelocityMonitoringInstance!!
            synchronized(mutex) {
                if (mDecodingVelocityMonitoringInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mDecodingVelocityMonitoringInstance =
                        mFeedSdkDependencies.velocityMonitoringFacade
                }
            }
        }
        return mDecodingVelocityMonitoringInstance as DecodingVelocityMonitoring
    }

    /**
     * Root of the graph, built once while holding this field's lock. In order, it resolves the
     * loader (which also builds the response parser factory, JSON provider and all descriptor
     * lists), the tag registry, scaffold adapter, content descriptors, error handler, trackers,
     * action and animation handlers, and patchers. Each nested cache call takes its own lock, so a
     * thread building the engine holds several monitors at once.
     */
    fun cacheDocumentEngine(): DocumentEngine {
        if (mDocumentEngineInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mDocumentEngineInstance!!
            synchronized(mutex) {
                if (mDocumentEngineInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    val loader = cacheDocumentLoader()
                    val registry = cacheTagRegistry()
                    val scaffoldAdapter = ScaffoldControllerAdapter(accessListScaffoldTypeDescriptor())
                    val contentTypeDescriptors = accessContentTypeDescriptorsProvider()
                    // The content controller gets the descriptor set's weakAnimators and a
                    // FeedSdkProviderImpl with index 0. Index 0 is the switch$$access case that
                    // returns cacheDocumentEngine(), and resolving it before this method assigns
                    // the field would re-enter this build.
                    val contentController = QrStreamController(
                        contentTypeDescriptors.weakAnimators,
                        `FlexModule$$ExternalSyntheticLambda3`(
                                FeedSdkProviderImpl(
                                    this,
                                    0,
                                    0
                                ), 0
                            )
                    )
                    val errorViewControllerFactory = mFeedSdkDependencies.errorViewControllerFactory
                    // The error handler has no cache method, so its double-checked initialization
                    // is inlined here, nested inside the engine lock.
                    if (mDocumentErrorHandlerImplInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                        val errorHandlerMutex = mDocumentErrorHandlerImplInstance!!
                        synchronized(errorHandlerMutex) {
                            if (mDocumentErrorHandlerImplInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                                mDocumentErrorHandlerImplInstance = DocumentErrorHandlerImpl(
                                    mFeedSdkDependencies.healthFacade
                                )
                            }
                        }
                    }
                    val errorHandler = mDocumentErrorHandlerImplInstance as DocumentErrorHandlerImpl
                    val eventTracker = cacheCompositeRemoteDocumentEventTracker()
                    // The actor is resolved even when the Jason Statham tracker is disabled.
                    val jasonActor = cacheJasonActor()
                    // Always two trackers. The first is the composite remote tracker. The second
                    // is TriggerLauncher2 over the DialogSession and actor when
                    // config.enableJasonStatham is true, or an EmptyDocumentTracker otherwise.
                    val documentTrackers = arrayListOf(
                        eventTracker,
                        if (mFeedSdkDependencies.config.enableJasonStatham) TriggerLauncher2(
                            mJasonStateStore,
                            jasonActor
                        ) else EmptyDocumentTracker()
                    )
                    // cacheCompositeRemoteDocumentEventTracker returns the same instance as
                    // eventTracker, so one tracker object appears in both lists.
                    val connectionTrackers = arrayListOf(
                        cacheCompositeRemoteDocumentEventTracker(),
                        ReloadOnConnectionRestoreTracker()
                    )
                    // The composite handler module receives a freshly built action descriptor
                    // list, and FlagsLogger wraps it with a lambda over the health facade.
                    val actionHandler = FlagsLogger(
                        CompositeActionHandlerModule(accessListActionDescriptor()),
                        `FlexModule$$ExternalSyntheticLambda4`(mFeedSdkDependencies.healthFacade)
                    )
                    // A one-element list holding a composite animation handler module built from a
                    // fresh animation descriptor list.
                    val animationHandlerModules = ArrayList<CompositeAnimationHandlerModule>(1)
                    animationHandlerModules.addAll(
                        listOf(CompositeAnimationHandlerModule(accessListAnimationDescriptor()))
                    )
                    val animationHandler = `BookReaderInfobarController$$ExternalSyntheticLambda0`(
                        22,
                        animationHandlerModules,
                        mFeedSdkDependencies.healthFacade
                    )
                    // The plus operator builds a new list: the dependencies' patchers first, then
                    // SectionDocumentPatcher and SectionPaginationPatcher. With two supplied
                    // patchers, the result has four.
                    val documentPatchers = mFeedSdkDependencies.documentPatchers + manyOfListDocumentPatcher()
                    // Arguments are positional. The reload flag, retry policy, monitoring facade
                    // and lifecycle callbacks come straight from the dependencies, and the error
                    // view controller factory is wrapped in a lambda before being passed.
                    mDocumentEngineInstance = DocumentEngine(
                        loader,
                        actionHandler,
                        scaffoldAdapter,
                        contentController,
                        registry,
                        `FlexModule$$ExternalSyntheticLambda0`(errorViewControllerFactory, 0),
                        errorHandler,
                        mFeedSdkDependencies.documentConverter,
                        documentTrackers,
                        connectionTrackers,
                        mFeedSdkDependencies.issueMapper,
                        documentPatchers,
                        animationHandler,
                        mFeedSdkDependencies.config.allowAutomaticDocumentReloading,
                        mFeedSdkDependencies.networkLossRetryPolicy,
                        mFeedSdkDependencies.velocityMonitoringFacade,
                        mFeedSdkDependencies.engineLifecycleCallbacks
                    )
                }
            }
        }
        return mDocumentEngineInstance as DocumentEngine
    }

    /**
     * Gathers every registry the parser needs: content, scaffold and action descriptors,
     * shared-data slice parsers, animation descriptors, parser extensions, and content and
     * scaffold issue handlers over the health facade. Building the content descriptors here can
     * transitively create the section content descriptor, theme controller and color resolver.
     */
    fun cacheDocumentJsonProvider(): DocumentJsonProvider {
        if (mDocumentJsonProviderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mDocumentJsonProviderInstance!!
            synchronized(mutex) {
                if (mDocumentJsonProviderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mDocumentJsonProviderInstance =
                        SvgDecoder.provideDocumentJsonProvider(
                            accessContentTypeDescriptorsProvider(),
                            accessListScaffoldTypeDescriptor(),
                            accessListActionDescriptor(),
                            manyOfListSharedDataSliceParser(),
                            DocumentParser(0),
                            accessListAnimationDescriptor(),
                            QuarkDirsImpl(mFeedSdkDependencies.healthFacade, 8),
                            `Yatagan$FeedSdkComponent$ContentIssueHandler`(mFeedSdkDependencies.healthFacade),
                            `Yatagan$FeedSdkComponent$ScaffoldIssueHandler`(mFeedSdkDependencies.healthFacade),
                            manyOfListDocumentParserExtension(),
                            cacheDecodingVelocityMonitoring(),
                        )
                }
            }
        }
        return mDocumentJsonProviderInstance as DocumentJsonProvider
    }

    /**
     * Builds a DocumentService from mapiClient, the response parser factory, JsParsers, network
     * caching, cache fallbacks and both monitors. It then passes a NetworkDocumentLoader, holding
     * that service and the payload extenders, to the interceptor. The cached binding is whatever
     * intercept returns.
     */
    fun cacheDocumentLoader(): DocumentLoader {
        if (mDocumentLoaderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mDocumentLoaderInstance!!
            synchronized(mutex) {
                if (mDocumentLoaderInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    val mapiClient = mFeedSdkDependencies.mapiClient
                    // Resolving the response parser factory also builds the JSON provider and
                    // every descriptor list, so most of the graph below the engine exists once
                    // this line returns.
                    val responseParserFactory = cacheDocumentResponseParserFactory()
                    val payloadExtenders = accessListPayloadExtender()
                    val parsers = JsParsers(mFeedSdkDependencies.healthFacade, 21)
                    val fetchingMonitoring = cacheFetchingVelocityMonitoring()
                    val decodingMonitoring = cacheDecodingVelocityMonitoring()
                    val documentLoaderInterceptor = mFeedSdkDependencies.documentLoaderInterceptor
                    coroutinesDispatchers.io
                    val documentService = DocumentService(
                        mapiClient,
                        responseParserFactory,
                        parsers,
                        mFeedSdkDependencies.networkCaching,
                        mFeedSdkDependencies.documentCacheFallbacksProvider,
                        fetchingMonitoring,
                        decodingMonitoring
                    )
                    mDocumentLoaderInstance =
                        documentLoaderInterceptor
                            .intercept(
                                NetworkDocumentLoader(
                                    documentService,
                                    payloadExtenders
                                )
                            )
                }
            }
        }
        return mDocumentLoaderInstance as DocumentLoader
    }

    /**
     * Combines the cached JSON provider and decoding monitor. The documentParser property wraps
     * this same factory, so loader and parser share it.
     */
    fun cacheDocumentResponseParserFactory(): DocumentResponseParserFactory {
        if (mDocumentResponseParserFactoryInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mDocumentResponseParserFactoryInstance!!
            synchronized(mutex) {
                if (mDocumentResponseParserFactoryInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mDocumentResponseParserFactoryInstance =
                            DocumentResponseParserFactory(
                                cacheDocumentJsonProvider(),
                                cacheDecodingVelocityMonitoring()
                            )
                }
            }
        }
        return mDocumentResponseParserFactoryInstance as DocumentResponseParserFactory
    }

    /**
     * Holds the same facade object as mDecodingVelocityMonitoringInstance; the cast on return
     * throws if it does not implement FetchingVelocityMonitoring.
     */
    fun cacheFetchingVelocityMonitoring(): FetchingVelocityMonitoring {
        if (mFetchingVelocityMonitoringInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mFetchingVelocityMonitoringInstance!!
            synchronized(mutex) {
                if (mFetchingVelocityMonitoringInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mFetchingVelocityMonitoringInstance =
                        mFeedSdkDependencies.velocityMonitoringFacade
                }
            }
        }
        return mFetchingVelocityMonitoringInstance as FetchingVelocityMonitoring
    }

    /**
     * ViewModule(20) and EmptyImageCache(21) are the same kinds of objects that switch$$access
     * case 5 gives its code runner, but that case creates new instances.
     */
    fun cacheJasonActor(): JasonActor {
        if (mJasonActorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mJasonActorInstance!!
            synchronized(mutex) {
                if (mJasonActorInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mJasonActorInstance =
                            JasonActor(ViewModule(20), EmptyImageCache(21))
                }
            }
        }
        return mJasonActorInstance as JasonActor
    }

    /**
     * A single registry shared by the engine and every SectionDocumentPatcher that
     * manyOfListDocumentPatcher creates.
     */
    fun cacheTagRegistry(): TagRegistry {
        if (mTagRegistryInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mTagRegistryInstance!!
            synchronized(mutex) {
                if (mTagRegistryInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mTagRegistryInstance = TagRegistry()
                }
            }
        }
        return mTagRegistryInstance as TagRegistry
    }

    /**
     * The listener is added before the field is written, so any thread that reads the volatile
     * field sees the controller with its DivkitThemeChangeListener already registered.
     */
    fun cacheThemeController(): ThemeController {
        if (mThemeControllerInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mThemeControllerInstance!!
            synchronized(mutex) {
                if (mThemeControllerInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    val themeController = ThemeController()
                    themeController.listeners.add(
                        DivkitThemeChangeListener(mFeedSdkDiv2ContextProvider)
                    )
                    mThemeControllerInstance = themeController
                }
            }
        }
        return mThemeControllerInstance as ThemeController
    }

    /**
     * Builds or fetches the theme controller while holding this field's lock, so the resolver and
     * section content share one controller.
     */
    fun cacheThemedColorResolver(): ThemedColorResolver {
        if (mThemedColorResolverInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
            val mutex = mThemedColorResolverInstance!!
            synchronized(mutex) {
                if (mThemedColorResolverInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    mThemedColorResolverInstance =
                            ThemedColorResolver(cacheThemeController())
                }
            }
        }
        return mThemedColorResolverInstance as ThemedColorResolver
    }

    /**
     * The first read builds the response parser factory and everything below it; later reads
     * return the cached parser.
     */
    val documentParser: FlexDocumentParser
        get() {
            if (mFlexDocumentParserInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                val mutex = mFlexDocumentParserInstance!!
                synchronized(mutex) {
                    if (mFlexDocumentParserInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                        mFlexDocumentParserInstance =
                            FlexDocumentParser(cacheDocumentResponseParserFactory())
                    }
                }
            }
            return mFlexDocumentParserInstance as FlexDocumentParser
        }

    /**
     * Creates new extensions on each call, without caching. The first is the animation parser
     * extension over a freshly built animation descriptor list. The second is the remote tracker
     * extension with a single serializer selector.
     */
    fun manyOfListDocumentParserExtension(): ArrayList<Any> {
        val arrayList = ArrayList<Any>(2)
        val xt = AnimationDocumentParserExtension(
            VersionVertex(
                CompositeAnimationDecoderModule(
                    CompositeAnimationDecoderModule(
                        ParamsBuilder(
                            accessListAnimationDescriptor()
                        )
                    )
                ), 22
            ), `FeedSdkDependencies$$ExternalSyntheticLambda0`(17)
        )
        arrayList.add(xt)
        val subscriberDependencies = RemoteTrackerDocumentParserExtension(
            listOf(
                DocumentEventCallbacksTrackerSerializerSelector()
            )
        )

        arrayList.add(subscriberDependencies)
        return arrayList
    }

    /**
     * Creates new patchers on each call, but SectionDocumentPatcher always receives the cached
     * TagRegistry.
     */
    fun manyOfListDocumentPatcher(): ArrayList<DocumentPatcher> {
        val arrayList = ArrayList<DocumentPatcher>(1)
        arrayList.addAll(
            listOf<DocumentPatcher>(
                SectionDocumentPatcher(
                    SafeAudioTrackWrapper(
                        mFeedSdkDependencies.healthFacade,
                        18
                    ),
                    cacheTagRegistry()
                ),
                SectionPaginationPatcher()
            )
        )
        return arrayList
    }

    /**
     * Builds an uncached list: SignalsSharedDataParser(9) first, then the external slice parsers
     * from externalDescriptors.current, then nine more parsers. With two external parsers, the
     * list holds 1 + 2 + 9 = 12 entries. A null external list makes the cast throw.
     */
    fun manyOfListSharedDataSliceParser(): ArrayList<SharedDataSliceParser> {
        val arrayList = ArrayList<SharedDataSliceParser>(2)
        arrayList.add(SignalsSharedDataParser(9))
        arrayList.addAll(
            (mFeedSdkDependencies.externalDescriptors.current as List<SharedDataSliceParser>).plus(
                listOf<SharedDataSliceParser>(
                    SignalsSharedDataParser(10),
                    DivkitTemplatesSharedDataParser(
                        DivkitParseLoggerFactory(
                            lazy(
                                `FlexModule$$ExternalSyntheticLambda1`(
                                    mFeedSdkDependencies.divParseHealthFacade,
                                    0
                                )
                            )
                        )
                    ),
                    DivkitDivDataSharedDataParser(coroutinesDispatchers.default as CoroutineDispatcher),
                    SignalsSharedDataParser(8),
                    SignalsSharedDataParser(14),
                    SignalsSharedDataParser(0),
                    SignalsSharedDataParser(12),
                    SignalsSharedDataParser(11),
                    SignalsSharedDataParser(15)
                )
            ))
        return arrayList
    }

    // Resolves a binding by its index for the component's lazy providers.
    fun `switch$$access`(i: Int): Any? {
        // Cases 0 to 3 return cached bindings or the div2 context provider. Cases 4 to 16 build a
        // new object on every call while reusing cached bindings inside. Case 17 caches the
        // AppMetrica facade in its own field.
        when (i) {
            0 -> return cacheDocumentEngine()
            1 -> return cacheDocumentJsonProvider()
            2 -> return mFeedSdkDiv2ContextProvider
            3 -> return cacheThemedColorResolver()
            4 -> {
                // Each call creates a new ActionService and executor. The JsonParser wraps the
                // cached JSON provider and the executor gets a fresh payload extender list, while
                // the handler shares the component's coroutine scope.
                val mapiClient = mFeedSdkDependencies.mapiClient
                val parser = JsonParser(cacheDocumentJsonProvider())
                val logger = DivInternalLogger(mFeedSdkDependencies.healthFacade, 12)
                val fetchingMonitoring = cacheFetchingVelocityMonitoring()
                val decodingMonitoring = cacheDecodingVelocityMonitoring()
                coroutinesDispatchers.io
                val service = ActionService(mapiClient, parser, logger, fetchingMonitoring, decodingMonitoring)
                val executor = DefaultActionExecutor(service, accessListPayloadExtender())
                return RemoteActionHandler(executor, cacheCoroutineScope())
            }
            5 -> {
                // Each call assembles its own JasonCodeRunner, setting the printer, debugger and
                // context before handing it to the handler.
                val printer = ViewModule(20)
                val debugger = EmptyImageCache(21)
                val runner = JasonCodeRunner()
                runner.printer = printer
                runner.debugger = debugger
                runner.context = ContextHolder(0)
                return ScriptActionHandler(mJasonStateStore, runner)
            }
            // Cases 6 and 7 both use the cached JasonActor and the shared DialogSession.
            6 -> return RemoteActionHandler(mJasonStateStore, cacheJasonActor())
            7 -> return ConditionalActionHandler(mJasonStateStore, cacheJasonActor())
            8 -> {
                // Transports are added in a fixed order: the AppMetrica transport under index 15,
                // then the external transports from externalDescriptors.head, then the realtime
                // transport under index 16. With one external transport, the list has three
                // entries, matching the initial capacity.
                val transports = ArrayList<AnalyticsTransportDescriptor>(3)
                transports.add(
                    AnalyticsTransportDescriptor(
                        "FeedSDK.AppMetrica",
                        FeedSdkDoubleCheck(this, 15)
                    )
                )
                transports.addAll(mFeedSdkDependencies.externalDescriptors.head as List<AnalyticsTransportDescriptor>)
                transports.add(
                    AnalyticsTransportDescriptor(
                        "FeedSDK.RealtimeSignal",
                        FeedSdkDoubleCheck(this, 16)
                    )
                )
                return DebounceActionHandler(transports, PopupReset(4), cacheAnalyticsDispatcher())
            }
            9 -> return DelayedActionHandler(mFeedSdkDependencies.context, 8)
            10 -> return TemplatedActionHandler(cacheDocumentJsonProvider())
            11 -> {
                // Provider index 1 is the case that returns cacheDocumentJsonProvider. The default
                // synchronized lazy runs its lambda once, when the parser first reads it.
                val provider = FeedSdkProviderImpl(this, 1, 0)
                val parser = DefaultDeferredDecodingActionParser(
                    lazy(`FlexModule$$ExternalSyntheticLambda3`(provider, 2))
                )
                return DeferredDecodingActionHandler(parser, cacheCoroutineScope())
            }
            12 -> return DebounceActionHandler(mFeedSdkDependencies.networkCaching, cacheCoroutineScope())
            13 -> return BlockExecutorActionHandler(EqOperation(16))
            14 -> return SectionControllerFactoryAdapter(accessListSectionTypeDescriptor())
            // Cases 15 and 16 both pass a FeedSdkProviderImpl with index 17, the case that returns
            // the cached AppMetrica facade.
            15 -> return AppMetricaAnalyticsTransport(
                EmptyImageCache(19),
                FeedSdkProviderImpl(this, 17, 0)
            )
            16 -> {
                val realtimeAnalyticsConfig = mFeedSdkDependencies.realtimeAnalyticsConfig
                val parsers = JsParsers(
                    22,
                    EmptyImageCache(19),
                    FeedSdkProviderImpl(this, 17, 0)
                )
                val dispatcher = cacheAnalyticsDispatcher()
                // A new b41 is made on each call and filled field by field. Its e field gets a
                // RealtimeEventsSender built over that same b41 instance, so the sender refers
                // back to the object that stores it.
                val realtimeTransport = b41()
                realtimeTransport.a = realtimeAnalyticsConfig
                realtimeTransport.b = parsers
                realtimeTransport.c = dispatcher
                realtimeTransport.d = ArrayList()
                realtimeTransport.e = `Yatagan$FeedSdkComponent$RealtimeEventsSender`(realtimeTransport)
                return AppMetricaAnalyticsTransport(realtimeTransport)
            }
            17 -> {
                if (mAppMetricaFacadeInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                    val mutex = mAppMetricaFacadeInstance!!
                    synchronized(mutex) {
                        if (mAppMetricaFacadeInstance is `Yatagan$FeedSdkComponent$UninitializedLock`) {
                            val context = mFeedSdkDependencies.context
                            val isDebugBuild = mFeedSdkDependencies.config.isDebugBuild
                            // The key resource depends on isDebugBuild:
                            // feedsdk_appMetricaDevApiKey when true, feedsdk_appMetricaApiKey
                            // otherwise, and the same flag is passed to make. The result is cast
                            // to AppMetricaFacadeImpl on return, so any other type returned by the
                            // factory throws.
                            mAppMetricaFacadeInstance = mFeedSdkDependencies.appMetricaFacadeFactory.make(
                                context,
                                context.getString(
                                    if (isDebugBuild) R.string.feedsdk_appMetricaDevApiKey
                                    else R.string.feedsdk_appMetricaApiKey
                                ),
                                isDebugBuild
                            )
                        }
                    }
                }
                return mAppMetricaFacadeInstance as AppMetricaFacadeImpl
            }
            else -> {
                // For indices outside 0 to 17, this calls m$1 on `vc$$ExternalSyntheticLambda0`
                // and then returns null to the caller.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                return null
            }
        }
    }
}

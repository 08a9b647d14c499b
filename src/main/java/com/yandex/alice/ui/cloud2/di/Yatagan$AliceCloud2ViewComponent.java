/*
 * Builds and caches the object graph behind one cloud UI attached to a given root ViewGroup. The
 * constructor only stores the dependencies it is given. Each cache method creates its object on
 * first call, stores it in a field and returns that same instance on later calls, getting its own
 * inputs through other cache methods, so objects are built on demand in dependency order. Content
 * items, controllers and the top-level AliceCloud2Controller all share one view holder, which
 * inflates or reuses layouts under the root view. Two byte fields cache flags that decide whether
 * optional pieces are created: the expanding div content, the lowered title and oknyx appearances,
 * and the fullscreen animation controller.
 */
package com.yandex.alice.ui.cloud2.di;

import com.yandex.alice.ui.cloud2.AliceCloud2HostLogger;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.camera.core.UseCaseGroup;
import com.yandex.alice.ui.cloud2.DivRequestIdCache;
import androidx.core.widget.NestedScrollView;
import androidx.datastore.core.SimpleActor;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader$Builder;

import com.yandex.alice.ui.cloud2.DivMuteAliceFlagAdapter;
import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.AliceHost;
import com.yandex.alice.AliceRequestParamsProvider;
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.alice.io.TtsTracker;
import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.theme.ThemeController;
import com.yandex.alice.ui.AliceLogger;
import com.yandex.alice.ui.cloud2.AliceCloud2Behavior;
import com.yandex.alice.ui.cloud2.background.BackgroundController;
import com.yandex.alice.ui.cloud2.AliceCloud2BehaviorController;
import com.yandex.alice.ui.cloud2.AliceCloud2Controller;
import com.yandex.alice.ui.cloud2.AliceCloud2Controller$DirectiveHandlers;
import com.yandex.alice.ui.cloud2.AliceCloud2Controller$PendingDirectivesHandler;
import com.yandex.alice.ui.cloud2.AliceCloud2FullscreenAnimationController;
import com.yandex.alice.ui.cloud2.AliceCloud2HideOnIdle;
import com.yandex.alice.ui.cloud2.AliceCloud2PeekHeightController;
import com.yandex.alice.ui.cloud2.AliceScreenUnlocker;
import com.yandex.alice.ui.cloud2.content.ScrollableContentItem;
import com.yandex.alice.ui.cloud2.content.div.DivContentItem;
import com.yandex.alice.ui.cloud2.content.div.ExpandingDivContentItem;
import com.yandex.alice.ui.cloud2.content.div.FooterDivContentItem;
import com.yandex.alice.ui.cloud2.content.div.MainDivContentItem;
import com.yandex.alice.ui.cloud2.content.oknyx.LoweredOknyxAppearance;
import com.yandex.alice.ui.cloud2.content.oknyx.OknyxContentItem;
import com.yandex.alice.ui.cloud2.content.silent.SilentModeContentItem;
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem;
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem$VisibilityHelper;
import com.yandex.alice.ui.cloud2.content.title.LoweredTitleAppearance;
import com.yandex.alice.ui.cloud2.content.title.TextContentItem;
import com.yandex.alice.ui.cloud2.directives.AliceCloudShowViewDirectiveHandler;
import com.yandex.alice.ui.cloud2.directives.CloseAliceDirectiveHandler;
import com.yandex.alice.ui.cloud2.directives.FillCloudUiDirectiveHandler;
import com.yandex.alice.ui.cloud2.spirit.AliceSpiritAnimationController;
import com.yandex.alice.ui.oknyx.AliceEngineStateLogger;
import com.yandex.alice.utils.DivParser;
import com.yandex.alice.vins.LateinitDirectiveHandlers;
import com.yandex.alice.vins.VinsDirectivePerformer;
import com.yandex.alice.vins.VinsDirectivesParser;
import com.yandex.alice.vins.handlers.ListenDirectiveHandler;
import com.yandex.alicekit.core.cloud2.BrickLifecycleController;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.browser.AliceCloud2ViewProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.div.core.Div2Context;
import com.yandex.div.legacy.DivContext;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.chromium.base.CallbackController;

import ru.yandex.searchplugin.dialog.AliceLibConfiguration;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl;
import ru.yandex.searchplugin.dialog.vins.CreateChatDirectiveHandler;
import ru.yandex.searchplugin.dialog.vins.NoopDirectiveHandler;
import ru.yandex.searchplugin.dialog.vins.ShareImageDirectiveHandler;

import yads.AliceCloud2Config;
import yads.ChainFetchSettings;

/**
 * Cache methods call one another to build their inputs. No cache method calls, directly or through
 * another cache method, back into itself, so a first call always ends. The caches use no locking,
 * and the view holder inflates views, which ties first use to the thread that owns the root view.
 */
public final class Yatagan$AliceCloud2ViewComponent {
    /**
     * Engine-level component this class reads shared objects from: the experiment config, IO
     * engine, dialog logger, directive parser and performer, dialog session, theme controller and
     * library configuration. The only write made to it here is storing LateinitDirectiveHandlers
     * when it has none yet.
     */
    public final Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl mAliceEngineComponent;
    /**
     * Parent view. Its Context is used for every inflation and Context-taking object here, and the
     * cloud container is looked up under it before a new one is inflated into it.
     */
    public final ViewGroup mRootView;
    public final DivContext mDivContext;
    public final Div2Context mDiv2Context;
    /**
     * Shared by the animations factory, background, peek-height, fullscreen, spirit-animation and
     * dialog-flow objects and by the behavior controller, which also receives it a second time
     * inside a SimpleActor.
     */
    public final AliceCloud2Behavior mBehavior;
    /**
     * Used only by CreateChatDirectiveHandler when the main controller builds its handler list.
     */
    public final PushTokenHistograms mAliceCloudRestartManager;
    /**
     * Passed to the silent-mode item, the behavior controller, the hide-on-idle object and one of
     * the ShareImageDirectiveHandler entries.
     */
    public final AliceCloud2HostLogger mHostLogger;
    public final BrickLifecycleController mCustomOknyxLifecycleController;
    /**
     * This and mCustomOknyxLifecycleController go unchanged into OknyxContentItem. The
     * PrefsProvider built inside cacheAliceCloud2Controller is a separate new object, not this
     * one.
     */
    public final PrefsProvider mQuarkOknyxController;
    /**
     * Wrapped in a ListenDirectiveHandler in the main controller's handler list.
     */
    public final AliceScreenUnlocker mAliceScreenUnlocker;
    /**
     * Passed only to the behavior controller.
     */
    public final SafePdfLoader mRuntimeTester;
    /**
     * Assigned as the last step of cacheAliceCloud2ViewHolder, so it stays null if any lookup or
     * inflation in that method throws.
     */
    public AliceCloud2ViewHolder mAliceCloud2ViewHolderInstance;
    /**
     * Given to one ListenDirectiveHandler directly and to another through a UseCaseGroup.
     */
    public final ClidProviderHolder mAliceDialogLauncher;

    /**
     * Lazily filled caches. Each stays null until its cache method runs, and this class assigns a
     * cache field only while it is still null, so an instance once handed out is never replaced.
     */
    public DivRequestIdCache mDivRequestIdCacheInstance;
    public ImageLoader$Builder mAliceCloud2AnimationsFactoryInstance;
    public CallbackController mAliceCloud2LifecycleObservableInstance;
    public AliceCloud2PeekHeightController mAliceCloud2PeekHeightControllerInstance;
    public BackgroundController mBackgroundControllerInstance;
    public DivContentItem mDivContentItemInstance;
    public MainDivContentItem mMainDivContentItemInstance;
    public FooterDivContentItem mFooterDivContentItemInstance;
    public ExpandingDivContentItem mExpandingDivContentItemInstance;
    public SuggestsContentItem mSuggestsContentItemInstance;
    public OknyxContentItem mOknyxContentItemInstance;
    public LoweredOknyxAppearance mLoweredOknyxAppearanceInstance;
    public TextContentItem mTextContentItemInstance;
    public LoweredTitleAppearance mLoweredTitleAppearanceInstance;
    public ScrollableContentItem mScrollableContentItemInstance;
    public SilentModeContentItem mSilentModeContentItemInstance;
    public AliceCloud2BehaviorController mAliceCloud2BehaviorControllerInstance;
    public Yatagan$StoriesComponent mDialogFlowControllerInstance;
    public AliceCloud2Controller mAliceCloud2ControllerInstance;
    public AliceCloud2FullscreenAnimationController mAliceCloud2FullscreenAnimationControllerInstance;
    public ChainFetchSettings mTitleSpaceAppearanceInstance;
    public Context mContextInstance;
    public AliceCloud2Config mAliceCloud2ConfigInstance;
    // Cached flags: 0 = not computed yet, 1 = true, 2 = false.
    public byte mAliceCloud2ExperimentConfigProviderIsLoweredTitleOknyxEnabled;
    public byte mAliceCloud2ConfigIsExpandingContentEnabled;

    /**
     * Only stores the arguments. No view is touched and no object is created until a cache method
     * is called.
     */
    public Yatagan$AliceCloud2ViewComponent(
            Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl aliceEngineComponent,
            ViewGroup rootView,
            DivContext divContext,
            Div2Context div2Context,
            AliceCloud2Behavior behavior,
            ClidProviderHolder aliceDialogLauncher,
            PushTokenHistograms aliceCloudRestartManager,
            AliceCloud2HostLogger hostLogger,
            BrickLifecycleController customOknyxLifecycleController,
            PrefsProvider quarkOknyxController,
            SafePdfLoader runtimeTester,
            AliceScreenUnlocker aliceScreenUnlocker) {
      mAliceEngineComponent = aliceEngineComponent;
      mRootView = rootView;
      mDivContext = divContext;
      mDiv2Context = div2Context;
      mBehavior = behavior;
      mAliceDialogLauncher = aliceDialogLauncher;
      mAliceCloudRestartManager = aliceCloudRestartManager;
      mHostLogger = hostLogger;
      mCustomOknyxLifecycleController = customOknyxLifecycleController;
      mQuarkOknyxController = quarkOknyxController;
      mRuntimeTester = runtimeTester;
      mAliceScreenUnlocker = aliceScreenUnlocker;
    }

    /**
     * A single instance is shared as the lifecycle observable by the oknyx item, silent-mode item,
     * behavior, peek-height, spirit-animation and hide-on-idle objects and the main controller, so
     * they all observe the same object.
     */
    public final CallbackController cacheAliceCloud2LifecycleObservable() {
        CallbackController result = mAliceCloud2LifecycleObservableInstance;
        if (result == null) {
            mAliceCloud2LifecycleObservableInstance = result = new CallbackController(3);
        }
        return result;
    }

    /**
     * Reuses a container already under the root view when one has the container id; otherwise it
     * inflates the cloud layout into the root. It then fills the sheet and the scrollable area
     * with fresh content and records the views the other objects need. The holder is cached only
     * after every step succeeds.
     */
    public final AliceCloud2ViewHolder cacheAliceCloud2ViewHolder() {
        AliceCloud2ViewHolder result = mAliceCloud2ViewHolderInstance;
        if (result == null) {
            Context context = cacheContext();
            result = new AliceCloud2ViewHolder();
            ViewGroup existingContainer = mRootView.findViewById(R.id.alice_cloud2_view_container);
            // Records the pre-existing container, or null when a new one is about to be inflated.
            result.idProvider = existingContainer;
            ViewGroup container;
            if (existingContainer == null) {
                // With attachToRoot set to true, inflate returns the root view rather than the
                // inflated layout, so the container has to be found again by id under the returned
                // root.
                container = (ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.alice_cloud2_layout, mRootView, true)
                        .findViewById(R.id.alice_cloud2_view_container);
            } else {
                container = existingContainer;
            }
            result.dialogsStorage = container;
            ViewGroup sheet = container.findViewById(R.id.alice_cloud2_sheet);
            // A reused container still holds previously inflated content.
            if (existingContainer != null) {
                sheet.removeAllViews();
            }
            // Adds the voice layout into the sheet on every build. For a reused container, the
            // clearing step above keeps this from adding a second copy.
            LayoutInflater.from(context).inflate(R.layout.alice_cloud_2_voice_layout, sheet, true);
            result.backgroundDispatcher = sheet;
            result.dialogsStorageV2 = container.findViewById(R.id.alice_cloud2_bs_handle);
            // These casts throw ClassCastException if the layouts give these ids to views of
            // another type.
            result.dialogInfo = (NestedScrollView) container.findViewById(R.id.alice_cloud2_scroller);
            ViewGroup scrollableContent = container.findViewById(R.id.alice_cloud2_scrollable_content);
            if (existingContainer != null) {
                scrollableContent.removeAllViews();
            }
            // The lookups below run after both the sheet and the scrollable content have been
            // filled, so they can find views added by either inflated layout.
            LayoutInflater.from(context).inflate(R.layout.alice_cloud2_content, scrollableContent, true);
            result.dialogInfoStub = scrollableContent;
            result.dialogInfoJob = (RecyclerView) container.findViewById(R.id.alice_cloud2_suggests_recycler);
            result.infoLoadedCallbacks = (LinearLayout) container.findViewById(R.id.alice_cloud2_main_div_container);
            result.infoUpdatedCallbacks = (LinearLayout) container.findViewById(R.id.alice_cloud2_footer_div_container);
            result.dialogUpdateObserver = (ViewGroup) container.findViewById(R.id.alice_cloud2_player_container);
            mAliceCloud2ViewHolderInstance = result;
        }
        return result;
    }

    /**
     * Taken once from the root view; every object in this component that needs a Context gets this
     * one.
     */
    public final Context cacheContext() {
        Context result = mContextInstance;
        if (result == null) {
            mContextInstance = result = mRootView.getContext();
        }
        return result;
    }

    /**
     * Combines the library's request params provider with the engine's experiment config. The
     * provider is cast to AliceRequestParamsProvider here and in other methods, and the cast
     * throws if the configured object has another type.
     */
    public final AliceCloud2Config cacheAliceCloud2Config() {
        AliceCloud2Config result = mAliceCloud2ConfigInstance;
        if (result == null) {
            mAliceCloud2ConfigInstance = result = new AliceCloud2Config(
                    (AliceRequestParamsProvider) mAliceEngineComponent.mAliceApplicationComponent.mAliceLib.mConfiguration.mRequestParamsProvider,
                    mAliceEngineComponent.getExperimentConfig());
        }
        return result;
    }

    /**
     * The first call reads CLOUD_2_LOWER_TITLE_OKNYX and stores 1 or 2, and later calls answer
     * from the byte without reading the experiment config again. For example, flag true gives byte
     * 1 and a return of true; a later change to the flag has no effect on this component.
     */
    public final boolean aliceCloud2ExperimentConfigProviderIsLoweredTitleOknyxEnabled() {
        if (mAliceCloud2ExperimentConfigProviderIsLoweredTitleOknyxEnabled == 0) {
            mAliceCloud2ExperimentConfigProviderIsLoweredTitleOknyxEnabled = (byte) (mAliceEngineComponent.getExperimentConfig().getBooleanValue(
                    AliceFlags.CLOUD_2_LOWER_TITLE_OKNYX) ? 1 : 2);
        }
        return mAliceCloud2ExperimentConfigProviderIsLoweredTitleOknyxEnabled == 1;
    }

    /**
     * Same caching scheme, but reading the setting forces the AliceCloud2Config to be created. The
     * config value is read once, so items built later in this component all see the same answer.
     */
    public final boolean aliceCloud2ConfigIsExpandingContentEnabled() {
        if (mAliceCloud2ConfigIsExpandingContentEnabled == 0) {
            mAliceCloud2ConfigIsExpandingContentEnabled = (byte) (cacheAliceCloud2Config().expandingContentEnabled ? 1 : 2);
        }
        return mAliceCloud2ConfigIsExpandingContentEnabled == 1;
    }

    /**
     * Returns a new Optional object on each call, but it wraps the same cached item. When the
     * setting is off, it returns Optional.Empty and never creates the expanding item.
     */
    public final Optional<ExpandingDivContentItem> optOfExpandingDivContentItem() {
        return aliceCloud2ConfigIsExpandingContentEnabled()
                ? new Optional<>(cacheExpandingDivContentItem())
                : Optional.Empty;
    }

    /**
     * One cache shared by the div, expanding, main and footer items and by the main controller.
     */
    public final DivRequestIdCache cacheDivRequestIdCache() {
        DivRequestIdCache result = mDivRequestIdCacheInstance;
        if (result == null) {
            mDivRequestIdCacheInstance = result = new DivRequestIdCache();
        }
        return result;
    }

    /**
     * The builder stored here is filled with the view holder, the behavior and a provider object
     * that receives this component, so first use also inflates the cloud views. The text item,
     * dialog-flow controller, behavior controller, div items and main controller all receive this
     * same instance.
     */
    public final ImageLoader$Builder cacheAliceCloud2AnimationsFactory() {
        ImageLoader$Builder result = mAliceCloud2AnimationsFactoryInstance;
        if (result == null) {
            Object animationsModule = ImageLoader$Builder.sInstance;
            AliceCloud2ViewHolder viewHolder = cacheAliceCloud2ViewHolder();
            // The provider is constructed with a reference to this component and is assigned to
            // the registry field as its provider type.
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl componentProvider =
                    new AliceCloud2ViewProviderImpl(this, 2, 1);
            result = new ImageLoader$Builder();
            result.applicationContext = viewHolder;
            result.defaults = mBehavior;
            result.componentRegistry = componentProvider;
            mAliceCloud2AnimationsFactoryInstance = result;
        }
        return result;
    }

    /**
     * The div container is searched for under the holder's dialogsStorage, which
     * cacheAliceCloud2ViewHolder sets to the cloud container. The holder is therefore built before
     * this lookup.
     */
    public final DivContentItem cacheDivContentItem() {
        DivContentItem result = mDivContentItemInstance;
        if (result == null) {
            DivContext divContext = mDivContext;
            Context context = cacheContext();
            AliceCloud2ViewHolder viewHolder = cacheAliceCloud2ViewHolder();
            ThemeController themeController = mAliceEngineComponent.getThemeController();
            ImageLoader$Builder animationsFactory = cacheAliceCloud2AnimationsFactory();
            DivRequestIdCache divRequestIdCache = cacheDivRequestIdCache();
            ViewGroup container = ((ViewGroup) viewHolder.dialogsStorage).findViewById(R.id.alice_cloud2_div_container);
            mDivContentItemInstance = result = new DivContentItem(
                    context,
                    mDiv2Context,
                    divContext,
                    container,
                    themeController,
                    animationsFactory,
                    divRequestIdCache);
        }
        return result;
    }

    /**
     * Does not check the expanding-content setting itself. Within this class it is reached only
     * after aliceCloud2ConfigIsExpandingContentEnabled returns true, from
     * optOfExpandingDivContentItem or cacheScrollableContentItem.
     */
    public final ExpandingDivContentItem cacheExpandingDivContentItem() {
        ExpandingDivContentItem result = mExpandingDivContentItemInstance;
        if (result == null) {
            mExpandingDivContentItemInstance = result = new ExpandingDivContentItem(
                    cacheContext(),
                    mDiv2Context,
                    mDivContext,
                    cacheAliceCloud2ViewHolder(),
                    mAliceEngineComponent.getThemeController(),
                    cacheAliceCloud2AnimationsFactory(),
                    cacheDivRequestIdCache(),
                    cacheAliceCloud2Config());
        }
        return result;
    }

    /**
     * Same inputs as the footer item plus the engine's mDialogIdProvider, which
     * SuggestsContentItem also receives as its AliceHost.
     */
    public final MainDivContentItem cacheMainDivContentItem() {
        MainDivContentItem result = mMainDivContentItemInstance;
        if (result == null) {
            mMainDivContentItemInstance = result = new MainDivContentItem(
                    cacheContext(),
                    mDiv2Context,
                    mDivContext,
                    cacheAliceCloud2ViewHolder(),
                    mAliceEngineComponent.getThemeController(),
                    cacheAliceCloud2AnimationsFactory(),
                    cacheDivRequestIdCache(),
                    mAliceEngineComponent.accessDivParser(),
                    mAliceEngineComponent.mDialogIdProvider,
                    cacheAliceCloud2Config());
        }
        return result;
    }

    /**
     * Locals are evaluated in this order, so the Context, view holder, animations factory and
     * request-id cache exist before the theme controller, parser and config are fetched.
     */
    public final FooterDivContentItem cacheFooterDivContentItem() {
        FooterDivContentItem result = mFooterDivContentItemInstance;
        if (result == null) {
            DivContext divContext = mDivContext;
            Context context = cacheContext();
            AliceCloud2ViewHolder viewHolder = cacheAliceCloud2ViewHolder();
            ThemeController themeController = mAliceEngineComponent.getThemeController();
            ImageLoader$Builder animationsFactory = cacheAliceCloud2AnimationsFactory();
            DivRequestIdCache divRequestIdCache = cacheDivRequestIdCache();
            DivParser divParser = mAliceEngineComponent.accessDivParser();
            AliceCloud2Config config = cacheAliceCloud2Config();
            mFooterDivContentItemInstance = result = new FooterDivContentItem(
                    context,
                    mDiv2Context,
                    divContext,
                    viewHolder,
                    themeController,
                    animationsFactory,
                    divRequestIdCache,
                    divParser,
                    config);
        }
        return result;
    }

    /**
     * A fresh visibility helper with an empty LinkedHashSet is created on each build and is not
     * shared with other items.
     */
    public final SuggestsContentItem cacheSuggestsContentItem() {
        SuggestsContentItem result = mSuggestsContentItemInstance;
        if (result == null) {
            Context context = cacheContext();
            AliceCloud2ViewHolder viewHolder = cacheAliceCloud2ViewHolder();
            AliceCloud2Config config = cacheAliceCloud2Config();
            VinsDirectivePerformer performer = mAliceEngineComponent.cacheVinsDirectivePerformer();
            VinsDirectivesParser parser = mAliceEngineComponent.cacheVinsDirectivesParser();
            // The helper's syncId is set to the engine's dialog logger, and a dialog logger is
            // fetched again below and passed to the item as its own argument.
            SuggestsContentItem$VisibilityHelper info = new SuggestsContentItem$VisibilityHelper();
            info.syncId = mAliceEngineComponent.cacheAliceDialogLogger();
            info.state = new LinkedHashSet<>();
            AliceDialogLogger dialogLogger = mAliceEngineComponent.cacheAliceDialogLogger();
            AliceHost host = mAliceEngineComponent.mDialogIdProvider;
            mSuggestsContentItemInstance = result = new SuggestsContentItem(
                    context,
                    viewHolder,
                    config,
                    performer,
                    parser,
                    info,
                    dialogLogger,
                    host);
        }
        return result;
    }

    /**
     * Building this item also builds the text item and the view holder. A new TtsTracker wrapping
     * a new Div2Content over the IO engine and experiment config is created for it and is not
     * cached separately.
     */
    public final OknyxContentItem cacheOknyxContentItem() {
        OknyxContentItem result = mOknyxContentItemInstance;
        if (result == null) {
            TtsTracker tracker = new TtsTracker(
                    new Div2Content(mAliceEngineComponent.cacheIOAliceEngine(),
                            mAliceEngineComponent.getExperimentConfig()));
            IOAliceEngine engine = mAliceEngineComponent.cacheIOAliceEngine();
            AliceCloud2ViewHolder holder = cacheAliceCloud2ViewHolder();
            TextContentItem text = cacheTextContentItem();
            ExperimentConfig experimentConfig = mAliceEngineComponent.getExperimentConfig();
            CallbackController lifecycleObservable = cacheAliceCloud2LifecycleObservable();
            Optional<LoweredOknyxAppearance> loweredOknyxAppearanceOpt;
            // When the lowered title/oknyx flag is false, mLoweredOknyxAppearanceInstance is never
            // created and the item receives Optional.Empty.
            if (aliceCloud2ExperimentConfigProviderIsLoweredTitleOknyxEnabled()) {
                LoweredOknyxAppearance appearance = mLoweredOknyxAppearanceInstance;
                if (appearance == null) {
                    mLoweredOknyxAppearanceInstance = appearance = new LoweredOknyxAppearance();
                }
                loweredOknyxAppearanceOpt = new Optional<>(appearance);
            } else {
                loweredOknyxAppearanceOpt = Optional.Empty;
            }
            mOknyxContentItemInstance = result = new OknyxContentItem(
                    tracker,
                    engine,
                    holder,
                    text,
                    experimentConfig,
                    lifecycleObservable,
                    mCustomOknyxLifecycleController,
                    mQuarkOknyxController,
                    loweredOknyxAppearanceOpt);
        }
        return result;
    }

    /**
     * Both the lowered title appearance and the text item receive cacheTitleSpaceAppearance, so
     * when the flag is on they share one ChainFetchSettings instance.
     */
    public final TextContentItem cacheTextContentItem() {
        TextContentItem result = mTextContentItemInstance;
        if (result == null) {
            IOAliceEngine engine = mAliceEngineComponent.cacheIOAliceEngine();
            Context context = cacheContext();
            AliceCloud2ViewHolder viewHolder = cacheAliceCloud2ViewHolder();
            ImageLoader$Builder animationsFactory = cacheAliceCloud2AnimationsFactory();
            AliceRequestParamsProvider requestParamsProvider = (AliceRequestParamsProvider) mAliceEngineComponent.mAliceApplicationComponent.mAliceLib.mConfiguration.mRequestParamsProvider;
            Optional<LoweredTitleAppearance> loweredTitleAppearance;
            // When the lowered title/oknyx flag is false, only the text item receives the shared
            // title space object, and the lowered appearance gets no instance.
            if (aliceCloud2ExperimentConfigProviderIsLoweredTitleOknyxEnabled()) {
                LoweredTitleAppearance loweredTitleAppearance0 = mLoweredTitleAppearanceInstance;
                if (loweredTitleAppearance0 == null) {
                    mLoweredTitleAppearanceInstance = loweredTitleAppearance0 = new LoweredTitleAppearance(
                            cacheContext(),
                            cacheTitleSpaceAppearance(),
                            cacheAliceCloud2ViewHolder());
                }
                loweredTitleAppearance = new Optional<>(loweredTitleAppearance0);
            } else {
                loweredTitleAppearance = Optional.Empty;
            }
            mTextContentItemInstance = result = new TextContentItem(
                    engine,
                    context,
                    viewHolder,
                    animationsFactory,
                    requestParamsProvider,
                    loweredTitleAppearance,
                    cacheTitleSpaceAppearance(),
                    cacheAliceCloud2Config());
        }
        return result;
    }

    /**
     * Lazily built from the Context with a fixed argument of 6. The text item and the lowered
     * title appearance share this one instance.
     */
    private ChainFetchSettings cacheTitleSpaceAppearance() {
        ChainFetchSettings result = mTitleSpaceAppearanceInstance;
        if (result == null) {
            mTitleSpaceAppearanceInstance = result = new ChainFetchSettings(cacheContext(), 6);
        }
        return result;
    }

    /**
     * The list order is the insertion order below: div, then expanding when enabled, then footer,
     * main, suggests and text. With the setting on, it holds 6 items, matching the initial
     * capacity; with it off, it holds 5.
     */
    public final ScrollableContentItem cacheScrollableContentItem() {
        ScrollableContentItem result = mScrollableContentItemInstance;
        if (result == null) {
            Context context = cacheContext();
            ArrayList items = new ArrayList<>(6);
            items.add(cacheDivContentItem());
            if (aliceCloud2ConfigIsExpandingContentEnabled()) {
                items.add(cacheExpandingDivContentItem());
            }
            items.add(cacheFooterDivContentItem());
            items.add(cacheMainDivContentItem());
            items.add(cacheSuggestsContentItem());
            items.add(cacheTextContentItem());
            mScrollableContentItemInstance = result = new ScrollableContentItem(
                    context,
                    items,
                    cacheAliceCloud2ViewHolder(),
                    mAliceEngineComponent.cacheIOAliceEngine());
        }
        return result;
    }

    /**
     * Building this item also builds the oknyx and text items. The preferences are cast to
     * DefaultAlicePreferences, and the cast throws if the library is configured with another type.
     */
    private SilentModeContentItem cacheSilentModeContentItem() {
        SilentModeContentItem result = mSilentModeContentItemInstance;
        if (result == null) {
            mSilentModeContentItemInstance = result = new SilentModeContentItem(
                    cacheContext(),
                    cacheAliceCloud2ViewHolder(),
                    cacheOknyxContentItem(),
                    (DefaultAlicePreferences) mAliceEngineComponent.mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences,
                    cacheTextContentItem(),
                    cacheAliceCloud2LifecycleObservable(),
                    mAliceEngineComponent.cacheDialogSession(),
                    mHostLogger,
                    cacheAliceCloud2Config());
        }
        return result;
    }

    /**
     * Always returns a non-empty Optional, so the main controller always gets a silent-mode item,
     * and calling this builds the item with its dependencies.
     */
    private Optional<SilentModeContentItem> optOfSilentModeContentItem() {
        return new Optional<>(cacheSilentModeContentItem());
    }

    /**
     * Building this controller builds the oknyx item, the text item and, when expanding content is
     * enabled, the fullscreen controller. That controller in turn builds the background,
     * scrollable-content and peek-height objects.
     */
    public final AliceCloud2BehaviorController cacheAliceCloud2BehaviorController() {
        AliceCloud2BehaviorController result = mAliceCloud2BehaviorControllerInstance;
        if (result == null) {
            AliceCloud2ViewHolder viewHolder = cacheAliceCloud2ViewHolder();
            AliceDialogLogger dialogLogger = mAliceEngineComponent.cacheAliceDialogLogger();
            // A new SimpleActor is filled field by field with the behavior and the dialog logger
            // and handed to this controller only.
            SimpleActor actor = new SimpleActor();
            actor.scope = mBehavior;
            actor.consumeMessage = dialogLogger;
            mAliceCloud2BehaviorControllerInstance = result = new AliceCloud2BehaviorController(
                    viewHolder,
                    mBehavior,
                    actor,
                    cacheAliceCloud2AnimationsFactory(),
                    cacheOknyxContentItem(),
                    mHostLogger,
                    cacheAliceCloud2LifecycleObservable(),
                    aliceCloud2ConfigIsExpandingContentEnabled()
                            ? new Optional<>(cacheFullscreenAnimationController())
                            : Optional.Empty,
                    mRuntimeTester);
        }
        return result;
    }

    /**
     * Reached in this class only from the behavior controller when expanding content is enabled.
     * It pulls in the background controller, the scrollable-content item and the peek-height
     * controller, and with them every content item.
     */
    private AliceCloud2FullscreenAnimationController cacheFullscreenAnimationController() {
        AliceCloud2FullscreenAnimationController result = mAliceCloud2FullscreenAnimationControllerInstance;
        if (result == null) {
            mAliceCloud2FullscreenAnimationControllerInstance = result = new AliceCloud2FullscreenAnimationController(
                    cacheContext(),
                    cacheAliceCloud2ViewHolder(),
                    mBehavior,
                    cacheBackgroundController(),
                    cacheScrollableContentItem(),
                    cacheAliceCloud2PeekHeightController()
            );
        }
        return result;
    }

    /**
     * One instance is shared by the fullscreen controller, the PrefsProvider built for the main
     * controller and the main controller itself.
     */
    public final BackgroundController cacheBackgroundController() {
        BackgroundController result = mBackgroundControllerInstance;
        if (result == null) {
            mBackgroundControllerInstance = result = new BackgroundController(
                cacheContext(),
                mBehavior,
                mAliceEngineComponent.getExperimentConfig(),
                cacheAliceCloud2ViewHolder()
            );
        }
        return result;
    }

    /**
     * Takes most of the content items. The expanding item arrives as an Optional, which is empty
     * when the setting is off.
     */
    public final AliceCloud2PeekHeightController cacheAliceCloud2PeekHeightController() {
        AliceCloud2PeekHeightController result = mAliceCloud2PeekHeightControllerInstance;
        if (result == null) {
            mAliceCloud2PeekHeightControllerInstance = result = new AliceCloud2PeekHeightController(
                    cacheTextContentItem(),
                    cacheDivContentItem(),
                    cacheScrollableContentItem(),
                    cacheFooterDivContentItem(),
                    optOfExpandingDivContentItem(),
                    cacheAliceCloud2ViewHolder(),
                    mBehavior,
                    cacheAliceCloud2LifecycleObservable(),
                    cacheAliceCloud2Config());
        }
        return result;
    }

    /**
     * Gets the behavior and peek-height controllers, so asking for it builds nearly the whole
     * graph except the main controller and the silent-mode item.
     */
    public final Yatagan$StoriesComponent cacheDialogFlowController() {
        Yatagan$StoriesComponent result = mDialogFlowControllerInstance;
        if (result == null) {
            mDialogFlowControllerInstance = result = new Yatagan$StoriesComponent(
                    cacheTextContentItem(),
                    cacheSuggestsContentItem(),
                    cacheFooterDivContentItem(),
                    optOfExpandingDivContentItem(),
                    cacheDivContentItem(),
                    cacheAliceCloud2BehaviorController(),
                    mAliceEngineComponent.cacheIOAliceEngine(),
                    cacheAliceCloud2AnimationsFactory(),
                    cacheAliceCloud2PeekHeightController(),
                    mBehavior,
                    new AliceEngineStateLogger(new AliceLogger(cacheContext(), 0), mAliceEngineComponent.cacheAliceDialogLogger()),
                    cacheAliceCloud2Config());
        }
        return result;
    }

    /**
     * Builds or reuses every object the top-level controller needs. The spirit-animation
     * controller, hide-on-idle object, handler list, second holder, PrefsProvider,
     * pending-directive handler and mute-flag adapter are created here and are not cached on their
     * own. The controller field is assigned only after all arguments exist, so if a constructor
     * throws, the controller is not cached but the dependencies already built stay cached.
     */
    public final AliceCloud2Controller cacheAliceCloud2Controller() {
        AliceCloud2Controller result = mAliceCloud2ControllerInstance;
        if (result == null) {
            AliceCloud2ViewHolder viewHolder = cacheAliceCloud2ViewHolder();
            ScrollableContentItem scrollableContentItem = cacheScrollableContentItem();
            TextContentItem textContentItem = cacheTextContentItem();
            // Called only to create the cached footer item at this point.
            cacheFooterDivContentItem();
            Yatagan$StoriesComponent dialogFlowController = cacheDialogFlowController();
            AliceCloud2PeekHeightController peekHeightController = cacheAliceCloud2PeekHeightController();
            // Created fresh on each build of the main controller and held only by it.
            AliceSpiritAnimationController spiritAnimationController = new AliceSpiritAnimationController(
                    mAliceEngineComponent.cacheIOAliceEngine(),
                    cacheOknyxContentItem(),
                    cacheAliceCloud2ViewHolder(),
                    mBehavior,
                    mAliceEngineComponent.getExperimentConfig(),
                    cacheAliceCloud2LifecycleObservable(),
                    cacheAliceCloud2Config());
            OknyxContentItem oknyxContentItem = cacheOknyxContentItem();
            // Receives its own provider object bound to this component, distinct from those given
            // to the animations factory and the directive handlers.
            AliceCloud2HideOnIdle hideOnIdle = new AliceCloud2HideOnIdle(
                    mAliceEngineComponent.cacheIOAliceEngine(),
                    new AliceCloud2ViewProviderImpl(this, 0, 1),
                    mAliceEngineComponent.mAliceApplicationComponent.cacheAccessibilityController(),
                    mHostLogger,
                    cacheAliceCloud2LifecycleObservable());
            AliceCloud2BehaviorController behaviorController = cacheAliceCloud2BehaviorController();
            // Reuses the handlers object stored on the engine component when there is one;
            // otherwise it creates one and stores it there, so later readers of that field get
            // this same object.
            LateinitDirectiveHandlers lateinitHandlers = mAliceEngineComponent.mLateinitDirectiveHandlersInstance;
            if (lateinitHandlers == null) {
                lateinitHandlers = new LateinitDirectiveHandlers();
                mAliceEngineComponent.mLateinitDirectiveHandlersInstance = lateinitHandlers;
            }
            // The list holds 12 entries, matching the initial capacity, in the insertion order
            // below. Some handler classes appear more than once with different constructor
            // arguments, and each entry is a separate instance.
            ArrayList handlers = new ArrayList<>(12);
            handlers.add(new ListenDirectiveHandler(mAliceDialogLauncher));
            handlers.add(new AliceCloudShowViewDirectiveHandler(
                    cacheMainDivContentItem(),
                    cacheFooterDivContentItem(),
                    optOfExpandingDivContentItem(),
                    new AliceCloud2ViewProviderImpl(this, 1, 1),
                    mAliceEngineComponent.cacheAliceHistoryStorageAliceV2Impl(),
                    mAliceEngineComponent.cacheAliceDialogLogger(),
                    mAliceEngineComponent.accessDivParser()));
            Yatagan$AliceApplicationComponent applicationComponent = mAliceEngineComponent.mAliceApplicationComponent;
            handlers.add(new ListenDirectiveHandler(mAliceScreenUnlocker));
            AliceLibConfiguration configuration = applicationComponent.mAliceLib.mConfiguration;
            handlers.add(new CreateChatDirectiveHandler(
                    mAliceCloudRestartManager,
                    (AliceRequestParamsProvider) configuration.mRequestParamsProvider,
                    (DefaultAlicePreferences) configuration.mPreferences,
                    mAliceEngineComponent.cacheAliceDialogLogger(),
                    applicationComponent.cacheIOAliceLanguageApplier()));
            handlers.add(new ShareImageDirectiveHandler(
                    mAliceEngineComponent.cacheAliceDialogLogger(),
                    cacheAliceCloud2PeekHeightController(),
                    cacheFooterDivContentItem(),
                    optOfExpandingDivContentItem()));
            // These two entries differ only in their last argument, and each gets its own new
            // provider object.
            handlers.add(new CloseAliceDirectiveHandler(mAliceEngineComponent.cacheAliceDialogLogger(), new AliceCloud2ViewProviderImpl(this, 3, 1), 0));
            handlers.add(new CloseAliceDirectiveHandler(mAliceEngineComponent.cacheAliceDialogLogger(), new AliceCloud2ViewProviderImpl(this, 3, 1), 1));
            // The two FillCloudUiDirectiveHandler entries differ in both their provider arguments
            // and their last argument.
            handlers.add(new FillCloudUiDirectiveHandler(new AliceCloud2ViewProviderImpl(this, 1, 1), 0));
            handlers.add(new ShareImageDirectiveHandler(
                    mAliceEngineComponent.cacheAliceDialogLogger(),
                    mHostLogger,
                    (DefaultAlicePreferences) applicationComponent.mAliceLib.mConfiguration.mPreferences,
                    mAliceEngineComponent.cacheDialogSession()));
            // Registered for SET_CLOUD_SIZE.
            handlers.add(new NoopDirectiveHandler(VinsDirectiveKind.SET_CLOUD_SIZE, 1));
            handlers.add(new ListenDirectiveHandler(new UseCaseGroup(
                    mAliceDialogLauncher,
                    mAliceEngineComponent.mDialogIdProvider,
                    mAliceEngineComponent.cacheAliceDialogLogger(),
                    29)));
            handlers.add(new FillCloudUiDirectiveHandler(new AliceCloud2ViewProviderImpl(this, 4, 1), 1));
            // Pairs the shared late-init handlers with this view's own list.
            AliceCloud2Controller$DirectiveHandlers directiveHandlers = new AliceCloud2Controller$DirectiveHandlers(lateinitHandlers, handlers);
            // A second AliceCloud2ViewHolder, used as a holder for controller parts. It is separate
            // from the view holder, which is stored in its infoUpdatedCallbacks field.
            AliceCloud2ViewHolder cloudComponents = new AliceCloud2ViewHolder();
            // Every value stored in this holder is a cached instance, except the expanding item's
            // Optional wrapper, so the controller reaches the same objects here as through its
            // other arguments.
            cloudComponents.idProvider = mAliceEngineComponent.cacheIOAliceEngine();
            cloudComponents.dialogsStorage = cacheDialogFlowController();
            cloudComponents.backgroundDispatcher = cacheTextContentItem();
            cloudComponents.dialogInfo = cacheSuggestsContentItem();
            cloudComponents.dialogInfoStub = cacheMainDivContentItem();
            cloudComponents.dialogInfoJob = cacheFooterDivContentItem();
            cloudComponents.dialogsStorageV2 = optOfExpandingDivContentItem();
            cloudComponents.infoLoadedCallbacks = cacheAliceCloud2PeekHeightController();
            cloudComponents.infoUpdatedCallbacks = cacheAliceCloud2ViewHolder();
            cloudComponents.dialogUpdateObserver = cacheAliceCloud2BehaviorController();
            DivRequestIdCache divRequestIdCache = cacheDivRequestIdCache();
            BackgroundController backgroundController = cacheBackgroundController();
            // A new PrefsProvider over the dialog session, the shared background controller and
            // the config; it is separate from mQuarkOknyxController.
            PrefsProvider prefsProvider = new PrefsProvider(mAliceEngineComponent.cacheDialogSession(), cacheBackgroundController(), cacheAliceCloud2Config());
            AliceCloud2Controller$PendingDirectivesHandler popupState = new AliceCloud2Controller$PendingDirectivesHandler(mAliceEngineComponent.cacheVinsDirectivesParser(), mAliceEngineComponent.cacheIOAliceEngine());
            CallbackController lifecycleObservable = cacheAliceCloud2LifecycleObservable();
            ImageLoader$Builder animationsFactory = cacheAliceCloud2AnimationsFactory();
            DivMuteAliceFlagAdapter svg = new DivMuteAliceFlagAdapter((DefaultAlicePreferences) mAliceEngineComponent.mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences, this.mDiv2Context);
            VinsDirectivePerformer performer = mAliceEngineComponent.cacheVinsDirectivePerformer();
            // Always present, because optOfSilentModeContentItem never returns an empty Optional.
            Optional<SilentModeContentItem> silentModeContentItem = optOfSilentModeContentItem();
            // The preferences are cast to DefaultAlicePreferences here as well, and the same
            // accessibility controller object as the hide-on-idle object's is fetched again from
            // the application component.
            mAliceCloud2ControllerInstance = result = new AliceCloud2Controller(
                    viewHolder,
                    scrollableContentItem,
                    textContentItem,
                    dialogFlowController,
                    peekHeightController,
                    spiritAnimationController,
                    oknyxContentItem,
                    hideOnIdle,
                    behaviorController,
                    directiveHandlers,
                    cloudComponents,
                    divRequestIdCache,
                    backgroundController,
                    prefsProvider,
                    popupState,
                    lifecycleObservable,
                    animationsFactory,
                    svg,
                    performer,
                    silentModeContentItem,
                    mAliceEngineComponent.cacheIOAliceEngine(),
                    mDiv2Context,
                    cacheAliceCloud2Config(),
                    (DefaultAlicePreferences) applicationComponent.mAliceLib.mConfiguration.mPreferences,
                    applicationComponent.cacheAccessibilityController());
        }
        return result;
    }
}

/*
 * Holds the state of one of several roles in seven untyped fields and records which role in kind;
 * each constructor fills the fields for one role, and each method casts them back to the types
 * that role stored, so a method works only on an instance built by the matching constructor. The
 * view constructor (kinds 4 and 5) inflates a keyboard overlay into a parent view and wraps its
 * buttons, which the getters hand out. Kind 7 turns a URL into an ExoPlayer media source through
 * create, choosing DASH, SmoothStreaming, HLS or progressive playback. Kind 6 holds a popup back
 * behind GDPR acceptance, the initial permissions request and morda visibility through
 * subscribeExternalDelays and unsubscribe. Kind 2 passes login-status changes to listeners, kind 1
 * builds and caches a Div2Context, kind 3 cancels queued tasks, and the kind 0 and kind 8
 * constructors gather their dependencies.
 */
package ru.yandex.searchplugin.settings.config;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaItem$ClippingProperties;
import com.google.android.exoplayer2.MediaItem$LiveConfiguration;
import com.google.android.exoplayer2.MediaItem$PlaybackProperties;
import com.google.android.exoplayer2.MediaItem$RequestMetadata;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSource$Factory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource$Factory;
import com.google.android.exoplayer2.source.dash.DashMediaSource$Factory;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.cache.YandexCacheDataSource$Factory;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.PrimitiveSet;
import com.google.zxing.qrcode.detector.Detector;
import com.yandex.alice.AliceUriHandler;
import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.alice.promo.di.AliceV2PromoModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.alice.promo.fragment.AliceV2PromotionFragment;
import com.yandex.alice.promo.paywall.DivPaywallActionHandler;
import com.yandex.alice.promo.paywall.DivPaywallLogger;
import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler;
import com.yandex.alice.views.AliceRootLayout;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.utils.Clock;
import com.yandex.alicekit.core.utils.SafeHandler;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.android.log.LogsProvider;
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.gdpr.GdprObservable;
import com.yandex.alicekit.core.utils.LooperHandler;
import com.yandex.browser.popup.PopupDelayController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.login.PortalLogoutFlowControllerImpl;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.browser.totalsync.TotalSyncCoordinatorObserver;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.state.DivPathUtils;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.payment.divkit.DivTypeFace;
import com.yandex.yazeka.R;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;
import io.noties.markwon.MarkwonVisitorImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

import kotlin.text.StringsKt;
import kotlin.uuid.UuidKt;

import okhttp3.OkHttpClient;

import org.chromium.base.ObserverList;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.dialog.dagger.AliceApplicationProviderImpl;
import ru.yandex.searchplugin.navigation.suggest.input.IncognitoModeSwitcher;
import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl;
import ru.yandex.searchplugin.dialog.impl.DivImageLoaderImpl;
import ru.yandex.searchplugin.gdpr.Search2BroGdprObservable;
import ru.yandex.searchplugin.modernsettings.behaviors.other.SettingsAccountManager$Listener;
import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable;
import ru.yandex.searchplugin.morda.MordaShowObservable;
import ru.yandex.searchplugin.morda.config.MordaExtendedConfig;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayButton;
import ru.yandex.searchplugin.onboarding.PopupStateSynchronizer;
import ru.yandex.searchplugin.popup.YandexSearchShowPopupGdprDismissListener;
import ru.yandex.searchplugin.popup.YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.popup.YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda2;
import ru.yandex.searchplugin.popup.YandexSearchShowPopupUiSynchronizer$subscribeExternalDelays$7;
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl;
import ru.yandex.searchplugin.update.AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.searchplugin.widgets.weather.adapters.GeoSettingsAdapter;
import ru.yandex.searchplugin.widgets.weather.adapters.ImageLoaderAdapter;
import ru.yandex.video.data.DataSourceParameters;
import ru.yandex.video.data.DelegatePrepareParams;
import ru.yandex.video.data.PlaybackParameters;
import ru.yandex.video.model.config.mediasource.LivePlaybackConfig;
import ru.yandex.video.model.config.mediasource.LoadErrorHandlingConfig;
import ru.yandex.video.model.config.mediasource.MediaSourceConfig;
import ru.yandex.video.player.CurrentBufferLengthProvider;
import ru.yandex.video.player.drm.ExoDrmSessionManager;
import ru.yandex.video.player.feature.FeatureConfigurator;
import ru.yandex.video.player.impl.BandwidthMeterWithProxyTransferListener$proxyTransferListener$1;
import ru.yandex.video.player.impl.NetPerfMarker;
import ru.yandex.video.player.impl.cache.StartFromCacheHelper;
import ru.yandex.video.player.impl.source.CachedDataSourceFactory$$ExternalSyntheticLambda1;
import ru.yandex.video.player.impl.source.DefaultDataSourceFactory;
import ru.yandex.video.player.impl.source.DefaultDataSourceFactoryCreator;
import ru.yandex.video.player.impl.source.DefaultMediaSourceFactory$chunkDataSourceFactoryCreator$1$1;
import ru.yandex.video.player.impl.source.DelegateMediaSourceFactory;
import ru.yandex.video.player.impl.source.NetPerfMediaSource;
import ru.yandex.video.player.impl.source.dash.BaseUrlCheckerImpl;
import ru.yandex.video.player.impl.source.dash.YandexDashChunkSourceFactory;
import ru.yandex.video.player.impl.source.dash.manifest.ExtendedDashManifestParser;
import ru.yandex.video.player.impl.tracking.UriQueryParameters;
import ru.yandex.video.player.impl.utils.LoadErrorHandlingPolicyImpl;
import ru.yandex.video.player.netperf.v2.NetPerfManager;
import ru.yandex.video.player.utils.DummyPlayerLogger;
import ru.yandex.video.source.DataSourceFactory;
import ru.yandex.video.source.DataSourceFactoryCreator;
import ru.yandex.weatherlib.graphql.interactor.WeatherGraphQlApiServiceImpl;
import ru.yandex.weatherlib.graphql.model.location.Location;

import melvirix.parser.Parser;

import yads.mx$$ExternalSyntheticLambda0;
import yads.vc$$ExternalSyntheticLambda0;
import yads.xl1;
import yads.zx2;

public final class ConfigSaver {

    // Selects which role this instance plays; the fields below are shared between the roles.
    public final int kind;
    /**
     * Per role: the overlay parent view (kinds 4, 5), the first Lazy (0), the LooperHandler whose
     * handler cancel clears (3), the manifest Parser (7), the Lazy PopupStateSynchronizer (6), the
     * account facade (2), or the Context (8); kind 1 leaves it null.
     */
    public Object mAppPreferencesManagerProvider;
    /**
     * Per role: the IncognitoModeSwitcher (5), the shadow view (4), an immutable empty list (3),
     * the second Lazy (0), the player logger handed to the DASH chunk source (7), the
     * MordaShowObservable (6), the logout controller (2), or the weather service (8).
     */
    public Object mGeoSettingsManagerProvider;
    /**
     * Per role: the shadow view (5), the image-search button (4), the default Clock (3), the third
     * Lazy (0), the MediaSourceConfig (7), the GDPR observable (6), the cached Div2Context, null
     * until first built (1), the Activity (2), or the executor (8).
     */
    public Object mCookieManagerProvider;
    /**
     * Per role: the image-search button (5), the QR-code button or null (4), the first DoubleCheck
     * (3), the fourth Lazy (0), the shared OkHttpClient (7), the permissions-request observable
     * (6), the login launcher (2), or the image loader adapter (8).
     */
    public Object mFlagUpdaterProvider;
    /**
     * Per role: the voice-search button (4, 5), the second DoubleCheck (3), the shared
     * OkHttpCallbackApp (0), the NetPerfManager (7), the registered GDPR dismiss listener (6), the
     * promotion fragment (1), the listener ObserverList (2), or the geo settings adapter (8).
     */
    public Object mLocaleContextWrapperPreferences;
    /**
     * Per role: the Alice button (4, 5), the list of FutureTasks that cancel cancels (3), the
     * AliceIconPreferences (0), the manifest DataSourceFactoryCreator (7), the registered
     * permissions observer (6), the application component (1), the account observer (2), or the
     * Location (8).
     */
    public Object mVersioningPreferencesManager;
    /**
     * Per role: the back button or null (4, 5), the ExecutorService (3), the LogsProvider (0), the
     * chunk DataSourceFactoryCreator (7), the registered morda-show observer (6), the activity
     * component (1), the last login status as a Boolean (2), or an ArrayMap (8).
     */
    public Object mLogsProvider;

    /**
     * Builds a keyboard overlay inside viewGroup; kind 5 takes the first branch and every other
     * kind, kind 4 among them, takes the default branch, and the getters below rely on which
     * fields each branch filled.
     */
    public ConfigSaver(ViewGroup viewGroup, boolean useVoiceInputV2, boolean isDesign2025, int kind) {
        this.kind = kind;
        // Both branches call inflate with a non-null parent, so the layout is attached to
        // viewGroup and inflate returns viewGroup itself; every findViewById therefore searches
        // the whole parent, and getRoot hands back the parent, not the layout's own root.
        switch (kind) {
            case 5:
                int layoutId;
                // The 2025 design always wins; otherwise the remote VOICE_SEARCH_2024 parameter
                // "show_design_for_voice_search", false when unset, chooses between the
                // voice-search-switcher layout and the plain switcher layout.
                if (isDesign2025) {
                    layoutId = R.layout.keyboard_overlay_with_voice_search_switcher_and_back_2025;
                } else {
                    UpliftFeature feature = Features.VOICE_SEARCH_2024;
                    layoutId = ConfigCore.getParam_gJ3kvFI(feature, "show_design_for_voice_search", false)
                            ? R.layout.keyboard_overlay_with_voice_search_switcher
                            : R.layout.keyboard_overlay_with_switcher;
                }
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup);
                mAppPreferencesManagerProvider = inflate;
                // The incognito switcher wraps the whole inflated tree, which it gets as its first
                // argument, and exists only for kind 5; getIncognitoModeSwitcher returns null for
                // kind 4.
                mGeoSettingsManagerProvider = new IncognitoModeSwitcher(inflate, !isDesign2025);
                mCookieManagerProvider = inflate.findViewById(R.id.keyboard_overlay_shadow);
                ImageView imageSearchIcon = (ImageView) inflate.findViewById(R.id.kb_image_search_icon);
                View imageSearch = inflate.findViewById(R.id.kb_image_search);
                mFlagUpdaterProvider = new MordaHandlers(imageSearch, imageSearchIcon);
                MordaHandlers backButton;
                // A back button is wired up only for the 2025 layout; in the other layouts
                // mLogsProvider stays null, so getBackButton returns null there.
                if (isDesign2025) {
                    ImageView backIcon = (ImageView) inflate.findViewById(R.id.kb_back_icon);
                    View back = inflate.findViewById(R.id.kb_back);
                    backButton = new MordaHandlers(back, backIcon);
                } else {
                    backButton = null;
                }
                mLogsProvider = backButton;
                // The voice icon is held in a ViewStub, and its layout has to be set before
                // inflate() is called; inflate() swaps the stub out for the loaded view and
                // returns it, so each candidate layout's root must be an ImageView for the cast on
                // the next lines to hold.
                ViewStub viewStub = (ViewStub) inflate.findViewById(R.id.kb_voice_input_icon_stub);
                int voiceLayoutId;
                // With the v2 voice input, the content description of the kb_voice_input container
                // is cleared before the stub is inflated; the 2025 and classic variants leave it
                // untouched.
                if (isDesign2025) {
                    voiceLayoutId = R.layout.keyboard_overlay_voice_input_2025;
                } else if (useVoiceInputV2) {
                    ((FrameLayout) inflate.findViewById(R.id.kb_voice_input)).setContentDescription(null);
                    voiceLayoutId = R.layout.keyboard_overlay_voice_input_v2;
                } else {
                    voiceLayoutId = R.layout.keyboard_overlay_voice_input;
                }
                viewStub.setLayoutResource(voiceLayoutId);
                ImageView voiceInputIcon = (ImageView) viewStub.inflate();
                // The container is looked up after the stub is inflated, and MordaHandlers pairs
                // the clickable container with the icon inside it, as it does for image search and
                // back.
                View voiceInput = inflate.findViewById(R.id.kb_voice_input);
                mLocaleContextWrapperPreferences = new MordaHandlers(voiceInput, voiceInputIcon);
                ImageView alice = (ImageView) inflate.findViewById(R.id.kb_alice);
                mVersioningPreferencesManager = new AccountUserInfo(alice);
                break;
            default:
                // Kind 4 lands here: with the 2025 design it reuses the 2025 layout of kind 5, but
                // fills the fields in a different order, so the getters check kind before casting.
                if (isDesign2025) {
                    View inflate2 = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.keyboard_overlay_with_voice_search_switcher_and_back_2025, viewGroup);
                    mAppPreferencesManagerProvider = inflate2;
                    mGeoSettingsManagerProvider = inflate2.findViewById(R.id.keyboard_overlay_shadow);
                    ImageView imageSearchIcon2 = (ImageView) inflate2.findViewById(R.id.kb_image_search_icon);
                    View imageSearch2 = inflate2.findViewById(R.id.kb_image_search);
                    mCookieManagerProvider = new MordaHandlers(imageSearch2, imageSearchIcon2);
                    ImageView backIcon2 = (ImageView) inflate2.findViewById(R.id.kb_back_icon);
                    View back2 = inflate2.findViewById(R.id.kb_back);
                    mLogsProvider = new MordaHandlers(back2, backIcon2);
                    ViewStub viewStub2 = (ViewStub) inflate2.findViewById(R.id.kb_voice_input_icon_stub);
                    int voiceLayoutId2;
                    if (isDesign2025) {
                        voiceLayoutId2 = R.layout.keyboard_overlay_voice_input_2025;
                    } else if (useVoiceInputV2) {
                        ((FrameLayout) inflate2.findViewById(R.id.kb_voice_input)).setContentDescription(null);
                        voiceLayoutId2 = R.layout.keyboard_overlay_voice_input_v2;
                    } else {
                        voiceLayoutId2 = R.layout.keyboard_overlay_voice_input;
                    }
                    viewStub2.setLayoutResource(voiceLayoutId2);
                    ImageView voiceInputIcon2 = (ImageView) viewStub2.inflate();
                    View voiceInput2 = inflate2.findViewById(R.id.kb_voice_input);
                    mLocaleContextWrapperPreferences = new MordaHandlers(voiceInput2, voiceInputIcon2);
                    ImageView alice2 = (ImageView) inflate2.findViewById(R.id.kb_alice);
                    mVersioningPreferencesManager = new AccountUserInfo(alice2);
                    // The 2025 overlay of kind 4 has no QR-code button, so getQrcodeSearchButton
                    // returns null for it.
                    mFlagUpdaterProvider = null;
                    // The shared 2025 layout has an incognito switcher that this role does not
                    // use; setVisibility(8) is View.GONE, so it takes up no space, and the null
                    // check lets the code work with a layout that lacks the view.
                    View incognitoModeSwitcher = inflate2.findViewById(R.id.kb_incognito_mode_switcher);
                    if (incognitoModeSwitcher != null) {
                        incognitoModeSwitcher.setVisibility(8);
                    }
                } else {
                    // The legacy overlay uses plain ImageViews wrapped in AccountUserInfo, with no
                    // separate icon container, and adds a QR-code input; this variant has no back
                    // button.
                    View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keyboard_overlay, viewGroup);
                    mAppPreferencesManagerProvider = inflate3;
                    mGeoSettingsManagerProvider = inflate3.findViewById(R.id.keyboard_overlay_shadow);
                    ImageView imageSearch3 = (ImageView) inflate3.findViewById(R.id.kb_image_search);
                    mCookieManagerProvider = new AccountUserInfo(imageSearch3);
                    ImageView qrcodeInput = (ImageView) inflate3.findViewById(R.id.kb_qrcode_input);
                    mFlagUpdaterProvider = new AccountUserInfo(qrcodeInput);
                    ImageView voiceInput3 = (ImageView) inflate3.findViewById(R.id.kb_voice_input);
                    mLocaleContextWrapperPreferences = new AccountUserInfo(voiceInput3);
                    ImageView alice3 = (ImageView) inflate3.findViewById(R.id.kb_alice);
                    mVersioningPreferencesManager = new AccountUserInfo(alice3);
                    mLogsProvider = null;
                }
                break;
        }
    }

    /**
     * Kind 3 keeps the worker LooperHandler taken from mordaHandlers, two DoubleChecks, the
     * default Clock, an immutable empty list and the executor; cancel works on the handler and on
     * the task list created here.
     */
    public ConfigSaver(MordaHandlers mordaHandlers, Yatagan$FeedSdkComponent$DoubleCheck doubleCheck,
            Yatagan$FeedSdkComponent$DoubleCheck doubleCheck2, MordaExtendedConfig mordaExtendedConfig,
            ExecutorService executorService) {
        this.kind = 3;
        List list = Collections.EMPTY_LIST;
        // A fresh mutable list, empty at the start, so cancel has a list it can clear.
        this.mVersioningPreferencesManager = new ArrayList<>();
        this.mAppPreferencesManagerProvider = (LooperHandler) mordaHandlers.workerHandler;
        this.mFlagUpdaterProvider = doubleCheck;
        this.mLocaleContextWrapperPreferences = doubleCheck2;
        this.mCookieManagerProvider = Clock.sDefault;
        this.mGeoSettingsManagerProvider = list;
        this.mLogsProvider = executorService;
    }

    /**
     * Kind 0 keeps its four Lazy dependencies without calling them, fetches AliceIconPreferences
     * for the context, and reuses or creates the process-wide OkHttpCallbackApp.
     */
    public ConfigSaver(Context context, Lazy provider,
            Lazy provider2,
            Lazy provider3,
            Lazy provider4, LogsProvider logsProvider) {
        this.kind = 0;
        this.mAppPreferencesManagerProvider = provider;
        this.mGeoSettingsManagerProvider = provider2;
        this.mCookieManagerProvider = provider3;
        this.mFlagUpdaterProvider = provider4;
        OkHttpCallbackApp instance = OkHttpCallbackApp.instance;
        // Double-checked creation of the shared OkHttpCallbackApp. The second read inside the lock
        // stops two racing threads from each creating one. The lock is PrimitiveSet.class, so any
        // other code locking that class contends with this block.
        if (instance == null) {
            synchronized (PrimitiveSet.class) {
                instance = OkHttpCallbackApp.instance;
                if (instance == null) {
                    instance = new OkHttpCallbackApp(context);
                    OkHttpCallbackApp.instance = instance;
                }
            }
        }
        this.mLocaleContextWrapperPreferences = instance;
        this.mVersioningPreferencesManager = AliceIconPreferences.getInstance(context);
        this.mLogsProvider = logsProvider;
    }

    /**
     * Kind 7 creates a single OkHttpClient and one NetPerfManager and shares them between the
     * manifest and chunk factory creators, so manifest and segment loads report to the same
     * net-perf event tracker factory.
     */
    public ConfigSaver(DataSourceFactory manifestHelper, DataSourceFactory chunkHelper, UuidKt manifestCreatorSource,
            UuidKt chunkCreatorSource, Parser parser, DummyPlayerLogger dummyPlayerLogger,
            MediaSourceConfig mediaSourceConfig) {
        this.kind = 7;
        DataSourceFactory chunkFactory = chunkHelper;
        DataSourceFactory manifestFactory = manifestHelper;
        this.mAppPreferencesManagerProvider = parser;
        this.mGeoSettingsManagerProvider = dummyPlayerLogger;
        this.mCookieManagerProvider = mediaSourceConfig;
        OkHttpClient client = new OkHttpClient();
        this.mFlagUpdaterProvider = client;
        NetPerfManager netPerfManager = new NetPerfManager(client, new Location(15));
        this.mLocaleContextWrapperPreferences = netPerfManager;
        FeatureConfigurator netPerfEventTrackerFactory = netPerfManager.netPerfEventTrackerFactory;
        Object obj;
        // When a creator source is given, the creator is built from it with a callback holding
        // this instance (index 1 for manifests, 0 for chunks); otherwise the given
        // DataSourceFactory is wrapped, or, when that is null as well, a new
        // DefaultDataSourceFactory over the shared client is used.
        if (manifestCreatorSource != null) {
            obj = new DefaultDataSourceFactoryCreator(manifestCreatorSource, netPerfEventTrackerFactory,
                    new DefaultMediaSourceFactory$chunkDataSourceFactoryCreator$1$1(this, 1));
        } else {
            DataSourceFactory dataSourceFactory = manifestHelper == null ? new DefaultDataSourceFactory(client, 2) : manifestFactory;
            obj = new DivNtp(dataSourceFactory, netPerfEventTrackerFactory);
        }
        this.mVersioningPreferencesManager = obj;
        Object obj2;
        // The chunk side follows the same rule as the manifest side, so manifests and chunks can
        // each come from a creator source, a supplied factory or the default client-backed
        // factory, independently of each other.
        if (chunkCreatorSource != null) {
            obj2 = new DefaultDataSourceFactoryCreator(chunkCreatorSource, netPerfEventTrackerFactory,
                    new DefaultMediaSourceFactory$chunkDataSourceFactoryCreator$1$1(this, 0));
        } else {
            DataSourceFactory dataSourceFactory2 = chunkHelper == null ? new DefaultDataSourceFactory(client, 2) : chunkFactory;
            obj2 = new DivNtp(dataSourceFactory2, netPerfEventTrackerFactory);
        }
        this.mLogsProvider = obj2;
    }

    /**
     * Kind 6 only stores the three observables and the lazy popup state; no observer is registered
     * until subscribeExternalDelays runs, so the other three fields start out null, which the null
     * checks in unsubscribe rely on.
     */
    public ConfigSaver(MordaShowObservable mordaShowObservable, Search2BroGdprObservable search2BroGdprObservable, InitialPermissionsRequestObservable initialPermissionsRequestObservable, Lazy provider) {
        this.kind = 6;
        this.mGeoSettingsManagerProvider = mordaShowObservable;
        this.mCookieManagerProvider = search2BroGdprObservable;
        this.mFlagUpdaterProvider = initialPermissionsRequestObservable;
        this.mAppPreferencesManagerProvider = provider;
    }

    /**
     * Kind 1 leaves mCookieManagerProvider null, which tells cacheDiv2Context that no Div2Context
     * has been built yet.
     */
    public ConfigSaver(Yatagan$AliceApplicationComponent root, Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl source, AliceV2PromotionFragment promotion) {
        this.kind = 1;
        this.mVersioningPreferencesManager = root;
        this.mLogsProvider = source;
        this.mLocaleContextWrapperPreferences = promotion;
    }

    /**
     * Kind 2 starts with an empty ObserverList and an account observer that holds this instance;
     * the observer is registered with the facade only when addListener adds the first listener.
     */
    public ConfigSaver(PortalAccountFacadeImpl portalAccountFacadeImpl, PortalLogoutFlowControllerImpl portalLogoutFlowControllerImpl, Activity activity, PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncherImpl) {
        this.kind = 2;
        this.mAppPreferencesManagerProvider = portalAccountFacadeImpl;
        this.mGeoSettingsManagerProvider = portalLogoutFlowControllerImpl;
        this.mCookieManagerProvider = activity;
        this.mFlagUpdaterProvider = portalLoginFlowActivityLauncherImpl;
        this.mLocaleContextWrapperPreferences = new ObserverList();
        this.mVersioningPreferencesManager = new TotalSyncCoordinatorObserver(this, 18);
    }

    /**
     * Kind 8 stores the weather service, executor, adapters and Location as given and starts with
     * an empty ArrayMap in mLogsProvider.
     */
    public ConfigSaver(Context context, WeatherGraphQlApiServiceImpl weatherGraphQlApiServiceImpl, ExecutorService executorService, ImageLoaderAdapter imageLoaderAdapter, GeoSettingsAdapter geoSettingsAdapter, Location location) {
        this.kind = 8;
        this.mAppPreferencesManagerProvider = context;
        this.mGeoSettingsManagerProvider = weatherGraphQlApiServiceImpl;
        this.mCookieManagerProvider = executorService;
        this.mFlagUpdaterProvider = imageLoaderAdapter;
        this.mLocaleContextWrapperPreferences = geoSettingsAdapter;
        this.mVersioningPreferencesManager = location;
        this.mLogsProvider = new ArrayMap<>();
    }

    /**
     * Stores the status before notifying, so a listener that reads it back during onStatusChanged
     * sees the new value; listeners receive no argument and have to fetch the status themselves.
     */
    public void onLoginStatusChanged(Boolean loggedIn) {
        this.mLogsProvider = loggedIn;
        for (SettingsAccountManager$Listener listener : (ObserverList<SettingsAccountManager$Listener>) this.mLocaleContextWrapperPreferences) {
            listener.onStatusChanged();
        }
    }

    /**
     * Builds the Div2Context once on first call and returns the same instance afterwards; it calls
     * getViewLifecycleOwner on the promotion fragment, which androidx rejects with an exception
     * while the fragment has no view, so the first call must happen while that view exists.
     */
    public Div2Context cacheDiv2Context() {
        Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl internalAliceActivityComponentImpl = (Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl) this.mLogsProvider;
        Div2Context div2Context = (Div2Context) this.mCookieManagerProvider;
        if (div2Context == null) {
            BroAliceActivity activity = internalAliceActivityComponentImpl.mActivity;
            DivImageLoaderImpl loader = internalAliceActivityComponentImpl.cacheDivImageLoaderImpl();
            DivPaywallLogger paywallLogger = new DivPaywallLogger(new AliceApplicationProviderImpl((Yatagan$AliceApplicationComponent) this.mVersioningPreferencesManager, 2, 9));
            ConfigSaver$ActionHandlerLazy actionHandlerLazy = new ConfigSaver$ActionHandlerLazy(this);
            AliceRootLayout rootView = internalAliceActivityComponentImpl.mJavaxInjectNamedValueACTIVITYROOTVIEWViewGroupInstance;
            // The activity root view is created once and then cached on the activity component, so
            // other users of that component get the same AliceRootLayout.
            if (rootView == null) {
                rootView = (AliceRootLayout) internalAliceActivityComponentImpl.cacheAliceRootViewProvider().requestData;
                internalAliceActivityComponentImpl.mJavaxInjectNamedValueACTIVITYROOTVIEWViewGroupInstance = rootView;
            }
            // The configuration combines the component's image loader, a paywall logger built from
            // the application component, an action handler whose lazy wrapper holds this instance,
            // a state-change listener bound to the root view, and typefaces for the activity.
            DivConfiguration.Builder builder = new DivConfiguration.Builder(loader);
            builder.mDiv2Logger = paywallLogger;
            builder.mActionHandler = new AliceCloud2DivActionHandler(actionHandlerLazy, 1);
            builder.mDivStateChangeListener = new DivPathUtils(new AliceV2PromoModule$Companion$$ExternalSyntheticLambda0(rootView, 0));
            builder.mTypefaceProvider = new DivTypeFace(activity, 2);
            DivConfiguration configuration = builder.build();
            LifecycleOwner viewLifecycleOwner = ((AliceV2PromotionFragment) this.mLocaleContextWrapperPreferences).getViewLifecycleOwner();
            Div2Context div2Context2 = new Div2Context(activity, configuration, R.style.Alice_DivTheme, viewLifecycleOwner);
            div2Context2.div2Component.cacheDiv2Builder();
            // Caching happens only after construction succeeds, so if building throws, the field
            // stays null and the next call tries again.
            this.mCookieManagerProvider = div2Context2;
            div2Context = div2Context2;
        }
        return div2Context;
    }

    /**
     * Index 0 returns the cached Div2Context and index 1 returns a new DivPaywallActionHandler
     * each time, built from the activity model and the application's URI handler; any other index
     * calls a helper and returns null.
     */
    public Object switch$$access(int index) {
        Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl internalAliceActivityComponentImpl = (Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl) this.mLogsProvider;
        if (index != 0) {
            if (index == 1) {
                return new DivPaywallActionHandler(internalAliceActivityComponentImpl.accessActivityModel(),
                        (AliceUriHandler) ((Yatagan$AliceApplicationComponent) this.mVersioningPreferencesManager).mAliceLib.mConfiguration.mUriHandler,
                        internalAliceActivityComponentImpl.accessActivityModel());
            }
            vc$$ExternalSyntheticLambda0.m$1();
            return null;
        }
        return cacheDiv2Context();
    }

    /**
     * Removes whichever of the three observers subscribeExternalDelays registered; the fields are
     * not reset to null afterwards, so a later call tries to remove the same objects again.
     */
    public void unsubscribe() {
        if (((YandexSearchShowPopupGdprDismissListener) this.mLocaleContextWrapperPreferences) != null) {
            ((GdprObservable) this.mCookieManagerProvider).removeDismissListener((YandexSearchShowPopupGdprDismissListener) this.mLocaleContextWrapperPreferences);
        }
        if (((YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda2) this.mVersioningPreferencesManager) != null) {
            ((InitialPermissionsRequestObservable) this.mFlagUpdaterProvider).removeObserver((YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda2) this.mVersioningPreferencesManager);
        }
        if (((YandexSearchShowPopupUiSynchronizer$subscribeExternalDelays$7) this.mLogsProvider) != null) {
            ((MordaShowObservable) this.mGeoSettingsManagerProvider).removeObserver((YandexSearchShowPopupUiSynchronizer$subscribeExternalDelays$7) this.mLogsProvider);
        }
    }

    /**
     * The emptiness check is taken before the add, so only the first listener starts account
     * tracking: it reads the current login state, which notifies the new listener right away, and
     * then registers the account observer; later listeners wait for the next change.
     */
    public void addListener(SettingsAccountManager$Listener settingsAccountManager$Listener) {
        ObserverList listeners = (ObserverList) this.mLocaleContextWrapperPreferences;
        boolean isEmpty = listeners.isEmpty();
        listeners.addObserver(settingsAccountManager$Listener);
        if (isEmpty) {
            PortalAccountFacadeImpl portalAccountFacadeImpl = (PortalAccountFacadeImpl) this.mAppPreferencesManagerProvider;
            onLoginStatusChanged(portalAccountFacadeImpl.isLoggedIn$1());
            portalAccountFacadeImpl.addAccountObserver((TotalSyncCoordinatorObserver) this.mVersioningPreferencesManager);
        }
    }

    /**
     * Both kinds read mLogsProvider, which holds a back button only for the 2025 layouts, so this
     * returns null for the legacy layout.
     */
    public KeyboardOverlayButton getBackButton() {
        switch (this.kind) {
            case 4:
                return (MordaHandlers) this.mLogsProvider;
            default:
                return (MordaHandlers) this.mLogsProvider;
        }
    }

    /**
     * Kind 4 keeps the image-search button in mCookieManagerProvider, as an AccountUserInfo in the
     * legacy layout or a MordaHandlers in the 2025 layout; kind 5 keeps it in
     * mFlagUpdaterProvider.
     */
    public KeyboardOverlayButton getImageSearchButton() {
        switch (this.kind) {
            case 4:
                return (KeyboardOverlayButton) this.mCookieManagerProvider;
            default:
                return (MordaHandlers) this.mFlagUpdaterProvider;
        }
    }

    /**
     * Only kind 5 builds an incognito switcher; kind 4 always returns null, and in its 2025 layout
     * the switcher view is hidden.
     */
    public KeyboardOverlayButton getIncognitoModeSwitcher() {
        switch (this.kind) {
            case 4:
                return null;
            default:
                return (IncognitoModeSwitcher) this.mGeoSettingsManagerProvider;
        }
    }

    /**
     * Only the legacy kind 4 overlay has a QR-code button; the 2025 kind 4 overlay stored null
     * here, and kind 5 always returns null.
     */
    public KeyboardOverlayButton getQrcodeSearchButton() {
        switch (this.kind) {
            case 4:
                return (AccountUserInfo) this.mFlagUpdaterProvider;
            default:
                return null;
        }
    }

    /**
     * Returns the parent view passed to the constructor, since inflating with that parent attached
     * the layout to it and returned the parent.
     */
    public View getRoot() {
        switch (this.kind) {
            case 4:
                return (View) this.mAppPreferencesManagerProvider;
            default:
                return (View) this.mAppPreferencesManagerProvider;
        }
    }

    /**
     * Both branches read mLocaleContextWrapperPreferences; kind 5 always stores a MordaHandlers
     * there, and kind 4 stores a MordaHandlers or an AccountUserInfo, which is why that branch
     * casts only to KeyboardOverlayButton.
     */
    public KeyboardOverlayButton getVoiceSearchButton() {
        switch (this.kind) {
            case 4:
                return (KeyboardOverlayButton) this.mLocaleContextWrapperPreferences;
            default:
                return (MordaHandlers) this.mLocaleContextWrapperPreferences;
        }
    }

    /**
     * Waits on one condition at a time, in a fixed order: GDPR acceptance first, then the initial
     * permissions request, then morda visibility; the observer goes into its own field, and the
     * returned Disposable, built with index 0, 1 or 2, matches the branch taken.
     */
    public Disposable subscribeExternalDelays(AlertDialogBuilder alertDialogBuilder) {
        PopupDelayController popupDelayController = (PopupDelayController) alertDialogBuilder.alertDialogBuilder;
        InitialPermissionsRequestObservable initialPermissionsRequestObservable = (InitialPermissionsRequestObservable) this.mFlagUpdaterProvider;
        // Removes observers left from an earlier call first, so calling this again does not leave
        // two observers for the same popup.
        unsubscribe();
        GdprObservable gdprObservable = (GdprObservable) this.mCookieManagerProvider;
        // While GDPR is not accepted, the popup is marked as externally delayed and only the
        // dismiss listener is added; the permissions and morda checks are left for a later call.
        if (!gdprObservable.isAccepted()) {
            popupDelayController.mHasExternalDelay = true;
            YandexSearchShowPopupGdprDismissListener dismissListener = new YandexSearchShowPopupGdprDismissListener(this, alertDialogBuilder);
            gdprObservable.addDismissListener(dismissListener);
            this.mLocaleContextWrapperPreferences = dismissListener;
            return new YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda1(this, 0);
        } else if (!initialPermissionsRequestObservable.mRequestFinished) {
            // GDPR is already accepted but the permissions request is still open, so the popup is
            // delayed and an observer waits for the request to finish.
            popupDelayController.mHasExternalDelay = true;
            YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda2 permissionsObserver = new YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda2(this, alertDialogBuilder);
            initialPermissionsRequestObservable.addObserver(permissionsObserver);
            this.mVersioningPreferencesManager = permissionsObserver;
            return new YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda1(this, 1);
        } else {
            // The final stage sets the delay only when the popup state synchronizer forbids
            // showing, yet always watches morda visibility; for example, with GDPR accepted,
            // permissions done and canShowPopup false, mHasExternalDelay is set, the morda
            // observer is added and the Disposable with index 2 is returned.
            if (!((PopupStateSynchronizer) ((Lazy) this.mAppPreferencesManagerProvider).get()).canShowPopup()) {
                popupDelayController.mHasExternalDelay = true;
            }
            YandexSearchShowPopupUiSynchronizer$subscribeExternalDelays$7 mordaShowObserver = new YandexSearchShowPopupUiSynchronizer$subscribeExternalDelays$7(this, alertDialogBuilder);
            ((MordaShowObservable) this.mGeoSettingsManagerProvider).addObserver(mordaShowObserver);
            this.mLogsProvider = mordaShowObserver;
            return new YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda1(this, 2);
        }
    }

    /**
     * Builds the loaders for manifests and chunks, detects the stream type from the URL, sets up
     * the matching ExoPlayer factory with a shared retry policy, DRM provider and live settings,
     * and wraps the resulting source with the chunk loader's net-perf state.
     */
    public NetPerfMediaSource create(String url, ExoDrmSessionManager exoDrmSessionManager, BandwidthMeterWithProxyTransferListener$proxyTransferListener$1 transferListener, CurrentBufferLengthProvider currentBufferLengthProvider, StartFromCacheHelper startFromCacheHelper, FeatureConfigurator featureConfigurator, DataSourceParameters manifestDataSourceParameters, DataSourceParameters chunkDataSourceParameters, DelegatePrepareParams delegatePrepareParams) {
        PlaybackParameters playbackParameters = delegatePrepareParams.getPlaybackParameters();
        Parser parser = (Parser) this.mAppPreferencesManagerProvider;
        MediaSourceConfig mediaSourceConfig = (MediaSourceConfig) this.mCookieManagerProvider;
        // A single retry policy, built from the configured maximum retry delay and minimum retry
        // count, is shared by whichever factory the content type selects; the stream-reset retry
        // flag is set on it afterwards from the feature configurator.
        LoadErrorHandlingConfig loadErrorHandlingConfig = mediaSourceConfig.loadErrorHandlingConfig;
        boolean isExpDoRetryForStreamResetException = featureConfigurator.getExpDoRetryForStreamResetException();
        if (!StringsKt.contains(url, ".mpd", false)) {
            StringsKt.contains(url, ".m3u8", false);
        }
        LoadErrorHandlingPolicyImpl loadErrorHandlingPolicyImpl = new LoadErrorHandlingPolicyImpl(loadErrorHandlingConfig.maxRetryDelayMs, loadErrorHandlingConfig.minLoadableRetryCount);
        loadErrorHandlingPolicyImpl.expDoRetryForStreamResetException = isExpDoRetryForStreamResetException;
        // A missing parameter object is replaced with a default DataSourceParameters for both the
        // manifest and chunk creators, so the two null arguments are accepted.
        DataSource$Factory manifestFactory = ((DataSourceFactoryCreator) this.mVersioningPreferencesManager).create(manifestDataSourceParameters == null ?
                new DataSourceParameters(true, false, false, null, null) : manifestDataSourceParameters);
        DataSource$Factory chunkFactory = ((DataSourceFactoryCreator) this.mLogsProvider).create(chunkDataSourceParameters == null ?
                new DataSourceParameters(true, false, false, null, null) : chunkDataSourceParameters);
        // Net-perf reporting is taken from the chunk factory only: if it is not a NetPerfMarker,
        // isNetPerfEnabled is false and the class name comes from the factory's runtime class.
        boolean isNetPerfMarker = chunkFactory instanceof NetPerfMarker;
        NetPerfMarker netPerfMarker = null;
        NetPerfMarker chunkMarker = isNetPerfMarker ? (NetPerfMarker) chunkFactory : null;
        boolean isNetPerfEnabled = chunkMarker != null ? chunkMarker.isNetPerfEnabled() : false;
        Uri uri = Uri.parse(url);
        // ExoPlayer's inferContentType reads the URI path; for example, a path ending in .m3u8
        // with query vsid=abc gives type 2 (HLS) and a session id of "abc".
        int inferContentType = Util.inferContentType(uri);
        String videoSessionId;
        // getQueryParameter throws for URIs that are not hierarchical, so any failure is caught
        // and the session id becomes null instead of ending the build.
        try {
            videoSessionId = uri.getQueryParameter("vsid");
        } catch (Throwable unused) {
            videoSessionId = null;
        }
        LivePlaybackConfig livePlaybackConfig;
        // Low-latency mode picks a separate live config; the chosen offsets and speed limits go
        // into the MediaItem's live configuration, whatever the content type.
        if (featureConfigurator.isLowLatency()) {
            livePlaybackConfig = mediaSourceConfig.lowLatencyLivePlaybackConfig;
        } else {
            livePlaybackConfig = mediaSourceConfig.livePlaybackConfig;
        }
        MediaItem$LiveConfiguration mediaItem$LiveConfiguration = new MediaItem$LiveConfiguration(livePlaybackConfig.targetOffsetMs,
                livePlaybackConfig.minTargetOffsetMs, livePlaybackConfig.maxTargetOffsetMs,
                livePlaybackConfig.minPlaybackSpeed, livePlaybackConfig.maxPlaybackSpeed);
        MediaSource$Factory mediaSourceFactory;
        // ExoPlayer numbers content types 0 for DASH, 1 for SmoothStreaming, 2 for HLS and 4 for
        // other progressive media; any other value, 3 included, is passed with the message
        // "Unsupported type: " to a helper, and the method returns null.
        if (inferContentType != 0) {
            if (inferContentType != 1) {
                if (inferContentType != 2) {
                    if (inferContentType != 4) {
                        mx$$ExternalSyntheticLambda0.m$2(TLocalIoTSource$$ExternalSyntheticOutline0.m(inferContentType, "Unsupported type: "));
                        return null;
                    }
                    // Progressive media is fetched entirely through the chunk factory; no manifest
                    // or custom parser is involved.
                    ProgressiveMediaSource$Factory progressiveMediaSource$Factory = new ProgressiveMediaSource$Factory(chunkFactory);
                    mediaSourceFactory = progressiveMediaSource$Factory;
                    progressiveMediaSource$Factory.loadErrorHandlingPolicy = loadErrorHandlingPolicyImpl;
                    progressiveMediaSource$Factory.drmSessionManagerProvider = new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(exoDrmSessionManager, 5);
                } else {
                    // HLS loads playlists and segments through the chunk factory; manifestFactory
                    // is not used, and the playlist parser factory gets the parser, URI, session
                    // id, cache helper and playback parameters.
                    HlsMediaSource$Factory hlsMediaSource$Factory = new HlsMediaSource$Factory(chunkFactory);
                    mediaSourceFactory = hlsMediaSource$Factory;
                    hlsMediaSource$Factory.playlistParserFactory = new SdkComponentHolder2(parser, uri, videoSessionId, startFromCacheHelper, playbackParameters);
                    hlsMediaSource$Factory.loadErrorHandlingPolicy = loadErrorHandlingPolicyImpl;
                    hlsMediaSource$Factory.drmSessionManagerProvider = new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(exoDrmSessionManager, 5);
                    hlsMediaSource$Factory.extractorFactory = new DefaultHlsExtractorFactory(false);
                }
            } else {
                // SmoothStreaming splits the loading: chunks go through a wrapper around the chunk
                // factory, and manifests go through manifestFactory and a parser that wraps a
                // Detector together with the manifest Parser.
                SsMediaSource$Factory ssMediaSource$Factory = new SsMediaSource$Factory(new PrefsProvider(chunkFactory, 1), manifestFactory);
                mediaSourceFactory = ssMediaSource$Factory;
                ssMediaSource$Factory.manifestParser = new DivBenderOmnibox(new Detector(), parser, uri, playbackParameters);
                ssMediaSource$Factory.loadErrorHandlingPolicy = loadErrorHandlingPolicyImpl;
                ssMediaSource$Factory.drmSessionManagerProvider = new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(exoDrmSessionManager, 5);
            }
        } else {
            // DASH is the only type that builds its own chunk source factory and manifest parser,
            // and the only one wrapped in a DelegateMediaSourceFactory tied to the NetPerfManager.
            boolean isLowLatency = featureConfigurator.isLowLatency();
            TranslateTtsListenerImpl translateTtsListenerImpl = new TranslateTtsListenerImpl();
            DivServices divServices = new DivServices(14);
            BaseUrlCheckerImpl baseUrlCheckerImpl = new BaseUrlCheckerImpl(manifestFactory);
            MarkwonVisitorImpl markwonVisitorImpl = new MarkwonVisitorImpl(baseUrlCheckerImpl);
            YandexApplicationLib yandexApplicationLib = new YandexApplicationLib(markwonVisitorImpl);
            // The parser receives the net-perf query parameter named by entry 13 of
            // UriQueryParameters, null when the URL lacks it.
            String netPerfQueryParameter = uri.getQueryParameter(UriQueryParameters.get(13).name);
            YandexCacheDataSource$Factory cacheDataSourceFactory;
            // Cache-aware manifest parsing works only when manifestFactory is a cache data source
            // factory; otherwise both the cache and the key factory are passed as null.
            if (manifestFactory instanceof YandexCacheDataSource$Factory) {
                cacheDataSourceFactory = (YandexCacheDataSource$Factory) manifestFactory;
            } else {
                cacheDataSourceFactory = null;
            }
            SimpleCache simpleCache = cacheDataSourceFactory != null ? cacheDataSourceFactory.cache : null;
            CacheKeyFactory cacheKeyFactory = cacheDataSourceFactory != null ? cacheDataSourceFactory.cacheKeyFactory : null;
            ExtendedDashManifestParser extendedDashManifestParser = new ExtendedDashManifestParser(translateTtsListenerImpl, divServices, videoSessionId, netPerfQueryParameter, startFromCacheHelper, simpleCache, cacheKeyFactory, false);
            DivBenderOmnibox divBenderOmnibox = new DivBenderOmnibox(extendedDashManifestParser, parser, uri, playbackParameters);
            YandexDashChunkSourceFactory yandexDashChunkSourceFactory = new YandexDashChunkSourceFactory(translateTtsListenerImpl, divServices, yandexApplicationLib, chunkFactory, currentBufferLengthProvider, mediaSourceConfig.experimentalRequestCMAFSegments, mediaSourceConfig.experimentalPreloadQualityPriorityEnabled, (DummyPlayerLogger) this.mGeoSettingsManagerProvider, mediaSourceConfig.validateDashRangeRequests, isLowLatency, mediaSourceConfig.experimentalAllowGzipSubtitles, false);
            // Manifest loads use a data source factory built from manifestFactory and the transfer
            // listener; chunks go through the chunk source factory built just above.
            DashMediaSource$Factory dashMediaSource$Factory = new DashMediaSource$Factory(yandexDashChunkSourceFactory, new CachedDataSourceFactory$$ExternalSyntheticLambda1(1, manifestFactory, transferListener));
            dashMediaSource$Factory.manifestParser = divBenderOmnibox;
            dashMediaSource$Factory.drmSessionManagerProvider = new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(exoDrmSessionManager, 5);
            dashMediaSource$Factory.loadErrorHandlingPolicy = loadErrorHandlingPolicyImpl;
            mediaSourceFactory = new DelegateMediaSourceFactory(yandexApplicationLib, dashMediaSource$Factory, (NetPerfManager) this.mLocaleContextWrapperPreferences);
        }
        // The MediaItem is built by hand with an empty media id, an empty stream-key list, no
        // subtitles, empty request metadata, and clipping properties from a fresh builder on which
        // nothing is set.
        xl1 clippingBuilder = new xl1();
        ImmutableList.of();
        List streamKeys = Collections.EMPTY_LIST;
        ImmutableList subtitles = ImmutableList.of();
        MediaItem$RequestMetadata mediaItem$RequestMetadata = MediaItem$RequestMetadata.EMPTY;
        zx2 liveConfigurationBuilder = mediaItem$LiveConfiguration.buildUpon();
        MediaItem$PlaybackProperties playbackProperties = new MediaItem$PlaybackProperties(uri, null, null, streamKeys, null, subtitles);
        // The live configuration is copied through its builder before it goes into the MediaItem,
        // so the object built earlier is not reused directly.
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(new MediaItem("", new MediaItem$ClippingProperties(clippingBuilder), playbackProperties, liveConfigurationBuilder.build_2(), MediaMetadata.EMPTY, mediaItem$RequestMetadata));
        if (isNetPerfMarker) {
            netPerfMarker = (NetPerfMarker) chunkFactory;
        }
        String className;
        // The class name comes from the marker when it supplies one, and from the chunk factory's
        // runtime class when the factory is not a marker or its name is null.
        if (netPerfMarker == null || (className = netPerfMarker.getClassName()) == null) {
            className = chunkFactory.getClass().getName();
        }
        return new NetPerfMediaSource(isNetPerfEnabled, className, mediaSource);
    }

    /**
     * Cancels every queued FutureTask, interrupting any that are running, then empties the list,
     * so a later cancel does not touch them again, and removes the worker handler's callbacks and
     * messages posted with HEAVY_REQUEST_TOKEN.
     */
    public void cancel() {
        LooperHandler tabSyncNewTabInfo = (LooperHandler) this.mAppPreferencesManagerProvider;
        ((Handler) ((SafeHandler) tabSyncNewTabInfo.state).strategy).getLooper().equals(Looper.myLooper());
        ArrayList tasks = (ArrayList) this.mVersioningPreferencesManager;
        int size = tasks.size();
        int i = 0;
        // The index loop reads the list size once, so the loop expects no task to be added during
        // cancellation; an empty list skips straight to clear.
        while (i < size) {
            Object task = tasks.get(i);
            i++;
            ((FutureTask) task).cancel(true);
        }
        tasks.clear();
        ((SafeHandler) tabSyncNewTabInfo.state).removeCallbacksAndMessages("HEAVY_REQUEST_TOKEN");
    }
}

package com.yandex.alicekit.core.lazy;

import J.N;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.node.NodeChain;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import coil.util._Collections;

import com.google.zxing.qrcode.detector.Detector;
import com.yandex.alice.ActivityModel;
import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.contextmenu.AliceContextMenuHolder;
import com.yandex.alice.contextmenu.items.DeleteChatItem;
import com.yandex.alice.contextmenu.items.HistoryClearChatItem;
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory;
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl;
import com.yandex.android.utils.FontProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl;
import com.yandex.browser.cleardata.Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl;
import com.yandex.browser.jetweb.YandexPrerenderProvider;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;
import com.yandex.camera.CameraApi;
import com.yandex.contacts.task.Result;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.imagesearch.ImageSearchFragment;
import com.yandex.imagesearch.ManualFocusIndicatorView;
import com.yandex.imagesearch.preview.CameraApiController;
import com.yandex.imagesearch.preview.CameraSurfaceController;
import com.yandex.imagesearch.preview.StateIndicator;
import com.yandex.imagesearch.qr.QrScannerExperiments;
import com.yandex.imagesearch.qr.QrScannerViewConfiguration;
import com.yandex.imagesearch.qr.ui.QrResultViewController$$ExternalSyntheticLambda5;
import com.yandex.imagesearch.qr.ui.QrResultViewHolder$2;
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger;
import com.yandex.music.MusicLogger;
import com.yandex.onboarding.PopupReset;
import com.yandex.pulse.histogram.Metadata;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import jason.statham.JasonCodeRunner;

import java.util.WeakHashMap;
import java.util.function.Supplier;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okio.PriorityQueue;

import org.chromium.chrome.browser.compositor.CompositorView;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.ui.base.WindowAndroid;

import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.AliceLibConfiguration;
import ru.yandex.searchplugin.dialog.AliceLibConfigurationProviderImpl;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl;
import ru.yandex.searchplugin.marketpopup.Yatagan$MarketPopupActivityComponent;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

import yads.mx$$ExternalSyntheticLambda0;
import yads.CameraViewHolder;
import yads.CameraUiCallback;

/**
 * Lazy holder that serves one of several lazily built objects, chosen by classId; ids 0 to 13 have
 * their own branches and every other value uses the default branch.
 */
public final class LazyComponentHolder implements Lazy {
    // Selects which lazily created object this holder provides.
    public final int classId;
    /**
     * In most branches this is the factory, such as a Provider, a Supplier or a component. In
     * branches 1, 11 and 13 it is the cache for the built object instead.
     */
    public Object delegate;
    /**
     * In most branches this is the cache for the built object. In branches 1, 11 and 13 it holds
     * the inputs read during the build, so those ids must be made with the (instance, classId,
     * asInstance) constructor.
     */
    public Object mInstance;

    /**
     * Builds on the first call and caches the result. A factory that returns null is asked again
     * on every call, because emptiness is tested with null. Nothing here locks, so concurrent
     * first calls can each build, and the last write wins.
     */
    @Override
    public final Object get() {
        Object obj;
        int i = this.classId;
        CameraApiController controller = null;
        switch (i) {
            case 0:
                if (this.mInstance == null) {
                    this.mInstance = ((Provider) this.delegate).get();
                }
                obj = this.mInstance;
                return obj;
            case 1:
                // The captured view holder, scanner flags and configuration come from the lambda
                // kept in mInstance. The built view holder is cached in delegate.
                if (((DialogInfoProvider) this.delegate) == null) {
                    QrResultViewController$$ExternalSyntheticLambda5 qrResultViewController$$ExternalSyntheticLambda5 = (QrResultViewController$$ExternalSyntheticLambda5) this.mInstance;
                    CameraViewHolder cameraViewHolder = (CameraViewHolder) qrResultViewController$$ExternalSyntheticLambda5.f$0;
                    QrScannerExperiments boxParser$StriData = (QrScannerExperiments) qrResultViewController$$ExternalSyntheticLambda5.f$1;
                    QrScannerViewConfiguration qrScannerViewConfiguration = (QrScannerViewConfiguration) qrResultViewController$$ExternalSyntheticLambda5.f$2;
                    FragmentActivity activity = (FragmentActivity) cameraViewHolder.activity;
                    boolean edgeToEdgeEnabled = qrScannerViewConfiguration.edgeToEdgeEnabled();
                    int layoutId = R.layout.qr_result_view;
                    // The redesign flag switches to the alternate layout, and both layouts must
                    // define the ids read below.
                    if (boxParser$StriData.isQrScannerRedesignEnabled()) {
                        layoutId = R.layout.qr_result_view_sr;
                    }
                    // With a null root and attachToRoot false, the root's layout params in the XML
                    // are not applied until a parent adds the view.
                    View view = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null, false);
                    ViewGroup viewGroup = (ViewGroup) Result.findViewAndCast(R.id.qr_result_popup, view);
                    if (edgeToEdgeEnabled) {
                        // The popup's bottom padding is read here, before the insets listener is
                        // installed, and is passed to that listener.
                        int paddingBottom = viewGroup.getPaddingBottom();
                        PriorityQueue priorityQueue = new PriorityQueue(viewGroup, paddingBottom, 3);
                        ViewCompat.setOnApplyWindowInsetsListener(viewGroup, priorityQueue);
                        viewGroup.addOnAttachStateChangeListener(new QrResultViewHolder$2(viewGroup, 0));
                        // Asks for an insets dispatch so the new listener runs without waiting for
                        // the next system change.
                        viewGroup.requestApplyInsets();
                    }
                    // The close button and description use plain findViewById, so they are null
                    // when the inflated layout lacks those ids. The other lookups go through
                    // Result.findViewAndCast.
                    this.delegate = new DialogInfoProvider(view, viewGroup, view, (ImageView) Result.findViewAndCast(R.id.qr_result_icon, view), (TextView) Result.findViewAndCast(R.id.qr_result_title, view), (ImageView) view.findViewById(R.id.qr_result_close), (ViewGroup) view.findViewById(R.id.qr_result_description), (TextView) Result.findViewAndCast(R.id.qr_primary_text, view), (TextView) Result.findViewAndCast(R.id.qr_secondary_text, view), (RecyclerView) Result.findViewAndCast(R.id.qr_result_recycler, view));
                }
                obj = this.delegate;
                return obj;
            case 2:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl) this.delegate).switch$$access(2);
                }
                obj = this.mInstance;
                return obj;
            case 3:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl) this.delegate).switch$$access(0);
                }
                obj = this.mInstance;
                return obj;
            case 4:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl) this.delegate).switch$$access(6);
                }
                obj = this.mInstance;
                return obj;
            case 5:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl) this.delegate).switch$$access(0);
                }
                obj = this.mInstance;
                return obj;
            case 6:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl) this.delegate).switch$$access(1);
                }
                obj = this.mInstance;
                return obj;
            case 7:
                // Delegate is a Supplier. After the no-arg constructor it starts null, so get()
                // returns null until a Supplier is assigned to the public delegate field.
                if (this.mInstance == null) {
                    obj = this.delegate;
                    if (obj != null) {
                        this.mInstance = ((Supplier) obj).get();
                        // The Supplier is dropped after its one call even if it returned null. In
                        // that case every later get() returns null.
                        this.delegate = null;
                    }
                }
                obj = this.mInstance;
                return obj;
            case 8:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl) this.delegate).switch$$access(1);
                }
                obj = this.mInstance;
                return obj;
            case 9:
                YandexPrerenderProvider provider = (YandexPrerenderProvider) this.delegate;
                // The provider's window, compositor, tab group id and logger are read only on this
                // first build. Later changes to the provider do not reach the cached Metadata.
                if (((Metadata) this.mInstance) == null) {
                    Activity providerActivity = (Activity) provider.mActivity;
                    WindowAndroid windowAndroid = (WindowAndroid) ((Lazy) provider.mNativeWindow).get();
                    CompositorView compositorView = (CompositorView) ((Lazy) provider.mCompositorView).get();
                    ActiveTabGroupId activeTabGroupId = (ActiveTabGroupId) provider.mActiveTabGroupId;
                    MusicLogger musicLogger = (MusicLogger) provider.mUaOverrideFactory;
                    Metadata metadata = new Metadata(0);
                    metadata.sum = new JasonCodeRunner(providerActivity, windowAndroid, compositorView);
                    metadata.yandexFiniteSum = activeTabGroupId;
                    metadata.redundantCount = musicLogger;
                    // The last-used regular profile is taken once at creation and is not refreshed
                    // afterwards.
                    metadata.singleSample = (Profile) N.MD_ez$kP(ProfileManager.getLastUsedRegularProfile().mNativeProfile);
                    this.mInstance = metadata;
                    metadata.id = N.MLEcy1ta();
                }
                obj = (Metadata) this.mInstance;
                return obj;
            case 10:
                if (this.mInstance == null) {
                    this.mInstance = _Collections.getReporter((ContextThemeWrapper) ((WebView) this.delegate).container);
                }
                obj = this.mInstance;
                return obj;
            case 11:
                CameraApiController cameraApiController = (CameraApiController) this.delegate;
                // The NodeChain in mInstance supplies the inputs. The controller is cached in
                // delegate.
                if (cameraApiController == null) {
                    NodeChain nodeChain = (NodeChain) this.mInstance;
                    AliceLibConfiguration aliceLibConfiguration = (AliceLibConfiguration) nodeChain.cachedDiffer;
                    ImageSearchFragment imageSearchFragment = (ImageSearchFragment) aliceLibConfiguration.mAccountInfoProvider;
                    Activity cacheActivity = aliceLibConfiguration.cacheActivity();
                    CameraApi cameraApi = (CameraApi) nodeChain.cacheCameraApiSessionController().cameraApi;
                    if (cameraApi != null) {
                        Yatagan$FeedSdkComponent$ProviderImpl yatagan$FeedSdkComponent$ProviderImpl = new AliceLibConfigurationProviderImpl(aliceLibConfiguration, 5, 5);
                        CameraUiCallback cameraUiCallback = (CameraUiCallback) nodeChain.current;
                        StateIndicator stateIndicator = (StateIndicator) nodeChain.outerCoordinator;
                        // The state indicator, the popup reset and the focus indicator are created
                        // or looked up once, then stored back on their owners so later builds
                        // reuse them.
                        if (stateIndicator == null) {
                            stateIndicator = new StateIndicator();
                            nodeChain.outerCoordinator = stateIndicator;
                        }
                        PopupReset popupReset = (PopupReset) nodeChain.head;
                        if (popupReset == null) {
                            popupReset = new PopupReset(cameraUiCallback);
                            nodeChain.head = popupReset;
                        }
                        ManualFocusIndicatorView manualFocusIndicatorView = (ManualFocusIndicatorView) aliceLibConfiguration.mAccessibilityController;
                        if (manualFocusIndicatorView == null) {
                            manualFocusIndicatorView = (ManualFocusIndicatorView) aliceLibConfiguration.cacheJavaxInjectNamedValueContentViewViewGroup().findViewById(R.id.focus_indicator);
                            aliceLibConfiguration.mAccessibilityController = manualFocusIndicatorView;
                        }
                        CameraSurfaceController surfaceController = nodeChain.cacheCameraSurfaceController();
                        ImageSearchInternalLogger cacheImageSearchInternalLogger = aliceLibConfiguration.cacheImageSearchInternalLogger();
                        CameraApiController createdController = new CameraApiController(imageSearchFragment, cacheActivity, cameraApi, yatagan$FeedSdkComponent$ProviderImpl, cameraUiCallback, stateIndicator, popupReset, manualFocusIndicatorView, surfaceController, cacheImageSearchInternalLogger);
                        this.delegate = createdController;
                    } else {
                        // Nothing is cached when the camera API is missing, so a later get() tries
                        // the build again. delegate is still null at the return below.
                        mx$$ExternalSyntheticLambda0.m$2("Trying to access camera api when it is not ready yet");
                    }
                }
                controller = (CameraApiController) this.delegate;
                return controller;
            case 12:
                if (this.mInstance == null) {
                    this.mInstance = ((ConfigSaver) this.delegate).switch$$access(1);
                }
                obj = this.mInstance;
                return obj;
            case 13:
                AliceContextMenuHolder.AliceChatListContextMenuHolder chatListMenuHolder = (AliceContextMenuHolder.AliceChatListContextMenuHolder) this.delegate;
                // The MtUiFontHelper in mInstance supplies the application and activity
                // components. The finished holder is cached in delegate.
                if (chatListMenuHolder == null) {
                    MtUiFontHelper mtUiFontHelper = (MtUiFontHelper) this.mInstance;
                    Yatagan$AliceApplicationComponent yatagan$AliceApplicationComponent = (Yatagan$AliceApplicationComponent) mtUiFontHelper.transcriptionTypeface$delegate;
                    Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl = (Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl) mtUiFontHelper.tengwarTypeface$delegate;
                    AliceV2SnackbarFactory accessAliceV2SnackbarFactory = mtUiFontHelper.accessAliceV2SnackbarFactory();
                    AliceLib aliceLib = yatagan$AliceApplicationComponent.mAliceLib;
                    HistoryClearChatItem historyClearChatItem = new HistoryClearChatItem(accessAliceV2SnackbarFactory, (AliceInternalReportManager) aliceLib.mConfiguration.mLogger, yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.cacheJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScope(), new Detector(yatagan$AliceApplicationComponent.cacheAliceDialogsStorageV2Impl(), 11));
                    // The clear-history item is wrapped in Optional, while the delete item is
                    // passed directly.
                    Optional optional = new Optional(historyClearChatItem);
                    AliceV2SnackbarFactory deleteSnackbarFactory = mtUiFontHelper.accessAliceV2SnackbarFactory();
                    AliceDialogsStorageV2Impl dialogsStorage = yatagan$AliceApplicationComponent.cacheAliceDialogsStorageV2Impl();
                    ActivityModel activityModel = yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.accessActivityModel();
                    AliceInternalReportManager reportManager = (AliceInternalReportManager) aliceLib.mConfiguration.mLogger;
                    yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.cacheContextMenuResourcesProviderImpl();
                    CoroutineScope mainScope = yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.cacheJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScope();
                    DeleteChatItem deleteChatItem = new DeleteChatItem(deleteSnackbarFactory, dialogsStorage, activityModel, reportManager, mainScope, new TabSyncNewTabInfo(yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl.mActivity, new FontProviderImpl(aliceLib.mContext)));
                    chatListMenuHolder = new AliceContextMenuHolder.AliceChatListContextMenuHolder(optional, deleteChatItem);
                    this.delegate = chatListMenuHolder;
                }
                return chatListMenuHolder;
            // Any classId outside 0 to 13, negative values included, ends here.
            default:
                if (this.mInstance == null) {
                    this.mInstance = ((Yatagan$MarketPopupActivityComponent) this.delegate).switch$$access(2);
                }
                obj = this.mInstance;
                return obj;
        }
    }

    /**
     * Only checks mInstance for null. It never calls get() or builds anything.
     */
    public boolean isCreated() {
        return this.mInstance != null;
    }

    /**
     * Makes a Supplier-backed holder (id 7) that has no Supplier yet.
     */
    public LazyComponentHolder() {
        this.classId = 7;
    }

    /**
     * Factory form, used by branches that build from delegate.
     */
    public LazyComponentHolder(Object delegate, int classId) {
        this.classId = classId;
        this.delegate = delegate;
    }

    /**
     * Preset form: the boolean only tells this overload apart from (delegate, classId). In caching
     * branches a non-null instance is returned as is, and in branches 1, 11 and 13 it is the build
     * input.
     */
    public LazyComponentHolder(Object instance, int classId, boolean asInstance) {
        this.classId = classId;
        this.mInstance = instance;
    }

    /**
     * Prerender form (id 9). The Metadata is built from this provider on the first get().
     */
    public LazyComponentHolder(YandexPrerenderProvider provider) {
        this.classId = 9;
        this.delegate = provider;
        this.mInstance = null;
    }
}

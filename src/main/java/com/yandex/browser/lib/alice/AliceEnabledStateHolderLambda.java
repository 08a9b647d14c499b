package com.yandex.browser.lib.alice;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.node.NodeChain;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.android.websearch.net.OkHttpClientFactory;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.config.Features;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController;
import com.yandex.browser.lib.contextsearch.suggest.ShimmerSuggestViewHolder;
import com.yandex.browser.lib.dataimport.ImportGoogleDataUiInteractor;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder$State$Failed;
import com.yandex.browser.lib.messenger.MessengerWebSdkWrapper;
import com.yandex.browser.lib.messenger.websdk.DarkThemeWrapper;
import com.yandex.browser.lib.messenger.websdk.WebSdkMessengerApiImpl;
import com.yandex.browser.lib.morda_div_theme.DivPaletteDataProvider;
import com.yandex.browser.lib.promo.features.common.MordaExternalFeaturesInjector;
import com.yandex.browser.lib.promo.features.common.MordaExternalFeaturesInjector$FeatureToSend;
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider;
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikOkHttpClientFactory;
import com.yandex.browser.lib.slidepanel.details.flex.document.SovetnikDocumentFetcher;
import com.yandex.browser.lib.slidepanel.details.flex.document.shared.sovetnik.SovetnikSharedData;
import com.yandex.browser.lib.slidepanel.details.flex.view.document.DocumentStackController;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider;
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider;
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewProvider;
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewState$Visible;
import com.yandex.browser.lib.slidepanel.protect.ProtectDivConfigurationDecoration$ProtectCustomActionHandler$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider;
import com.yandex.browser.lib.slidepanel.state.Initiator;
import com.yandex.browser.lib.slidepanel.theme.DivThemeVariablesUpdater;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.net.LazyValueProvider;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.tutorial.di.TutorialComponent;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.morda.div2.storage.DivCardStorage$$ExternalSyntheticLambda0;
import com.yandex.music.view.StandbyAnimationController$AnimationSession;

import flex.core.model.Document;
import flex.core.model.SharedData;
import flex.engine.DocumentEngine;

import io.ktor.http.URLUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.OkHttpClient;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.mt.ui.MtUiBottomDialog$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.videoplayer.multiplatform.utils.EventEmitter;

/**
 * Shared Function0 whose body is chosen by classId; f$0 is the one captured object, cast
 * differently in each case.
 */
public final class AliceEnabledStateHolderLambda implements Function0 {
    public final int $r8$classId;
    public final Object f$0;

    public AliceEnabledStateHolderLambda(Object obj, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        // Any classId without its own case, including 29, falls into the default branch and
        // updates the theme instead of failing.
        switch (this.$r8$classId) {
            case 0:
                return Boolean.valueOf(((AppPreferencesManagerImpl) ((PayloadRetriever) this.f$0).vinsDirectiveKind).isDialogEnabled());
            case 1:
                return (Spanned) this.f$0;
            case 2:
                // True while the sheet's collapsed state is still reachable, that is, when
                // skipCollapsed is off.
                return Boolean.valueOf(!((ContextSearchBottomSheetController) this.f$0).viewProvider.getSheetContainerBehavior().getSkipCollapsed());
            case 3:
                Integer value = (Integer) ((ShimmerSuggestViewHolder) this.f$0).bottomSheetState.state.getValue();
                // A null state yields false, so an unset flow never counts as state 4.
                return Boolean.valueOf(value != null && value.intValue() == 4);
            case 4:
                ((ImportGoogleDataUiInteractor) this.f$0).dataBinder.dispatchToState(ImportGoogleDataBinder$State$Failed.INSTANCE$2, false);
                return Unit.INSTANCE;
            case 5:
                // "uimode" is the value of Context.UI_MODE_SERVICE.
                return (UiModeManager) ((DarkThemeWrapper) this.f$0).activity.getSystemService("uimode");
            case 6:
                MessengerWebSdkWrapper webSdk = ((WebSdkMessengerApiImpl) this.f$0).messengerLauncher.webSdk;
                // Null means not ready: either the wrapper is missing or its inner messenger is
                // still unset.
                return webSdk == null || webSdk.getMessenger()._messenger == null ? null : webSdk;
            case 7:
                ((BannerAdView) this.f$0).destroy();
                return Unit.INSTANCE;
            case 8:
                ((DivPaletteDataProvider) this.f$0).updateValue();
                return Unit.INSTANCE;
            case 9:
                // Collects the "passthrough.features." experiment flags to send to the morda page.
                HashMap<String, String> experimentValues = ((MordaExternalFeaturesInjector) this.f$0).experimentsManager.getActiveStudiesCatalog().getExperimentValues();
                // Order follows HashMap iteration and is unspecified. An empty catalog gives an
                // empty list.
                ArrayList features = new ArrayList();
                for (Map.Entry<String, String> entry : experimentValues.entrySet()) {
                    String key = entry.getKey();
                    String flagValue = entry.getValue();
                    MordaExternalFeaturesInjector$FeatureToSend featureToSend = null;
                    // The prefix match is case-sensitive and unprefixed keys are dropped. A value
                    // counts as on if it contains "enabled" anywhere, so
                    // "passthrough.features.foo" = "enabled_b" yields ("foo", true).
                    if (StringsKt.startsWith(key, "passthrough.features.", false)) {
                        String featureName = StringsKt.removePrefix(key, "passthrough.features.");
                        featureToSend = new MordaExternalFeaturesInjector$FeatureToSend(featureName, flagValue.contains("enabled"));
                    }
                    if (featureToSend != null) {
                        features.add(featureToSend);
                    }
                }
                return features;
            case 10:
            // Ids 10 and 11 run the same body.
            case 11:
                ((ProtectDivConfigurationDecoration$ProtectCustomActionHandler$$ExternalSyntheticLambda1) this.f$0).run();
                return Unit.INSTANCE;
            case 12:
                SovetnikDetailsViewProvider detailsViewProvider = (SovetnikDetailsViewProvider) ((TutorialComponent) this.f$0).mTutorialPagerViewProviderInstance;
                View bottomSheetHandle = (ImageView) ((Lazy) detailsViewProvider.bottomSheetHandle$delegate).getValue();
                // An explicit positive layout height wins. MATCH_PARENT, WRAP_CONTENT or 0 fall
                // back to the measured height, which stays 0 until the first layout pass.
                int height = bottomSheetHandle.getLayoutParams().height > 0 ? bottomSheetHandle.getLayoutParams().height : bottomSheetHandle.getHeight();
                ViewGroup.LayoutParams layoutParams = bottomSheetHandle.getLayoutParams();
                // Margins only count when the params are MarginLayoutParams; otherwise they add 0.
                int heightWithTopMargin = height + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : 0);
                ViewGroup.LayoutParams layoutParams2 = bottomSheetHandle.getLayoutParams();
                int handleHeight = heightWithTopMargin + (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin : 0);
                // Handle height 12px with margins 8 and 4, plus a 16px dimen, returns 40f.
                return Float.valueOf((float) handleHeight + detailsViewProvider.getDetailsRoot$lib_slidepanel().getResources().getDimensionPixelSize(com.yandex.yazeka.R.dimen.bro_sovetnik_bottom_sheet_top_margin));
            case 13:
                return Boolean.valueOf(((EventEmitter) this.f$0).listeners.isEmpty());
            case 14:
                StandbyAnimationController$AnimationSession animationSession = (StandbyAnimationController$AnimationSession) this.f$0;
                // Any missing link (no document, no shared data, no SovetnikSharedData) falls back
                // to totalHeight below.
                DocumentStackController.DetailsDocument value2 = (DocumentStackController.DetailsDocument) ((StateFlow) ((d) animationSession.entries).f).$$delegate_0.getValue();
                SovetnikSharedData sovetnikSharedData = null;
                Document document = value2 == null ? null : value2.getDocument();
                SharedData sharedData = document == null ? null : document.getShared();
                if (sharedData != null) {
                    sovetnikSharedData = (SovetnikSharedData) sharedData.take(Reflection.getOrCreateKotlinClass(SovetnikSharedData.class));
                }
                // The draggable-area height is stored in dp and converted to px with the
                // animator's context before adding.
                return Float.valueOf(animationSession.totalWidth + (sovetnikSharedData == null ? animationSession.totalHeight : URLUtilsKt.dpToPx(sovetnikSharedData.bottomSheetDraggableAreaHeightDp, (Context) animationSession.animator)));
            case 15:
                ((Yatagan$FeedSdkComponent) this.f$0).cacheDocumentEngine().invalidateVisibleBounds();
                return Unit.INSTANCE;
            case 16:
                return (Initiator) this.f$0;
            case 17:
                SovetnikOkHttpClientFactory sovetnikOkHttpClientFactory = (SovetnikOkHttpClientFactory) this.f$0;
                // The flag is read on every call, so toggling it affects clients built afterwards.
                if (Features.DIV_SOVETNIK_USE_CHROMIUM_OKHTTP_CLIENT.isEnabled()) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.urlFetcherFactory = sovetnikOkHttpClientFactory.urlFetcherFactory;
                    // Automatic retry after a failed connection is turned off for this client.
                    clientBuilder.retryOnConnectionFailure = false;
                    return new OkHttpClient(clientBuilder);
                }
                // Without the flag, the shared factory builds the client with its default
                // interceptors.
                OkHttpClientFactory okHttpClientFactory = (OkHttpClientFactory) sovetnikOkHttpClientFactory.okHttpClientFactory.get();
                return okHttpClientFactory.getWithInterceptors(okHttpClientFactory.mDefaultInterceptors);
            case 18:
                return (Uri) ((SovetnikDocumentFetcher) this.f$0).hostRef.get();
            case 19:
                return ((Yatagan$FeedSdkComponent) ((DivCardStorage$$ExternalSyntheticLambda0) ((SplitInstallReporter) this.f$0).reporter).invoke()).cacheDocumentEngine();
            case 20:
                DatasetBuilder datasetBuilder = (DatasetBuilder) this.f$0;
                // Cancels the previous fetch so that at most one runs; the new job replaces it in
                // the same field.
                Job job = (Job) datasetBuilder.mClientMetadata;
                if (job != null) {
                    job.cancel(null);
                }
                datasetBuilder.mClientMetadata = datasetBuilder.tryFetchDocument();
                return Unit.INSTANCE;
            case 21:
                // Reads the reference at call time, not at construction.
                return (Uri) ((AtomicReference) ((NodeChain) this.f$0).head).get();
            case 22:
                return (Initiator) ((AtomicReference) this.f$0).get();
            case 23:
                WebView webView = (WebView) this.f$0;
                // Each call builds a fresh component and attaches its engine again.
                Yatagan$FeedSdkComponent component = ((SovetnikDetailsFlexComponentProvider) ((com.yandex.yatagan.Lazy) webView.delayedClose).get())
                        .createComponent(new LazyValueProvider(8), Initiator.Companion.getEMPTY());
                DocumentEngine documentEngine = component.cacheDocumentEngine();
                SovetnikDetailsViewProvider sovetnikDetailsViewProvider = (SovetnikDetailsViewProvider) webView.activityCallbackDispatcher;
                // The container's context is cast to LifecycleOwner, so it must be one or the cast
                // throws.
                documentEngine.attachToContainer(sovetnikDetailsViewProvider.getWebStubsContainer$lib_slidepanel(), (LifecycleOwner) sovetnikDetailsViewProvider.getWebStubsContainer$lib_slidepanel().getContext());
                return component;
            case 24:
                return (Boolean) ((DivPopupViewState$Visible) this.f$0).onBackPress.invoke();
            case 25:
                DivPopupViewProvider divPopupViewProvider = (DivPopupViewProvider) this.f$0;
                ViewGroup viewGroup = (ViewGroup) ((Lazy) ((SovetnikDetailsViewProvider) divPopupViewProvider.parentViewProvider).popupContainer$delegate).getValue();
                // The popup view is created once and then found by tag; the tag must match the one
                // set below.
                Div2View div2View = (Div2View) viewGroup.findViewWithTag("div_popup_tag");
                if (div2View == null) {
                    // The touch listener is installed only when the popup view is first created.
                    viewGroup.setOnTouchListener(new MtUiBottomDialog$$ExternalSyntheticLambda1(3));
                    Div2View div2View2 = new Div2View((Div2Context) ((Lazy) ((SovetnikDivContextProvider) ((com.yandex.yatagan.Lazy) divPopupViewProvider.divContextProvider).get()).divContext$delegate).getValue(), null, 0, 6, null);
                    // -1 is MATCH_PARENT for both dimensions, so the popup fills the container.
                    div2View2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    div2View2.setTag("div_popup_tag");
                    viewGroup.addView(div2View2);
                    div2View = div2View2;
                }
                return div2View;
            case 26:
                Activity activity = (Activity) ((TabSyncNewTabInfo) this.f$0).syncId;
                // Root height in dp minus the omnibar height dimen, narrowed to a long.
                return Long.valueOf((long) (SizeKt.pxToDp(activity.findViewById(com.yandex.yazeka.R.id.bro_root_layout).getHeight())
                        - activity.getResources().getDimensionPixelSize(com.yandex.yazeka.R.dimen.bro_customtabs_omnibar_height)));
            case 27:
                return Device.readFromAsset((AppCompatActivity) ((DatasetBuilder) this.f$0).mContext, com.yandex.yazeka.R.raw.ecom_review_tray_button);
            case 28:
                ((ActiveScreenProvider) this.f$0).invalidate();
                return Unit.INSTANCE;
            default:
                // Also reached by any classId without its own case.
                DivThemeVariablesUpdater updater = (DivThemeVariablesUpdater) this.f$0;
                updater.updateTheme(updater.themeDataProvider.getCurrentPalette());
                return Unit.INSTANCE;
        }
    }
}

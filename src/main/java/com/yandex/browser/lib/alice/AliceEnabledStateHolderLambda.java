/*
 * Holds one captured object and a kind number, and on each invoke runs the small action that kind
 * selects, so one Function0 type serves many unrelated callers. Every case casts the captured
 * object to the type its kind expects, then either reads a value from it, computes a flag or size,
 * or triggers a side effect and returns Unit. The kind must match the object's type, or the cast
 * throws ClassCastException when invoke runs, not when the instance is built. Nothing is cached,
 * so each call works from the object's current state.
 */
package com.yandex.browser.lib.alice;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.node.NodeChain;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController;
import com.yandex.browser.lib.contextsearch.suggest.ShimmerSuggestViewHolder;
import com.yandex.browser.lib.dataimport.ImportGoogleDataUiInteractor;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder$State$Failed;
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider;
import com.yandex.browser.lib.slidepanel.details.flex.document.SovetnikDocumentFetcher;
import com.yandex.browser.lib.slidepanel.details.flex.document.shared.sovetnik.SovetnikSharedData;
import com.yandex.browser.lib.slidepanel.details.flex.view.document.DocumentStackController;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider;
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewState$Visible;
import com.yandex.browser.lib.slidepanel.protect.ProtectDivConfigurationDecoration$ProtectCustomActionHandler$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider;
import com.yandex.browser.lib.slidepanel.state.Initiator;
import com.yandex.browser.lib.slidepanel.theme.DivThemeVariablesUpdater;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.net.LazyValueProvider;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.tutorial.di.TutorialComponent;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.morda.div2.storage.DivCardStorage$$ExternalSyntheticLambda0;
import com.yandex.music.view.StandbyAnimationController$AnimationSession;

import flex.core.model.Document;
import flex.core.model.SharedData;
import flex.engine.DocumentEngine;

import io.ktor.http.URLUtilsKt;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.videoplayer.multiplatform.utils.EventEmitter;

public final class AliceEnabledStateHolderLambda implements Function0 {
    /**
     * Picks the switch case in invoke; it is final and set once, so one instance always runs the
     * same case.
     */
    public final int $r8$classId;
    /**
     * The captured receiver; every case dereferences it, so a null here makes any kind throw
     * NullPointerException.
     */
    public final Object f$0;

    public AliceEnabledStateHolderLambda(Object obj, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
    }

    /**
     * The boxed result type depends on the kind (Boolean, Float, Long, Uri, Initiator, a component
     * or engine, a read asset, or Unit), so each caller must cast to the type matching the kind it
     * built.
     */
    @Override
    public final Object invoke() {
        // Any classId without its own case, including 29, falls into the default branch and
        // updates the theme instead of failing.
        // Kinds 1, 5, 6, 8, 9, 16, 17 and 25 moved, bodies unchanged, to their owners' own Function0
        // classes (DarkThemeWrapper$UiModeManagerInitializer and the like) or lambdas at their creators.
        // Kind 0 is cut: no file creates it now.
        switch (this.$r8$classId) {
            // True when the sheet container behavior does not skip its collapsed state.
            case 2:
                return Boolean.valueOf(!((ContextSearchBottomSheetController) this.f$0).viewProvider.getSheetContainerBehavior().getSkipCollapsed());
            // A null state value yields false instead of failing on unboxing; only a value of
            // exactly 4 yields true.
            case 3:
                Integer value = (Integer) ((ShimmerSuggestViewHolder) this.f$0).bottomSheetState.state.getValue();
                return Boolean.valueOf(value != null && value.intValue() == 4);
            // Pushes the binder into the Failed state with false as the second argument and
            // returns Unit.
            case 4:
                ((ImportGoogleDataUiInteractor) this.f$0).dataBinder.dispatchToState(ImportGoogleDataBinder$State$Failed.INSTANCE$2, false);
                return Unit.INSTANCE;
            case 7:
                ((BannerAdView) this.f$0).destroy();
                return Unit.INSTANCE;
            // Kinds 10 and 11 share one body: both run the same captured Runnable.
            case 10:
            case 11:
                ((ProtectDivConfigurationDecoration$ProtectCustomActionHandler$$ExternalSyntheticLambda1) this.f$0).run();
                return Unit.INSTANCE;
            // Total handle height in pixels: the layout height when it is positive, else the
            // measured height (covers non-positive values such as WRAP_CONTENT), plus the top and
            // bottom margins when the params carry margins, plus the sheet top-margin dimension.
            // Example: layout height 24, margins 8 and 4, dimension 16 gives 52f.
            case 12:
                SovetnikDetailsViewProvider detailsViewProvider = (SovetnikDetailsViewProvider) ((TutorialComponent) this.f$0).mTutorialPagerViewProviderInstance;
                View bottomSheetHandle = (ImageView) ((Lazy) detailsViewProvider.bottomSheetHandle$delegate).getValue();
                int height = bottomSheetHandle.getLayoutParams().height > 0 ? bottomSheetHandle.getLayoutParams().height : bottomSheetHandle.getHeight();
                ViewGroup.LayoutParams layoutParams = bottomSheetHandle.getLayoutParams();
                int heightWithTopMargin = height + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : 0);
                ViewGroup.LayoutParams layoutParams2 = bottomSheetHandle.getLayoutParams();
                int handleHeight = heightWithTopMargin + (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin : 0);
                return Float.valueOf((float) handleHeight + detailsViewProvider.getDetailsRoot$lib_slidepanel().getResources().getDimensionPixelSize(com.yandex.yazeka.R.dimen.bro_sovetnik_bottom_sheet_top_margin));
            // True when no listeners are registered.
            case 13:
                return Boolean.valueOf(((EventEmitter) this.f$0).listeners.isEmpty());
            // Returns totalWidth plus either the shared data's draggable-area height converted
            // from dp to px, or totalHeight when there is no current document, no shared data, or
            // no SovetnikSharedData in it. Example: totalWidth 10, no document, totalHeight 40
            // gives 50f.
            case 14:
                StandbyAnimationController$AnimationSession animationSession = (StandbyAnimationController$AnimationSession) this.f$0;
                DocumentStackController.DetailsDocument value2 = (DocumentStackController.DetailsDocument) ((StateFlow) ((d) animationSession.entries).f).$$delegate_0.getValue();
                SovetnikSharedData sovetnikSharedData = null;
                Document document = value2 == null ? null : value2.getDocument();
                SharedData sharedData = document == null ? null : document.getShared();
                if (sharedData != null) {
                    // take is keyed by the Kotlin class, so only a SovetnikSharedData entry is
                    // picked up.
                    sovetnikSharedData = (SovetnikSharedData) sharedData.take(Reflection.getOrCreateKotlinClass(SovetnikSharedData.class));
                }
                return Float.valueOf(animationSession.totalWidth + (sovetnikSharedData == null ? animationSession.totalHeight : URLUtilsKt.dpToPx(sovetnikSharedData.bottomSheetDraggableAreaHeightDp, (Context) animationSession.animator)));
            // Recomputes the visible bounds of the component's cached document engine.
            case 15:
                ((Yatagan$FeedSdkComponent) this.f$0).cacheDocumentEngine().invalidateVisibleBounds();
                return Unit.INSTANCE;
            // May return null if the host reference has not been set.
            case 18:
                return (Uri) ((SovetnikDocumentFetcher) this.f$0).hostRef.get();
            // Invokes the reporter lambda to obtain a component, then returns that component's
            // cached document engine.
            case 19:
                // Cancels any fetch job still in flight before storing the new one, so only the
                // latest fetch stays live; on the first call the field is null and nothing is
                // cancelled.
                return ((Yatagan$FeedSdkComponent) ((DivCardStorage$$ExternalSyntheticLambda0) ((SplitInstallReporter) this.f$0).reporter).invoke()).cacheDocumentEngine();
            case 20:
                DatasetBuilder datasetBuilder = (DatasetBuilder) this.f$0;
                Job job = (Job) datasetBuilder.mClientMetadata;
                if (job != null) {
                    job.cancel(null);
                }
                datasetBuilder.mClientMetadata = datasetBuilder.tryFetchDocument();
                return Unit.INSTANCE;
            // Returns whatever Uri the chain head reference holds at call time, possibly null.
            case 21:
                return (Uri) ((AtomicReference) ((NodeChain) this.f$0).head).get();
            case 22:
                return (Initiator) ((AtomicReference) this.f$0).get();
            // Builds a new component with an empty initiator, attaches its document engine to the
            // web stubs container, and returns the component. The container's context must be a
            // LifecycleOwner, or the cast throws.
            case 23:
                WebView webView = (WebView) this.f$0;
                Yatagan$FeedSdkComponent component = ((SovetnikDetailsFlexComponentProvider) ((com.yandex.yatagan.Lazy) webView.delayedClose).get())
                        .createComponent(new LazyValueProvider(8), Initiator.Companion.getEMPTY());
                DocumentEngine documentEngine = component.cacheDocumentEngine();
                SovetnikDetailsViewProvider sovetnikDetailsViewProvider = (SovetnikDetailsViewProvider) webView.activityCallbackDispatcher;
                documentEngine.attachToContainer(sovetnikDetailsViewProvider.getWebStubsContainer$lib_slidepanel(), (LifecycleOwner) sovetnikDetailsViewProvider.getWebStubsContainer$lib_slidepanel().getContext());
                return component;
            // Delegates to the visible popup's back-press callback and returns its Boolean.
            case 24:
                return (Boolean) ((DivPopupViewState$Visible) this.f$0).onBackPress.invoke();
            // Converts the root layout height with pxToDp, subtracts the omnibar height dimension,
            // and truncates the result to a long.
            case 26:
                Activity activity = (Activity) ((TabSyncNewTabInfo) this.f$0).syncId;
                return Long.valueOf((long) (SizeKt.pxToDp(activity.findViewById(com.yandex.yazeka.R.id.bro_root_layout).getHeight())
                        - activity.getResources().getDimensionPixelSize(com.yandex.yazeka.R.dimen.bro_customtabs_omnibar_height)));
            // Reads the raw resource using the builder's context, which must be an
            // AppCompatActivity for the cast to succeed.
            case 27:
                return Device.readFromAsset((AppCompatActivity) ((DatasetBuilder) this.f$0).mContext, com.yandex.yazeka.R.raw.ecom_review_tray_button);
            // Marks the active screen provider invalid and returns Unit.
            case 28:
                ((ActiveScreenProvider) this.f$0).invalidate();
                return Unit.INSTANCE;
            default:
                // Applies the provider's current palette to the theme.
                DivThemeVariablesUpdater updater = (DivThemeVariablesUpdater) this.f$0;
                updater.updateTheme(updater.themeDataProvider.getCurrentPalette());
                return Unit.INSTANCE;
        }
    }
}

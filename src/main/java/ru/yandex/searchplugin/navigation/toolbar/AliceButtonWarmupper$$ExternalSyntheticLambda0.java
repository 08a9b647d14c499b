/*
 * Bundles ten view-creation callbacks into one BaseViewProvider$OnCreateListener. The constructor
 * stores a case number in classId plus two captured objects. onViewCreate switches on that number,
 * casts f$0 and f$1 to the types that case expects, and wires them to the newly created view. The
 * cases refresh a toolbar button, register a bottom-sheet callback, observe insets, track a view's
 * layer type, add an anchor listener, subscribe to a bottom offset, hook a close button, attach a
 * bottom control, add an address bar and track visibility.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehaviorForked;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.ui.LayerTypeController$Switcher;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;
import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.contextsearch.ContextSearchSheetCallback;
import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewInsetsDelegate;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider;
import com.yandex.browser.newfavorites.WebView$$ExternalSyntheticLambda5;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuVisibilityController$Invalidator;
import com.yandex.browser.speech.alice.cloud.AliceCloudContainerProvider$container$2$1$2;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnNtpViewController;
import com.yandex.browser.tabs.wordtranslator.WordTranslationViewController;
import com.yandex.browser.tabs.wordtranslator.WordTranslationViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.wordtranslator.WordTranslatorViewProviderImpl;
import com.yandex.browser.utils.FlowUtils$first$1$1;
import com.yandex.div.svg.SvgCacheManager;
import com.yandex.yazeka.R;
import com.yandex.yazeka.browsercontrols.bottom.redesigned.integration.YazekaRedesignedBottomControlViewController;
import com.yandex.yazeka.browsercontrols.bottom.standard.VisibilityObservableLinearLayout;
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaBottomControlViewProvider;
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaExternalTitleVisibilityController$3$1;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;
import kotlinx.coroutines.flow.StateFlow;

import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchplugin.morda.ng.MordaNgContentPadding$$ExternalSyntheticLambda1;

import yads.ActivityCallbackHolder;
import yads.ThemeHelper;

public final /* synthetic */ class AliceButtonWarmupper$$ExternalSyntheticLambda0 implements BaseViewProvider$OnCreateListener {
    /**
     * Picks the branch in onViewCreate. Values 0 through 8 select their own cases, and any other
     * value falls to the default branch, so f$0 and f$1 must match the types that branch casts
     * them to.
     */
    public final /* synthetic */ int classId;
    /**
     * First captured object; its expected type depends on classId, for example a Lazy in case 0 or
     * a WordTranslationViewController in case 6.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Second captured object, cast per case like f$0; in case 8 it is the View handed to
     * addAddressBarImpl.
     */
    public final /* synthetic */ Object f$1;

    public /* synthetic */ AliceButtonWarmupper$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Fixes classId at 6, so onViewCreate takes the branch that hooks up the translator close
     * button.
     */
    public /* synthetic */ AliceButtonWarmupper$$ExternalSyntheticLambda0(WordTranslationViewController wordTranslationViewController, WordTranslatorViewProviderImpl wordTranslatorViewProviderImpl) {
        this.classId = 6;
        this.f$0 = wordTranslationViewController;
        this.f$1 = wordTranslatorViewProviderImpl;
    }

    @Override
    public final void onViewCreate(BaseViewProvider baseViewProvider) {
        switch (this.classId) {
            case 0:
                Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl = (Lazy) this.f$0;
                BottomNavigationToolbarViewProvider bottomNavigationToolbarViewProvider = (BottomNavigationToolbarViewProvider) this.f$1;
                // The result of get() is discarded. The call only forces the lazy provider to
                // produce its instance before the toolbar button update.
                yatagan$YazekaAppMainApplicationComponent$ProviderImpl.get();
                bottomNavigationToolbarViewProvider.updateToolbarButtonSafely(1);
                return;
            case 1:
                ContextSearchViewProvider contextSearchViewProvider = (ContextSearchViewProvider) this.f$0;
                ContextSearchBottomSheetState contextSearchBottomSheetState = (ContextSearchBottomSheetState) this.f$1;
                BottomSheetBehaviorForked sheetContainerBehavior = contextSearchViewProvider.getSheetContainerBehavior();
                // A fresh callback is built on every creation. The contains check below uses
                // ContextSearchSheetCallback equality to decide whether it is already registered,
                // and adds it only when no equal callback is in the list.
                ContextSearchSheetCallback bottomSheetCallback = new ContextSearchSheetCallback(contextSearchBottomSheetState, 2);
                ArrayList callbacks = sheetContainerBehavior.callbacks;
                if (!callbacks.contains(bottomSheetCallback)) {
                    callbacks.add(bottomSheetCallback);
                    return;
                }
                return;
            case 2:
                SovetnikDetailsViewInsetsDelegate sovetnikDetailsViewInsetsDelegate = (SovetnikDetailsViewInsetsDelegate) this.f$0;
                SovetnikDetailsViewProvider sovetnikDetailsViewProvider = (SovetnikDetailsViewProvider) this.f$1;
                // The observer captures both the delegate and the provider, so dimension changes
                // of the root layout can be applied to this view provider.
                sovetnikDetailsViewInsetsDelegate.rootLayoutDimensions.addObserver(new AliceCloudContainerProvider$container$2$1$2(1, sovetnikDetailsViewInsetsDelegate, sovetnikDetailsViewProvider));
                StateFlow edge2EdgeEnabled = sovetnikDetailsViewInsetsDelegate.edge2EdgeStateProvider.getEdge2EdgeEnabled();
                FlowUtils$first$1$1 edge2EdgeTransform = new FlowUtils$first$1$1(sovetnikDetailsViewInsetsDelegate, sovetnikDetailsViewProvider, null, 6);
                // The edge-to-edge flag flow is mapped through the transform and collected in the
                // delegate's coroutine scope. Collection therefore stops when that scope is
                // cancelled.
                FlowKt.launchIn(new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, edge2EdgeEnabled, edge2EdgeTransform), sovetnikDetailsViewInsetsDelegate.coroutineScope);
                return;
            case 3:
                WebView$$ExternalSyntheticLambda5[] layerTypeLambdas = new WebView$$ExternalSyntheticLambda5[1];
                InstallManager installManager = (InstallManager) this.f$0;
                SvgCacheManager svgCacheManager = (SvgCacheManager) this.f$1;
                // The view and the lambda come from fields of installManager. Those fields must
                // already hold an OmnibarViewProvider and a WebView$$ExternalSyntheticLambda5, or
                // the casts throw.
                View omnibarView = ((OmnibarViewProvider) installManager.mNotificationPreferences).getView();
                layerTypeLambdas[0] = (WebView$$ExternalSyntheticLambda5) installManager.mBarSplashConfig;
                WeakHashMap cache = svgCacheManager.cache;
                cache.containsKey(omnibarView);
                // Stores the view's current layer type with the one-element lambda array in the
                // weak-keyed cache, replacing any earlier entry for the same view. The entry can
                // go once the view is no longer strongly referenced.
                cache.put(omnibarView, new LayerTypeController$Switcher(svgCacheManager, omnibarView.getLayerType(), layerTypeLambdas));
                // Runs right after registration so the newly stored switcher is applied without
                // waiting for another trigger.
                svgCacheManager.updateLayerTypes();
                return;
            // Case 4 adds the captured invalidator as an anchor listener on the sliding panel. It
            // is added on every creation, with no duplicate check.
            case 4:
                ((SlidingMenuViewProvider) this.f$0).getSlidingRecyclerView().slidingPanel().addAnchorListener((SlidingMenuVisibilityController$Invalidator) this.f$1);
                return;
            case 5:
                FabRightContainerOnNtpViewController fabRightContainerOnNtpViewController = (FabRightContainerOnNtpViewController) this.f$0;
                ThemeHelper themeHelper = (ThemeHelper) this.f$1;
                // invokingViewProvider is replaced on every creation so it points at the latest
                // provider. The offset subscription below runs at most once.
                themeHelper.invokingViewProvider = new BookReaderInfobarController$$ExternalSyntheticLambda0(12, fabRightContainerOnNtpViewController, baseViewProvider);
                // The flag guards the subscription. It is set even when the lazy observer yields
                // null, so a null observer is never retried.
                if (!themeHelper.isOverlapsBottomOffsetObserver) {
                    BottomOffsetObserver bottomOffsetObserver = (BottomOffsetObserver) ((Lazy) themeHelper.bottomOffsetObserver).get();
                    if (bottomOffsetObserver != null) {
                        MordaNgContentPadding$$ExternalSyntheticLambda1 mordaNgContentPadding$$ExternalSyntheticLambda1 = new MordaNgContentPadding$$ExternalSyntheticLambda1(themeHelper, 4);
                        bottomOffsetObserver.subscribeAndNotify(BottomOffsetObserver$OffsetConsumer.FAB_NTP, mordaNgContentPadding$$ExternalSyntheticLambda1);
                    }
                    themeHelper.isOverlapsBottomOffsetObserver = true;
                    return;
                }
                return;
            case 6:
                WordTranslationViewController wordTranslationViewController = (WordTranslationViewController) this.f$0;
                WordTranslatorViewProviderImpl wordTranslatorViewProviderImpl = (WordTranslatorViewProviderImpl) this.f$1;
                View closeButton;
                // Either value of the provider's classId leads to the same translator_close_button
                // lookup.
                switch (wordTranslatorViewProviderImpl.classId) {
                    case 0:
                        closeButton = wordTranslatorViewProviderImpl.findViewById(R.id.translator_close_button);
                        break;
                    default:
                        closeButton = wordTranslatorViewProviderImpl.findViewById(R.id.translator_close_button);
                        break;
                }
                // The lookup result is used without a null check, so the created layout must
                // contain the close button.
                closeButton.setOnClickListener(new WordTranslationViewController$$ExternalSyntheticLambda1(wordTranslationViewController, 2));
                return;
            case 7:
                YazekaRedesignedBottomControlViewController yazekaRedesignedBottomControlViewController = (YazekaRedesignedBottomControlViewController) this.f$0;
                ViewProvider viewProvider = (BaseViewProvider) this.f$1;
                // The captured provider's view is cast to ViewGroup, so it must be a ViewGroup for
                // the bottom control to attach into.
                yazekaRedesignedBottomControlViewController.yazekaRedesignedBottomControlViewProvider.attachTo((ViewGroup) viewProvider.getView());
                return;
            // Case 8 passes the captured View to addAddressBarImpl on the captured bottom control
            // provider.
            case 8:
                ((YazekaBottomControlViewProvider) this.f$0).addAddressBarImpl((View) this.f$1);
                return;
            default:
                YazekaBottomControlViewProvider yazekaBottomControlViewProvider = (YazekaBottomControlViewProvider) this.f$0;
                ActivityCallbackHolder activityCallbackHolder = (ActivityCallbackHolder) this.f$1;
                boolean z = false;
                VisibilityObservableLinearLayout visibilityObservableLinearLayout = (VisibilityObservableLinearLayout) yazekaBottomControlViewProvider.getBinding().rootView;
                // 0 is View.VISIBLE, so isVisible starts true only for a visible root; GONE or
                // INVISIBLE give false.
                if (visibilityObservableLinearLayout.getVisibility() == 0) {
                    z = true;
                }
                activityCallbackHolder.isVisible = z;
                YazekaExternalTitleVisibilityController$3$1 yazekaExternalTitleVisibilityController$3$1 = new YazekaExternalTitleVisibilityController$3$1(activityCallbackHolder);
                // Seeding isVisible before adding the observer keeps the holder correct even if no
                // visibility change ever arrives.
                visibilityObservableLinearLayout.addObserver(yazekaExternalTitleVisibilityController$3$1);
                return;
        }
    }
}

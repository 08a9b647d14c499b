/*
 * Provides the recycler-based summarization content views. doCreate inflates the content layout
 * into a stub inside the container view, choosing between two layouts by a feature flag. Each
 * getter then resolves its view through a lazy delegate that asks SummarizationContentViewFinder
 * to find it by id in the inflated tree. Each delegate looks up its view on first access and
 * returns the cached result afterwards.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.config.Features;
import com.yandex.browser.summarization.internal.ui.container.SummarizationContainerViewProvider;
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentViewProvider;
import com.airbnb.lottie.LottieAnimationView;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ContentListView;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SummarizationContentRvViewProvider extends BaseViewProvider implements SummarizationContentViewProvider {
    public final SummarizationContainerViewProvider containerView;
    /**
     * All delegates use LazyThreadSafetyMode.NONE, so initialisation is unsynchronised and the
     * getters must be used from one thread. The number passed to the finder picks which view it
     * looks up, and each delegate is stored as Object and cast to Lazy on every read.
     */
    public final Object contentListView$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 7));
    public final Object summarizationButtons$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 6));
    public final Object summarizationContent$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 0));
    /**
     * Key 9 resolves either to its own fade view or, with the redesign flag off, to the
     * bottom-widgets view through the delegate below, so the two getters can return the same
     * FrameLayout.
     */
    public final Object summarizationContentBottomFade$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 9));
    public final Object summarizationContentBottomWidgets$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 8));
    public final Object summarizationCopyTextButton$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 3));
    /**
     * Keys 10, 11 and 12 cover the loading container, its background and the Lottie animation; key
     * 12 reaches the finder's default branch.
     */
    public final Object summarizationLoadingView$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 12));
    public final Object summarizationLoadingViewBackground$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 11));
    public final Object summarizationLoadingViewContainer$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 10));
    public final Object summarizationReaderButton$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 5));
    public final Object summarizationShareAndCopyButtons$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 1));
    public final Object summarizationShareButton$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 2));
    public final Object summarizationWideCopyTextButton$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SummarizationContentViewFinder(this, 4));

    public SummarizationContentRvViewProvider(SummarizationContainerViewProvider containerView) {
        this.containerView = containerView;
    }

    @Override
    public final View getBottomWidgets() {
        return (FrameLayout) ((Lazy) this.summarizationContentBottomWidgets$delegate).getValue();
    }

    public final ContentListView getContentListView() {
        return (ContentListView) ((Lazy) this.contentListView$delegate).getValue();
    }

    /**
     * Returns the recycler held by the content list view, not the list view itself; calling it
     * forces the content list delegate to resolve first.
     */
    @Override
    public final View getContentContainer() {
        return getContentListView().getRecycler();
    }

    public final ViewGroup getSummarizationContent() {
        return (ViewGroup) ((Lazy) this.summarizationContent$delegate).getValue();
    }

    public final ImageButton getSummarizationReaderButton() {
        return (ImageButton) ((Lazy) this.summarizationReaderButton$delegate).getValue();
    }

    public final Button getSummarizationShareButton() {
        return (Button) ((Lazy) this.summarizationShareButton$delegate).getValue();
    }

    public final View getSummarizationShareAndCopyButtons() {
        return (View) ((Lazy) this.summarizationShareAndCopyButtons$delegate).getValue();
    }

    public final View getSummarizationCopyTextButton() {
        return (View) ((Lazy) this.summarizationCopyTextButton$delegate).getValue();
    }

    public final Button getSummarizationWideCopyTextButton() {
        return (Button) ((Lazy) this.summarizationWideCopyTextButton$delegate).getValue();
    }

    public final LinearLayout getSummarizationButtons() {
        return (LinearLayout) ((Lazy) this.summarizationButtons$delegate).getValue();
    }

    public final FrameLayout getSummarizationContentBottomFade() {
        return (FrameLayout) ((Lazy) this.summarizationContentBottomFade$delegate).getValue();
    }

    public final FrameLayout getSummarizationLoadingViewContainer() {
        return (FrameLayout) ((Lazy) this.summarizationLoadingViewContainer$delegate).getValue();
    }

    public final View getSummarizationLoadingViewBackground() {
        return (View) ((Lazy) this.summarizationLoadingViewBackground$delegate).getValue();
    }

    public final LottieAnimationView getSummarizationLoadingView() {
        return (LottieAnimationView) ((Lazy) this.summarizationLoadingView$delegate).getValue();
    }

    @Override
    public final View doCreate() {
        // The stub leaves the hierarchy once it is inflated, so this lookup and the inflate below
        // work only once per container view.
        ViewStub summarizationContentStub = (ViewStub) this.containerView.getView().findViewById(R.id.summarization_content_stub);
        // The layout must be set before inflate. The flag chosen here decides which ids exist, and
        // the finder reads the same flag again for key 9, so both reads must agree.
        summarizationContentStub.setLayoutResource(Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? R.layout.summarization_content_rv_alice_ai : R.layout.summarization_content_rv);
        // inflate replaces the stub in its parent and returns the inflated root, which doCreate
        // then returns.
        View view = summarizationContentStub.inflate();
        return view;
    }
}

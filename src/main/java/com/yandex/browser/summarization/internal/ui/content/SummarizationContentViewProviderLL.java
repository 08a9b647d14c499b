/*
 * Inflates the summarization content layout into the container provider's view and exposes its
 * child views through lazily resolved lookups. doCreate finds the content stub in the container's
 * view and chooses one of three layouts by feature flag. postCreate then inflates a header into
 * the new view, but only when the redesign or SUMMARIZATION_2 flag is on. Each getter finds its
 * view by id on its first call and returns the cached result afterwards, so each id must exist in
 * the chosen layout or its inflated header. The bottom fade getter is the one lookup that depends
 * on a flag and on another lazy.
 */
package com.yandex.browser.summarization.internal.ui.content;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.config.Features;
import com.yandex.browser.summarization.internal.ui.container.SummarizationContainerViewProvider;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SummarizationContentViewProviderLL extends BaseViewProvider implements SummarizationContentViewProvider {
    /**
     * This is the container provider whose view holds the content stub. doCreate needs that view,
     * so the container has to be usable before content is created.
     */
    public final SummarizationContainerViewProvider containerView;
    /**
     * Each delegate is a kotlin Lazy stored as Object. Its getter casts it back to Lazy and then
     * to the expected view type.
     */
    public final Object summarizationButtons$delegate;
    public final Object summarizationContent$delegate;
    public final Object summarizationContentBottomFade$delegate;
    public final Object summarizationContentBottomWidgets$delegate;
    public final Object summarizationCopyTextButton$delegate;
    public final Object summarizationHeader$delegate;
    public final Object summarizationInfoBtn$delegate;
    public final Object summarizationInfoLogo$delegate;
    public final Object summarizationInfoSubtitleText$delegate;
    public final Object summarizationInfoTitleText$delegate;
    public final Object summarizationLinear$delegate;
    public final Object summarizationLinearBubble$delegate;
    public final Object summarizationLinearBubbleBackgroundArrow$delegate;
    public final Object summarizationLinearBubbleBackgroundRectangle$delegate;
    public final Object summarizationLinearContainer$delegate;
    public final Object summarizationLoadingView$delegate;
    public final Object summarizationLoadingViewBackground$delegate;
    public final Object summarizationLoadingViewContainer$delegate;
    public final Object summarizationReaderButton$delegate;
    public final Object summarizationScroll$delegate;
    public final Object summarizationShareButton$delegate;

    public SummarizationContentViewProviderLL(SummarizationContainerViewProvider containerView) {
        this.containerView = containerView;
        // NONE mode skips locking, so every first read must happen on one thread. After that the
        // cached view is returned without another lookup.
        this.summarizationContent$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ViewGroup) findViewById(R.id.summarization_content));
        this.summarizationScroll$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (NestedScrollView) findViewById(R.id.summarization_scroll));
        this.summarizationLoadingView$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (LottieAnimationView) findViewById(R.id.summarization_loading_view));
        this.summarizationLoadingViewContainer$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (FrameLayout) findViewById(R.id.summarization_loading_view_container));
        this.summarizationLoadingViewBackground$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> findViewById(R.id.summarization_loading_view_background));
        this.summarizationHeader$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> findViewById(R.id.summarization_header_view));
        this.summarizationInfoTitleText$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (TextView) findViewById(R.id.summarization_info_title_text));
        this.summarizationInfoSubtitleText$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (TextView) findViewById(R.id.summarization_info_subtitle_text));
        this.summarizationInfoLogo$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ImageView) findViewById(R.id.summarization_info_logo));
        this.summarizationButtons$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (LinearLayout) findViewById(R.id.summarization_buttons));
        this.summarizationShareButton$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (Button) findViewById(R.id.summarization_share_button));
        this.summarizationCopyTextButton$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> findViewById(R.id.summarization_copy_text_button));
        this.summarizationReaderButton$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ImageButton) findViewById(R.id.summarization_reader_button));
        this.summarizationLinear$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (LinearLayout) findViewById(R.id.summarization_linear));
        this.summarizationLinearContainer$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (FrameLayout) findViewById(R.id.summarization_linear_container));
        this.summarizationLinearBubble$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (FrameLayout) findViewById(R.id.summarization_linear_bubble));
        this.summarizationLinearBubbleBackgroundRectangle$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> findViewById(R.id.summarization_bubble_background_rectangle));
        this.summarizationLinearBubbleBackgroundArrow$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ImageView) findViewById(R.id.summarization_bubble_background_arrow));
        this.summarizationContentBottomWidgets$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (FrameLayout) findViewById(R.id.summarization_content_bottom_widgets));
        // The redesign flag is read on first access, not in the constructor.
        this.summarizationContentBottomFade$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            // With the redesign flag on, the fade has its own frame. Otherwise it reuses the
            // bottom widgets lazy, so getSummarizationContentBottomFade and getBottomWidgets
            // return the same frame object.
            return Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? (FrameLayout) findViewById(R.id.summarization_content_bottom_fade) : (FrameLayout) ((Lazy) this.summarizationContentBottomWidgets$delegate).getValue();
        });
        this.summarizationInfoBtn$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ImageView) findViewById(R.id.summarization_info_icon));
    }

    @Override
    public final View doCreate() {
        // The stub is looked up in the container provider's view, not in this provider's own view,
        // which does not exist yet.
        ViewStub viewStub = (ViewStub) this.containerView.getView().findViewById(R.id.summarization_content_stub);
        // The redesign flag takes precedence over SUMMARIZATION_2, and with neither flag on the
        // original content layout is used. For example, with both flags on the alice_ai layout is
        // inflated, and with only SUMMARIZATION_2 on the v2 layout is inflated.
        viewStub.setLayoutResource(Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? R.layout.summarization_content_alice_ai : Features.SUMMARIZATION_2.isEnabled() ? R.layout.summarization_content_v2 : R.layout.summarization_content);
        // Unlike the container provider's doCreate, there is no fallback lookup here: the result
        // of inflate is returned as is.
        return viewStub.inflate();
    }

    @Override
    public final View getBottomWidgets() {
        // The frame is returned typed as View to fit the interface signature.
        return (FrameLayout) ((Lazy) this.summarizationContentBottomWidgets$delegate).getValue();
    }

    @Override
    public final View getContentContainer() {
        // The interface's content container is the scroll view, not the summarization_content
        // group. getSummarizationScroll reads the same lazy and returns the same object.
        return (NestedScrollView) ((Lazy) this.summarizationScroll$delegate).getValue();
    }

    public final NestedScrollView getSummarizationScroll() {
        return (NestedScrollView) ((Lazy) this.summarizationScroll$delegate).getValue();
    }

    public final LottieAnimationView getSummarizationLoadingView() {
        // The cast assumes the view with this id is a LottieAnimationView, or the first call
        // fails.
        return (LottieAnimationView) ((Lazy) this.summarizationLoadingView$delegate).getValue();
    }

    public final FrameLayout getSummarizationLoadingViewContainer() {
        return (FrameLayout) ((Lazy) this.summarizationLoadingViewContainer$delegate).getValue();
    }

    public final View getSummarizationLoadingViewBackground() {
        return (View) ((Lazy) this.summarizationLoadingViewBackground$delegate).getValue();
    }

    public final View getSummarizationHeader() {
        return (View) ((Lazy) this.summarizationHeader$delegate).getValue();
    }

    public final TextView getSummarizationInfoTitleText() {
        return (TextView) ((Lazy) this.summarizationInfoTitleText$delegate).getValue();
    }

    public final TextView getSummarizationInfoSubtitleText() {
        return (TextView) ((Lazy) this.summarizationInfoSubtitleText$delegate).getValue();
    }

    public final ImageView getSummarizationInfoLogo() {
        return (ImageView) ((Lazy) this.summarizationInfoLogo$delegate).getValue();
    }

    public final LinearLayout getSummarizationButtons() {
        return (LinearLayout) ((Lazy) this.summarizationButtons$delegate).getValue();
    }

    public final View getSummarizationCopyTextButton() {
        return (View) ((Lazy) this.summarizationCopyTextButton$delegate).getValue();
    }

    public final FrameLayout getSummarizationLinearBubble() {
        return (FrameLayout) ((Lazy) this.summarizationLinearBubble$delegate).getValue();
    }

    public final View getSummarizationLinearBubbleBackgroundRectangle() {
        return (View) ((Lazy) this.summarizationLinearBubbleBackgroundRectangle$delegate).getValue();
    }

    public final ImageView getSummarizationLinearBubbleBackgroundArrow() {
        return (ImageView) ((Lazy) this.summarizationLinearBubbleBackgroundArrow$delegate).getValue();
    }

    public final FrameLayout getSummarizationContentBottomFade() {
        // Without the redesign flag this returns the bottom widgets frame, because the fade lazy
        // falls back to that lazy.
        return (FrameLayout) ((Lazy) this.summarizationContentBottomFade$delegate).getValue();
    }

    public final ImageView getSummarizationInfoBtn() {
        return (ImageView) ((Lazy) this.summarizationInfoBtn$delegate).getValue();
    }

    public final ViewGroup getSummarizationContent() {
        // This is the group with id summarization_content, which is distinct from
        // getContentContainer's scroll view.
        return (ViewGroup) ((Lazy) this.summarizationContent$delegate).getValue();
    }

    public final LinearLayout getSummarizationLinear() {
        return (LinearLayout) ((Lazy) this.summarizationLinear$delegate).getValue();
    }

    public final FrameLayout getSummarizationLinearContainer() {
        return (FrameLayout) ((Lazy) this.summarizationLinearContainer$delegate).getValue();
    }

    public final ImageButton getSummarizationReaderButton() {
        return (ImageButton) ((Lazy) this.summarizationReaderButton$delegate).getValue();
    }

    public final Button getSummarizationShareButton() {
        return (Button) ((Lazy) this.summarizationShareButton$delegate).getValue();
    }

    @Override
    public final void postCreate(View view) {
        // With both flags off, no header stub is inflated, and the original layout is left as
        // inflated.
        if (!Features.SUMMARIZATION_2.isEnabled() && !Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled()) {
            return;
        }
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.summarization_header_container_stub);
        // The redesign flag wins. Otherwise NEURO_QUESTION's header-redesign switch picks v3 over
        // v2. For example, SUMMARIZATION_2 on, redesign off and the header switch on gives
        // summarization_info_item_v3.
        viewStub.setLayoutResource(Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? R.layout.summarization_info_item_alice_ai : Features.NEURO_QUESTION.getSummarizationHeaderRedesignEnabled() ? R.layout.summarization_info_item_v3 : R.layout.summarization_info_item_v2);
        // The inflated header is not kept here. Its views are reached later through the id
        // lookups, such as getSummarizationInfoTitleText.
        viewStub.inflate();
    }
}

/*
 * Lazy initializer for the content view provider's delegates. invoke looks up one view by id in
 * the provider's layout, picked by the classId fixed at construction. Keys 0 through 11 map to
 * explicit ids, and every other value falls to the Lottie loading view. Most branches cast to the
 * widget type the matching getter expects, so a layout whose view has a different type fails with
 * a ClassCastException at first access.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.browser.config.Features;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ContentListView;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SummarizationContentViewFinder implements Function0 {
    /** Selects which view this instance looks up. */
    public final int classId;
    /** The provider whose views are looked up. */
    public final SummarizationContentRvViewProvider viewProvider;

    public SummarizationContentViewFinder(SummarizationContentRvViewProvider viewProvider,
                                          int classId) {
        this.classId = classId;
        this.viewProvider = viewProvider;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return (ViewGroup) viewProvider.findViewById(R.id.summarization_content);
            case 1:
                // The share-and-copy group, the copy button and the loading background return a
                // plain View, matching getters typed as View.
                return viewProvider.findViewById(R.id.summarization_share_and_copy_buttons);
            case 2:
                return (Button) viewProvider.findViewById(R.id.summarization_share_button);
            case 3:
                return viewProvider.findViewById(R.id.summarization_copy_text_button);
            case 4:
                return (Button) viewProvider.findViewById(R.id.summarization_copy_text_button_wide);
            case 5:
                return (ImageButton) viewProvider.findViewById(R.id.summarization_reader_button);
            case 6:
                return (LinearLayout) viewProvider.findViewById(R.id.summarization_buttons);
            case 7:
                return (ContentListView) viewProvider.findViewById(R.id.content_list);
            case 8:
                return (FrameLayout) viewProvider.findViewById(R.id.summarization_content_bottom_widgets);
            case 9:
                // With the redesign flag on, the fade has its own id; otherwise key 9 reuses the
                // bottom-widgets delegate, resolving it if needed, so the older layout needs no
                // fade id.
                return Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ?
                        (FrameLayout) viewProvider.findViewById(R.id.summarization_content_bottom_fade) :
                        (FrameLayout) ((Lazy) viewProvider.summarizationContentBottomWidgets$delegate).getValue();
            case 10:
                return (FrameLayout) viewProvider.findViewById(R.id.summarization_loading_view_container);
            case 11:
                return viewProvider.findViewById(R.id.summarization_loading_view_background);
            default:
                // Reached by key 12 and by any unlisted key.
                return (LottieAnimationView) viewProvider.findViewById(R.id.summarization_loading_view);
        }
    }
}

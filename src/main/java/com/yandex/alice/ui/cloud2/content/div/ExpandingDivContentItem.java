/*
 * Div content item bound to the expanding content view inside the holder's dialogsStorage group.
 * Before each card is added it makes the container full width with wrapped height. On reset it
 * clears the base content and shows the container, and unless the config says fully expanded it
 * clamps the height to a fixed teaser dimension, so the next addCard is what lifts that clamp.
 */
package com.yandex.alice.ui.cloud2.content.div;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.yandex.alice.ui.cloud2.DivRequestIdCache;

import coil.ImageLoader$Builder;

import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.model.Card;
import com.yandex.alice.theme.ThemeController;
import com.yandex.div.core.Div2Context;
import com.yandex.div.legacy.DivContext;
import com.yandex.yazeka.R;

import yads.AliceCloud2Config;

public final class ExpandingDivContentItem extends DivContentItemBase {

    public final AliceCloud2Config aliceCloud2Config;

    public ExpandingDivContentItem(
            @NonNull Context context,
            @NonNull Div2Context div2Context,
            @NonNull DivContext divContext,
            @NonNull AliceCloud2ViewHolder dialogInfoProvider,
            @NonNull ThemeController themeController,
            @NonNull ImageLoader$Builder divDefaultTemplates,
            @NonNull DivRequestIdCache divTooltipExtensionHandler,
            @NonNull AliceCloud2Config aliceCloud2Config) {
        // The container is found by id inside dialogsStorage, so that group must already hold
        // alice_cloud2_expanding_div_content when this item is built, or the base receives null.
        super(context, div2Context, divContext,
                (ViewGroup) ((ViewGroup) dialogInfoProvider.dialogsStorage)
                        .findViewById(R.id.alice_cloud2_expanding_div_content),
                themeController, divDefaultTemplates, divTooltipExtensionHandler);
        this.aliceCloud2Config = aliceCloud2Config;
    }

    @Override
    public boolean addCard(@NonNull Card card, boolean stub) {
        // Restores wrap-content height, undoing any teaser height set by reset, before the base
        // class renders the card.
        container.setLayoutParams(
                new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
        );
        return super.addCard(card, stub);
    }

    @Override
    public void reset() {
        resetInternal(false);
        container.setVisibility(View.VISIBLE);
        // With fullyExpanded true the layout params from the last addCard stay in place; otherwise
        // the container becomes full width and exactly teaser-height pixels tall.
        if (!aliceCloud2Config.fullyExpanded) {
            container.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            container.getResources().getDimensionPixelSize(
                                    R.dimen.alice_cloud2_expanded_content_teaser_height)
                    )
            );
        }
    }
}

/*
 * Div content item for the footer, rendering into the LinearLayout held in the holder's
 * infoUpdatedCallbacks field and keeping a stub helper built from one raw stub resource. The
 * config chooses that resource: expanding disabled picks the plain skills stubs, and expanding
 * enabled picks the expanding stubs for coral ordinal 0 or the coral expanding stubs for ordinals
 * 1 and 2. On reset the base content is cleared, and then, if the helper's lazily produced card
 * exists, the helper's view group is shown and the card is added through the helper's item.
 */
package com.yandex.alice.ui.cloud2.content.div;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.yandex.alice.ui.cloud2.DivRequestIdCache;

import coil.ComponentRegistry$Builder;
import coil.ImageLoader$Builder;

import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.experiments.CoralAliceDecoration;
import com.yandex.alice.model.Card;
import com.yandex.alice.theme.ThemeController;
import com.yandex.alice.utils.DivParser;
import com.yandex.div.core.Div2Context;
import com.yandex.div.legacy.DivContext;

import kotlin.Lazy;

import yads.AliceCloud2Config;
import yads.bl0$$ExternalSyntheticLambda0;

public final class FooterDivContentItem extends DivContentItemBase {

    /**
     * Built from this item, the footer container, the parser and the chosen raw resource; reset
     * reads its decoderFactories, mappers and interceptors fields.
     */
    @NonNull
    public final ComponentRegistry$Builder stubHelper;

    @NonNull
    public final LinearLayout footerDivContainer;

    public FooterDivContentItem(
            @NonNull Context context,
            @NonNull Div2Context div2Context,
            @NonNull DivContext divContext,
            @NonNull AliceCloud2ViewHolder dialogInfoProvider,
            @NonNull ThemeController themeController,
            @NonNull ImageLoader$Builder divDefaultTemplates,
            @NonNull DivRequestIdCache divTooltipExtensionHandler,
            @NonNull DivParser divParser,
            @NonNull AliceCloud2Config config) {
        super(context, div2Context, divContext, (LinearLayout) dialogInfoProvider.infoUpdatedCallbacks,
                themeController, divDefaultTemplates, divTooltipExtensionHandler);
        LinearLayout linearLayout = (LinearLayout) dialogInfoProvider.infoUpdatedCallbacks;
        footerDivContainer = linearLayout;
        int rawRes;

        // Example: expandingEnabled true with coral ordinal 0 gives div_skills_expanding_stubs,
        // while ordinal 1 or 2 gives div_skills_expanding_stubs_coral.
        if (config.expandingEnabled) {
            int ordinal = ((CoralAliceDecoration) config.coralDecoration).ordinal();
            if (ordinal != 0) {
                rawRes = com.yandex.yazeka.R.raw.div_skills_expanding_stubs_coral;
                if (ordinal != 1 && ordinal != 2) {
                    // unknown decoration
                    bl0$$ExternalSyntheticLambda0.m();
                    throw null;
                }
            } else {
                rawRes = com.yandex.yazeka.R.raw.div_skills_expanding_stubs;
            }
        } else {
            rawRes = com.yandex.yazeka.R.raw.div_skills_stubs;
        }

        stubHelper = new ComponentRegistry$Builder(context, this, linearLayout, divParser, rawRes);
    }

    @Override // com.yandex.alice.ui.cloud2.content.div.DivContentItemBase
    public void reset() {
        resetInternal(false);
        ComponentRegistry$Builder componentRegistryBuilder = stubHelper;
        // The card comes from a kotlin Lazy, so it is produced on the first reset and the same
        // card is reused afterwards. A null card means there is nothing to restore, and the view
        // group keeps its current visibility.
        Card card = (Card) ((Lazy) componentRegistryBuilder.decoderFactories)
                .getValue();
        if (card != null) {
            ((ViewGroup) componentRegistryBuilder.mappers).setVisibility(View.VISIBLE);
            ((DivContentItemBase) componentRegistryBuilder.interceptors)
                    .addCard(card, false);
        }
    }
}

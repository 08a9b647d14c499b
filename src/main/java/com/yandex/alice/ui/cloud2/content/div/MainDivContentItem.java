/*
 * Div content item for the main area, rendering into the LinearLayout in the holder's
 * infoLoadedCallbacks field and hiding the suggest RecyclerView, taken from dialogInfoJob,
 * whenever a card is added. Its stub helper is built from the div_suggests_stubs raw resource. On
 * reset, expanding mode only hides the container. Otherwise, and only when the host reports an
 * Alice id, the base content is cleared and the helper's lazily made stub card, if any, is shown
 * and added through the helper's item. With any other id, reset changes nothing.
 */
package com.yandex.alice.ui.cloud2.content.div;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.yandex.alice.ui.cloud2.DivRequestIdCache;
import androidx.recyclerview.widget.RecyclerView;

import coil.ComponentRegistry$Builder;
import coil.ImageLoader$Builder;

import com.yandex.alice.AliceHost;
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.model.Card;
import com.yandex.alice.theme.ThemeController;
import com.yandex.alice.utils.DivParser;
import com.yandex.div.core.Div2Context;
import com.yandex.div.legacy.DivContext;
import com.yandex.yazeka.R;

import kotlin.Lazy;

import yads.AliceCloud2Config;

public final class MainDivContentItem extends DivContentItemBase {

    @NonNull
    public final ComponentRegistry$Builder stubHelper;

    @NonNull
    public final RecyclerView suggestRecycler;

    /**
     * Queried only on reset, through isAliceId, to decide whether the stub card is restored.
     */
    @NonNull
    public final AliceHost dialogIdProvider;

    @NonNull
    public final AliceCloud2Config config;

    public MainDivContentItem(
            @NonNull Context context,
            @NonNull Div2Context div2Context,
            @NonNull DivContext divContext,
            @NonNull AliceCloud2ViewHolder dialogInfoProvider,
            @NonNull ThemeController themeController,
            @NonNull ImageLoader$Builder divDefaultTemplates,
            @NonNull DivRequestIdCache divTooltipExtensionHandler,
            @NonNull DivParser divParser,
            @NonNull AliceHost dialogIdProvider,
            @NonNull AliceCloud2Config config) {
        super(context, div2Context, divContext, (LinearLayout) dialogInfoProvider.infoLoadedCallbacks,
                themeController, divDefaultTemplates, divTooltipExtensionHandler);
        this.dialogIdProvider = dialogIdProvider;
        this.config = config;
        RecyclerView recyclerView = (RecyclerView) dialogInfoProvider.dialogInfoJob;
        suggestRecycler = recyclerView;
        LinearLayout linearLayout = (LinearLayout) dialogInfoProvider.infoLoadedCallbacks;
        stubHelper = new ComponentRegistry$Builder(context, this, linearLayout, divParser,
                Integer.valueOf(R.raw.div_suggests_stubs));
    }

    @Override // com.yandex.alice.ui.cloud2.content.div.DivContentItemBase
    public boolean addCard(@NonNull Card card, boolean stub) {
        // GONE removes the suggest list from layout so the card takes its space; reset never makes
        // the list visible again.
        suggestRecycler.setVisibility(View.GONE);
        return super.addCard(card, stub);
    }

    @Override // com.yandex.alice.ui.cloud2.content.div.DivContentItemBase
    public void reset() {
        // In expanding mode nothing is cleared or restored, so earlier cards stay in the container
        // but are hidden.
        if (config.expandingEnabled) {
            container.setVisibility(View.GONE);
            return;
        }
        if (dialogIdProvider.isAliceId()) {
            resetInternal(false);
            ComponentRegistry$Builder componentRegistryBuilder = stubHelper;
            // The Lazy hands back the same card on each call; a null card leaves the container
            // empty after clearing.
            Card card = (Card) ((Lazy) componentRegistryBuilder.decoderFactories)
                    .getValue();
            if (card != null) {
                ((ViewGroup) componentRegistryBuilder.mappers).setVisibility(View.VISIBLE);
                ((DivContentItemBase) componentRegistryBuilder.interceptors)
                        .addCard(card, false);
            }
        }
    }
}

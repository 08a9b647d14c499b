/*
 * Answers each request with one fixed group of three suggests: a navigation suggest to a preset
 * URL with a favicon image, a promo fact suggest chosen by date from the promo list, and the
 * open-attachments suggest. Strings and drawables come from the provider's activity, and the promo
 * list is read from the provider's promo data through a Lazy. The result and onFinish are both
 * delivered inside the call, so unsubscribe has nothing to release. Promo choice depends on the
 * wall clock and, after the last promo day, on a random pick, so repeated calls can return
 * different promos.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.AsyncSuggestSource;
import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.FactSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.ObjectSuggest;
import com.yandex.suggest.model.fact.FactSuggestMeta;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class YazekaZeroZeroSuggestSource extends AsyncSuggestSource {
    /**
     * Used as the source and type in every DataForLog and as the suggests' type strings. It
     * differs from the value getType returns.
     */
    private static final String ZERO_ZERO_SUGGEST_SOURCE = "yazeka_zero_zero";
    private static final String TRENDYOL_DEFAULT_URL = "https://www.trendyol.com/";

    public final YazekaZeroZeroSuggestsProvider suggestsProvider;

    public YazekaZeroZeroSuggestSource(YazekaZeroZeroSuggestsProvider suggestsProvider) {
        this.suggestsProvider = suggestsProvider;
    }

    @Override
    public String getType() {
        return "yazeka_zero";
    }

    @Override
    public void getSuggestsAsync(String text, int position, SuggestsSourceListener listener) {
        final SuggestsContainer.Group.GroupBuilder groupBuilder =
                new SuggestsContainer.Builder("yazeka_zero").startGroup();
        Context context = suggestsProvider.activity;
        String navigationSubtitle = ContextCompat.getString(context, R.string.zero_zero_navigation_subtitle);

        NavigationSuggestMeta.Builder navigationMetaBuilder = new NavigationSuggestMeta.Builder();
        navigationMetaBuilder.mWarnLen = 0;
        navigationMetaBuilder.mWarnExpanded = false;
        // The navigation image is a network image built from getFaviconUri for the default URL.
        // The other two suggests use static drawables instead.
        navigationMetaBuilder.mSuggestImageNetwork =
                new SuggestImageNetwork(getFaviconUri(TRENDYOL_DEFAULT_URL), null, null, 2, 0, 1);
        navigationMetaBuilder.mDataForLog =
                new DataForLog(ZERO_ZERO_SUGGEST_SOURCE, ZERO_ZERO_SUGGEST_SOURCE, "external");
        NavigationSuggestMeta navigationMeta = navigationMetaBuilder.build();

        // The subtitle string is passed twice, in the second and fourth positions, and the default
        // URL is parsed into the Uri argument.
        NavigationSuggest trendyolSuggest = new NavigationSuggest(
                ContextCompat.getString(context, R.string.zero_zero_navigation_title),
                navigationSubtitle,
                1.0,
                navigationSubtitle,
                Uri.parse(TRENDYOL_DEFAULT_URL),
                null,
                null,
                ZERO_ZERO_SUGGEST_SOURCE,
                ZERO_ZERO_SUGGEST_SOURCE,
                new DataForLog(ZERO_ZERO_SUGGEST_SOURCE, ZERO_ZERO_SUGGEST_SOURCE, "external"),
                navigationMeta,
                -1,
                BaseSuggest.STR_UNIQUE_ID_UNKNOWN,
                false,
                false
        );

        // getPromoText returns either a list entry or PLACEHOLDER, and its resource ids are used
        // directly for the icon and strings.
        YazekaZeroZeroSuggestsData$Promo promotion = getPromoText();
        Drawable promoDrawableIcon = context.getDrawable(promotion.iconRes);
        FactSuggestMeta.Builder promoMetaBuilder = new FactSuggestMeta.Builder();
        promoMetaBuilder.mStaticImage = promoDrawableIcon;
        promoMetaBuilder.mType = ZERO_ZERO_SUGGEST_SOURCE;
        promoMetaBuilder.mMarks = null;
        // Subtitle, title and search text all come from the chosen promo's string resources. The
        // icon is a static drawable.
        FactSuggest promoSuggest = new FactSuggest(
                ContextCompat.getString(context, promotion.subtitleRes),
                ContextCompat.getString(context, promotion.titleRes),
                ContextCompat.getString(context, promotion.textToSearchRes),
                1.0,
                promoMetaBuilder.build(),
                Uri.EMPTY,
                null,
                null,
                ZERO_ZERO_SUGGEST_SOURCE,
                ZERO_ZERO_SUGGEST_SOURCE,
                new DataForLog(ZERO_ZERO_SUGGEST_SOURCE, ZERO_ZERO_SUGGEST_SOURCE, "external"),
                false,
                false,
                null
        );

        FactSuggestMeta.Builder openAttachmentsMetaBuilder = new FactSuggestMeta.Builder();
        openAttachmentsMetaBuilder.mStaticImage =
                context.getDrawable(R.drawable.suggest_richview_ic_yazeka_bring_to_life);
        openAttachmentsMetaBuilder.mType = ZERO_ZERO_SUGGEST_SOURCE;
        openAttachmentsMetaBuilder.mMarks = null;
        // Built like the promo suggest but with fixed strings and drawable, and with the isTail
        // argument set to true where the promo passes false.
        YazekaOpenAttachmentsSuggest openAttachmentsSuggest = new YazekaOpenAttachmentsSuggest(
                ContextCompat.getString(context, R.string.zero_zero_bring_to_life_title),
                ContextCompat.getString(context, R.string.zero_zero_bring_to_life_subtitle),
                ContextCompat.getString(context, R.string.zero_zero_bring_to_life_input_text),
                1.0,
                openAttachmentsMetaBuilder.build(),
                Uri.EMPTY,
                null,
                null,
                ZERO_ZERO_SUGGEST_SOURCE,
                ZERO_ZERO_SUGGEST_SOURCE,
                new DataForLog(ZERO_ZERO_SUGGEST_SOURCE, ZERO_ZERO_SUGGEST_SOURCE, "external"),
                false,
                true,
                null
        );

        // All three suggests are constructed above, so filterNotNull drops nothing and the group
        // always holds them in this order: navigation, promo, open attachments.
        groupBuilder.addSuggests(ArraysKt.filterNotNull(
                new ObjectSuggest[]{trendyolSuggest, promoSuggest, openAttachmentsSuggest}));
        SuggestsContainer container = groupBuilder.endGroup().build();
        // The result is reported before onFinish, so the listener has the group before the request
        // is closed.
        listener.onResultReady(new SuggestsSourceResult(container, null));
        listener.onFinish();
    }

    @Override
    public void unsubscribe() {
        //nothing
    }

    @SuppressWarnings("unchecked")
    private List<YazekaZeroZeroSuggestsData$Promo> getPromos() {
        // Reads the promo list from the provider's Lazy. A Kotlin Lazy computes its value once, so
        // the repeated calls in getPromoText see the same list.
        return (List<YazekaZeroZeroSuggestsData$Promo>) ((Lazy) suggestsProvider.promoDataProvider.taskExecutor)
                .getValue();
    }

    /**
     * Chooses a promo by wall-clock time. The first and last entries are read as the earliest and
     * latest start, so the list is expected in ascending startTime order. An empty list, or a time
     * before the first start, gives PLACEHOLDER. Up to one day after the last start,
     * pickCurrentPromo looks for a promo whose own day is running. After that,
     * pickFirstCurrentPromo picks among the promos started within seven days. Example with starts
     * at day 0 and day 3: at day 1.5 neither one-day window matches, giving PLACEHOLDER; at day 5
     * both seven-day windows match and one is picked at random; at day 11 none match.
     */
    private YazekaZeroZeroSuggestsData$Promo getPromoText() {
        long currentTimeMillis = System.currentTimeMillis();
        YazekaZeroZeroSuggestsData$Promo firstPromo = CollectionsKt.firstOrNull(getPromos());
        YazekaZeroZeroSuggestsData$Promo lastPromo = CollectionsKt.lastOrNull(getPromos());
        if (firstPromo == null || lastPromo == null) {
            return YazekaZeroZeroSuggestsData$Promo.PLACEHOLDER;
        } else {
            long firstPromoStartTime = firstPromo.startTime;
            long lastPromoStartTime = lastPromo.startTime;
            if (currentTimeMillis < firstPromoStartTime) {
                //we don't show promotions before they've started
                return YazekaZeroZeroSuggestsData$Promo.PLACEHOLDER;
            } else {
                //once the day of the last promotion is over
                //take any promotion started within the last week
                return currentTimeMillis > lastPromoStartTime + TimeUnit.DAYS.toMillis(1) ?
                        pickFirstCurrentPromo(getPromos()) :
                        pickCurrentPromo(getPromos());
            }
        }
    }

    //Pick promotion that matches current day
    private YazekaZeroZeroSuggestsData$Promo pickCurrentPromo(List<YazekaZeroZeroSuggestsData$Promo> promos) {
        // Both bounds are exclusive, so a time exactly at a promo's start gives PLACEHOLDER. When
        // one-day windows overlap, the earliest entry in list order wins. The clock is read again
        // here, so it can be slightly later than the value getPromoText compared.
        long currentTimeMillis = System.currentTimeMillis();
        for (YazekaZeroZeroSuggestsData$Promo promo : promos) {
            long start = promo.startTime;
            long end = promo.startTime + TimeUnit.DAYS.toMillis(1);
            if (currentTimeMillis > start && currentTimeMillis < end) {
                return promo;
            }
        }
        //no matching promotion: fall back to the placeholder
        return YazekaZeroZeroSuggestsData$Promo.PLACEHOLDER;
    }

    //take one of the promotions started within the last week (at random)
    private YazekaZeroZeroSuggestsData$Promo pickFirstCurrentPromo(List<YazekaZeroZeroSuggestsData$Promo> promos) {
        // Collects each promo whose seven-day window strictly contains the current time, using the
        // same exclusive bounds as pickCurrentPromo, so several promos can qualify at once.
        long currentTimeMillis = System.currentTimeMillis();
        List<YazekaZeroZeroSuggestsData$Promo> currentPromos = new ArrayList<>();
        for (YazekaZeroZeroSuggestsData$Promo promo : promos) {
            long start = promo.startTime;
            long end = promo.startTime + TimeUnit.DAYS.toMillis(7);
            if (currentTimeMillis > start && currentTimeMillis < end) {
                currentPromos.add(promo);
            }
        }
        //no matching promotion: fall back to the placeholder
        if (currentPromos.isEmpty()) {
            return YazekaZeroZeroSuggestsData$Promo.PLACEHOLDER;
        }
        // Random.Default is unseeded, so each request may show a different promo from the same
        // candidates.
        return CollectionsKt.random(
                currentPromos,
                Random.Default
        );
    }

    private Uri getFaviconUri(String rawUrl) {
        // The raw URL is inserted into the path without escaping, followed by fixed size and stub
        // query parameters.
        return Uri.parse(String.format("https://favicon.yandex.net/favicon/v2/%s?size=120&stub=1", rawUrl));
    }
}

/*
 * Turns one parsed fact suggest into a model object. JsonFactContainer reads the positional values
 * of a fact array from a JsonReader. readFactSuggest then picks display text, text and subtitle
 * from those titles and, by the meta type, builds a TranslationSuggest for "mt", a StocksSuggest
 * for "stocks" or a FactSuggest with optional tab sub-facts. The factory supplies the source type
 * of each suggest built. The reader overload runs both steps in order, so the reader must sit at
 * the first value of the fact array.
 */
package com.yandex.suggest.json;

import android.graphics.Color;
import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestFactoryExtended;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.FactSuggest;
import com.yandex.suggest.model.FactTabSuggest;
import com.yandex.suggest.model.StocksSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.model.TranslationSuggest;
import com.yandex.suggest.model.base.Rating;
import com.yandex.suggest.model.fact.ChartData;
import com.yandex.suggest.model.fact.FactSuggestMeta;
import com.yandex.suggest.model.fact.StockDiff;
import com.yandex.suggest.model.fact.StocksSuggestMeta;
import com.yandex.suggest.model.fact.TranslationSuggestMeta;
import com.yandex.suggest.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;

public abstract class SuggestJsonReaderFact {

    /**
     * Parses the fact values from the reader and builds the suggest with no log data of its own,
     * so the meta's parsed log data, if any, is used.
     */
    public static FactSuggest readFactSuggest(final JsonReader reader, final SuggestFactoryExtended factory)
            throws IOException {

        final JsonFactContainer container = new JsonFactContainer(reader);
        return readFactSuggest(container, factory, null);
    }

    /**
     * Returns null only for a stocks fact whose diff state is unknown. Throws NullPointerException
     * when the subtitle and the short title are both null.
     */
    public static FactSuggest readFactSuggest(final JsonFactContainer json,
                                              final SuggestFactoryExtended factory,
                                              DataForLog dataForLog) {

        final FactMetaContainer jsonMeta = json.metaContainer;
        final String titleShort = json.titleShort;
        final String titleLong = json.titleLong;
        final String shortDesc = json.subtitle;
        final String metaType = jsonMeta == null ? null : jsonMeta.type;

        // The subtitle wins over the short title: subtitle "A" with short title "B" gives "A", and
        // with no subtitle it gives "B".
        final String displayText = Objects.requireNonNull(shortDesc != null ? shortDesc : titleShort);

        final String text;
        // Entity facts use the long title as text, and other types reuse the display-text choice.
        // With subtitle "A", short "B" and long "C", an entity gets "C" and any other type gets
        // "A". Without a long title, both fall back to the short title.
        if ("entity".equals(metaType)) {
            text = Objects.requireNonNull(titleLong != null ? titleLong : titleShort);
        } else {
            text = Objects.requireNonNull(shortDesc != null ? shortDesc : titleShort);
        }

        // The subtitle is the title the display text did not take: the short title when a subtitle
        // exists, otherwise the long title. A null result becomes an empty string.
        final String subtitle = shortDesc != null ? titleShort : titleLong;
        final String displaySubtitle = subtitle == null ? "" : subtitle;
        // The capitalized meta type becomes the suggest type, and every tab shares it.
        final String type = StringUtils.capitalize(jsonMeta == null ? null : jsonMeta.type);

        final FactSuggestMeta meta;
        LinkedHashMap<String, String> baseRequiredParams = null;

        if (jsonMeta != null) {
            baseRequiredParams = jsonMeta.requiredParams;
        }

        // Translation facts search by the chosen text. The translation container is dereferenced
        // without a check, so an "mt" meta needs one.
        if (jsonMeta != null && "mt".equals(jsonMeta.type)) {
            final Uri baseSearchUri = SuggestHelper.makeSearchUri(text);
            final String sourceType = factory.getSourceType();
            // A log object passed in wins over the one parsed with the meta; the same rule repeats
            // in the other branches.
            dataForLog = dataForLog != null ? dataForLog : jsonMeta == null ? null : jsonMeta.dataForLog;
            TranslationDataContainer tdc = jsonMeta.translationDataContainer;
            TranslationSuggestMeta translationMeta = new TranslationSuggestMeta(jsonMeta.type, jsonMeta.suggestImageNetwork,
                    jsonMeta.dataForLog, displaySubtitle, tdc.transcription, tdc.lang, tdc.segmentation, tdc.reverse);
            return new TranslationSuggest(displayText, displaySubtitle, 0.0, baseSearchUri, null,
                    baseRequiredParams, sourceType, type, dataForLog, false, false, translationMeta);
        } else if (jsonMeta != null && "stocks".equals(jsonMeta.type)) {
            // Stock suggests search by the meta's search query rather than by the fact text.
            final String searchQuery = jsonMeta.searchQuery;
            final Uri baseSearchUri = SuggestHelper.makeSearchUri(searchQuery);
            final String sourceType = factory.getSourceType();
            dataForLog = dataForLog != null ? dataForLog : jsonMeta == null ? null : jsonMeta.dataForLog;
            StocksDataContainer stocksDataContainer = jsonMeta.stocksDataContainer;
            // An unknown diff state drops the whole stock suggest, and the caller receives null.
            final StockDiff stockDiff = getStockDiff(stocksDataContainer.diff);
            if (stockDiff == null) {
                return null;
            }
            final StocksSuggestMeta stocksSuggestMeta = new StocksSuggestMeta(
                    jsonMeta.type, jsonMeta.suggestImageNetwork, jsonMeta.dataForLog, stocksDataContainer.price,
                    stockDiff, getChartData(stocksDataContainer));
            return new StocksSuggest(displayText, displaySubtitle, searchQuery,
                    0.0, baseSearchUri, null, baseRequiredParams,
                    sourceType, type, dataForLog, false, false, stocksSuggestMeta);
        } else {
            if (jsonMeta == null) {
                meta = null;
            } else {
                FactSuggestMeta.Builder builder = new FactSuggestMeta.Builder();

                Rating rating = null;
                final String ratingStr = jsonMeta.rating;
                final String ratingColorStr = jsonMeta.ratingColor;
                final boolean isRatingStrEmpty = StringUtils.isNullOrEmpty(ratingStr);
                final boolean isRatingColorStrEmpty = StringUtils.isNullOrEmpty(ratingColorStr);
                // A Rating is attempted only when both the rating text and its color are
                // non-empty. Color.parseColor throws IllegalArgumentException on a bad color, and
                // catching it lets the meta be built without a rating.
                if (!isRatingStrEmpty && !isRatingColorStrEmpty) {
                    try {
                        rating = new Rating(ratingStr, Color.parseColor(ratingColorStr));
                    } catch (IllegalArgumentException e) {
                        // an unparsable color leaves the fact without rating
                    }
                } else if (!isRatingStrEmpty) {
                    // a rating without color is unexpected
                    new AssertionError();
                }
                builder.mRating = rating;
                builder.mReviews = jsonMeta.reviews;
                builder.mColor = jsonMeta.color;
                builder.mType = jsonMeta.type;
                builder.mSuggestImageNetwork = jsonMeta.suggestImageNetwork;

                meta = builder.build();

            }

            final ArrayList<FactTabSuggest> subFacts;
            if (jsonMeta == null) {
                subFacts = null;
            } else {
                // Each tab becomes a FactTabSuggest. Its meta copies the parent's rating, reviews,
                // color and image but extends the type with the tab's one-based position.
                final ArrayList<Pair<String, FactMetaContainer>> tabs = jsonMeta.tabs;
                if (tabs == null || tabs.isEmpty()) {
                    subFacts = null;
                } else {
                    subFacts = new ArrayList<>();

                    for (int index = 0; index < tabs.size(); index++) {
                        final Pair<String, FactMetaContainer> pair = tabs.get(index);
                        final FactMetaContainer tabContainer = pair.getSecond();

                        final FactSuggestMeta tabMeta;

                        // For index 0 and a parent meta type of "entity", the tab type becomes
                        // "entity.tab.1".
                        final String suffix = String.format(".tab.%d", index + 1);
                        final FactSuggestMeta.Builder builder = new FactSuggestMeta.Builder();
                        // meta cannot be null here: tabs are read only when jsonMeta exists, and
                        // meta is built in exactly that case.
                        builder.mRating = meta.mRating;
                        builder.mReviews = meta.mReviews;
                        builder.mColor = meta.mColor;
                        builder.mSuggestImageNetwork = meta.mNetworkImage;
                        builder.mType = meta.mType + suffix;

                        tabMeta = builder.build();

                        // A tab without a suggestion searches an empty query. The tab's title
                        // serves as both its text and its display text.
                        final String tabSuggestion = tabContainer.suggestion == null ? "" : tabContainer.suggestion;
                        final String tabTitle = pair.getFirst();
                        final String tagType = type;
                        final Uri tabBaseSearchUri = SuggestHelper.makeSearchUri(tabSuggestion);
                        final LinkedHashMap<String, String> tabRequiredParams = tabContainer.requiredParams;
                        final String tabSourceType = factory.getSourceType();
                        // When the built meta carries no log data, tab log data falls back to the
                        // meta's parsed log data. The dataForLog argument is not consulted for
                        // tabs.
                        final DataForLog tabDataForLog = meta.mDataForLog == null ?
                                (jsonMeta == null ? null : jsonMeta.dataForLog) : meta.mDataForLog;

                        subFacts.add(new FactTabSuggest(tabTitle, tabTitle, tabSuggestion, 0.0,
                                tabMeta, tabBaseSearchUri, null, tabRequiredParams, tabSourceType,
                                tagType, tabDataForLog, false, false, null));
                    }
                }
            }

            // Plain facts search by text, which for an entity is the long title.
            final Uri baseSearchUri = SuggestHelper.makeSearchUri(text);
            final String sourceType = factory.getSourceType();
            dataForLog = dataForLog != null ? dataForLog : jsonMeta == null ? null : jsonMeta.dataForLog;
            return new FactSuggest(displayText, displaySubtitle, text, 0.0, meta, baseSearchUri, null,
                    baseRequiredParams, sourceType, type, dataForLog, false,
                    false, subFacts);
        }
    }

    /**
     * Returns {@code null} for an unknown diff state, in which case the whole suggest is dropped.
     */
    @Nullable
    private static StockDiff getStockDiff(final ArrayList<String> container) {
        // The list holds the state followed by two values passed to StockDiff in order. For a
        // known state, fewer than three entries throw IndexOutOfBoundsException.
        Objects.requireNonNull(container);
        final int state;
        // "growth" maps to state 1 and "fall" to state 0. Any other string, such as "flat", ends
        // in null.
        switch (container.get(0)) {
            case "growth":
                state = 1;
                break;
            case "fall":
                state = 0;
                break;
            default:
                Random$$ExternalSyntheticBUOutline0.m$1(container.get(0),
                        "State for diff value must have growth or fall value but is ");
                return null;
        }
        return new StockDiff(state, container.get(1), container.get(2));
    }

    @Nullable
    private static ChartData getChartData(final StocksDataContainer container) {
        final ChartData chartData;
        // A chart exists only when points were parsed. Legends and bounds are passed on as read,
        // whether or not they are set.
        if (container.points == null) {
            chartData = null;
        } else {
            chartData = new ChartData(container.points, container.dateLegend,
                    container.priceLegend, container.minY, container.maxY);
        }
        return chartData;
    }

    /**
     * Holds the raw values of one fact. Every field is final and assigned once by the constructor.
     */
    public static class JsonFactContainer {
        public final String titleShort;
        public final String titleLong;
        public final String subtitle;
        public final FactMetaContainer metaContainer;

        /**
         * Reads positionally: short title, long title, optional subtitle, one ignored value, then
         * the meta. The first two must be present, and nextString throws IllegalStateException
         * when the next token is neither a string nor a number. Each later value is read only
         * while the array has more, so a two-element fact has no subtitle and no meta. endArray is
         * not called here.
         */
        public JsonFactContainer(final JsonReader reader) throws IOException {
            titleShort = reader.nextString();
            titleLong = reader.nextString();
            String subtitle = null;
            FactMetaContainer metaContainer = null;
            // optional subtitle; a non-string value is skipped
            if (reader.hasNext()) {
                if (reader.peek() == JsonToken.STRING) {
                    subtitle = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            // The fourth value is skipped whatever its type, so the meta must be the fifth value.
            if (reader.hasNext()) {
                reader.skipValue();
            }

            if (reader.hasNext()) {
                metaContainer = new FactMetaContainer(reader);
            }
            this.subtitle = subtitle;
            this.metaContainer = metaContainer;
        }
    }
}

/*
 * Builds and represents the HTTP request for query suggestions. RequestBuilder starts from the
 * suggest URL supplied by the provider's UriProvider. In appendRequestParams it adds query
 * parameters from SuggestRequestParameters: the typed text, user and location data, and switches
 * for navigation, ads, facts and turbo apps. Almost every parameter goes through
 * appendParamIfAllowed, which drops null values and any key already present in the base URL, so
 * for those keys the base URL's value is kept. The entrance name is appended last, and only if it
 * fits the maximum request length. createRequestInstance wraps the final URI and headers in a
 * SuggestRequest.
 */
package com.yandex.suggest;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Request;
import com.yandex.suggest.ads.AdsConfiguration;
import com.yandex.suggest.fact.FactConfiguration;
import com.yandex.suggest.helpers.UserIdentityChecker;
import com.yandex.suggest.mvp.EntranceSource;
import com.yandex.suggest.richnav.RichNavsConfiguration;
import com.yandex.suggest.turbo.TurboAppConfiguration;
import com.yandex.suggest.utils.BitwiseUtils;
import com.yandex.suggest.utils.Log;
import com.yandex.suggest.utils.UrlUtils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SuggestRequest extends BaseSuggestRequest<SuggestResponse> {

    public SuggestRequest(@NonNull final Uri uri, @NonNull final Map<String, String> headers,
                          @NonNull final JsonAdapterFactory jsonAdapterFactory) {
        super(uri, headers, jsonAdapterFactory);
    }

    @Override
    public final AbstractSuggestResponse getEmptyResponse() {
        return SuggestResponse.EMPTY_RESPONSE;
    }

    @MainThread
    public static class RequestBuilder extends BaseRequestBuilder<SuggestResponse> {

        /**
         * Used to measure the encoded entrance_name piece in bytes.
         */
        public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
        /**
         * Zero disables the length check applied to the entrance name.
         */
        public final int mMaxRequestLength;
        @NonNull
        public final Set<String> mBaseUrlQueryParameterNames;
        @Nullable
        public String mQuery;
        /**
         * Starts at -1, meaning no cursor position; pos is sent only when this is 0 or more.
         */
        public int mCursorPos;
        @NonNull
        public Uri mBaseSuggestUrl;

        public RequestBuilder(@NonNull final SuggestRequestParameters parameters) {
            super(parameters, 0);
            mCursorPos = -1;
            mMaxRequestLength = parameters.maxRequestLength;
            final SuggestProviderInternal.Parameters providerParameters = parameters.mProviderParameters;
            providerParameters.mExperimentProvider.getExperimentConfig();
            mBaseSuggestUrl = providerParameters.mUriProvider.getSuggestUrl();
            // Computed once from the base URL fetched above; appendParamIfAllowed checks every key
            // against it.
            mBaseUrlQueryParameterNames = mBaseSuggestUrl.getQueryParameterNames();
        }

        @WorkerThread
        @NonNull
        @Override
        public final Uri getRequestBaseUrl() {
            return mBaseSuggestUrl;
        }

        @NonNull
        @WorkerThread
        @Override
        public final Request createRequestInstance(@NonNull final Uri uri, @NonNull final HashMap<String, String> headers) {
            return new SuggestRequest(uri, headers, mCommonParameters.mProviderParameters.mJsonAdapterFactory);
        }

        @WorkerThread
        @Override
        public final void appendRequestParams(@NonNull final Uri.Builder builder) {
            // Base-class parameters are appended first, so they come before the ones below in the
            // query string.
            super.appendRequestParams(builder);

            // Read once at the start and compared with the parameters' creationTime further down.
            final long currentTimeMillis = System.currentTimeMillis();

            final SuggestRequestParameters suggestParameters = (SuggestRequestParameters) mCommonParameters;

            final String langId = suggestParameters.langId;
            final String experimentString = suggestParameters.experimentString;
            final double longitude = suggestParameters.longitude;
            final double latitude = suggestParameters.latitude;
            final String prevQuery = suggestParameters.prevQuery;

            appendParamIfAllowed(builder, "uil", langId);
            appendParamIfAllowed(builder, "mob", getBooleanString(suggestParameters.mProviderParameters.mIsMobile));
            appendParamIfAllowed(builder, "v", String.valueOf(4)); // текущая версия API
            // hl is always 0 and tpah is always 1 in this builder.
            appendParamIfAllowed(builder, "hl", getBooleanString(false));
            appendParamIfAllowed(builder, "tpah", "1");

            // A null query still yields part with an empty value, because appendParamIfAllowed
            // only skips null values.
            final String uri = mQuery == null ? "" : mQuery;
            appendParamIfAllowed(builder, "part", uri);
            if (!TextUtils.isEmpty(prevQuery)) {
                appendParamIfAllowed(builder, "prev_query", prevQuery);
            }

            // Only filter mode 1 adds family=1; any other mode adds nothing.
            switch (suggestParameters.suggestFilterMode) {
                case 1:
                    appendParamIfAllowed(builder, "family", "1");
                    break;
            }

            // One value feeds both history and pers_suggest. It is 1 only when history suggests
            // are enabled and UserIdentityChecker finds a user id among the OAuth token, passport
            // session id, uuid and uid cookie; otherwise it is 0.
            final String persSuggest = getBooleanString(suggestParameters.isHistorySuggestsEnabled
                    && UserIdentityChecker.checkHasUserId(suggestParameters.mOAuthToken, suggestParameters.mPassportSessionId, suggestParameters.mUuid, suggestParameters.mYandexUidCookie));
            appendParamIfAllowed(builder, "history", persSuggest);
            appendParamIfAllowed(builder, "pers_suggest", persSuggest);

            if (suggestParameters.isUseLocalHistory) {
                appendParamIfAllowed(builder, "use_local_history", "1");
            }

            final int regionId = suggestParameters.regionId;
            // Region 0 is treated as unset and sends no lr.
            if (regionId != 0) {
                appendParamIfAllowed(builder, "lr", String.valueOf(regionId));
            }

            // if has cursorPos
            if (mCursorPos >= 0) {
                appendParamIfAllowed(builder, "pos", String.valueOf(mCursorPos));
            }

            final int fullTextCount = suggestParameters.fullTextCount;
            // Zero or negative counts are left out.
            if (fullTextCount > 0) {
                appendParamIfAllowed(builder, "full_text_count", String.valueOf(fullTextCount));
            }

            // NaN in either coordinate means no location and drops both. The US locale keeps a dot
            // as separator with two decimals, e.g. latitude 55.7558 becomes 55.76.
            if (!Double.isNaN(latitude) && !Double.isNaN(longitude)) {
                appendParamIfAllowed(builder, "lat", String.format(Locale.US, "%.2f", latitude));
                appendParamIfAllowed(builder, "lon", String.format(Locale.US, "%.2f", longitude));
            }

            final Map<String, String> customParams = suggestParameters.customParams;
            // Custom params follow the map's iteration order; keys already in the base URL are
            // still skipped.
            if (customParams != null && !customParams.isEmpty()) {
                for (final Map.Entry<String, String> param : customParams.entrySet()) {
                    appendParamIfAllowed(builder, param.getKey(), param.getValue());
                }
            }

            final RichNavsConfiguration richNavsConfiguration = suggestParameters.richNavsConfiguration;
            if (richNavsConfiguration != null) {
                final int richNavCount = richNavsConfiguration.mShownRichNavsCount;

                // With a positive count all rich-nav switches are sent; otherwise only rich_nav=0
                // and verified_nav=0 go out.
                if (richNavCount > 0) {
                    appendParamIfAllowed(builder, "rich_nav", getBooleanString(true));
                    appendParamIfAllowed(builder, "rich_nav_count", String.valueOf(richNavCount));
                    appendParamIfAllowed(builder, "use_favicon", getBooleanString(richNavsConfiguration.mShowRcaFavicons));
                    appendParamIfAllowed(builder, "verified_nav", getBooleanString(richNavsConfiguration.mShowShields));
                    appendParamIfAllowed(builder, "nav_rating", getBooleanString(richNavsConfiguration.mShowRatings));
                    appendParamIfAllowed(builder, "nav_favicon", getBooleanString(richNavsConfiguration.mShowNavFavicons));
                } else {
                    appendParamIfAllowed(builder, "rich_nav", getBooleanString(false));
                    appendParamIfAllowed(builder, "verified_nav", getBooleanString(false));
                }
            }

            final AdsConfiguration adsConfiguration = suggestParameters.adsConfiguration;
            if (adsConfiguration != null) {
                final Boolean showAds = adsConfiguration.mShow;
                appendParamIfAllowed(builder, "a", getBooleanString(showAds));
                // A null mShow makes getBooleanString return null, so the a parameter is skipped.
                // The ad sub-parameters are still sent, as they are for true.
                if (showAds == null || showAds) {
                    appendParamIfAllowed(builder, "yabsfavi", getBooleanString(adsConfiguration.mShowFavicons));
                    for (final Map.Entry<String, String> param : adsConfiguration.mServerAdditionalParamsParsed.entrySet()) {
                        appendParamIfAllowed(builder, param.getKey(), param.getValue());
                    }
                    appendParamIfAllowed(builder, "maybe_ads", getBooleanString(adsConfiguration.mHasRequery));
                }
            }

            final FactConfiguration factConfiguration = suggestParameters.factConfiguration;
            if (factConfiguration != null) {
                final int carouselVariants = factConfiguration.mCarouselVariants;
                appendParamIfAllowed(builder, "fact", getBooleanString(factConfiguration.mIsFactEnabled));
                appendParamIfAllowed(builder, "wizard_icon", getBooleanString(factConfiguration.mIsRichFactEnabled));
                appendParamIfAllowed(builder, "mt_wizard", getBooleanString(factConfiguration.mIsTranslationSuggestEnabled));
                appendParamIfAllowed(builder, "stocks_detail_level", String.valueOf(factConfiguration.mStocksDetailLevel));
                // carouselVariants is a bit set: bit value 1 drives carousel and 2 drives
                // new_weather. For example, 3 sends 1 for both, and 2 sends carousel=0 and
                // new_weather=1.
                appendParamIfAllowed(builder, "carousel", getBooleanString(BitwiseUtils.contains(carouselVariants, 1)));
                appendParamIfAllowed(builder, "new_weather", getBooleanString(BitwiseUtils.contains(carouselVariants, 2)));
                appendParamIfAllowed(builder, "funky_weather", getBooleanString(factConfiguration.mIsFunkyWeatherIconEnabled));
            }

            final TurboAppConfiguration turboAppConfiguration = suggestParameters.turboAppConfiguration;
            if (turboAppConfiguration != null) {
                final boolean isCarouselTurboAppEnabled = turboAppConfiguration.mIsCarouselTurboAppEnabled;
                final boolean isNavTurboAppEnabled = turboAppConfiguration.mIsNavTurboAppEnabled;
                final boolean isNiceTurboAppEnabled = turboAppConfiguration.mIsNiceTurboAppEnabled;
                appendParamIfAllowed(builder, "turbo_nice_app", getBooleanString(isNiceTurboAppEnabled));
                appendParamIfAllowed(builder, "turbo_app", getBooleanString(isNavTurboAppEnabled));
                appendParamIfAllowed(builder, "turbo_app_carousel", getBooleanString(isCarouselTurboAppEnabled));

                // Extra server params are parsed and appended only when at least one turbo flag is
                // on; the three flags themselves are sent either way.
                if (isNiceTurboAppEnabled || isCarouselTurboAppEnabled || isNavTurboAppEnabled) {
                    final Map<String, String> extraParams = UrlUtils.parseQueryToKeyValuePairs(turboAppConfiguration.mExtraServerParams);
                    for (final Map.Entry<String, String> pair : extraParams.entrySet()) {
                        appendParamIfAllowed(builder, pair.getKey(), pair.getValue());
                    }
                }
            }

            // This parameter and enrichment_text_mode bypass appendParamIfAllowed, so they are
            // added even if the base URL has the same key. divConfiguration and
            // enrichmentContextConfiguration must be non-null.
            builder.appendQueryParameter("rich_div", getBooleanString(suggestParameters.divConfiguration.mIsEnabled));

            final int enrichmentTextMode = suggestParameters.enrichmentContextConfiguration.enrichmentTextMode;
            if (enrichmentTextMode != 0) {
                builder.appendQueryParameter("enrichment_text_mode", String.valueOf(enrichmentTextMode));
            }

            // suggestsCount -1 means unset and sends only tpah_last_index_as_end=1. A value of 0
            // sends esn=0 without that flag. A positive count sends both, e.g. 5 gives esn=5 plus
            // the flag.
            final int esn = suggestParameters.wordConfiguration.suggestsCount;
            if (esn != -1) {
                appendParamIfAllowed(builder, "esn", String.valueOf(esn));
                if (esn != 0) {
                    appendParamIfAllowed(builder, "tpah_last_index_as_end", "1");
                }
            } else {
                appendParamIfAllowed(builder, "tpah_last_index_as_end", "1");
            }

            if (!TextUtils.isEmpty(experimentString)) {
                appendParamIfAllowed(builder, "exp", experimentString);
            }

            final long timeSinceConfigCreation = currentTimeMillis - suggestParameters.creationTime;
            // A negative difference, such as after the clock was set back, sends no input_time_ms.
            if (timeSinceConfigCreation >= 0) {
                appendParamIfAllowed(builder, "input_time_ms", String.valueOf(timeSinceConfigCreation));
            }

            // Byte length of the whole URI built so far, used as the base for the entrance name
            // budget.
            final int lengthWithoutEntranceName = builder.build().toString().getBytes().length;

            final EntranceSource entranceSource = suggestParameters.entranceSource;
            if (entranceSource != null) {
                final String entranceName = entranceSource.group.name();
                int entranceNameLength = 0;
                if (!TextUtils.isEmpty(entranceName)) {
                    final String entranceLinePart = "entrance_name=" + entranceName;
                    // Counts the percent-encoded entrance_name=NAME piece, in which the equals
                    // sign becomes %3D.
                    entranceNameLength = Uri.encode(entranceLinePart).getBytes(UTF8_CHARSET).length;

                    // A limit of 0 disables the check, and reaching the limit exactly also counts
                    // as too long. For example, limit 2000, URI 1985 bytes and entrance piece 15
                    // bytes gives 2000, and the name is dropped.
                    final int maxLen = mMaxRequestLength;
                    // Skip the entrance name if it would push the request over the length limit
                    if (maxLen != 0 && lengthWithoutEntranceName + entranceNameLength >= maxLen) {
                        if (Log.isEnabled()) {
                            Locale.getDefault();
                        }
                        entranceNameLength = 0;
                    }
                }

                // Still 0 when the name is empty or was dropped for length, so no entrance_name is
                // added.
                if (entranceNameLength > 0) {
                    appendParamIfAllowed(builder, "entrance_name", entranceName);
                }
            }
        }

        @Nullable
        public static String getBooleanString(@Nullable final Boolean bool) {
            if (bool == null) {
                return null;
            }
            return bool ? "1" : "0";
        }

        public final void appendParamIfAllowed(@NonNull final Uri.Builder builder,
                                               @NonNull final String key, @Nullable final String value) {
            // A key already in the base URL keeps the base URL's value. For example, a base URL
            // with v=3 prevents v=4 from being appended.
            if (value == null || mBaseUrlQueryParameterNames.contains(key)) {
                return;
            }
            builder.appendQueryParameter(key, value);
        }
    }
}

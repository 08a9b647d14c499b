/*
 * Builds a search results page Uri for free text. The base URL's domain is swapped for the user's
 * top-level domain, and the text is normalized and shortened before it goes into the text
 * parameter. Fixed parameters and the extra smartcam parameters are then appended.
 */
package com.yandex.smartcamera.search2.freeze;

import android.net.Uri;

import com.galraro.slab.SlabHooks;
import com.yandex.smartcam.util.SmartcamQueryParamsKt;
import com.yandex.smartcam.ApplicationInfoProviderImpl;

import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

public final class SerpRequestBuilder {
    public final String serpUrl;

    public final UserInfoProviderImpl userInfoProvider;

    public final ApplicationInfoProviderImpl appInfoProvider;

    /**
     * Matches runs of two or more whitespace characters; it is compiled once per builder and
     * reused by every buildRequest call.
     */
    public final Regex regex;

    public SerpRequestBuilder(String serpUrl, final UserInfoProviderImpl userInfoProvider, final ApplicationInfoProviderImpl appInfoProvider) {
        this.serpUrl = serpUrl;
        this.userInfoProvider = userInfoProvider;
        this.appInfoProvider = appInfoProvider;
        this.regex = new Regex("\\s{2,}");
    }

    public final Uri buildRequest(String trim) {
        final String yandexTld = this.userInfoProvider.getYandexTld();
        final String serpUrl = SlabHooks.replaceYandexTld(this.serpUrl, yandexTld);
        // Newlines become spaces before collapsing, so a line break next to a space forms a run
        // that the regex turns into one space.
        trim = StringsKt.trim(trim).toString().replace('\n', ' ');
        final Regex regex = this.regex;
        final String space = " ";
        // A lone non-space whitespace character, such as a single tab, survives, since the regex
        // needs at least two characters.
        trim = StringsKt.trim(regex.replace(trim, space)).toString();
        // Cut the text before its 40th whitespace
        String substring = trim;
        int whitespaceCount = 0;
        final int length = trim.length();
        // After collapsing, each separator is one character, so 50 words give 49 separators and
        // the cut at the 40th keeps exactly the first 40 words. Text with fewer than 40 whitespace
        // characters, including empty text, is kept whole.
        for (int n = 0; n < length; ++n) {
            if (CharsKt.isWhitespace(trim.charAt(n)) && ++whitespaceCount >= 40) {
                substring = trim.substring(0, n);
                break;
            }
        }
        final Uri.Builder buildUpon = Uri.parse(serpUrl).buildUpon();
        final String newline = "\n";
        // The 400-character cap runs after the word cap: 40 words of 15 letters take 639
        // characters, are cut to 400, possibly mid-word, and are then trimmed.
        trim = StringsKt.trim(StringsKt.take(substring, 400)).toString();
        final Uri.Builder queryParameter = buildUpon.appendQueryParameter("text", StringsKt.replace(trim, newline, space, false));
        final String headerKey = "appsearch_header";
        final String headerValue = "1";
        final String serviceKey = "service";
        final String serviceValue = "www.yandex";
        final String uiKey = "ui";
        final String uiValue = "webmobileapp.yandex";
        final Uri.Builder queryParameter2 = queryParameter.appendQueryParameter(headerKey, headerValue).appendQueryParameter(serviceKey, serviceValue).appendQueryParameter(uiKey, uiValue);
        // The appender is given this builder instance, and its parameters are added before the Uri
        // is built.
        SmartcamQueryParamsKt.appendSmartcamQueryParams(queryParameter2, new SerpQueryParamsAppender(this));
        final Uri build = queryParameter2.build();
        return build;
    }
}

/*
 * Builds a search results URL string in neurosolver mode for a homework question. A
 * LinkResolverDefApp visitor turns the selected items of the list into text, which is trimmed. The
 * text is sent twice, plain as text and through TraceApp.toBase64 as math_input. The common
 * homework parameters are added last.
 */
package com.yandex.smartcamera.search2.freeze.homework;

import android.net.Uri;

import com.yandex.smartcamera.homework.serp.HomeworkSerpParams;
import androidx.tracing.TraceApp;

import com.galraro.slab.SlabHooks;
import com.yandex.smartcam.ApplicationInfoProviderImpl;

import io.noties.markwon.LinkResolverDefApp;

import java.util.List;

import kotlin.text.StringsKt;

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

public final class HomeworkSerpRequestBuilder {
    public final String serpUrl;

    public final UserInfoProviderImpl userInfoProvider;

    public final ApplicationInfoProviderImpl appInfoProvider;

    public HomeworkSerpRequestBuilder(final String serpUrl, final UserInfoProviderImpl userInfoProvider, final ApplicationInfoProviderImpl appInfoProvider) {
        this.serpUrl = serpUrl;
        this.userInfoProvider = userInfoProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public final String build(final List list) {
        final String yandexTld = this.userInfoProvider.getYandexTld();
        final String serpUrl = this.serpUrl;
        final LinkResolverDefApp smartCameraTextVisitor = new LinkResolverDefApp(9);
        final CharSequence charSequence = smartCameraTextVisitor.visitSelected(list);
        // Unlike SerpRequestBuilder, the text is only trimmed: whitespace runs are kept and no
        // word or length limit applies, so a long question yields a long URL.
        final String text = StringsKt.trim(charSequence).toString();
        final Uri.Builder queryParameter = Uri.parse(SlabHooks.replaceYandexTld(serpUrl, yandexTld)).buildUpon().appendQueryParameter("text", text).appendQueryParameter("sc_mode", "neurosolver").appendQueryParameter("math_input", TraceApp.toBase64(text));
        // The same two providers go to the shared helper, which finishes the query before it is
        // built and returned as a string rather than a Uri.
        final Uri build = HomeworkSerpParams.addCommonHomeworkSerpParameters(queryParameter, this.userInfoProvider, this.appInfoProvider).build();
        final String string = build.toString();
        return string;
    }
}

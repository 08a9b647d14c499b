/*
 * Builds the Moshi DTO tree for synthetic server answers: a header with the request id, an empty
 * voice response, and a body with a single card and the suggests converted into suggest items. The
 * static helpers only assemble objects. getDivCardAnswer and the callers in TCardConvertor
 * serialize them with the JsonAdapter obtained from the injected provider's get().
 */
package com.yandex.alice.io.listening;


import com.squareup.moshi.JsonAdapter;
import com.yandex.alice.model.SuggestAction;
import com.yandex.alice.model.SuggestTheme;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.vins.dto.ResponseBodyJson;
import com.yandex.alice.vins.dto.ResponseCardJson;
import com.yandex.alice.vins.dto.ResponseDirectiveJson;
import com.yandex.alice.vins.dto.ResponseHeaderJson;
import com.yandex.alice.vins.dto.ResponsePayloadJson;
import com.yandex.alice.vins.dto.ResponseSuggestItemJson;
import com.yandex.alice.vins.dto.ResponseSuggestItemThemeJson;
import com.yandex.alice.vins.dto.ResponseSuggestJson;
import com.yandex.alice.vins.dto.ResponseVoiceJson;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class TCardJsonAdapter {
    /**
     * Callers cast the result of get() to a Moshi JsonAdapter and serialize ResponsePayloadJson
     * with it.
     */
    public final Yatagan$FeedSdkComponent$ProviderImpl responsePayloadAdapter;

    public TCardJsonAdapter(Yatagan$FeedSdkComponent$ProviderImpl providerImpl) {
        this.responsePayloadAdapter = providerImpl;
    }

    /**
     * Every answer starts from this wrapper. The voice response is a fresh empty object, and a
     * null request id is stored as null.
     */
    public static ResponsePayloadJson getResponsePayloadJsonWrapper(String str) {
        ResponsePayloadJson responsePayloadJson = new ResponsePayloadJson();

        ResponseHeaderJson header = new ResponseHeaderJson();
        header.requestId = str;
        responsePayloadJson.header = header;

        responsePayloadJson.voiceResponse = new ResponseVoiceJson();

        return responsePayloadJson;
    }

    /**
     * Maps each SuggestAction to a suggest item, keeping list order. An empty list gives an empty
     * items list.
     */
    public static ResponseSuggestJson getSuggests(List list) {

        ResponseSuggestJson responseSuggestJson = new ResponseSuggestJson();

        Iterable iterable = (Iterable) list;
        ArrayList<ResponseSuggestItemJson> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (SuggestAction suggestAction : (Iterable<SuggestAction>) iterable) {
            ResponseSuggestItemJson responseSuggestItemJson = new ResponseSuggestItemJson();

            String text = suggestAction.text;
            SuggestTheme darkTheme = suggestAction.darkTheme;
            SuggestTheme theme = suggestAction.theme;

            responseSuggestItemJson.title = text;

            // Directive fields map one to one, with ignoreAnswer taken from mAsync.
            Iterable directives = (Iterable) suggestAction.directives;
            ArrayList<ResponseDirectiveJson> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(directives, 10));

            for (VinsDirective vinsDirective : (Iterable<VinsDirective>) directives) {
                ResponseDirectiveJson responseDirectiveJson = new ResponseDirectiveJson();
                responseDirectiveJson.type = vinsDirective.mType;
                responseDirectiveJson.name = vinsDirective.mName;
                responseDirectiveJson.payload = vinsDirective.mPayload;
                responseDirectiveJson.ignoreAnswer = vinsDirective.mAsync;
                list2.add(responseDirectiveJson);
            }

            responseSuggestItemJson.directives = list2;

            responseSuggestItemJson.imageWidthRatio = suggestAction.imageWidthRatio;

            // Theme colors are Integers written as decimal strings, so 0xFFFFFFFF becomes "-1".
            // When the theme or a color is null, String.valueOf receives a null Integer and writes
            // the text "null". imageUrl, by contrast, stays a real null.
            ResponseSuggestItemThemeJson responseSuggestItemThemeJson = new ResponseSuggestItemThemeJson();
            responseSuggestItemThemeJson.borderColor = String.valueOf(theme != null ? (Integer) theme.componentRegistry : null);
            responseSuggestItemThemeJson.fillColor = String.valueOf(theme != null ? (Integer) theme.options : null);
            responseSuggestItemThemeJson.textColor = String.valueOf(theme != null ? (Integer) theme.defaults : null);
            responseSuggestItemThemeJson.imageUrl = theme != null ? (String) theme.applicationContext : null;
            responseSuggestItemJson.theme = responseSuggestItemThemeJson;

            // The dark theme follows the same mapping into its own theme object.
            ResponseSuggestItemThemeJson responseSuggestItemThemeJson2 = new ResponseSuggestItemThemeJson();
            responseSuggestItemThemeJson2.borderColor = String.valueOf(darkTheme != null ? (Integer) darkTheme.componentRegistry : null);
            responseSuggestItemThemeJson2.fillColor = String.valueOf(darkTheme != null ? (Integer) darkTheme.options : null);
            responseSuggestItemThemeJson2.textColor = String.valueOf(darkTheme != null ? (Integer) darkTheme.defaults : null);
            responseSuggestItemThemeJson2.imageUrl = darkTheme != null ? (String) darkTheme.applicationContext : null;
            responseSuggestItemJson.darkTheme = responseSuggestItemThemeJson2;

            arrayList.add(responseSuggestItemJson);
        }

        responseSuggestJson.items = arrayList;
        return responseSuggestJson;
    }

    /**
     * Builds a text answer whose card is typed text_with_button, carrying the given text and the
     * suggests. Serialization is left to the caller.
     */
    public static ResponsePayloadJson getTextCardPayloadJson(String str, String str2, List list) {

        ResponsePayloadJson responsePayloadJsonWrapper = getResponsePayloadJsonWrapper(str);

        ResponseBodyJson responseBodyJson = new ResponseBodyJson();

        ResponseCardJson responseCardJson = new ResponseCardJson();
        responseCardJson.text = str2;
        responseCardJson.type = "text_with_button";

        responseBodyJson.cards = Collections.singletonList(responseCardJson);

        responseBodyJson.suggest = getSuggests(list);

        responsePayloadJsonWrapper.response = responseBodyJson;

        return responsePayloadJsonWrapper;
    }

    /**
     * Serializes a div answer whose single card is typed div and carries the given body object by
     * reference, plus the suggests. The result is one JSON string.
     */
    public final String getDivCardAnswer(String str, List list, JSONObject jSONObject) {
        JsonAdapter responsePayloadAdapter = (JsonAdapter) this.responsePayloadAdapter.get();

        ResponsePayloadJson responsePayloadJsonWrapper = getResponsePayloadJsonWrapper(str);

        ResponseBodyJson responseBodyJson = new ResponseBodyJson();

        ResponseCardJson responseCardJson = new ResponseCardJson();
        responseCardJson.type = "div";

        responseCardJson.body = jSONObject;
        responseBodyJson.cards = Collections.singletonList(responseCardJson);

        responseBodyJson.suggest = getSuggests(list);

        responsePayloadJsonWrapper.response = responseBodyJson;

        return responsePayloadAdapter.toJson(responsePayloadJsonWrapper).toString();
    }
}

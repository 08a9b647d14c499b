package com.yandex.suggest.decorator;

import android.net.Uri;

import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.mvp.SuggestState;

import java.util.Map;

/**
 * Запрещает сохранение истории, используя параметр url "pers_suggest"
 */
public class NoSaveHistorySuggestDecorator extends BaseSuggestDecorator {

    @Override
    public final Uri decorateUrl(Uri url, Map<String, String> requiredParams) {
        //Добавляет параметр для НЕсохранения истории в url, если выколнены условия:
        //этот параметр задан в настройках для параметров url
        //интент запроса не содержит запрет на сохранение истории
        if ("0".equals(requiredParams.get("pers_suggest"))
                && !"0".equals(
                        url.getQueryParameter("pers_suggest"))) {
            // Not added when the url already has pers_suggest=0, so the parameter is not
            // duplicated.
            url = url.buildUpon().appendQueryParameter("pers_suggest", "0").build();
        }
        return url;
    }

    @Override
    public final Map<String, String> prepareRequiredParams(final FullSuggest intentSuggest,
            Map<String, String> urlParams, SuggestState suggestState) {
        urlParams = super.prepareRequiredParams(intentSuggest, urlParams, suggestState);

        // добавить требование в параметры получения url, если запрет сохранения запроса
        if (isSuggestWithYandexUrl(intentSuggest) && !suggestState.mWriteSearchHistory
                && intentSuggest.getHistoryText() != null) {
            urlParams.put("pers_suggest", "0");
        }
        return urlParams;
    }
}

package com.yandex.suggest.decorator;

import android.net.Uri;

import java.util.Map;

public class NormalizeSuggestDecorator extends BaseSuggestDecorator {

    @Override
    public final Uri decorateUrl(Uri url, Map<String, String> requiredParams) {
        // допишем к "url" протокола http, если он отсутствует (url wtf.ru трактуется
        // как url с path "wtf.ru", если не обозначить его протокол)
        if (url.getScheme() == null) {
            url = Uri.parse("http://" + url.toString());
        }
        return url;
    }
}

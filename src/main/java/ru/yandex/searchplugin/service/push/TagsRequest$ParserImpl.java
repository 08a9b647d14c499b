/*
 * Parser for tag-upload responses that ignores the response entirely: parse always hands back one
 * shared result object, and the parser itself also reports itself valid.
 */
package ru.yandex.searchplugin.service.push;

import com.yandex.android.websearch.net.Result;

public final class TagsRequest$ParserImpl implements PushBaseRequest$ResultParser, Result {
    public static final TagsRequest$Result DEFAULT_RESULT = new TagsRequest$Result();

    @Override // com.yandex.android.websearch.net.Result
    public boolean isValid() {
        return true;
    }

    @Override // ru.yandex.searchplugin.service.push.PushBaseRequest$ResultParser
    public Result parse() {
        return DEFAULT_RESULT;
    }
}

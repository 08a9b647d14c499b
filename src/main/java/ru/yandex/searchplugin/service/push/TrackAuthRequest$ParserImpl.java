/*
 * Parser for login and logout responses that ignores the response and always returns one shared
 * object whose validity check passes.
 */
package ru.yandex.searchplugin.service.push;

import com.yandex.android.websearch.net.Result;

public final class TrackAuthRequest$ParserImpl implements PushBaseRequest$ResultParser {
    public static final TagsRequest$ParserImpl DEFAULT_RESULT = new TagsRequest$ParserImpl();

    @Override // ru.yandex.searchplugin.service.push.PushBaseRequest$ResultParser
    public final Result parse() {
        return DEFAULT_RESULT;
    }
}

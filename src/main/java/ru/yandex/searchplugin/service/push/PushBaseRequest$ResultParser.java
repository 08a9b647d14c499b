/*
 * A single-method callback that produces a Result for a push request.
 */
package ru.yandex.searchplugin.service.push;

import com.yandex.android.websearch.net.Result;

public interface PushBaseRequest$ResultParser {

    Result parse();
}

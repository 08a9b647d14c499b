/*
 * Declares one hook that may turn a card failure, given its id, response meta or error, and
 * exception, into a Throwable.
 */
package ru.yandex.searchplugin.morda.analytics;

import ru.yandex.json.ResponseMetaOrError;

public interface CardErrorTransformer {
    Throwable tryTransform(String id, ResponseMetaOrError responseMetaOrError, Exception exception);
}

/*
 * Contract for a search error that exposes its numeric code, message type, a readable description
 * and the Throwable behind it.
 */
package ru.yandex.searchplugin.morda;

public interface MordaSearchError {
    String describe();

    int getErrorCode();

    String getMessageType();

    Throwable getRaisedError();
}

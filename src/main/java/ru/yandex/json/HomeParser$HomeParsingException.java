/*
 * IOException for a parse failure; its message is the given text followed by ", msid:" and the
 * msid, and the cause is kept.
 */
package ru.yandex.json;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import java.io.IOException;

public final class HomeParser$HomeParsingException extends IOException {
    public HomeParser$HomeParsingException(Exception cause, String message, String msid) {
        super(PendingValue$$ExternalSyntheticOutline0.m(message, ", msid:", msid), cause);
    }
}

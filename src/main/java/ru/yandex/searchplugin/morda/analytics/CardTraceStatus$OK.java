/*
 * Successful card trace status that carries only the id, stage and saving status kept by the base
 * class.
 */
package ru.yandex.searchplugin.morda.analytics;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;

public final class CardTraceStatus$OK extends CardTraceStatus {
    public CardTraceStatus$OK(String id, String stage, ForwardingCallbacks savingStatus) {
        super(id, stage, savingStatus);
    }
}

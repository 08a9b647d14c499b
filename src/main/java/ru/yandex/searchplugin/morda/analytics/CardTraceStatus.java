/*
 * Base of card trace statuses, holding a card id, the stage reached and a saving-status holder
 * whose target is an EnumMap keyed by CardSavingStatus$Data.
 */
package ru.yandex.searchplugin.morda.analytics;

import java.util.EnumMap;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;

public abstract class CardTraceStatus {
    public final String id;
    public final String stage;
    public final ForwardingCallbacks savingStatus;

    public CardTraceStatus(String id, String stage, ForwardingCallbacks savingStatus) {
        this.id = id;
        this.stage = stage;
        // A null argument is replaced, so the field is never null after construction.
        if (savingStatus == null) {
            // Fresh holder with an empty per-data status map
            savingStatus = new ForwardingCallbacks();
            savingStatus.target = new EnumMap<>(CardSavingStatus$Data.class);
        }
        this.savingStatus = savingStatus;
    }
}

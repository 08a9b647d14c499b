/*
 * Failed card trace status that adds the failure message and the last stage that succeeded; case 0
 * of MordaCardsTrace$$ExternalSyntheticLambda1 writes them as "error" and "last_success_stage".
 */
package ru.yandex.searchplugin.morda.analytics;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;

public final class CardTraceStatus$Error extends CardTraceStatus {
    public final String lastSuccessStage;
    public final String message;

    public CardTraceStatus$Error(String id, String stage, ForwardingCallbacks savingStatus, String message, String lastSuccessStage) {
        super(id, stage, savingStatus);
        this.message = message;
        this.lastSuccessStage = lastSuccessStage;
    }
}

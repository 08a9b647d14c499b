package com.yandex.alice.streaming.cards;

import com.yandex.alice.io.listening.RewriteMode;

import java.util.List;

import ru.yandex.alice.protos.api.alicekit.cards.TCard;

/**
 * A text card printed progressively: newText is the part not printed yet, mode says how it joins
 * what is already shown.
 */
public final class ProgressivePrintingCard extends DefaultCard {
    public final String newText;
    public final Boolean isFinal;
    public final RewriteMode mode;

    public ProgressivePrintingCard(TCard tCard, String requestId, String responseId, List suggests,
            String newText, Boolean isFinal, RewriteMode mode) {
        super(tCard, requestId, responseId, suggests);
        this.newText = newText;
        this.isFinal = isFinal;
        this.mode = mode;
    }
}

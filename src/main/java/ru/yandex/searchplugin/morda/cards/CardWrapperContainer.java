/*
 * Pairs an internal card logger with a card error transformer in public final fields. The
 * constructor takes the logger first, which is the reverse of the field order.
 */
package ru.yandex.searchplugin.morda.cards;

import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl;

import ru.yandex.searchplugin.morda.MordaCommonModule$$ExternalSyntheticLambda0;

public final class CardWrapperContainer {
    public final MordaCommonModule$$ExternalSyntheticLambda0 cardErrorTransformer;
    public final MordaCardInternalLoggerImpl internalLogger;

    public CardWrapperContainer(MordaCardInternalLoggerImpl internalLogger,
            MordaCommonModule$$ExternalSyntheticLambda0 cardErrorTransformer) {
        this.internalLogger = internalLogger;
        this.cardErrorTransformer = cardErrorTransformer;
    }
}

package com.yandex.div.storage.util;

/** Recognizes errors found while parsing a card and logs them. */
public interface CardErrorTransformer {

    /**
     * @param error exception with data errors found during parsing a card.
     * @return true if {@code error} has been recognized and has been logged by CardErrorTransformer.
     */
    boolean tryTransformAndLog(CardErrorTransformer$CardDetailedErrorException error);
}

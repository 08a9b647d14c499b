/*
 * Handles a card error in one of two modes, picked by variant. With variant 0, transformers is an
 * array: its first two entries are asked in order, and the first one that reports success ends the
 * search. With any other variant, transformers is a palette errors transformer, and it acts only
 * when the error holds a missing-variable exception. In that case the response meta comes from the
 * error's metadata, or a MetadataError stands in for it, and both go to the palette transformer.
 */
package com.yandex.div.storage.util;

import com.yandex.browser.lib.morda_div_theme.DivPaletteErrorsTransformer;
import com.yandex.morda.div2.storage.DivCardWrapperStorage;

import org.json.JSONObject;

import ru.yandex.json.MetadataError;
import ru.yandex.json.ResponseMetaOrError;
import ru.yandex.json.ResponseMetaOrError$Companion;

/**
 * Depending on the variant, either tries each of two transformers in turn
 * or handles missing palette variables.
 */
public final class CardErrorTransformer$Composite implements CardErrorTransformer {
    /**
     * Variant 0 means transformers must be a CardErrorTransformer array, and any other value means
     * it must be a DivPaletteErrorsTransformer. A mismatch fails with ClassCastException when
     * tryTransformAndLog runs.
     */
    public final int variant;
    public final Object transformers;

    public CardErrorTransformer$Composite(Object transformers, int i) {
        this.variant = i;
        this.transformers = transformers;
    }

    @Override
    public final boolean tryTransformAndLog(CardErrorTransformer$CardDetailedErrorException cardDetailedErrorException) {
        switch (this.variant) {
            case 0:
                CardErrorTransformer[] transformerArray = (CardErrorTransformer[]) this.transformers;
                // Only indexes 0 and 1 are checked. An array with fewer than two entries throws
                // ArrayIndexOutOfBoundsException, and entries after the second are never asked.
                for (int index = 0; index < 2; index++) {
                    if (transformerArray[index].tryTransformAndLog(cardDetailedErrorException)) {
                        return true;
                    }
                }
                return false;
            default:
                DivPaletteErrorsTransformer transformer = (DivPaletteErrorsTransformer) this.transformers;
                // Errors without a missing-variable exception skip the palette transformer and
                // return false.
                if (DivPaletteErrorsTransformer.extractMissingVariableException(cardDetailedErrorException) != null) {
                    String cardId = cardDetailedErrorException.cardId;
                    JSONObject cardMeta = DivCardWrapperStorage.moveNotification;
                    JSONObject metadata = cardDetailedErrorException.metadata;
                    JSONObject responseMeta;
                    ResponseMetaOrError extractMeta;
                    // responseMeta is assigned inside the condition. A null metadata and a
                    // metadata without a "response_meta" object both take the else branch, which
                    // records why the meta is absent.
                    if (metadata != null && (responseMeta = metadata.optJSONObject("response_meta")) != null) {
                        extractMeta = ResponseMetaOrError$Companion.invoke(responseMeta);
                    } else {
                        extractMeta = new MetadataError(new Exception("'response_meta' is missing at card meta!"), null,
                                null);
                    }
                    // The palette transformer signals that it handled the error by returning a
                    // non-null result.
                    if (transformer.tryTransform(cardId, extractMeta, cardDetailedErrorException) != null) {
                        return true;
                    }
                }
                return false;
        }
    }
}

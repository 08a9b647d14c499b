/*
 * Deprecated contract for building a FullSuggest from a title, accessory text, log data, score,
 * history flag, underline-removal map and extra-button data.
 */
package com.yandex.suggest;

import android.util.SparseIntArray;

import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.FullSuggest;

import java.util.LinkedHashMap;

@Deprecated
public interface SuggestFactory {

    FullSuggest createSuggest(String title, String accessory, DataForLog dataForLog,
                              double score, boolean fromHistory,
                              final SparseIntArray redUnderlineRemove,
                              final LinkedHashMap<String, Object> extraButton);
}

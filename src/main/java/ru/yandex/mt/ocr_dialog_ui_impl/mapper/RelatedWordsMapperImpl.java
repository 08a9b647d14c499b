/*
 * Builds a related-words item model from a word list and an int type. The type's ordinal picks a
 * localized title, at most nine words are kept as an immutable list, and a flag records whether
 * the list holds more than eight. A null or empty list gives null.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.mapper;

import android.content.Context;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.yazeka.R;

import java.util.List;

import ru.yandex.common.util.Views;
import ru.yandex.mt.translate.components.models.relatedwords.RelatedWordsUiItemModel;

import yads.bl0$$ExternalSyntheticLambda0;

public final class RelatedWordsMapperImpl {

    public final Context context;

    public RelatedWordsMapperImpl(Context context) {
        this.context = context;
    }

    public final RelatedWordsUiItemModel map(int type, List list) {
        if (!(list == null || list.isEmpty())) {
            // Caps the kept words at nine: 12 words keep indices 0 to 8, while 5 words keep all 5.
            int min = Math.min(list.size(), 9);
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(type);
            int titleRes;
            if (ordinal == 0) {
                titleRes = R.string.mt_dictionary_synonyms;
            } else if (ordinal == 1) {
                titleRes = R.string.mt_dictionary_antonyms;
            } else if (ordinal == 2) {
                titleRes = R.string.mt_dictionary_derivatives;
            } else {
                bl0$$ExternalSyntheticLambda0.m();
                return null;
            }
            String string = this.context.getString(titleRes);
            // The flag is size > 8, so 12 words give true and 5 give false; the type int is passed
            // through unchanged.
            return new RelatedWordsUiItemModel(string, Views.toImmutableList((Iterable) list.subList(0, min)), list.size() > 8, type);
        }
        return null;
    }
}

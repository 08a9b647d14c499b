/*
 * Renders one translation suggest row: the constructor's type picks which of two row layouts is
 * used, init finds three text views in the inherited root view, and bindSuggest fills them from
 * the suggest's meta. init must run before bindSuggest, because the view fields stay null until it
 * does.
 */
package com.yandex.suggest.richview.adapters.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.model.TranslationSuggest;
import com.yandex.suggest.model.fact.TranslationSuggestMeta;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.utils.StringUtils;
import com.yandex.suggest.utils.ViewUtils;
import com.yandex.yazeka.R;

/**
 * Класс ViewHolder'а для обычных саджестов {@link TranslationSuggest}.
 */

public class SsdkTranslationViewHolder extends BaseSingleViewHolder<TranslationSuggest> {

    /**
     * Fixed at construction; read only by provideRootLayoutId to choose the layout.
     */
    public final int mTranslationType;

    public TextView mOriginView;
    public TextView mTranslationView;
    public TextView mDescriptionView;

    public SsdkTranslationViewHolder(int type) {
        mTranslationType = type;
    }

    @Override
    public final int provideRootLayoutId() {
        // Only the value 17 selects the foreign-to-native layout; every other value falls through
        // to native-to-foreign.
        if (mTranslationType == 17) {
            return R.layout.suggest_richview_translation_suggest_item_foreign_to_native;
        } else {
            return R.layout.suggest_richview_translation_suggest_item_native_to_foreign;
        }
    }

    @Override
    public final void init(LayoutInflater inflater, SuggestsAttrsProvider suggestsAttrsProvider, ViewGroup parentView, SuggestViewActionListener actionListener) {
        // Runs first so the lookups below can search under the inherited mRootView.
        super.init(inflater, suggestsAttrsProvider, parentView, actionListener);
        mOriginView = (TextView) ViewUtils.findViewById(R.id.suggest_richview_original, mRootView);
        mTranslationView = (TextView) ViewUtils.findViewById(R.id.suggest_richview_translation, mRootView);
        mDescriptionView = (TextView) ViewUtils.findViewById(R.id.suggest_richview_description, mRootView);
    }

    @Override
    public final void bindSuggest(@NonNull final String userQuery,
                                  @NonNull final TranslationSuggest suggest,
                                  SuggestPosition position) {
        super.bindSuggest(userQuery, suggest, position);

        final TranslationSuggestMeta meta = suggest.meta;

        mOriginView.setText(meta.getOriginal());
        mTranslationView.setText(meta.getTranslation());

        final String transcription = meta.getTranscription();
        // Despite the variable name, the third line shows the language.
        final String description = meta.getLanguage();
        // With transcription "abc" and language "xy", the line reads "abc xy"; a null or empty
        // transcription leaves just "xy", without a leading space.
        if (!StringUtils.isNullOrEmpty(transcription)) {
            mDescriptionView.setText(transcription + " " + description);
        } else {
            mDescriptionView.setText(description);
        }
    }

}

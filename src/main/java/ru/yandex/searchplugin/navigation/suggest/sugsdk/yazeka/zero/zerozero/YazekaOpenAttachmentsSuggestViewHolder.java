/*
 * Binds an open-attachments suggest into a rich-view row: both generic bind overloads cast to the
 * specific suggest type and delegate to one method, which runs the base text-and-subtitle binding,
 * hides the date view if the layout has one, and installs a wrapped click listener that captures
 * this holder and the suggest.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero;

import android.view.View;

import coil.util._Collections;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.yatagan.Lazy;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.viewholder.TextWithSubtitleViewHolder;
import com.yandex.yazeka.R;

import yads.n0$$ExternalSyntheticLambda0;

public final class YazekaOpenAttachmentsSuggestViewHolder extends TextWithSubtitleViewHolder {
    public final YazekaZeroZeroSuggestStateHolder stateHolder;
    public final Lazy activator;

    public YazekaOpenAttachmentsSuggestViewHolder(YazekaZeroZeroSuggestStateHolder stateHolder,
                                                  Lazy activator) {
        this.stateHolder = stateHolder;
        this.activator = activator;
    }

    @Override
    public int provideRootLayoutId() {
        return R.layout.suggest_richview_zero_prefix_yazeka_suggest_item;
    }

    @Override
    public void bindSuggest(String currentText, FullSuggest fullSuggest, SuggestPosition information) {
        // Any other suggest type fails this cast with ClassCastException.
        bindSuggest(currentText, (YazekaOpenAttachmentsSuggest) fullSuggest, information);
    }

    @Override
    public void bindSuggest(String currentText, BaseSuggest baseSuggest, SuggestPosition information) {
        bindSuggest(currentText, (YazekaOpenAttachmentsSuggest) baseSuggest, information);
    }

    public void bindSuggest(String currentText, YazekaOpenAttachmentsSuggest yazekaSuggest,
                            SuggestPosition information) {
        super.bindSuggest(currentText, yazekaSuggest, information);

        // Looked up on every bind; a layout without this id yields null and the hiding is skipped.
        final View timestamp = getRootView().findViewById(R.id.suggest_richview_date);
        if (timestamp != null) {
            _Collections.gone(timestamp);
        }

        // Set on each bind, replacing the earlier listener, so a reused holder reacts for its
        // current suggest.
        getRootView().setOnClickListener(AsmOnClick.wrapClickListener(
                new n0$$ExternalSyntheticLambda0(6, this, yazekaSuggest)
        ));
    }
}

/*
 * Holds one action button in the assist item's button list. It finds the button's text view, takes
 * the directive performer from the enclosing assist holder, and forwards theme changes to a theme
 * holder whose callback is built from this holder.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.vins.VinsDirectivePerformer;
import com.yandex.android.websearch.util.Safe;
import com.yandex.voicereader.service.VoiceReaderServiceHost$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;


public final class DialogItemAssistViewHolder$ButtonViewHolder extends RecyclerView.ViewHolder implements ThemedViewHolder {
    public final VinsDirectivePerformer mDirectivePerformer;
    public final TextView mText;
    public final DialogAdapterThemeHolder mThemeHolder;
    public final DialogItemAssistViewHolder this$0;

    /**
     * The outer holder must be fully constructed first, because its directive performer is read
     * here. The view must contain a view with id chat_action_text.
     */
    public DialogItemAssistViewHolder$ButtonViewHolder(DialogItemAssistViewHolder this$0, View view) {
        super(view);
        this.this$0 = this$0;
        this.mDirectivePerformer = this$0.mDirectivePerformer;
        this.mText = (TextView) Safe.findViewAndCast(R.id.chat_action_text, view);
        this.mThemeHolder = new DialogAdapterThemeHolder(new VoiceReaderServiceHost$$ExternalSyntheticLambda0(this, 29));
    }

    @Override
    public final void setTheme(DialogTheme theme) {
        this.mThemeHolder.setTheme(theme);
    }
}

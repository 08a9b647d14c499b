/*
 * Holds the views of one dialog row in the RecyclerView, found once by id in the item view. It
 * also gives each of the four action buttons its own DialogViewHolderClickListener. Each listener
 * keeps this holder so that it reads the row's current adapter position at click time rather than
 * a position fixed at bind time.
 */
package ru.yandex.mt.translate.dialog.mode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.mt.translate.dialog.mode.R;

import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;

public final class DialogViewHolder extends RecyclerView.ViewHolder {

    public final View swipeMenu;
    public final View contentView;

    public final TextView textView;
    public final TextView translationView;

    public final View playButton;
    public final View editButton;
    public final View retryButton;
    public final View deleteButton;

    public final View progressView;

    public DialogViewHolder(View itemView, MtUiAbbrAdapter adapter) {
        super(itemView);

        swipeMenu = itemView.findViewById(R.id.swipe_menu);
        contentView = itemView.findViewById(R.id.content);

        textView = itemView.findViewById(R.id.text_tv);
        translationView = itemView.findViewById(R.id.translation_tv);

        playButton = itemView.findViewById(R.id.play_btn);
        // Click types follow the listener's switch: 0 speaks the item, 1 opens it for editing, 2
        // retries translation, and 3 reaches the default branch, which deletes the row.
        playButton.setOnClickListener(new DialogViewHolderClickListener(this, adapter, 0));

        editButton = itemView.findViewById(R.id.edit_btn);
        editButton.setOnClickListener(new DialogViewHolderClickListener(this, adapter, 1));

        retryButton = itemView.findViewById(R.id.retry_btn);
        retryButton.setOnClickListener(new DialogViewHolderClickListener(this, adapter, 2));

        deleteButton = itemView.findViewById(R.id.delete_btn);
        deleteButton.setOnClickListener(new DialogViewHolderClickListener(this, adapter, 3));

        progressView = itemView.findViewById(R.id.progress_bar);
    }

}

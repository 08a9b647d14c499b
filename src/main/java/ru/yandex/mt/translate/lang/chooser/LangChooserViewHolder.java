/*
 * Holds the views of one language row in the chooser list. A click on the row's download control
 * is forwarded to the adapter together with the row's adapter position.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

import ru.yandex.mt.ui.MtUiClickableViewHolder;

public final class LangChooserViewHolder extends MtUiClickableViewHolder
{

    public final ImageView flagView;
    public final TextView textView;
    public final View downloadProgressView;
    public final View checkView;
    public final ImageView downloadControlView;
    /**
     * Set from outside the holder. Clicks on the download control are ignored while it is null.
     */
    public LangChooserRecyclerAdapter downloadControlListener;

    public LangChooserViewHolder(View itemView)
    {
        super(itemView);

        this.flagView = itemView.findViewById(R.id.mt_lang_chooser_lang_item_flag);
        this.textView = itemView.findViewById(R.id.mt_lang_chooser_lang_item_text);
        this.checkView = itemView.findViewById(R.id.mt_lang_chooser_lang_item_check);
        this.downloadControlView = itemView.findViewById(R.id.mt_lang_chooser_lang_item_download_control);
        this.downloadControlView.setOnClickListener(v -> {
            if (this.downloadControlListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or rebound.
                this.downloadControlListener.onDownloadControlClicked(getAdapterPosition());
            }
        });
        this.downloadProgressView = itemView.findViewById(R.id.mt_lang_chooser_lang_item_download_progress);
    }

    /**
     * Both ints are string resource ids. The two strings are joined with ", ", so ids whose
     * strings are "Downloading" and "English" give "Downloading, English".
     */
    public static String getDownloadStateStringRes(Context context, int header, int contentDescription)
    {
        return ContextCompat.getString(context, header) + ", " + ContextCompat.getString(context, contentDescription);
    }

}

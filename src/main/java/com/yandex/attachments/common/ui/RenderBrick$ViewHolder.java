/*
 * Looks up the render overlay's status text, progress bar, percent text and back and cancel
 * buttons once, so RenderBrick can update them without searching again.
 */
package com.yandex.attachments.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yandex.yazeka.R;

public final class RenderBrick$ViewHolder {
    public final TextView textStatus;
    public final ProgressBar renderProgress;
    public final TextView textProgress;
    public final View backButton;
    public final View cancelButton;

    /**
     * Views are searched for in the passed group, so the overlay layout must already be inflated
     * into it; RenderBrick.inflate does that before building this holder.
     */
    public RenderBrick$ViewHolder(ViewGroup view) {
        this.renderProgress = (ProgressBar)view.findViewById(R.id.render_progress_view);
        this.textProgress = (TextView)view.findViewById(R.id.render_progress_text);
        this.textStatus = (TextView)view.findViewById(R.id.render_status_text);
        this.backButton = view.findViewById(R.id.render_back_button);
        this.cancelButton = view.findViewById(R.id.render_cancel_button);
    }
}

/*
 * Holds the views of a definition row: an image, a title that handles touches through
 * MtUiDictMovementMethod, and a content box holding the definition text. The constructor looks up
 * every view and reads two sets of margin sizes, one for rows shown without an image and one for
 * rows shown with one. hideImage clears and collapses the image and moves the content box to the
 * no-image margins. The image loader and the nullable image url are kept on the holder for callers
 * to use.
 */
package ru.yandex.mt.ui.dict.definition;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import ru.yandex.mt.ui.dict.MtUiDictMovementMethod;
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl;

public final class MtUiDictDefinitionViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewGroup content;

    @NonNull
    public final TextView definitionTextView;

    /**
     * Supplied by the caller and stored as given; no method here calls it.
     */
    @NonNull
    public final BaseUrlsManagerImpl imageLoader;

    @Nullable
    public String imageUrl;

    /**
     * Content margins for a row without an image, read in pixels once per holder. hideImage uses
     * the horizontal value for both the left and the right side.
     */
    public final int noImageHorizontalMargin;
    public final int noImageTopMargin;
    public final int noImageBottomMargin;

    /**
     * Content margins for a row with an image. hideImage uses only the no-image set, so these
     * values are applied elsewhere if at all.
     */
    public final int withImageVerticalMargin;
    public final int withImageStartMargin;
    public final int withImageEndMargin;

    public MtUiDictDefinitionViewHolder(@NonNull BaseUrlsManagerImpl imageLoader,
                                        @NonNull View view) {
        super(view);
        this.imageLoader = imageLoader;

        imageView = view.findViewById(R.id.mt_ui_definition_item_image);
        definitionTextView = view.findViewById(R.id.mt_ui_definition_item_text);
        title = view.findViewById(R.id.mt_ui_definition_item_title);
        content = view.findViewById(R.id.mt_ui_definition_item_content);
        title.setMovementMethod(new MtUiDictMovementMethod(view.getContext()));

        // Dimension sizes are read once here rather than on every bind, because every row built
        // from the same resources gets the same values.
        Resources res = view.getResources();
        noImageHorizontalMargin = res.getDimensionPixelSize(R.dimen.mt_ui_definition_item_text_no_image_margin_horizontal);
        noImageTopMargin = res.getDimensionPixelSize(R.dimen.mt_ui_definition_item_text_no_image_margin_top);
        noImageBottomMargin = res.getDimensionPixelSize(R.dimen.mt_ui_definition_item_text_no_image_margin_bottom);
        withImageVerticalMargin = res.getDimensionPixelSize(R.dimen.mt_ui_definition_item_text_with_image_margin_vertical);
        withImageStartMargin = res.getDimensionPixelSize(R.dimen.mt_ui_definition_item_text_with_image_margin_start);
        withImageEndMargin = res.getDimensionPixelSize(R.dimen.mt_ui_definition_item_text_with_image_margin_end);
    }

    /**
     * Clearing the bitmap drops the image a reused holder may still show, and GONE makes the view
     * take no space, so the content can fill the row.
     */
    public final void hideImage() {
        imageView.setImageBitmap(null);
        imageView.setVisibility(View.GONE);

        // The margins are changed only when the content's params are FrameLayout.LayoutParams, the
        // only type this cast accepts.
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        FrameLayout.LayoutParams frameLayoutParams = layoutParams instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) layoutParams
                : null;

        if (frameLayoutParams != null) {
            frameLayoutParams.setMargins(
                    noImageHorizontalMargin,
                    noImageTopMargin,
                    noImageHorizontalMargin,
                    noImageBottomMargin
            );
        }

        // Setting the params again makes the content view request a new layout, so the margin
        // change takes effect.
        content.setLayoutParams(frameLayoutParams);
    }
}

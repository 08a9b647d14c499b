/*
 * Looks up the crop screen's reject button, done button and croppable image from an already
 * inflated container.
 */
package com.yandex.attachments.common.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.yazeka.R;

import org.jetbrains.annotations.NotNull;

public final class CropScreenBrick$ViewHolder {

    /**
     * Button to reject
     */
    @NotNull
    public final TextView reject;

    /**
     * Button to accept
     */
    @NotNull
    public final TextView done;

    /**
     * The image to crop
     */
    @NotNull
    public final CropableImageView image;

    public CropScreenBrick$ViewHolder(final @NotNull ViewGroup view) {
        reject = view.findViewById(R.id.attach_crop_reject);
        done = view.findViewById(R.id.attach_crop_done);
        image = view.findViewById(R.id.attach_crop_image);
    }
}

/*
 * Holds the crop screen's views, looked up once by id in the container the layout was inflated
 * into.
 */
package com.yandex.attachments.common.ui.crop;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.yazeka.R;

public final class AdvancedCropBrick$ViewHolder
{
    public final CropAreaView area;
    public final ViewGroup bottomContainer;
    public final TextView cancel;
    public final CropAngleWheel rotation;
    public final TextView done;
    public final TextView reset;
    public final ImageView image;

    public AdvancedCropBrick$ViewHolder(final ViewGroup container)
    {
        // findViewById returns null for an id that is not present, leaving that field null; each
        // cast assumes the layout declares the matching view type.
        image = (ImageView) container.findViewById(R.id.crop_image_view);
        area = (CropAreaView) container.findViewById(R.id.crop_area);
        rotation = (CropAngleWheel) container.findViewById(R.id.crop_rotation);
        bottomContainer = (ViewGroup) container.findViewById(R.id.crop_bottom_container);

        cancel  = (TextView) container.findViewById(R.id.crop_cancel);
        done    = (TextView) container.findViewById(R.id.crop_done);
        reset   = (TextView) container.findViewById(R.id.crop_reset);
    }
}

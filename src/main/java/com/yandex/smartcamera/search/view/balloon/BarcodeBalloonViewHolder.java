/*
 * Balloon for a scanned barcode that shows a fixed localized title, an icon chosen by barcode
 * type, and a separate fixed accessibility description. The title, the description and the icon
 * padding are read from resources once, in the constructor. bind runs the simple balloon's bind
 * first and then replaces its text and accessibility text.
 */
package com.yandex.smartcamera.search.view.balloon;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.qrscanner.model.BarcodeType;
import com.yandex.qrscanner.model.QrDataModel;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcamera.search.detection.DetectedObject;
import com.yandex.smartcamera.search.info.ObjectInfo;
import com.yandex.yazeka.R;

public final class BarcodeBalloonViewHolder extends SimpleBalloonViewHolder {

    /**
     * Same text for every barcode; it overwrites the object title that the simple bind sets.
     */
    public final String title;

    /**
     * Read out for accessibility instead of the shown title.
     */
    public final String textDescription;

    public BarcodeBalloonViewHolder(
            View view,
            BalloonViewHolder$ClickListener listener,
            ThemeProvider themeProvider)
    {
        super(view, listener, themeProvider);

        final int compoundPadding = view.getResources().getDimensionPixelSize(
                R.dimen.smartcamera_code_balloon_icon_padding);

        title = view.getResources().getString(R.string.smartcamera_barcode_balloon_text);
        textDescription = view.getResources().getString(R.string
                .smartcamera_barcode_balloon_text_description);

        // Spacing between icon and title is set only once, because bind just swaps the drawable.
        text.setCompoundDrawablePadding(compoundPadding);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Adds a primary text colour tint on the compound icon after the base tint and the text
        // colour.
        text.setCompoundDrawableTintList(
                ColorStateList.valueOf(themeProvider.getTextAndIconsPrimary()));
    }

    @Override
    public final void bind(DetectedObject detectedObject, ObjectInfo objectInfo) {
        // objectInfo must be non-null because the simple bind reads its title, while
        // detectedObject may be null.
        super.bind(detectedObject, objectInfo);

        // A null object, data that is not a QrDataModel, or a missing barcode type each end as a
        // null type.
        final Object data = detectedObject != null
                ? detectedObject.getData()
                : null;

        final QrDataModel qrDataModel = data instanceof QrDataModel
                ? (QrDataModel) data
                : null;

        final BarcodeType barcodeType = qrDataModel != null
                ? qrDataModel.getBarcodeType()
                : null;

        // Only DATA_MATRIX gets its own icon; any other type, including null, uses the linear one.
        final int iconRes = barcodeType == BarcodeType.DATA_MATRIX
                ? R.drawable.smartcamera_barcode_balloon_icon_datamatrix
                : R.drawable.smartcamera_barcode_balloon_icon_linear;

        final Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), iconRes, null);

        // The icon goes on the start side, so it appears on the right in right-to-left layouts.
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        text.setText(title);
        accessibilityText = textDescription;
    }
}

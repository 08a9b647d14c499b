/*
 * Interface for creating an ImageViewHolder around a given view.
 */
package com.yandex.feedback.dialog.attachments.holders;

import android.view.View;

public interface ImageViewHolderFactory {
    ImageViewHolder create(View view);
}

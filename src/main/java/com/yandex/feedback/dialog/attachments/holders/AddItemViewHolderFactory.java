/*
 * Interface for creating an AddItemViewHolder around an already inflated view.
 */
package com.yandex.feedback.dialog.attachments.holders;

import android.view.View;

public interface AddItemViewHolderFactory {
    AddItemViewHolder create_2(View view);
}

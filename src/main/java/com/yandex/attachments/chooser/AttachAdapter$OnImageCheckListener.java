/*
 * Callbacks for when the user checks or unchecks a file's tile.
 */
package com.yandex.attachments.chooser;

import com.yandex.attachments.base.FileInfo;

public interface AttachAdapter$OnImageCheckListener {
    void onImageChecked(FileInfo image);
    void onImageUnchecked(FileInfo image);
}

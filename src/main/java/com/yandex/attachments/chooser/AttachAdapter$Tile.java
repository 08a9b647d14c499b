/*
 * One grid cell: a type and a file, plus its checked state and zero-based order (-1 when
 * unchecked).
 */
package com.yandex.attachments.chooser;

import com.yandex.attachments.base.FileInfo;

public final class AttachAdapter$Tile {
    public final int mType;
    public final FileInfo mFileInfo;

    public boolean mChecked;
    public int mCheckedOrder = -1;

    public AttachAdapter$Tile(int type, FileInfo fileInfo) {
        mType = type;
        mFileInfo = fileInfo;
    }
}

package com.yandex.attachments.common;

import com.yandex.attachments.base.FileInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The files picked in the attachments chooser, shared by its screens for the process: one
 * instance, kept in the order the files were picked.
 */
public final class AttachmentsSelection {
    private static final AttachmentsSelection INSTANCE = new AttachmentsSelection();

    private final LinkedHashSet<FileInfo> mSelectedFiles = new LinkedHashSet<>();

    public static AttachmentsSelection getInstance() {
        return INSTANCE;
    }

    /** The live set: callers add, remove and clear through it. */
    public Set<FileInfo> getSelectedFiles() {
        return mSelectedFiles;
    }

    /** A copy of the selection in the order the files were picked. */
    public ArrayList<FileInfo> getOrderedSelectedFiles() {
        return new ArrayList<>(mSelectedFiles);
    }

    public void select(FileInfo file) {
        mSelectedFiles.add(file);
    }

    public void unselect(FileInfo file) {
        mSelectedFiles.remove(file);
    }
}

/*
 * Keeps an ordered, duplicate-free set of attachments and publishes it to observers as a new list
 * copy, but only when that list differs from the one last published. setValue appends unseen items
 * at the end, while prependAll puts unseen items at the front.
 */
package com.yandex.attachments.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FileInfoLiveData extends LiveData<List<FileInfo>> {

    @NonNull
    public final LinkedHashSet<FileInfo> mAttachments = new LinkedHashSet<>();

    public FileInfoLiveData() {
        super();
    }

    public void prependAll(final List<? extends FileInfo> attaches) {
        if (!attaches.isEmpty()) {
            final Set<FileInfo> filesToInsert = new LinkedHashSet<>(attaches);
            final Set<FileInfo> mAttachments = this.mAttachments;
            filesToInsert.removeAll(mAttachments); // Removing same elements so they will be added to start
            if (!filesToInsert.isEmpty()) {
                final ArrayList<FileInfo> newList = new ArrayList<>(mAttachments);
                newList.addAll(0, filesToInsert); // Inserting items by hand
                mAttachments.clear();
                mAttachments.addAll(newList);
                updateValueIfChanged();
            }
        }
    }

    @Override
    public void setValue(final List<FileInfo> attach) {
        // Items already held keep their place, and nothing is ever removed here.
        mAttachments.addAll(attach);
        updateValueIfChanged();
    }

    public void updateValueIfChanged() {
        final ArrayList<FileInfo> arrayList = new ArrayList<>(mAttachments);
        // List equality compares elements in order, so a reordering alone also republishes.
        if (!arrayList.equals(getValue())) {
            super.setValue(arrayList);
        }
    }
}

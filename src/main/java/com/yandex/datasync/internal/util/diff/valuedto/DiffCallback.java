/*
 * Compares two lists of ValueDto by position. One method decides whether the entries at two
 * indices are the same item, and the other whether their contents can count as unchanged. Both
 * read the lists given at construction, or the empty lists made by the no-argument constructor.
 */
package com.yandex.datasync.internal.util.diff.valuedto;

import com.yandex.datasync.internal.model.FieldChangeType;
import com.yandex.datasync.internal.model.ValueDto;

import java.util.ArrayList;

public final class DiffCallback {

    public final ArrayList originalList;
    public final ArrayList currentList;

    public DiffCallback(final ArrayList originalList, final ArrayList currentList) {
        this.originalList = originalList;
        this.currentList = currentList;
    }

    public DiffCallback() {
        originalList = new ArrayList();
        currentList = new ArrayList();
    }

    public boolean areContentsTheSame(
            final int oldItemPosition,
            final int newItemPosition) {
        // Both positions must be valid indices into their lists, or ArrayList.get throws
        // IndexOutOfBoundsException.
        final ValueDto oldValueDto = (ValueDto) originalList.get(oldItemPosition);
        final ValueDto newValueDto = (ValueDto) currentList.get(newItemPosition);

        final FieldChangeType setChangeType = FieldChangeType.LIST_ITEM_SET;
        // If either entry is marked LIST_ITEM_SET, the contents count as changed whatever the
        // values are.
        return !setChangeType.equals(oldValueDto.getFieldChangeType()) &&
                !setChangeType.equals(newValueDto.getFieldChangeType());
    }

    public boolean areItemsTheSame(
            final int oldItemPosition,
            final int newItemPosition) {
        final ValueDto oldValueDto = (ValueDto) originalList.get(oldItemPosition);
        final ValueDto newValueDto = (ValueDto) currentList.get(newItemPosition);

        // A null original entry is never the same item; otherwise ValueDto.equals decides.
        return oldValueDto != null && oldValueDto.equals(newValueDto);
    }
}

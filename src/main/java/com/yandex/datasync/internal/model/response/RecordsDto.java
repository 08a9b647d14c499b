/*
 * Wraps a settable record list; getItems returns null until setItems has been called.
 */
package com.yandex.datasync.internal.model.response;

import java.util.List;

/**
 * The records of a snapshot.
 */
public final class RecordsDto {
    private List<RecordDto> items;

    public List<RecordDto> getItems() {
        return items;
    }

    public void setItems(List<RecordDto> items) {
        this.items = items;
    }
}

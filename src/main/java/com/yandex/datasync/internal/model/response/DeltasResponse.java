package com.yandex.datasync.internal.model.response;

import java.util.List;

/**
 * The deltas the server sends since a revision.
 */
public final class DeltasResponse {
    private List<DeltaItemDto> items;

    public List<DeltaItemDto> getItems() {
        return items;
    }
}

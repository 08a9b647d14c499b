package com.yandex.datasync.internal.model.response;

import com.yandex.datasync.internal.model.ChangesDto;

import java.util.List;

/**
 * One delta from the server: the revision it brings the database to and its record changes.
 */
public final class DeltaItemDto {
    private long revision;
    private List<ChangesDto> changes;

    public long getRevision() {
        return revision;
    }

    public List<ChangesDto> getChanges() {
        return changes;
    }
}

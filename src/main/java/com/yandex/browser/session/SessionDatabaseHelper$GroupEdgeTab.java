/*
 * Immutable value naming a tab and whether it starts or ends its group chain, read when relinking
 * groups on downgrade.
 */
package com.yandex.browser.session;

import java.util.UUID;

public final class SessionDatabaseHelper$GroupEdgeTab {

    public final UUID id;

    public final boolean isFirst;
    public final boolean isLast;

    public SessionDatabaseHelper$GroupEdgeTab(UUID id, boolean isFirst, boolean isLast) {
        this.id = id;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }
}

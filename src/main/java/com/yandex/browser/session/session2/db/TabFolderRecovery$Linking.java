package com.yandex.browser.session.session2.db;

import java.util.UUID;

/**
 * Linking that used while recover folders structure
 *
 */
public final class TabFolderRecovery$Linking {
    /**
     * Id of the element
     */
    public final UUID id;

    /**
     * Previous element link
     */
    public UUID previous;

    /**
     * Next element link
     */
    public UUID next;

    /**
     * @param id      Element's id
     * @param previous Previous element link
     */
    public TabFolderRecovery$Linking(UUID id, UUID previous) {
        this.id = id;
        this.previous = previous;
        // A new Linking holds only its previous link. next stays null until a caller assigns it.
        next = null;
    }
}

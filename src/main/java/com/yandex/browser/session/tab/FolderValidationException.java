/*
 * Checked exception that carries a message and the list of tab entities involved, and getMessage
 * returns the stored message.
 */
package com.yandex.browser.session.tab;

import java.util.List;

public final class FolderValidationException extends Exception {
    public final String message;
    public final List tabEntities;

    public FolderValidationException(String message, List tabEntities) {
        super(message);
        this.message = message;
        this.tabEntities = tabEntities;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}

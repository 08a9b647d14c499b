package ru.yandex.mt.translate.common.controllers;

/**
 * Intended to work with clipboard in some app
 */
public interface ClipboardController {

    /**
     * Sends {@code text} to clipboard.
     *
     * @param text prepared text to be sent to clipboard
     * @return API response status, if action occurred without any runtime exception
     */
    boolean copy(final String text);

    /**
     * @return some API strategies might imply visual feedback on copying operations - in this case implementation
     * should require to show any one
     */
    boolean needShowNotification();
}

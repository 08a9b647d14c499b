/*
 * Reports a failed creation, passing the operation name and a fixed 0 to ScarabException.
 */
package ru.yandex.se.scarab.api.common;

public final class ScarabObjectCreationException extends ScarabException {
    public ScarabObjectCreationException(String operation) {
        super(operation, 0);
    }
}

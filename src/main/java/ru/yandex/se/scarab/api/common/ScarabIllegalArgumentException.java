/*
 * Reports a bad argument, passing the entity name and a fixed 0 to ScarabException.
 */
package ru.yandex.se.scarab.api.common;

public final class ScarabIllegalArgumentException extends ScarabException {
    public ScarabIllegalArgumentException(String entityName) {
        super(entityName, 0);
    }
}

package ru.yandex.se.scarab.api.common;

import yads.am0;

public final class ScarabIllegalArgumentException extends am0 {
    public ScarabIllegalArgumentException(String entityName) {
        super(entityName, 0);
    }
}

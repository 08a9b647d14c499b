package ru.yandex.se.scarab.api.common;

import yads.am0;

public final class ScarabObjectCreationException extends am0 {
    public ScarabObjectCreationException(String operation) {
        super(operation, 0);
    }
}

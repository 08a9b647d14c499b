package com.yandex.datasync;

import java.util.Locale;

/** The space a database belongs to; its lower-case name is the context part of request paths. */
public enum YDSContext {
    APP;

    public String nameLowerCase() {
        return name().toLowerCase(Locale.US);
    }
}

package com.yandex.datasync;

/** How much data sync writes to the log. */
public enum LogLevel {
    NONE
}

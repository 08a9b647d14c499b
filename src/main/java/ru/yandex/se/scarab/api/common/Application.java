package ru.yandex.se.scarab.api.common;

/**
 * The application an event comes from: its name (a) and its version (b).
 */
public final class Application {
    public final String a;
    public final ApplicationVersion b;

    public Application(String name, ApplicationVersion version) {
        this.a = name;
        this.b = version;
    }
}

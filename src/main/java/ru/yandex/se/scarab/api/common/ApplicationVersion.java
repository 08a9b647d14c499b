package ru.yandex.se.scarab.api.common;

/**
 * An application's version: major (a), minor (b_2), revision (c) and build (d).
 */
public final class ApplicationVersion {
    public final Long a;
    public final Long b_2;
    public final Long c;
    public final Long d;

    public ApplicationVersion(Long major, Long minor, Long revision, Long build) {
        this.a = major;
        this.b_2 = minor;
        this.c = revision;
        this.d = build;
    }
}

package ru.yandex.speechkit;

/**
 * The speaker biometry that native recognition attaches to a {@link Recognition}.
 */
public class Biometry {
}

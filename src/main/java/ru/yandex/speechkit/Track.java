package ru.yandex.speechkit;

/**
 * A piece of music that recognition found.
 */
public class Track {
}

package ru.yandex.video.ab.util;

import java.util.HashMap;

/**
 * Keeps the AB config resolved for each video session id, so a session sees one config for its
 * whole life. Readers and writers of map hold lock.
 */
public final class VsidToAbConfigHolder {
    public final Object lock = new Object();
    public final HashMap<String, Object> map = new HashMap<>();
}

/*
 * Declares a contract with a boolean isNetPerfEnabled() flag and a getClassName() string.
 */
package ru.yandex.video.player.impl;

public interface NetPerfMarker {

    boolean isNetPerfEnabled();

    String getClassName();
}

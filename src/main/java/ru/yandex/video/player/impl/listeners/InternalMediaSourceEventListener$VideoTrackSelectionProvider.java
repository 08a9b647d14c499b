/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package ru.yandex.video.player.impl.listeners;

public interface InternalMediaSourceEventListener$VideoTrackSelectionProvider {}

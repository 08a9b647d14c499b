package ru.yandex.video.player.ui.debug.view.graph;

/**
 * One sample of a debug line graph: its time in milliseconds and its value.
 */
public interface LineGraphView$Event {

    long getTimestamp();

    long getValue();
}

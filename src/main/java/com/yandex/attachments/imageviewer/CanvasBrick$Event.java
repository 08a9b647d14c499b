/*
 * Lists canvas brick events; its single value reports a touch on empty space.
 */
package com.yandex.attachments.imageviewer;

public enum CanvasBrick$Event
{
    EMPTY_SPACE_TOUCHED
}

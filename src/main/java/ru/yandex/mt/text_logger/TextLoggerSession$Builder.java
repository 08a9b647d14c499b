/*
 * Mutable holder for a duration, a keyboard id and version, and a raw list of events.
 */
package ru.yandex.mt.text_logger;

import java.util.List;

public final class TextLoggerSession$Builder {
    public long duration;
    public String keyboardId;
    public String keyboardVersion;
    public List events;
}

package ru.yandex.searchlib.widget.ext;

import java.util.ArrayList;
import java.util.List;

/**
 * The extended widget's default layout: the default lines count, the element ids line by line,
 * and the same ids as one list, line after line. The field names are the ones its readers use.
 */
public class WidgetExtDefaultConfig {
    /** The default lines count. */
    public final int code;
    /** The default element ids, one list per line. */
    public final List<List<String>> protocol;
    /** The default element ids of all lines, in order. */
    public final ArrayList<String> message;

    public WidgetExtDefaultConfig(int linesCount, List<List<String>> elementIdsByLines) {
        code = linesCount;
        protocol = elementIdsByLines;
        message = new ArrayList<>();
        for (List<String> line : elementIdsByLines) {
            message.addAll(line);
        }
    }

    public void start() {
    }

    /** On by default, as the stored "searchline_enabled_default" is read. */
    public boolean isSearchLineEnabled() {
        return true;
    }
}

/*
 * Holds templates already parsed into an insertion-ordered map. toString delegates to the map, so
 * entries print in insertion order.
 */
package ru.yandex.json;

import java.util.LinkedHashMap;

public final class DivTemplates$Parsed implements DivTemplates {
    public final LinkedHashMap templates;

    public DivTemplates$Parsed(LinkedHashMap templates) {
        this.templates = templates;
    }

    @Override
    public final String toString() {
        return this.templates.toString();
    }
}

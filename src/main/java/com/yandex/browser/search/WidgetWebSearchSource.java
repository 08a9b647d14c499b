/*
 * Search source for a widget whose value is "widget_" followed by the id, so id "42" gives
 * "widget_42". Equality and hash use only the id. A null id throws in the constructor's concat.
 */
package com.yandex.browser.search;

public final class WidgetWebSearchSource implements WebSearchSource {

    public final String value;
    public final String widgetId;

    public WidgetWebSearchSource(String str) {
        widgetId = str;
        String concat = "widget_".concat(str);
        value = concat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetWebSearchSource)) {
            return false;
        }
        return widgetId.equals(((WidgetWebSearchSource) obj).widgetId);
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return widgetId.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}

package ru.yandex.searchplugin.widgets;

import ru.yandex.searchlib.widget.ext.WidgetExt;
import ru.yandex.searchlib.widget.ext.WidgetExtSearchLine;
import ru.yandex.searchplugin.BigWidget;
import ru.yandex.searchplugin.ResizeWidget;
import ru.yandex.searchplugin.SmallWidget;
import ru.yandex.searchplugin.Widget;

/**
 * The app's widget provider classes, grouped by widget kind. Moved, values unchanged, out of
 * ru.yandex.searchplugin.utils.Device, which only held them for these readers.
 */
public final class WidgetClasses {
    public static final Class[] NON_VOICE_WIDGET_CLASSES;
    public static final Class[] FOUR_X_ONE_WIDGET_CLASSES;
    public static final Class[] LARGE_WIDGET_CLASSES;

    static {
        NON_VOICE_WIDGET_CLASSES = new Class[]{SmallWidget.class, Widget.class, ResizeWidget.class, BigWidget.class};
        FOUR_X_ONE_WIDGET_CLASSES = new Class[]{Widget.class, ResizeWidget.class};
        LARGE_WIDGET_CLASSES = new Class[]{WidgetExt.class, WidgetExtSearchLine.class, BigWidget.class};
    }

    private WidgetClasses() {
    }
}

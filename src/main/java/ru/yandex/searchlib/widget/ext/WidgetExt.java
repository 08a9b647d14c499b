package ru.yandex.searchlib.widget.ext;

/**
 * The 4x2 search widget with informer lines; all of its behaviour is the base class's.
 */
public class WidgetExt extends BaseResizableWidgetExt {
}

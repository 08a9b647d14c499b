package ru.yandex.searchlib.widget;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

/**
 * An informers provider whose elements fit themselves to the given cell size.
 */
public interface RedesignableMeasurableWidgetInformersProvider extends RedesignableWidgetInformersProvider {

    WidgetElement getWidgetElement(String elementId, InformerData informerData, int cellWidth, int cellHeight, boolean roundedCorners);
}

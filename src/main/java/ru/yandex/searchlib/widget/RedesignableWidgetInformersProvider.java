/*
 * Contract for building widget elements from informer data, with an overload that adds a loading
 * flag. It also supplies sample informer data for a context and an informer-id provider object.
 */
package ru.yandex.searchlib.widget;

import android.content.Context;

import com.yandex.alice.vins.LateinitDirectiveHandlers;

import java.util.Map;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

public interface RedesignableWidgetInformersProvider {

    WidgetElement getWidgetElement(String elementId, InformerData informerData);
    WidgetElement getWidgetElement(String elementId, InformerData informerData, boolean loading);

    Map getInformersSampleData(Context context);

    LateinitDirectiveHandlers getInformerIdsProvider();
}

package com.yandex.browser.tabui;

import java.util.EnumMap;
import java.util.HashMap;

/**
 * The two maps of TabUiComponentViewsManager: the component type each view provider is registered
 * under, and for each type its providers with their own offsets.
 */
public final class ComponentsHolder {
    public final HashMap typeByProvider = new HashMap();
    public final EnumMap componentsByType = new EnumMap(ComponentType.class);
}

package ru.yandex.searchlib.deeplinking;

import java.util.HashMap;

/**
 * The deep link handlers of "searchlib" links, by the link's authority; the null key holds the
 * common handler.
 */
public final class DeepLinkHandlerManager {
    public final HashMap<String, DeepLinkHandler> handlers = new HashMap<>();
}

package ru.yandex.searchlib.informers;

/**
 * Which informers a consumer (the bar, a widget) shows, and whether with their descriptions.
 */
public interface InformersSettings {
    boolean isInformerEnabled(String informerId);

    boolean showDescriptions();
}

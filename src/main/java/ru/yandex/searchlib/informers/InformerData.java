package ru.yandex.searchlib.informers;

/**
 * Data that an informer (weather, traffic, rates, ...) shows; the id names the informer.
 */
public interface InformerData {
    String getId();
}

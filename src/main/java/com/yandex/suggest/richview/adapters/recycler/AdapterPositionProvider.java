package com.yandex.suggest.richview.adapters.recycler;

/**
 * The position a view holder's item has in its adapter now.
 */
public interface AdapterPositionProvider {
    int get();
}

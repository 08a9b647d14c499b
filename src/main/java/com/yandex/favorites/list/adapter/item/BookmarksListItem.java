/*
 * Declares the integer type code that tells list rows apart.
 */
package com.yandex.favorites.list.adapter.item;

public interface BookmarksListItem {
    int getType();
}

/*
 * An empty class with no fields or methods, so it carries no behaviour.
 */
package ru.yandex.searchplugin.morda.div.extensions.debugpanel;

public final class DebugRecyclerViewAdapter$clickHandler$1 {

}

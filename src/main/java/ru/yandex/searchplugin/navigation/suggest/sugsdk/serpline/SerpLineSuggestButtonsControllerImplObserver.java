/*
 * Holds an owning object and an integer selector, both fixed at construction. The buttons
 * controller passes itself with 0.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline;

public final class SerpLineSuggestButtonsControllerImplObserver {
    public final int classId;
    public final Object outer;

    public SerpLineSuggestButtonsControllerImplObserver(Object obj, int i) {
        this.classId = i;
        this.outer = obj;
    }
}

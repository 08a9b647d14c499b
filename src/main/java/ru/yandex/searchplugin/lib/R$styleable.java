/*
 * Holds the attribute resource ids for the IndeterminateArcProgressView styleable.
 */
package ru.yandex.searchplugin.lib;

public abstract class R$styleable {
    public static final int[] IndeterminateArcProgressView = {2130968684, 2130968686, 2130968687};
}

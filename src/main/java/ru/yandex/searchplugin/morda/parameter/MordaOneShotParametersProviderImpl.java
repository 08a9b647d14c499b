/*
 * Holds one mutable, unsynchronized map of parameters with raw key and value types.
 */
package ru.yandex.searchplugin.morda.parameter;

import java.util.HashMap;

public final class MordaOneShotParametersProviderImpl {
    public final HashMap mParameters = new HashMap();
}

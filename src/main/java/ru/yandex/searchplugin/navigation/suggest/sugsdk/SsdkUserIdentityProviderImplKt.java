/*
 * Holds one static set of three cookie names: i, sae and isa.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

public abstract class SsdkUserIdentityProviderImplKt {
    public static final HashSet COOKIES_NAMES_TO_GET = new HashSet((Collection) Arrays.asList(new String[]{"i", "sae", "isa"}));
}

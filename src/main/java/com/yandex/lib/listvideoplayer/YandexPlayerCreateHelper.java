/*
 * Holds a mutable manager reference and an untyped list of listeners, both public.
 */
package com.yandex.lib.listvideoplayer;

import java.util.ArrayList;

public final class YandexPlayerCreateHelper {

    public final ArrayList managerCreateListeners = new ArrayList();
    public ListVideoPlayerManagerImpl manager;

}

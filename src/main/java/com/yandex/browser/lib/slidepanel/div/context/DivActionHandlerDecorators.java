/*
 * Holds a raw list of factories that starts empty and stays mutable, though the field itself is
 * final.
 */
package com.yandex.browser.lib.slidepanel.div.context;

import java.util.ArrayList;

public final class DivActionHandlerDecorators {
    public final ArrayList factories = new ArrayList();
}

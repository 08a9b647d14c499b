/*
 * Wraps one raw ArrayList of variables, stored exactly as passed in.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import java.util.ArrayList;

public final class DivVariables {
    public final ArrayList variables;

    public DivVariables(ArrayList variables) {
        this.variables = variables;
    }
}

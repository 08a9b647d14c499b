/*
 * Creates one DivVariableController when the holder is built and exposes it through a final field.
 */
package com.yandex.browser.lib.slidepanel.div.variables;

import com.yandex.div.core.expression.variables.DivVariableController;

public final class CommonVariablesHolder {
    public final DivVariableController variablesController = new DivVariableController();
}

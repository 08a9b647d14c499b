/*
 * Minimal contract with one operation that registers a controller's variables.
 * BaseVariablesController implements it by declaring any missing variables and then subscribing to
 * changes.
 */
package com.yandex.browser.divntp.variables;

public interface VariablesController {
    void declareVariables();
}

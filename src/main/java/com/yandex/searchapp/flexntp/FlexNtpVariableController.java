/*
 * Marker interface: it adds no members to VariablesController, only a distinct type.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.browser.divntp.variables.VariablesController;

public interface FlexNtpVariableController extends VariablesController {
}

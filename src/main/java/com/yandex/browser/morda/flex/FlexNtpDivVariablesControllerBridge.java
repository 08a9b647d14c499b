/*
 * Mutable holder that shares one DivVariableController, null until the setter class fills it in
 * and null again after activity destroy.
 */
package com.yandex.browser.morda.flex;

import com.yandex.div.core.expression.variables.DivVariableController;

public final class FlexNtpDivVariablesControllerBridge {

  public DivVariableController divVariablesController;

  public FlexNtpDivVariablesControllerBridge() {}
}

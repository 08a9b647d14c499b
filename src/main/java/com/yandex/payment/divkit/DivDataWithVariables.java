/*
 * Immutable holder pairing a parsed DivData with an untyped list, stored unchanged as variables.
 */
package com.yandex.payment.divkit;

import com.yandex.div2.DivData;

import java.util.List;

public final class DivDataWithVariables {
  public final DivData divData;
  public final List variables;

  public DivDataWithVariables(DivData divData, List variables) {
    this.divData = divData;
    this.variables = variables;
  }
}

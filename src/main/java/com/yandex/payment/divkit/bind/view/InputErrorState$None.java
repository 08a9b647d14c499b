package com.yandex.payment.divkit.bind.view;

public final class InputErrorState$None {
  /**
   * Five shared instances, each tagged by a string. Equality is by reference because equals is not
   * overridden, so a new instance with the same string never matches these.
   */
  public static final InputErrorState$None INSTANCE$2 = new InputErrorState$None("wrong_date");
  public static final InputErrorState$None INSTANCE$4 = new InputErrorState$None("wrong_number");
  public static final InputErrorState$None INSTANCE$1 = new InputErrorState$None("wrong_cvv");
  public static final InputErrorState$None INSTANCE$3 = new InputErrorState$None("wrong_date_cvv");
  public static final InputErrorState$None INSTANCE = new InputErrorState$None("none");
  public final String state;

  public InputErrorState$None(String state) {
    this.state = state;
  }
}

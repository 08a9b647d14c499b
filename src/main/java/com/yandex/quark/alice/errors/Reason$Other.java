package com.yandex.quark.alice.errors;

import com.yandex.quark.errors.QuarkError;

/**
 * Holds twenty-three distinct constants, all created once when the class is first initialized. This
 * class declares no equals, so two fields compare equal only when they are the same field.
 */
public final class Reason$Other implements QuarkError.InternalClientError.AbstractReason {
  public static final Reason$Other INSTANCE$1 = new Reason$Other();
  public static final Reason$Other INSTANCE$2 = new Reason$Other();
  public static final Reason$Other INSTANCE$3 = new Reason$Other();
  public static final Reason$Other INSTANCE$4 = new Reason$Other();
  public static final Reason$Other INSTANCE$5 = new Reason$Other();
  public static final Reason$Other INSTANCE$6 = new Reason$Other();
  public static final Reason$Other INSTANCE$7 = new Reason$Other();
  public static final Reason$Other INSTANCE$8 = new Reason$Other();
  public static final Reason$Other INSTANCE$9 = new Reason$Other();
  public static final Reason$Other INSTANCE$10 = new Reason$Other();
  public static final Reason$Other INSTANCE$11 = new Reason$Other();
  public static final Reason$Other INSTANCE$12 = new Reason$Other();
  public static final Reason$Other INSTANCE$13 = new Reason$Other();
  public static final Reason$Other INSTANCE$14 = new Reason$Other();
  public static final Reason$Other INSTANCE$15 = new Reason$Other();
  public static final Reason$Other INSTANCE$16 = new Reason$Other();
  /**
   * The unsuffixed INSTANCE is another distinct constant, not an alias for any numbered one.
   */
  public static final Reason$Other INSTANCE = new Reason$Other();
  public static final Reason$Other INSTANCE$17 = new Reason$Other();
  public static final Reason$Other INSTANCE$18 = new Reason$Other();
  public static final Reason$Other INSTANCE$19 = new Reason$Other();
  public static final Reason$Other INSTANCE$20 = new Reason$Other();
  public static final Reason$Other INSTANCE$21 = new Reason$Other();
  /** A config key that already has a subscriber. */
  public static final Reason$Other ALREADY_SUBSCRIBED = new Reason$Other();
}

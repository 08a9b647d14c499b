package com.yandex.quark.deeplink;

/**
 * Both static instances are created once, when this class is initialised.
 */
public final class DeeplinkWrapper$Companion
{
  public static final DeeplinkWrapper$Companion $$INSTANCE = new DeeplinkWrapper$Companion();
  public static final DeeplinkWrapper$Companion$$ExternalSyntheticLambda0 DUMMY = new DeeplinkWrapper$Companion$$ExternalSyntheticLambda0();
}

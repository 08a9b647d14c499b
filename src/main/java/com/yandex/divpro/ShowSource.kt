/*
 * Closed set of sources a screen is shown from: start, deeplink, or event.
 */
package com.yandex.divpro

public sealed class ShowSource {

  public object Start : ShowSource()

  public class Deeplink : ShowSource()

  public class Event(public val eventId: String) : ShowSource()
}

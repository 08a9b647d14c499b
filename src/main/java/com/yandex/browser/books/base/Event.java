/*
 * Wraps a payload with a mutable flag marking whether it was handled.
 */
package com.yandex.browser.books.base;

public class Event {
  public final Object data;

  public boolean wasHandled;
  public Event(Object data) {
    this.data = data;
  }
}

/*
 * Wraps a value with a wasHandled flag that starts as false.
 */
package com.yandex.browser.books.base;

public class Event<T> {
  public final T data;

  public boolean wasHandled;
  public Event(T data) {
    this.data = data;
  }
}

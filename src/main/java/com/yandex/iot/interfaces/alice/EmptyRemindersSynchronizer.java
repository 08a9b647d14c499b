/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.yandex.iot.interfaces.alice;

public final class EmptyRemindersSynchronizer {
}

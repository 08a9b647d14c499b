/*
 * Declares no members; BaseJsonAdapter keeps its one instance as Companion.
 */
package com.yandex.contacts.json;

public final class BaseJsonAdapter$Companion {
}

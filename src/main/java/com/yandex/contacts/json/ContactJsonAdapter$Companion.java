/*
 * Declares no members; ContactJsonAdapter keeps its one instance as Companion.
 */
package com.yandex.contacts.json;

public final class ContactJsonAdapter$Companion {
}

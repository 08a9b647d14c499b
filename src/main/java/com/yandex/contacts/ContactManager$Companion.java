/*
 * Declares no members; ContactManager keeps its one instance as Companion.
 */
package com.yandex.contacts;

public final class ContactManager$Companion {
}

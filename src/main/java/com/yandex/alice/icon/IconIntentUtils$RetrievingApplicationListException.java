/*
 * Checked exception with no fields or message; only its type carries meaning.
 */
package com.yandex.alice.icon;

public final class IconIntentUtils$RetrievingApplicationListException extends Exception {
}

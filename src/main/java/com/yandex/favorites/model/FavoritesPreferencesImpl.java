/*
 * Declares no fields or methods, so instances carry only their type and Object's behavior.
 */
package com.yandex.favorites.model;

public final class FavoritesPreferencesImpl {
}

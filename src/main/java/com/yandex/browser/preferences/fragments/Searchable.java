/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package com.yandex.browser.preferences.fragments;

public interface Searchable {
}

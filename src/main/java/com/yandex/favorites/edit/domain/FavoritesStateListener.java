/*
 * Declares a callback that receives a favorites count together with a state string.
 */
package com.yandex.favorites.edit.domain;

public interface FavoritesStateListener {

    void onStateReceived(int favoritesCount, String receivedState);
}

/*
 * Holds the injected Optional favorites facade for other code to read.
 */
package com.yandex.browser.favorites;

import com.yandex.yatagan.Optional;

public final class FavoritesHelper {

    public final Optional favoritesFacade;

    public FavoritesHelper(Optional optional) {
        this.favoritesFacade = optional;
    }

}

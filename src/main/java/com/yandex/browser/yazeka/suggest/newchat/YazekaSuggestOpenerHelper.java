/*
 * Keeps an injected Optional state holder in a public final field; the class has no other
 * behavior.
 */
package com.yandex.browser.yazeka.suggest.newchat;

import com.yandex.yatagan.Optional;

public final class YazekaSuggestOpenerHelper {
    
    public final Optional stateHolder;

    public YazekaSuggestOpenerHelper(Optional stateHolder) {
        this.stateHolder = stateHolder;
    }
}

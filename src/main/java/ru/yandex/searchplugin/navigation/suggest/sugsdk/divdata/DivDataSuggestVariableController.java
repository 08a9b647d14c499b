/*
 * Holds a lazily provided div2 context for suggest div data; the constructor only stores it
 * without resolving it.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata;

import androidx.annotation.NonNull;

import com.yandex.yatagan.Lazy;

public final class DivDataSuggestVariableController {
    @NonNull
    public final Lazy div2Context;

    public DivDataSuggestVariableController(@NonNull Lazy div2Context) {
        this.div2Context = div2Context;
    }
}

/*
 * Supplies the activity's ViewModelStore when kind is 0 and its default creation extras otherwise,
 * so one class serves both providers that a ViewModelLazy needs.
 */
package com.yandex.browser.books.tts.bbar;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class BottomBarPlayerViewController$ViewModelSource implements Function0 {
    public final int kind;
    public final ComponentActivity owner;

    public BottomBarPlayerViewController$ViewModelSource(FragmentActivity owner, int i) {
        kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return owner.getViewModelStore();
            default:
                return owner.getDefaultViewModelCreationExtras();
        }
    }
}

package ru.yandex.searchplugin.morda.standalone.states;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The transaction body that removes a morda fragment of the wrong kind for the current factory
 * setting.
 */
public final class ShowMordaStateRemoveFragmentTransaction implements Function1 {
    public final Fragment fragment;

    public ShowMordaStateRemoveFragmentTransaction(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object transaction) {
        ((FragmentTransaction) transaction).remove(fragment);
        return Unit.INSTANCE;
    }
}

package com.yandex.passport.internal.ui.sloth.menu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The error page's back-button action of UserMenuUiController.showError (its kind 13 of the merged
 * androidx Animatable$stop$2, a class in no file): runs the given onBackClicked.
 */
public final class UserMenuUiController$BackClick implements Function1<Continuation<? super Unit>, Object> {
    public final Function0 onBackClicked;

    public UserMenuUiController$BackClick(Function0 onBackClicked) {
        this.onBackClicked = onBackClicked;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        onBackClicked.invoke();
        return Unit.INSTANCE;
    }
}

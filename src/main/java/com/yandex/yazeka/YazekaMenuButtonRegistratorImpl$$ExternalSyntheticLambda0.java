/*
 * Defers a menu-button registration: it captures a registrator and a view, and when the
 * registration event fires it passes that view to the registrator's DefaultMenuController along
 * with a Lazy handle, with null for the last two arguments.
 */
package com.yandex.yazeka;

import android.view.View;

import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonRegistrationListener;
import com.yandex.yatagan.Lazy;


public final /* synthetic */ class YazekaMenuButtonRegistratorImpl$$ExternalSyntheticLambda0 implements MenuButtonRegistrationListener {
    public final /* synthetic */ YazekaMenuButtonRegistratorImpl holder;
    public final /* synthetic */ View view;

    public YazekaMenuButtonRegistratorImpl$$ExternalSyntheticLambda0(YazekaMenuButtonRegistratorImpl holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onRegistrationEvent() {
        // The holder's fields are read when the event fires, not at construction, so registration
        // uses whatever they hold at that moment; the casts throw ClassCastException if they hold
        // other types.
        YazekaMenuButtonRegistratorImpl pair = this.holder;
        DefaultMenuController defaultMenuController = (DefaultMenuController) pair.a;
        Lazy pilotService = (Lazy) pair.b;
        defaultMenuController.registerMenuButton(this.view, pilotService, null, null);
    }
}

/*
 * Function1 whose action is picked by switching_field. A value of 0 treats the argument as a title
 * string and passes it to the controller's updater. Any other value ignores the argument and sets
 * the back button to the cross drawable. Both paths return Unit.
 */
package com.yandex.app.lib.preferences;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SettingsToolbarController$FragmentCreatedListener$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ SettingsToolbarController controller;

    public /* synthetic */ SettingsToolbarController$FragmentCreatedListener$$ExternalSyntheticLambda0(SettingsToolbarController settingsToolbarController, int i) {
        this.switching_field = i;
        this.controller = settingsToolbarController;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (switching_field) {
            case 0:
                {
                    // A non-String argument makes this cast throw ClassCastException; null passes
                    // through to updateTitle.
                    String title = (String) obj;
                    ((zza) controller.updater).updateTitle(title);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // A BackButtonState always carries the toolbar cross drawable.
                    zza updater = (zza) controller.updater;
                    updater.updateBackButton(R.drawable.profile_login_change_user_toolbar_cross);
                    return Unit.INSTANCE;
                }
        }
    }
}

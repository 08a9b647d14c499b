/*
 * Implements both deferred actions of AliceHuaweiStartupController as a single Function0, choosing
 * the action by the id given at construction. Id 0 returns the controller's SharedPreferences
 * named "AliceHuawei". Any other id asks the controller's URI handler for a page and returns Unit.
 */
package ru.yandex.searchplugin.dialog.huawei;

import android.net.Uri;

import com.yandex.browser.uri.handler.UriHandlerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AliceHuaweiStartupController$$ExternalSyntheticLambda0 implements Function0 {
    public final int $r8$classId;
    public final AliceHuaweiStartupController f$0;

    public AliceHuaweiStartupController$$ExternalSyntheticLambda0(AliceHuaweiStartupController controller, int classId) {
        this.$r8$classId = classId;
        this.f$0 = controller;
    }

    @Override
    public final Object invoke() {
        AliceHuaweiStartupController controller = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE. This branch backs the controller's lazy
                // preferences.
                return controller.context.getSharedPreferences("AliceHuawei", 0);
            default:
                // Opens the Alice terms of use.
                ((UriHandlerManager) controller.uriHandler.get()).handleUri(-1, Uri.parse("https://yandex.ru/legal/alice_termsofuse/"));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Grant or denial action passed to the permission request; classId 0 reports true and any other
 * value reports false through handleResult, returning Unit as Function0 requires.
 */
package com.yandex.alice.vins.handlers.permissions.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionResultAction implements Function0 {
    /**
     * Chosen by the creator: 0 for the grant path, 1 for the denial path.
     */
    public final int classId;
    public final PostNotificationsPermissionRequestHandler handler;

    public PermissionResultAction(PostNotificationsPermissionRequestHandler handler, int i) {
        this.classId = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        int i = classId;
        PostNotificationsPermissionRequestHandler handler = this.handler;
        switch (i) {
            case 0:
                handler.handleResult(true);
                return Unit.INSTANCE;
            default:
                handler.handleResult(false);
                return Unit.INSTANCE;
        }
    }
}

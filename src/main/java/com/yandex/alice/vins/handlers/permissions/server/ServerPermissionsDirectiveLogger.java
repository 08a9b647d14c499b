/*
 * Wraps a dialog logger in one public final field, set once by the constructor from an
 * AliceDialogLogger.
 */
package com.yandex.alice.vins.handlers.permissions.server;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogLogger;

public final class ServerPermissionsDirectiveLogger {
    public final DialogLogger logger;

    public ServerPermissionsDirectiveLogger(AliceDialogLogger logger) {
        this.logger = logger;
    }
}

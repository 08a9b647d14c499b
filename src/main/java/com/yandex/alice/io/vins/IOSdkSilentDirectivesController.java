/*
 * Sends a VINS directive to the IO SDK as a text-input request tagged with the current dialog.
 * Each call reads the session, dialog id and model type fresh, packs them into an
 * AliceCommand.SendDirective, and hands that command to the IO use case.
 */
package com.yandex.alice.io.vins;

import com.yandex.alice.AliceHost;
import com.yandex.alice.AliceSessionType;
import com.yandex.alice.DialogId;
import com.yandex.alice.DialogModelTypeProvider;
import com.yandex.alice.DialogSession;
import com.yandex.alice.DialogType;
import com.yandex.alice.io.sdk.AliceCommand;
import com.yandex.alice.io.sdk.IOSdkUseCase;
import com.yandex.alice.model.VinsDirective;

import ru.yandex.quasar.protobuf.VinsRequest;

public final class IOSdkSilentDirectivesController {

    public final IOSdkUseCase ioUseCase;
    public final AliceHost dialogIdProvider;
    public final DialogModelTypeProvider dialogModelTypeProvider;
    public final DialogSession dialogSession;

    public IOSdkSilentDirectivesController(IOSdkUseCase ioUseCase, AliceHost dialogIdProvider, DialogModelTypeProvider dialogModelTypeProvider, DialogSession dialogSession) {
        this.ioUseCase = ioUseCase;
        this.dialogIdProvider = dialogIdProvider;
        this.dialogModelTypeProvider = dialogModelTypeProvider;
        this.dialogSession = dialogSession;
    }

    public final void sendSilentDirective(VinsDirective directive) {
        DialogSession session = this.dialogSession;
        // The directive counts as voice only when the session type is VOICE and silent mode is
        // off; a silent voice session is treated like a text one.
        boolean voiceSession = session.getType() == AliceSessionType.VOICE && !session.silentMode;
        // The dialog id comes from the host's mAliceDependencies field, read on each call rather
        // than at construction.
        DialogId dialogId = (DialogId) this.dialogIdProvider.mAliceDependencies;
        // The request type is always TEXT_INPUT, even when voiceSession is true, and the last two
        // arguments are null.
        AliceCommand.SendDirective aliceCommand$SendDirective = new AliceCommand.SendDirective(directive, voiceSession, (String) dialogId.id, (DialogType) dialogId.type, this.dialogModelTypeProvider.getDialogModelType(), VinsRequest.RequestType.TEXT_INPUT, null, null);
        this.ioUseCase.invoke(aliceCommand$SendDirective);
    }
}

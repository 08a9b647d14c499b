/*
 * Handles a close directive by logging that cloud mode was ended by a close directive and then
 * hiding the cloud behavior controller. The constructor argument picks the directive kind the
 * instance handles: 1 means CLOSE_DIALOG and any other value means CLOSE_ALICE. Both kinds run the
 * same steps in handle.
 */
package com.yandex.alice.ui.cloud2.directives;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.ui.cloud2.AliceCloud2BehaviorController;
import com.yandex.alice.vins.VinsDirectiveHandler;
import com.yandex.yatagan.Lazy;

public final class CloseAliceDirectiveHandler extends VinsDirectiveHandler {
    public final int $r8$classId;
    public final AliceDialogLogger logger;
    /**
     * The controller is requested from this Lazy only inside handle, not when the handler is
     * built.
     */
    public final Lazy viewHolder;

    public CloseAliceDirectiveHandler(AliceDialogLogger aliceDialogLogger, Lazy viewHolder, int i) {
        super(i == 1 ? VinsDirectiveKind.CLOSE_DIALOG : VinsDirectiveKind.CLOSE_ALICE);
        this.$r8$classId = i;
        this.logger = aliceDialogLogger;
        this.viewHolder = viewHolder;
    }

    @Override // com.yandex.alice.vins.VinsDirectiveHandler
    public final void handle(VinsDirective vinsDirective) {
        // Neither branch reads the payload; both log the same stage and then hide.
        switch (this.$r8$classId) {
            case 0:
                this.logger.log(DialogStage.CLOUD_MODE_ENDED_BY_CLOSE_DIRECTIVE);
                ((AliceCloud2BehaviorController) this.viewHolder.get()).hide();
                return;
            default:
                this.logger.log(DialogStage.CLOUD_MODE_ENDED_BY_CLOSE_DIRECTIVE);
                ((AliceCloud2BehaviorController) this.viewHolder.get()).hide();
                return;
        }
    }
}

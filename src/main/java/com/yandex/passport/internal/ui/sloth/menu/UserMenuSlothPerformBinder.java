/*
 * Maps Sloth JavaScript commands to their native performers for the user menu. It holds two
 * performers, one for finishing with an item and one for item clicks. It hands out one of them
 * according to the command's ordinal, and returns null for any other command.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.ItemClickCommandPerformer;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.dependencies.SlothPerformBinder;

public final class UserMenuSlothPerformBinder implements SlothPerformBinder {
    public final FinishWithItemCommandPerformer finishWithItemCommandPerformer;
    public final ItemClickCommandPerformer itemClickCommandPerformer;

    public UserMenuSlothPerformBinder(FinishWithItemCommandPerformer finishWithItemCommandPerformer, ItemClickCommandPerformer itemClickCommandPerformer) {
        this.finishWithItemCommandPerformer = finishWithItemCommandPerformer;
        this.itemClickCommandPerformer = itemClickCommandPerformer;
    }

    public final JsExternalCommandPerformer getPerformerForCommand(int i) {
        JsExternalCommandPerformer jsExternalCommandPerformer;
        // The int command is turned into an ordinal by the helper, and only ordinals 24 and 31 are
        // bound. For example, 24 selects finishWithItemCommandPerformer.
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i);
        if (ordinal == 24) {
            jsExternalCommandPerformer = this.finishWithItemCommandPerformer;
        } else if (ordinal != 31) {
            // Any other ordinal leaves the performer null, so the binder offers no performer for
            // that command.
            jsExternalCommandPerformer = null;
        } else {
            jsExternalCommandPerformer = this.itemClickCommandPerformer;
        }
        if (jsExternalCommandPerformer != null) {
            return jsExternalCommandPerformer;
        }
        return null;
    }
}

/*
 * Binds one player directive kind to a music controller, chosen by an integer class id at
 * construction. The constructor derives the kind through kindOf and stores the id, which handle
 * switches on again. In every branch handle ignores the directive and only calls logError on the
 * controller.
 */
package com.yandex.alice.vins.handlers;

import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.music.StubMusicController;
import com.yandex.alice.vins.VinsDirectiveHandler;

public final class PlayerLikeDirectiveHandler extends VinsDirectiveHandler {

    public PlayerLikeDirectiveHandler(StubMusicController musicController, int classId) {
        super(kindOf(classId));
        this.musicController = musicController;
        this.classId = classId;
    }

    @Override
    public final void handle(VinsDirective directive) {
        // Ids 0 to 8 have their own cases and anything else falls to default, and every branch
        // ends the same way; id 8 alone calls logError twice. To change one id's behaviour, edit
        // its own case.
        switch (classId) {
            case 0:
                this.musicController.logError();
                return;
            case 1:
                musicController.logError();
                return;
            case 2:
                musicController.logError();
                return;
            case 3:
                musicController.logError();
                return;
            case 4:
                musicController.logError();
                return;
            case 5:
                musicController.logError();
                return;
            case 6:
                musicController.logError();
                return;
            case 7:
                musicController.logError();
                return;
            case 8:
                musicController.logError();
                musicController.logError();
                return;
            default:
                musicController.logError();
                return;
        }
    }

    public final StubMusicController musicController;
    public final int classId;

    /**
     * Maps ids 1 to 9 to their player kinds; 0, negative ids and ids above 9 all give PLAYER_LIKE.
     * For example, id 9 yields PLAYER_SHUFFLE here, while handle routes 9 through its default
     * branch.
     */
    private static VinsDirectiveKind kindOf(int classId) {
        switch (classId) {
            case 1:
                return VinsDirectiveKind.PLAYER_CONTINUE;
            case 2:
                return VinsDirectiveKind.PLAYER_DISLIKE;
            case 3:
                return VinsDirectiveKind.PLAYER_NEXT_TRACK;
            case 4:
                return VinsDirectiveKind.PLAYER_ORDER;
            case 5:
                return VinsDirectiveKind.PLAYER_PAUSE;
            case 6:
                return VinsDirectiveKind.PLAYER_PREVIOUS_TRACK;
            case 7:
                return VinsDirectiveKind.PLAYER_REPEAT;
            case 8:
                return VinsDirectiveKind.PLAYER_REPLAY;
            case 9:
                return VinsDirectiveKind.PLAYER_SHUFFLE;
            default:
                return VinsDirectiveKind.PLAYER_LIKE;
        }
    }
}

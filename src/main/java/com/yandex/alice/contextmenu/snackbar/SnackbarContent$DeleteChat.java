/*
 * Provides seven shared snackbar contents, one static instance for each classId from 0 to 6. Two
 * switches map the classId to a message string and to an icon. The default branches cover classId
 * 6 and any value not listed. None of the seven has an action, since the action text and listener
 * are always null. Callers use the static instances, and because equals is not overridden, two
 * contents compare equal only when they are the same instance.
 */
package com.yandex.alice.contextmenu.snackbar;

import com.yandex.yazeka.R;

public final class SnackbarContent$DeleteChat implements SnackbarContent {
    public final int $r8$classId;

    public SnackbarContent$DeleteChat(final int classId) {
        this.$r8$classId = classId;
    }

    public int getText() {
        switch (this.$r8$classId) {
            case 1:
                return R.string.alice_2_no_internet_info;
            case 5:
                return R.string.alice_2_history_error_info;
            case 2:
                return R.string.alice_2_context_menu_chat_created;
            case 0:
                return R.string.alice_2_snackbar_chat_deleted;
            case 3:
                return R.string.alice_2_snackbar_message_deleted;
            case 4:
                return R.string.alice_2_snackbar_dialog_history_cleaned;
            default:
                // Reached by INSTANCE$6 and by any classId not listed above.
                return R.string.alice_2_snackbar_rating_answer;
        }
    }

    public Integer getIcon() {
        switch (this.$r8$classId) {
            case 1:
                return R.drawable.ic_no_internet;
            case 5:
                return R.drawable.history_error_icon;
            case 2:
            case 0:
            case 3:
            case 4:
                // Classes 0, 2, 3 and 4 share one success icon; only the default branch uses the
                // other success drawable.
                return R.drawable.ic_success_v2;
            default:
                return R.drawable.ic_success;
        }
    }

    public Integer getActionText() {
        // A null text here goes with the null listener below, so no instance offers an action.
        return null;
    }

    public DismissListener getActionListener() {
        return null;
    }

    public static final SnackbarContent$DeleteChat INSTANCE$1;
    public static final SnackbarContent$DeleteChat INSTANCE$2;
    /**
     * INSTANCE holds classId 0; each numbered field holds the classId equal to its suffix.
     */
    public static final SnackbarContent$DeleteChat INSTANCE;
    public static final SnackbarContent$DeleteChat INSTANCE$3;
    public static final SnackbarContent$DeleteChat INSTANCE$4;
    public static final SnackbarContent$DeleteChat INSTANCE$5;
    public static final SnackbarContent$DeleteChat INSTANCE$6;

    static {
        INSTANCE$1 = new SnackbarContent$DeleteChat(1);
        INSTANCE$2 = new SnackbarContent$DeleteChat(2);
        INSTANCE = new SnackbarContent$DeleteChat(0);
        INSTANCE$3 = new SnackbarContent$DeleteChat(3);
        INSTANCE$4 = new SnackbarContent$DeleteChat(4);
        INSTANCE$5 = new SnackbarContent$DeleteChat(5);
        INSTANCE$6 = new SnackbarContent$DeleteChat(6);
    }
}

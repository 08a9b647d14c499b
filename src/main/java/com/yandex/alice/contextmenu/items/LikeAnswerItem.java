/*
 * One class serves the like and dislike entries for an assistant answer, chosen by classId. The
 * two constructors take the same types in a different order, and that order alone decides the
 * kind. A click on a dialog message sends a rating directive for its request id when one exists,
 * shows a confirmation snackbar and logs the stage with the request id. Both kinds share all of
 * that and differ only in icon, title, semantic frame name and logged stage.
 */
package com.yandex.alice.contextmenu.items;

import androidx.room.util.DBUtilApp;

import coil.ImageLoader$Builder;

import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory;
import com.yandex.alice.contextmenu.snackbar.SnackbarContent$DeleteChat;
import com.yandex.alice.io.vins.IOSdkSilentDirectivesController;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.alice.model.DialogItem;
import com.yandex.alice.model.RequestId;
import com.yandex.alice.vins.VinsDirectiveHelper;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.yazeka.R;

public final class LikeAnswerItem implements Alice2ContextMenuTextItem {

    // 0 selects the like item, any other value the dislike item.
    public final int classId;
    public final AliceV2SnackbarFactory snackbarFactory;
    public final PrefsProvider alice2AnswerActions;
    public final AliceDialogLogger dialogLogger;
    public final ImageLoader$Builder likeDislikeItemDelegate;

    /**
     * This order, with the logger before the builder, creates the dislike item.
     */
    public LikeAnswerItem(
        AliceV2SnackbarFactory aliceV2SnackbarFactory,
        PrefsProvider prefsProvider,
        AliceDialogLogger aliceDialogLogger,
        ImageLoader$Builder builder
    ) {
        this.classId = 1;
        this.snackbarFactory = aliceV2SnackbarFactory;
        this.alice2AnswerActions = prefsProvider;
        this.dialogLogger = aliceDialogLogger;
        this.likeDislikeItemDelegate = builder;
    }

    /**
     * This order, with the builder before the logger, creates the like item.
     */
    public LikeAnswerItem(
        AliceV2SnackbarFactory aliceV2SnackbarFactory,
        PrefsProvider prefsProvider,
        ImageLoader$Builder builder,
        AliceDialogLogger aliceDialogLogger
    ) {
        this.classId = 0;
        this.snackbarFactory = aliceV2SnackbarFactory;
        this.alice2AnswerActions = prefsProvider;
        this.likeDislikeItemDelegate = builder;
        this.dialogLogger = aliceDialogLogger;
    }

    @Override
    public Integer getIcon() {
        switch (this.classId) {
            case 0:
                return Integer.valueOf(R.drawable.ic_cm_like);
            default:
                return Integer.valueOf(R.drawable.ic_cm_dislike);
        }
    }

    @Override
    public int getTitle() {
        switch (this.classId) {
            case 0:
                return R.string.alice_2_context_menu_good_answer;
            default:
                return R.string.alice_2_context_menu_bad_answer;
        }
    }

    @Override
    public boolean isVisible() {
        // Both kinds use the same visibility rule from the builder, so like and dislike always
        // appear or hide together.
        switch (this.classId) {
            case 0:
                return this.likeDislikeItemDelegate.shouldShowItem();
            default:
                return this.likeDislikeItemDelegate.shouldShowItem();
        }
    }

    @Override
    public void onMenuItemClick(MenuItemInfoHolder menuItemInfo) {
        switch (this.classId) {
            case 0:
                if (menuItemInfo instanceof MenuItemInfoHolder.DialogItemHolder) {
                    DialogItem dialogItem = ((MenuItemInfoHolder.DialogItemHolder) menuItemInfo).item;
                    PrefsProvider prefsProvider = this.alice2AnswerActions;
                    String rId = dialogItem.getRequestId().getStringValue();
                    RequestId id = new RequestId(rId);
                    String requestId = null;
                    // An empty request id is treated as absent: for "" no directive is sent, while
                    // for an id such as r1 the like frame is sent for r1.
                    if (rId.length() <= 0) {
                        id = null;
                    }
                    if (id != null) {
                        requestId = id.getStringValue();
                    }
                    if (requestId != null) {
                        ((IOSdkSilentDirectivesController) prefsProvider.prefs).sendSilentDirective(VinsDirectiveHelper.INSTANCE.createRateAliceResponseDirective(requestId, "alice_response_like_semantic_frame"));
                    }
                    // The snackbar is shown even when no directive went out, so the user sees a
                    // confirmation for an answer with no request id; both kinds pass the same
                    // content and 3000 to make.
                    this.snackbarFactory.make(SnackbarContent$DeleteChat.INSTANCE$6, 3000).show();
                    // The logger's request id is set before log is called so that the entry
                    // carries it; for an empty id the empty string is stored.
                    this.dialogLogger.requestId = dialogItem.getRequestId().getStringValue();
                    this.dialogLogger.log(DialogStage.LIKE_ANSWER);
                    return;
                }
                // Holders other than DialogItemHolder only call DBUtilApp.assertsAreIgnored();
                // they send, show and log nothing.
                DBUtilApp.assertsAreIgnored();
                return;
            default:
                if (menuItemInfo instanceof MenuItemInfoHolder.DialogItemHolder) {
                    DialogItem dialogItem2 = ((MenuItemInfoHolder.DialogItemHolder) menuItemInfo).item;
                    PrefsProvider prefsProvider2 = this.alice2AnswerActions;
                    String rId2 = dialogItem2.getRequestId().getStringValue();
                    RequestId id2 = new RequestId(rId2);
                    String requestId2 = null;
                    // Same empty-id rule as the like branch; only the dislike frame name differs.
                    if (rId2.length() <= 0) {
                        id2 = null;
                    }
                    if (id2 != null) {
                        requestId2 = id2.getStringValue();
                    }
                    if (requestId2 != null) {
                        ((IOSdkSilentDirectivesController) prefsProvider2.prefs).sendSilentDirective(VinsDirectiveHelper.INSTANCE.createRateAliceResponseDirective(requestId2, "alice_response_dislike_semantic_frame"));
                    }
                    this.snackbarFactory.make(SnackbarContent$DeleteChat.INSTANCE$6, 3000).show();
                    this.dialogLogger.requestId = dialogItem2.getRequestId().getStringValue();
                    // Logs DISLIKE_ANSWER after the request id is stored on the logger, in the
                    // same order as the like branch.
                    this.dialogLogger.log(DialogStage.DISLIKE_ANSWER);
                    return;
                }
                DBUtilApp.assertsAreIgnored();
                return;
        }
    }
}

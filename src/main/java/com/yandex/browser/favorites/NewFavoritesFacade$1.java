/*
 * Implements the new-favorites UI-service delegate once for three owners, and every callback
 * switches on the class id given to the constructor. For the facade, adding or removing a card
 * walks the facade's observer list, and errors are ignored. For the snackbar controller, adding a
 * card shows an edit dialog or an "added" snackbar, removing one shows a "deleted" snackbar, and
 * each resets the edit-session timer. Errors show their message in a snackbar. For any other id,
 * every callback just calls notifyFavoritesStateChanged. Only the id decides the branch, so this$0
 * must be of the type that the id's branch casts it to.
 */
package com.yandex.browser.favorites;

import androidx.pdf.compose.PdfViewerKt$$ExternalSyntheticLambda1;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.newfavorites.NewFavoritesSnackbarController;
import com.yandex.browser.newfavorites.NewFavoritesSnackbarController$$ExternalSyntheticLambda1;
import com.yandex.browser.newfavorites.NewFavoritesSnackbars;
import com.yandex.browser.newfavorites.NewFavoritesUIServiceBridge$Delegate;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.favorites.sessionness.edit.EditFavoritesSessionnessManager;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Date;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline.SerpLineSuggestButtonsControllerImpl;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

/**
 * Shared delegate implementation; {@code $r8$classId} selects the owner:
 * 0 - {@link NewFavoritesFacade}, 1 - {@link NewFavoritesSnackbarController},
 * otherwise {@link SerpLineSuggestButtonsControllerImpl}.
 */
public final class NewFavoritesFacade$1 implements NewFavoritesUIServiceBridge$Delegate {
    /**
     * This id is fixed at construction. A mismatched owner fails with a ClassCastException on the
     * first callback.
     */
    public final int $r8$classId;
    public final Object this$0;

    public NewFavoritesFacade$1(Object outer, int classId) {
        $r8$classId = classId;
        this$0 = outer;
    }

    private final void onError$com$yandex$browser$favorites$NewFavoritesFacade$1(int errorType, String genericId, String errorMessage) {}

    @Override
    public final void onCardAdded(String genericId, String type, boolean isFolder, byte[] data) {
        // The type, isFolder and data arguments are used only in case 1. Case 0 and the default
        // branch ignore all arguments.
        switch ($r8$classId) {
            case 0:
                {
                    // Walks the facade's observer list.
                    ObserverList observersList = ((NewFavoritesFacade) this$0).observersList;
                    // Raising mIterationDepth marks the list as being iterated. A path that finds
                    // no non-null entry lowers it again through the decrement-and-compact helper.
                    observersList.mIterationDepth++;
                    ArrayList observers = observersList.mObservers;
                    int size = observers.size();
                    boolean hasObservers = true;
                    boolean depthDecremented = false;
                    int firstIndex = 0;
                    // Skips null slots from the start. With [null, a] this stops at index 1, while
                    // [null, null] or an empty list runs to size.
                    while (firstIndex < size && observers.get(firstIndex) == null) {
                        firstIndex++;
                    }
                    // Finding no non-null entry lowers the depth here. depthDecremented records
                    // this so that the later branch cannot lower it a second time.
                    if (firstIndex >= size) {
                        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observersList);
                        depthDecremented = true;
                        hasObservers = false;
                    }
                    if (hasObservers) {
                        int nextIndex = 0;
                        // Rescans from index 0 with the same rule. The result chooses which of the
                        // two synthetic lambda calls below runs.
                        while (nextIndex < size && observers.get(nextIndex) == null) {
                            nextIndex++;
                        }
                        if (nextIndex >= size) {
                            if (!depthDecremented) {
                                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observersList);
                            }
                            bl0$$ExternalSyntheticLambda0.m$5();
                        } else {
                            mx$$ExternalSyntheticLambda0.m$1();
                        }
                    }
                    return;
                }
            case 1:
                {
                    NewFavoritesSnackbarController controller = (NewFavoritesSnackbarController) this$0;
                    EditFavoritesSessionnessManager sessionnessManager = controller.sessionnessManager;
                    Date endDate = sessionnessManager.endDate;
                    // endDate is reloaded from the stored session end timestamp on every addition.
                    // The -1 default lies before any current time, so with nothing stored the
                    // dialog branch is taken.
                    endDate.setTime(CommonPreferences.getLong("edit_favorites_session_end_time_timestamp", -1L));
                    if (new Date().after(endDate)) {
                        // After the stored end time, showDialog gets the card's data and id.
                        // Before it, only a snackbar is shown, and its action wraps the same id
                        // and data.
                        controller.showDialog(false, data, genericId);
                    } else {
                        NewFavoritesSnackbarController$$ExternalSyntheticLambda1 editAction = new NewFavoritesSnackbarController$$ExternalSyntheticLambda1(controller,
                                genericId, data, 1);
                        NewFavoritesSnackbars snackbars = controller.snackbars;
                        // The snackbar text is the bro_bookmark_added_snackbar_message resource,
                        // resolved through the snackbars' activity when the snackbar is shown.
                        snackbars.showSnackbar(snackbars.activity.getString(R.string.bro_bookmark_added_snackbar_message),
                                new PdfViewerFragment$$ExternalSyntheticLambda2(12, snackbars, editAction));
                    }
                    // The timer is reset on both branches, after the dialog or snackbar has been
                    // requested.
                    sessionnessManager.resetTimer();
                    return;
                }
            default:
                ((SerpLineSuggestButtonsControllerImpl) this$0).notifyFavoritesStateChanged();
                return;
        }
    }

    @Override
    public final void onCardRemoved(String genericId) {
        // Case 0 repeats the same observer-list walk as onCardAdded, and genericId is not passed
        // on to it.
        switch ($r8$classId) {
            case 0:
                {
                    // Walks the facade's observer list.
                    ObserverList observersList = ((NewFavoritesFacade) this$0).observersList;
                    observersList.mIterationDepth++;
                    ArrayList observers = observersList.mObservers;
                    int size = observers.size();
                    boolean hasObservers = true;
                    boolean depthDecremented = false;
                    int firstIndex = 0;
                    while (firstIndex < size && observers.get(firstIndex) == null) {
                        firstIndex++;
                    }
                    if (firstIndex >= size) {
                        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observersList);
                        depthDecremented = true;
                        hasObservers = false;
                    }
                    if (hasObservers) {
                        int nextIndex = 0;
                        while (nextIndex < size && observers.get(nextIndex) == null) {
                            nextIndex++;
                        }
                        if (nextIndex >= size) {
                            if (!depthDecremented) {
                                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observersList);
                            }
                            bl0$$ExternalSyntheticLambda0.m$5();
                        } else {
                            mx$$ExternalSyntheticLambda0.m$1();
                        }
                    }
                    return;
                }
            case 1:
                {
                    NewFavoritesSnackbarController controller = (NewFavoritesSnackbarController) this$0;
                    DefaultMenuController$$ExternalSyntheticLambda2 restoreAction = new DefaultMenuController$$ExternalSyntheticLambda2(controller,
                            8);
                    // Offer restoring only when the helper has something to restore.
                    DefaultMenuController$$ExternalSyntheticLambda2 snackbarAction = controller.bookmarkHelper.restoreAction
                            == null ? null : restoreAction;
                    NewFavoritesSnackbars snackbars = controller.snackbars;
                    // The removal snackbar uses the bro_bookmark_deleted_snackbar_title string.
                    // Its action is whatever the check above left, a restore lambda or null.
                    snackbars.showSnackbar(snackbars.activity.getString(R.string.bro_bookmark_deleted_snackbar_title),
                            new DivPopup$$ExternalSyntheticLambda0(snackbarAction, 6));
                    // As with additions, every removal resets the edit-session timer after the
                    // snackbar.
                    controller.sessionnessManager.resetTimer();
                    return;
                }
            default:
                ((SerpLineSuggestButtonsControllerImpl) this$0).notifyFavoritesStateChanged();
                return;
        }
    }

    @Override
    public final void onError(int errorType, String genericId, String errorMessage) {
        // errorType and genericId are unused in every branch. Only case 1 reads errorMessage,
        // which becomes the snackbar text as it is.
        switch ($r8$classId) {
            case 0:
                break;
            case 1:
                {
                    NewFavoritesSnackbars snackbars = ((NewFavoritesSnackbarController) this$0).snackbars;
                    snackbars.showSnackbar(errorMessage, new PdfViewerKt$$ExternalSyntheticLambda1(snackbars, 3, 8));
                    break;
                }
            default:
                ((SerpLineSuggestButtonsControllerImpl) this$0).notifyFavoritesStateChanged();
                return;
        }
    }
}

/*
 * A single Snackbar callback type serves four owners, chosen by $r8$classId at construction. Ids 0
 * and 2 remove a finished entry from a snackbar entry stack and show whichever entry is then on
 * top. Id 1 forwards timeout (2) and manual (3) dismiss events to a content object. Any other id
 * drops a snackbar from a shared manager collection. this$0 must hold the owner type that its id's
 * branch casts to, otherwise a ClassCastException is thrown.
 */
package ru.yandex.searchplugin.morda;

import androidx.collection.ArrayMap;

import coil.request.RequestService;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.yandex.alice.model.DivContent;
import com.yandex.searchapp.flexntp.snackbar.CardCloseLoginSnackbarController;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.snackbar.YandexSnackarManager;
import ru.yandex.searchplugin.snackbar.YandexSnackbar;

public final class MordaSnackbarBuilder$2 extends Snackbar.Callback {
    /**
     * Fixed per instance; selects which branch runs in onDismissed and onShown.
     */
    public final int $r8$classId;
    public final Object this$0;

    @Override
    public void onShown(Snackbar snackbar) {
        int classId = $r8$classId;
    }

    @Override
    public final void onDismissed(Snackbar bar, int dismissEvent) {
        switch ($r8$classId) {
            case 0:
                onDismissed(dismissEvent, (Snackbar) bar);
                return;
            case 1:
                onDismissed(dismissEvent, (Snackbar) bar);
                return;
            case 2:
                onDismissed(dismissEvent, (Snackbar) bar);
                return;
            default:
                onDismissed(dismissEvent, (Snackbar) bar);
                return;
        }
    }

    public MordaSnackbarBuilder$2(Object owner, int classId) {
        super();
        $r8$classId = classId;
        this$0 = owner;
    }

    private final void onShown$ru$yandex$searchplugin$morda$MordaSnackbarBuilder$2(Snackbar snackbar) {}

    public final void onDismissed(int dismissEvent, Snackbar snackbar) {
        switch ($r8$classId) {
            case 0: {
                // Reaches the controller's entry stack through the dismiss action held by the
                // builder, so mDismissAction must already be set.
                SdkComponentHolder2 entryStack = (SdkComponentHolder2) ((MordaSnackbarController) ((CardCloseLoginSnackbarController) ((MordaSnackbarBuilder) this$0).mDismissAction.f$0).mordaSnackbarController).entries;
                // Removes the type 9 entry unconditionally, then shows whatever entry is now on
                // top, if there is one.
                entryStack.remove(9);
                MordaSnackbarController$Entry top = entryStack.getTop();
                if (top != null) {
                    AccountUserInfo divModule = (AccountUserInfo) entryStack.primary;
                    Snackbar topSnackbar = top.mSnackbar;
                    int topType = top.mType;
                    ((MordaSnackbarController) divModule.missingCardReporter).showSnackbar(topType, topSnackbar);
                }
                return;
            }
            case 1: {
                DivContent systemCallbacks = (DivContent) ((RequestService) this$0).systemCallbacks;
                // Only timeout (2) and manual (3) dismissals are forwarded, each with its own
                // code; swipe, action and consecutive dismissals are ignored.
                if (dismissEvent != 2) {
                    if (dismissEvent == 3) {
                        systemCallbacks.dismiss(3);
                    }
                } else {
                    systemCallbacks.dismiss(2);
                }
                return;
            }
            case 2: {
                SdkComponentHolder2 entryStack = (SdkComponentHolder2) ((MordaSnackbarController) this$0).entries;
                // When the ArrayMap in quaternary is empty, the callback does nothing.
                if (!((ArrayMap) entryStack.quaternary).isEmpty()) {
                    MordaSnackbarController$Entry top = entryStack.getTop();
                    // Acts only if the dismissed snackbar is the current top entry, so a callback
                    // from a snackbar that has already been replaced leaves the stack untouched.
                    // For example, if the top entry has type 5 and its bar is dismissed, entry 5
                    // is removed and the next top entry, if any, is shown.
                    if (top != null && top.mSnackbar == snackbar) {
                        // Unregistered before the stack changes, so this callback is not notified
                        // again by the same snackbar.
                        snackbar.removeCallback(this);
                        entryStack.remove(top.mType);
                        MordaSnackbarController$Entry nextTop = entryStack.getTop();
                        if (nextTop != null) {
                            AccountUserInfo divModule = (AccountUserInfo) entryStack.primary;
                            Snackbar nextSnackbar = nextTop.mSnackbar;
                            int nextType = nextTop.mType;
                            ((MordaSnackbarController) divModule.missingCardReporter).showSnackbar(nextType, nextSnackbar);
                        }
                    }
                }
                return;
            }
            default: {
                // Default branch: removes the snackbar from the manager's static snackbars
                // collection and unregisters this callback, so this instance is not called again.
                YandexSnackbar yandexSnackbar = (YandexSnackbar) this$0;
                YandexSnackarManager.snackbars.remove(yandexSnackbar);
                snackbar.removeCallback(this);
                return;
            }
        }
    }

    /**
     * Case 0 ignores the shown event; every other id defers to the base callback.
     */
    public void onShown(BaseTransientBottomBar bar) {
        switch ($r8$classId) {
            case 0: {
                Snackbar snackbar = (Snackbar) bar;
                return;
            }
            default:
                super.onShown((Snackbar) bar);
                return;
        }
    }
}

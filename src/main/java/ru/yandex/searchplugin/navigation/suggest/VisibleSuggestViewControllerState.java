/*
 * Base for suggest controller states in which the suggest UI is showing. A back press closes the
 * suggests with the reason "back" and consumes the event. On deactivation it runs the subclass
 * hook, then any pending exit process, then closes the result listener's session.
 */
package ru.yandex.searchplugin.navigation.suggest;

public abstract class VisibleSuggestViewControllerState extends SuggestViewControllerState {
    /**
     * Consumed at most once: onDeactivate hands it the result listener and then clears it.
     */
    public VisibleSuggestViewControllerState$ExitProcess mExitProcess;

    public VisibleSuggestViewControllerState(SuggestViewControllerBase suggestViewControllerBase) {
        super(suggestViewControllerBase);
    }

    /**
     * No-op hook that subclasses override; it runs before the exit process and session close.
     */
    public void onDeactivateVisible() {
    }

    @Override
    public final VisibleSuggestViewControllerState asVisibleState() {
        return this;
    }

    @Override
    public final boolean onBackPressed() {
        SuggestViewControllerBase suggestViewControllerBase = (SuggestViewControllerBase) this.container;
        // The closing reason is stored on the controller before hideImpl starts, so the hide path
        // sees it.
        suggestViewControllerBase.mSuggestClosingReason = "back";
        suggestViewControllerBase.hideImpl(new SuggestViewControllerBase$3());
        return true;
    }

    @Override
    public final void onDeactivate() {
        onDeactivateVisible();
        SuggestViewControllerBase suggestViewControllerBase = (SuggestViewControllerBase) this.container;
        SuggestViewControllerState objectPool = suggestViewControllerBase.mState;
        SuggestViewController$SuggestViewResultListener suggestViewResultListener = suggestViewControllerBase.mSuggestViewResultListener;
        VisibleSuggestViewControllerState$ExitProcess visibleSuggestViewControllerState$ExitProcess = this.mExitProcess;
        if (visibleSuggestViewControllerState$ExitProcess != null) {
            visibleSuggestViewControllerState$ExitProcess.onPostHide(suggestViewResultListener);
            this.mExitProcess = null;
        }
        // The session is closed on every deactivation, whether or not an exit process was pending.
        suggestViewResultListener.onCloseSession();
    }
}

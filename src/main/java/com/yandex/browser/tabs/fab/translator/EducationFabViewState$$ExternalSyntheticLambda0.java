/*
 * Runnable that performs one of three education-fab steps on its owning EducationFabViewState,
 * chosen by classId. Id 0 collapses the fab and passes an id 1 runnable as the completion. Id 1
 * switches to RegularFabViewState. Any other id, such as the 2 used on attach, starts watching
 * scrolls and schedules id 0 after 4000 ms.
 */
package com.yandex.browser.tabs.fab.translator;


public final /* synthetic */ class EducationFabViewState$$ExternalSyntheticLambda0
        implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ EducationFabViewState owner;

    public /* synthetic */ EducationFabViewState$$ExternalSyntheticLambda0(final EducationFabViewState owner, final int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 1:
                final FabStateSwitcher s = this.owner.mSwitcher;
                // With no switcher set, the break leaves run without any state change.
                if (s != null) {
                    s.stateHelper.switchToState(RegularFabViewState.class);
                    return;
                }
                break;
                case 0:
                    final EducationFabViewState owner2 =  this.owner;
                    owner2.mEducationModeController.collapseFab(new EducationFabViewState$$ExternalSyntheticLambda0(owner2, 1));
                    return;
                default:
                    final EducationFabViewState owner = this.owner;
                    // The scroll trigger is registered before the delayed collapse is posted, so
                    // either the first scroll or the 4000 ms delay starts the collapse, and both
                    // paths finish with an id 1 runnable.
                    owner.mFabScrollTracker.addObserver(owner.mCollapseTrigger);
                    owner.mHandler.postDelayed(new EducationFabViewState$$ExternalSyntheticLambda0(owner, 0), 4000L);
                    return;
        }
    }
}

package com.yandex.browser.tabs.search2bro;

/**
 * A tab counter observer of TabCounterUpdateObservable: it holds only the object it was built
 * for and its class id; the observable's notifyTabCounterChanged picks the refresh by the id
 * (0 a bottom navigation toolbar, 1 a TabSwitcherCounterUpdater, others a TabsCounterUpdater).
 * TabCounterObserver is the kind-0 form.
 */
public class MordaTabCounterUpdater$$ExternalSyntheticLambda0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ MordaTabCounterUpdater$$ExternalSyntheticLambda0(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$1 = target;
    }
}

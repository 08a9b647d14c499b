/*
 * Passes device rotation on to every reporter registered in ReportManager.sReporters. Each
 * orientation callback walks that shared set and calls onActivityOrientationChanged on each
 * reporter, passing 2 for landscape and 1 for portrait.
 */
package com.yandex.browser;

import com.yandex.browser.ui.OrientationController$OrientationChangeListener;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.HashSet;
import java.util.Iterator;

public final class ReportingOrientationListener implements OrientationController$OrientationChangeListener {
    @Override // com.yandex.browser.ui.OrientationController$OrientationChangeListener
    public final void onRotateToLandscape() {
        // The set is read from the static field on every rotation, so reporters added or removed
        // between rotations are picked up without re-registering this listener.
        HashSet hashSet = (HashSet) ReportManager.sReporters;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            AbstractReporter abstractReporter = (AbstractReporter) it.next();
            abstractReporter.onActivityOrientationChanged(2);
        }
    }

    @Override // com.yandex.browser.ui.OrientationController$OrientationChangeListener
    public final void onRotateToPortrait() {
        HashSet hashSet = (HashSet) ReportManager.sReporters;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            AbstractReporter abstractReporter = (AbstractReporter) it.next();
            abstractReporter.onActivityOrientationChanged(1);
        }
    }
}

/*
 * Runnable that asks the captured tab controller to close. Id 0 closes with CloseTabParams(6), and
 * any other id closes with CloseTabParams(2). AutoIncognitoBridge posts id 0 after hiding the
 * original tab.
 */
package com.yandex.browser.incognito;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.CloseTabParams;

public final class AutoIncognitoDelegateImpl$$ExternalSyntheticLambda0 implements Runnable {
    public final int $r8$classId;
    public final BaseTabController f$0;

    public AutoIncognitoDelegateImpl$$ExternalSyntheticLambda0(BaseTabController controller, int classId) {
        $r8$classId = classId;
        f$0 = controller;
    }

    @Override
    public final void run() {
        switch ($r8$classId) {
            case 0:
                f$0.requestClose(new CloseTabParams(6));
                return;
            default:
                f$0.requestClose(new CloseTabParams(2));
                return;
        }
    }
}

/*
 * Declares three outcome callbacks for a background install task, successful, failed and
 * cancelled, each receiving the task itself.
 */
package com.yandex.lib.dfm.api;

import com.yandex.lib.dfm.foreground.task.DfmBackgroundInstallTask;

public interface DfmLoader$Listener {
    void cancelled(DfmBackgroundInstallTask dfmBackgroundInstallTask);

    void failed(DfmBackgroundInstallTask dfmBackgroundInstallTask);

    void successful(DfmBackgroundInstallTask dfmBackgroundInstallTask);
}

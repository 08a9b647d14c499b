/*
 * Decides whether one kind of consistency event should be reported, combining remote config flags,
 * a check function and two reported-once fields.
 */
package com.yandex.browser.imagecaptioning;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ImageCaptioningFeature;

import kotlin.jvm.functions.Function0;

public final class InconsistencyHandler {

    public final String consistencyName;
    public final Function0 isInconsistency;
    public final String inconsistencyName;

    public boolean alreadyReportedInconsistency = false;
    public boolean alreadyReportedConsistency = false;

    public InconsistencyHandler(String consistencyName, String inconsistencyName, Function0 isInconsistency) {
        this.consistencyName = consistencyName;
        this.inconsistencyName = inconsistencyName;
        this.isInconsistency = isInconsistency;
    }

    /**
     * An inconsistency is reported when its config flag is on and the check returns true; a
     * consistency is reported when its flag is on and the check returns false. In once mode the
     * matching already-reported field must also be false; otherwise the argument must be false.
     * Example: inconsistency flag and once mode on, check true, alreadyReportedInconsistency false
     * gives true. All flags default to false, so nothing is reported unless config enables it. The
     * check can run twice per call, and this method never sets the reported fields.
     */
    public final boolean shouldReport(boolean alreadyReportedAndChanged) {
        ImageCaptioningFeature feature = Features.IMAGE_CAPTIONING;
        if (ConfigCore.getParam_gJ3kvFI(feature, "tbw_report_inconsistency", false)
                && ((Boolean) isInconsistency.invoke()).booleanValue()) {
            if (ConfigCore.getParam_gJ3kvFI(feature, "tbw_report_in_consistency_once", false)) {
                if (!alreadyReportedInconsistency) {
                    return true;
                }
            } else {
                if (!alreadyReportedAndChanged) {
                    return true;
                }
            }
        }
        if (ConfigCore.getParam_gJ3kvFI(feature, "tbw_report_consistency", false)
                && !((Boolean) isInconsistency.invoke()).booleanValue()) {
            if (ConfigCore.getParam_gJ3kvFI(feature, "tbw_report_in_consistency_once", false)) {
                if (!alreadyReportedConsistency) {
                    return true;
                }
            } else {
                if (!alreadyReportedAndChanged) {
                    return true;
                }
            }
        }
        return false;
    }

}

/*
 * Abstract controller hooked into activity creation and destruction that holds a shared
 * MediaMonitorData.
 */
package com.yandex.browser.videobackgrounds;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.ioc.ActivityDestroy;

public abstract class TabBackgroundVideoMonitorController implements ActivityCreate, ActivityDestroy {
    public MediaMonitorData mediaMonitorData;
}

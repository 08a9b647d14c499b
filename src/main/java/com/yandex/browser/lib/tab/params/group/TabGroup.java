/*
 * Read-only view of a tab group: its id, title, color, home info, plus a device id and an integer
 * device type.
 */
package com.yandex.browser.lib.tab.params.group;

import com.yandex.browser.lib.tab.params.group.color.TabGroupColor;

public interface TabGroup {

    public TabGroupId getId();

    public String getTitle();

    public TabGroupColor getColor();

    public TabGroupHomeInfo getHomeInfo();

    public String getDeviceId();

    public int getDeviceType();

}

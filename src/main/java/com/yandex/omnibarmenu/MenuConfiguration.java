package com.yandex.omnibarmenu;

import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo;

import java.util.List;

/**
 * Static list of menu items plus the info used to log this configuration.
 */
public interface MenuConfiguration {
    StaticMenuConfigLogInfo getLogInfo();

    List getMenuItems();
}

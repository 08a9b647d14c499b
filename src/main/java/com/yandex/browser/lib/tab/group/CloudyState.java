/*
 * Six states for tab-group sync, combining whether sync is available or enabled with whether
 * cloudy groups exist.
 */
package com.yandex.browser.lib.tab.group;

public enum CloudyState {

    SYNC_UNAVAILABLE,

    GLOBAL_SYNC_DISABLED,

    GROUP_SYNC_DISABLED_NO_CLOUDY_GROUPS,

    GROUP_SYNC_DISABLED_HAS_CLOUDY_GROUPS,

    NO_CLOUDY_GROUPS,

    HAS_CLOUDY_GROUPS;
}

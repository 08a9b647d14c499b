/*
 * A contract for mapping a dashboard URL to alias info, with null meaning this provider has none.
 */
package com.yandex.browser.dashboard.dashboardservice.alias;

import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.xplat.xflags.VarVertex;

public interface DashboardAliasInfoProvider {
    VarVertex getAliasInfo(DashboardUrl dashboardUrl);
}

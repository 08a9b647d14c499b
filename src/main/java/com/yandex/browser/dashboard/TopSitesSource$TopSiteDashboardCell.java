/*
 * Dashboard cell subclass for top sites that adds nothing.
 */
package com.yandex.browser.dashboard;

class TopSitesSource$TopSiteDashboardCell extends DashboardCell {}

/*
 * Bundles what a morda location-permission request needs: a PermissionResolver, the
 * MordaPermissionsController holding the permission state, a reporter, and a callback object built
 * from this instance.
 */
package com.yandex.browser.morda.permissions;

import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.report.reporter.MordaPermissionsReporter;

public final class MordaPermissionsRequest {

    public final PermissionResolver mResolver;

    public final MordaPermissionsController mController;

    public final MordaPermissionsReporter mReporter;

    public final DataUsageStorage mRequestPermissionsCallback;

    public MordaPermissionsRequest(PermissionResolver resolver,
                                   MordaPermissionsController mController,
                                   MordaPermissionsReporter mReporter) {
        this.mResolver = resolver;
        this.mController = mController;
        this.mReporter = mReporter;
        // This is created last, so the callback receives this with the resolver, controller and
        // reporter already set.
        this.mRequestPermissionsCallback = new DataUsageStorage(this);
    }
}

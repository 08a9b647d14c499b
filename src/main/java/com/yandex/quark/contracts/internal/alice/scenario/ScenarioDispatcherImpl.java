/*
 * Keeps the permission checker and the supported-features source it is given. It also builds a
 * string-keyed map whose only entry, "internal", holds a one-element list. That list contains a
 * request-permission directive processor wired to the context, the Alice instance, the permission
 * requester and the logger.
 */
package com.yandex.quark.contracts.internal.alice.scenario;

import com.yandex.quark.alice.impl.AliceImpl;
import com.yandex.quark.contracts.internal.alice.directive.RequestPermissionDirectiveProcessor;
import com.yandex.quark.contracts.internal.context.QuarkContext;
import com.yandex.quark.contracts.internal.jni.interfaces.SupportedFeatures;
import com.yandex.quark.features.SupportedFeature;
import com.yandex.quark.logger.Logger;
import com.yandex.quark.permissions.PermissionChecker;
import com.yandex.quark.permissions.PermissionRequester;

import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

public final class ScenarioDispatcherImpl {
    /**
     * Raw-typed and insertion-ordered, so iteration yields keys in the order they were put; each
     * value is a list of processors.
     */
    public final LinkedHashMap map;
    public final PermissionChecker permissionChecker;
    public final SupportedFeatures supportedFeatures;

    static {
        CollectionsKt.listOf(new SupportedFeature[]{new SupportedFeature("set_timer"), new SupportedFeature("show_timer")});
    }

    public ScenarioDispatcherImpl(QuarkContext quarkContext, AliceImpl alice, PermissionRequester permissionRequester, PermissionChecker permissionChecker, SupportedFeatures supportedFeatures, Logger logger) {
        this.permissionChecker = permissionChecker;
        this.supportedFeatures = supportedFeatures;
        this.map = new LinkedHashMap();
        // Collections.singletonList gives a fixed-size, unmodifiable list, so adding a second
        // "internal" processor means replacing the whole entry.
        this.map.put("internal", Collections.singletonList(new RequestPermissionDirectiveProcessor(quarkContext, alice, permissionRequester, logger)));
    }
}

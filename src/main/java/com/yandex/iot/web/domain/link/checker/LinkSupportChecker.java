/*
 * Stores a UrlChecker and an IotLinkHandler passed to its constructor. The constructor also builds
 * a list of two function references, to isIotHttpLink and isIotDeeplink of this class, each taking
 * a String and returning a boolean.
 */
package com.yandex.iot.web.domain.link.checker;

import com.yandex.io.all.AllLauncher$initialize$2;
import com.yandex.iot.web.domain.link.IotLinkHandler;
import com.yandex.iot.web.domain.url.UrlChecker;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KFunction;

public final class LinkSupportChecker {
    public final IotLinkHandler deeplinkHandler;
    public final UrlChecker urlChecker;

    public LinkSupportChecker(UrlChecker urlChecker, IotLinkHandler deeplinkHandler) {
        this.urlChecker = urlChecker;
        this.deeplinkHandler = deeplinkHandler;
        CollectionsKt.listOf(new KFunction[]{
                new AllLauncher$initialize$2(1, this, LinkSupportChecker.class, "isIotHttpLink", "isIotHttpLink-hmGENKo(Ljava/lang/String;)Z", 0, 24),
                new AllLauncher$initialize$2(1, this, LinkSupportChecker.class, "isIotDeeplink", "isIotDeeplink-hmGENKo(Ljava/lang/String;)Z", 0, 25)});
    }
}

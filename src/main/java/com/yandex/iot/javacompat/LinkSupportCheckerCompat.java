/*
 * Sets up static link-checking data once, when the class loads. It creates a flavor config and
 * takes the deep-link scheme list from it. It also builds a list of two function references from
 * an instance made in the same static block.
 */
package com.yandex.iot.javacompat;

import com.yandex.io.all.AllLauncher$initialize$2;
import com.yandex.iot.flavor.config.FlavorConfig;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KFunction;

public final class LinkSupportCheckerCompat {

    public static final FlavorConfig flavorConfig;

    public static final List<String> deeplinkSchemes;

    // References to the isIotHttpLink and isIotDeeplink checks
    public static final List<KFunction> criteria;

    static {
        // This instance is passed to both function references below; it is not kept in any field.
        LinkSupportCheckerCompat compat = new LinkSupportCheckerCompat();
        flavorConfig = new FlavorConfig();
        // flavorConfig must be assigned before this line because the scheme list reads its
        // deepLinkScheme. The resulting list is immutable and holds exactly one entry.
        deeplinkSchemes = Collections.singletonList((String) flavorConfig.deepLinkScheme);
        // The two references differ only in the method name, its signature string and the last
        // argument, 20 or 21.
        criteria = CollectionsKt.listOf(new KFunction[]{
                new AllLauncher$initialize$2(1, compat, LinkSupportCheckerCompat.class, "isIotHttpLink",
                        "isIotHttpLink-hmGENKo(Ljava/lang/String;)Z", 0, 20),
                new AllLauncher$initialize$2(1, compat, LinkSupportCheckerCompat.class, "isIotDeeplink",
                        "isIotDeeplink-hmGENKo(Ljava/lang/String;)Z", 0, 21)
        });
    }

}

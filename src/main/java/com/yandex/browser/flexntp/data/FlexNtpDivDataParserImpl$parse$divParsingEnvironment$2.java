/*
 * Supplies DivKit templates by name. It looks first in the DivkitTemplatesSharedData slice of the
 * FlexNtpSharedDataManager's current shared data, then falls back to the superclass lookup. Both
 * get and get$1 follow that order, so callers using either entry point see shared templates first.
 */
package com.yandex.browser.flexntp.data;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.browser.flexntp.FlexNtpSharedDataManager;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.div.DivAction;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div2.DivTemplate;
import com.yandex.divpro.di.NetworkModule;

import flex.core.model.SharedData;
import flex.extension.divkit.DivkitTemplatesSharedData;

import kotlin.jvm.internal.Reflection;

public final class FlexNtpDivDataParserImpl$parse$divParsingEnvironment$2 extends DivAction {
    public final InsideView2 this$0;

    public FlexNtpDivDataParserImpl$parse$divParsingEnvironment$2(InsideView2 anonymousClass2, QueryArgs.ParamMap queryArgs$ParamMap, NetworkModule networkModule) {
        super(29, queryArgs$ParamMap, networkModule);
        this.this$0 = anonymousClass2;
    }

    // Prefers templates from the shared data, falling back to the default lookup.
    @Override // com.yandex.div2.DivTemplateProvider
    public final DivTemplate get(String str) {
        DivkitTemplatesSharedData divkitTemplatesSharedData;
        // Shared data is read on every lookup, so the next call uses a newer value; when it is
        // null the lookup goes straight to the fallback.
        SharedData sharedData = ((FlexNtpSharedDataManager) this.this$0.this$0).sharedData;
        if (sharedData != null) {
            divkitTemplatesSharedData = (DivkitTemplatesSharedData) sharedData.take(Reflection.getOrCreateKotlinClass(DivkitTemplatesSharedData.class));
        } else {
            divkitTemplatesSharedData = null;
        }
        if (divkitTemplatesSharedData != null) {
            DivTemplate template = (DivTemplate) divkitTemplatesSharedData.templates.get(str);
            if (template != null) {
                return template;
            }
        }
        // Reached when the shared data, its template slice or the named template is absent;
        // calling the superclass get$1 directly keeps the lookup from re-entering this override.
        return (DivTemplate) super.get$1(str);
    }

    @Override
    public final JsonTemplate get$1(String str) {
        // Routes this entry point through the shared-data-first lookup as well.
        return get(str);
    }
}

/*
 * Exposes is_outdated as a div variable whose factory holds this controller. Unlike the other
 * controllers, it subscribes in its constructor, observing the morda cache's outdated LiveData
 * with the activity as lifecycle owner. Updates therefore arrive only while the activity is
 * started and stop when it is destroyed.
 */
package com.yandex.browser.divntp.variables;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.yatagan.Lazy;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider;

public final class OutdatedVariablesController extends BaseVariablesController {
    /**
     * Starts false and stays so until some code assigns it; no method in this class writes it.
     */
    public boolean outdated;
    public final Map variablesCreator;

    public OutdatedVariablesController(Lazy divContext, YandexBrowserMainActivity yandexBrowserMainActivity, YandexSearchMordaComponentProvider yandexSearchMordaComponentProvider) {
        super(divContext);
        this.variablesCreator = MapsKt.mapOf(new Pair<>("is_outdated", new OutdatedVariablesController$OutdatedVariable(this)));
        GdprPopupFactoryLambda0 outdatedObserver = new GdprPopupFactoryLambda0(this, 13);
        yandexSearchMordaComponentProvider.getMordaComponent().cacheMordaDataController().isOutdated().observe(yandexBrowserMainActivity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(outdatedObserver, 8));
    }

    @Override // com.yandex.browser.divntp.variables.BaseVariablesController
    public final Map getVariablesCreator() {
        return this.variablesCreator;
    }
}

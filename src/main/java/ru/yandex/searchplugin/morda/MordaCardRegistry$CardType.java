/*
 * Represents one registered card type, holding a wrapper creator created fresh as a WebUiModule
 * for each instance.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.iot.web.di.WebUiModule;
import com.yandex.morda.div2.Div2CardSpec;

public final class MordaCardRegistry$CardType {
    public final WebUiModule wrapperCreator;

    public MordaCardRegistry$CardType(final Div2CardSpec divSpec) {
        this.wrapperCreator = new WebUiModule(6);
    }
}

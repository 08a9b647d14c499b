/*
 * Singleton activation word whose value "yasmina" is what setSpotterWord sends to native code.
 */
package com.yandex.quark.spotter;

import yads.AnalyticsEvent2;

public final class SpotterActivationWord$Arabic$Yasmina extends AnalyticsEvent2 {
    public final static SpotterActivationWord$Arabic$Yasmina INSTANCE = new SpotterActivationWord$Arabic$Yasmina("yasmina", 13);

    public SpotterActivationWord$Arabic$Yasmina(String value, int mask) {
        super(value, mask);
    }
}

/*
 * Contract for one widget promotion route. It reports an id, a clid, an enabled flag, wave
 * parameters and repeat timings, checks whether a spec can be promoted, and promotes it.
 */
package com.yandex.browser.widget.promo.commutator;

import com.yandex.browser.widget.promo.WidgetSpec;
import com.yandex.browser.widget.promo.waver.WidgetPromoterWaveParameters;

public interface WidgetPromoterCommutator {
    
    Object canPromoteWidget(WidgetSpec widgetSpec);
    
    String getClid();
    
    int getId();
    
    long getNextRepeatedPromotionTimeMs();
    
    long getSecondRepeatedPromotionTimeMs();
    
    boolean isEnabled();
    
    PromoteResultCode promoteWidget(WidgetSpec widgetSpec);
    
    WidgetPromoterWaveParameters waveParameters();
}

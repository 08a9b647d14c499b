package com.yandex.pay.widgets.button.stickybutton.metrica.events;

import java.util.Collections;
import java.util.Map;

/**
 * An event of the sticky pay button: Metrica reports it under its name, with its description and
 * its own attributes.
 */
public abstract class StickyEvent {
    /** The sticky button's events carry no attributes beyond the description. */
    public final Map<String, Object> attributes = Collections.emptyMap();

    public abstract String getName();

    public abstract String getDescription();
}

/*
 * A Flag that also carries a static map URI and an int state, with text and uri kept in Flag's two
 * value slots.
 */
package ru.yandex.weatherlib.graphql.model.alert;

import com.yandex.xplat.xflags.Flag;

import java.net.URI;

public final class NowcastAlert extends Flag {
    public final URI staticMapURI;
    public final int state;

    public NowcastAlert(String text, URI uri,
                        URI staticMapURI, int state) {
        // Fixes the Flag type code here, so callers can't choose it. The extra fields are set only
        // after super returns.
        super(28, text, uri);
        this.staticMapURI = staticMapURI;
        this.state = state;
    }
}

/*
 * Pairs a Div2View with the type string naming the cache pool it belongs to.
 */
package flex.section.divkit.cache;

import com.yandex.div.core.view2.Div2View;

public final class CachedDiv2View {
    public final String type;
    public final Div2View view;

    public CachedDiv2View(Div2View div2View, String str) {
        this.type = str;
        this.view = div2View;
    }
}

package ru.yandex.searchlib.widget.ext.elements;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.TrafficInformerData;

/**
 * The traffic (mInformerType 0) or weather element in the rounded corners widget design: traffic
 * draws with the renderer's rounded design (1).
 */
public final class TrafficElementRoundedCornersDesign extends TrafficElement {
    public TrafficElementRoundedCornersDesign(InformerData informerData, int i) {
        super(informerData, i);
    }

    @Override
    public final InformerViewRenderer createRenderer(TrafficInformerData informerData) {
        return new TrafficElement$WidgetTrafficInformerViewRenderer(informerData, 1);
    }
}

/*
 * Draws the traffic informer in widgets by adjusting the rates renderer's text color,
 * traffic-light drawable and value text for each design. getTextColorRes and getValueString check
 * for design 1, but getSemaphoreRes switches on 0, so there any design other than 0 takes the
 * rounded drawables.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.TrafficInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;

public final class TrafficElement$WidgetTrafficInformerViewRenderer extends RatesInformerViewRenderer {

    // 0: default design, 1: rounded corners design
    public final int mDesign;

    public TrafficElement$WidgetTrafficInformerViewRenderer(TrafficInformerData trafficInformerData, int i) {
        super(trafficInformerData, 1);
        this.mDesign = i;
    }

    @Override
    public int getTextColorRes() {
        switch (this.mDesign) {
            case 1:
                return R.color.searchlib_widget_rounded_corners_design_informer_text;
            default:
                return super.getTextColorRes();
        }
    }

    /**
     * str must not be null, since every branch calls str.equals. Design 0 maps GREEN, YELLOW and
     * RED to their drawables and any other level to grey.
     */
    @Override
    public final int getSemaphoreRes(String str) {
        switch (this.mDesign) {
            case 0:
                boolean equals = str.equals("GREEN");
                int i = R.drawable.searchlib_widget_informer_traffic_green;
                if (!equals) {
                    if (str.equals("YELLOW")) {
                        i = R.drawable.searchlib_widget_informer_traffic_yellow;
                    } else if (str.equals("RED")) {
                        i = R.drawable.searchlib_widget_informer_traffic_red;
                    } else {
                        i = R.drawable.searchlib_widget_informer_traffic_grey;
                    }
                }
                return i;
            default:
                // Rounded design: GREEN, YELLOW, RED and GREY get their rounded drawables, and any
                // other level falls back to the maps icon rather than grey; for example, "BLACK"
                // gives searchlib_widget_maps.
                int i2 = R.drawable.searchlib_widget_rounded_corners_design_informer_traffic_grey;
                if (!str.equals("GREEN")) {
                    if (str.equals("YELLOW")) {
                        i2 = R.drawable.searchlib_widget_rounded_corners_design_informer_traffic_yellow;
                    } else if (str.equals("RED")) {
                        i2 = R.drawable.searchlib_widget_rounded_corners_design_informer_traffic_red;
                    } else if (!str.equals("GREY")) {
                        return R.drawable.searchlib_widget_maps;
                    }
                    return i2;
                }
                i2 = R.drawable.searchlib_widget_rounded_corners_design_informer_traffic_green;
                return i2;
        }
    }

    @Override
    public String getValueString(Context context, int i) {
        switch (this.mDesign) {
            case 1:
                // Only 0 through 10 are formatted, by picking the plural form for the count and
                // inserting the number; for example, 3 gives the plural for 3 with 3 filled in,
                // while -1 or 11 get a fixed placeholder string.
                if (i >= 0 && i <= 10) {
                    return String.format(context.getResources().getQuantityString(R.plurals.searchlib_widget_element_traffic_points, i), Integer.valueOf(i));
                }
                return "\u2014";
            default:
                return super.getValueString(context, i);
        }
    }
}

// Stand-in for the maker's legacy DivKit: the legacy card view. The legacy renderer is not rebuilt: the view keeps its data and state and draws no card.
package com.yandex.div.legacy.view;

import android.widget.FrameLayout;

import com.yandex.div.DivData;
import com.yandex.div.legacy.DivContext;

public class DivView extends FrameLayout {
    private DivData divData;
    /** The state last switched to; -1 until one is. */
    public int stateId = -1;

    public DivView(DivContext divContext) {
        super(divContext);
    }

    public DivData getDivData() {
        return divData;
    }

    public void setData(DivData divData) {
        this.divData = divData;
    }

    public void switchToState(int stateId) {
        this.stateId = stateId;
    }
}

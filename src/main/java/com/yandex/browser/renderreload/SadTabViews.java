package com.yandex.browser.renderreload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.yazeka.R;

/**
 * Builds the sad tab view shown when a page's renderer is gone (moved out of ContextAwareAppKt,
 * body unchanged).
 */
public final class SadTabViews {
    private SadTabViews() {
    }

    public static View createSadTabView(Context context, View.OnClickListener onClickListener) {
        // Inflated without a parent, so the caller must attach the returned view.
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.sad_tab, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.sad_tab_title)).setText(R.string.sad_tab_title);
        ((TextView) inflate.findViewById(R.id.sad_tab_message)).setText(context.getString(R.string.sad_tab_message));
        Button button = (Button) inflate.findViewById(R.id.sad_tab_button);
        button.setText(R.string.sad_tab_reload_label);
        button.setOnClickListener(AsmOnClick.wrapClickListener(onClickListener));
        return inflate;
    }
}

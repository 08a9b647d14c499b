package com.yandex.browser.suggest;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.richview.adapters.holders.SsdkSuggestIconProvider;
import com.yandex.yazeka.R;

public class SsdkBroSuggestIconProvider extends SsdkSuggestIconProvider {
    public final boolean mIsFacelift2025;

    public SsdkBroSuggestIconProvider(Context context) {
        super(context);
        SsdkCutFeature feature = Features.SSDK_THEME;
        this.mIsFacelift2025 = ConfigCore.getParam_gJ3kvFI(feature, "facelift_2025", false);
    }

    @Override
    public Drawable getDrawable(BaseSuggest baseSuggest) {
        int suggestType = baseSuggest.getType();
        if (suggestType != 1 && suggestType != 3 && suggestType != 4) {
            if (suggestType == 8 || suggestType == 9) {
                return this.mIsFacelift2025
                    ? getIcon(R.drawable.suggest_richview_ic_copy_facelift_2025)
                    : getIcon(R.drawable.suggest_richview_ic_clipboard);
            }
        } else {
            String src = baseSuggest.mServerSrc;
            if (src != null) {
                char c = 65535;
                int drawableId = 0;
                switch (src) {
                    case "LocalHistory":
                        c = '\u0000';
                        break;
                    case "NAVHISTORY":
                        c = '\u0001';
                        break;
                    case "NAVHISTORY_TITLE":
                        c = '\u0002';
                        break;
                    case "BOOKMARK":
                        c = 3;
                        break;
                    case "BOOKMARK_TITLE":
                        c = 4;
                        break;
                    default:
                        break;
                }
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                        drawableId = R.drawable.suggest_richview_ic_history;
                        break;
                    case 3:
                    case 4:
                        drawableId = R.drawable.bro_ic_bookmark;
                        break;
                }
                if (drawableId != 0) {
                    return getIcon(drawableId);
                }
            }
        }
        return null;
    }
}

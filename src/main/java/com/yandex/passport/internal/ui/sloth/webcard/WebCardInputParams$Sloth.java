package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.sloth.data.SlothParams;

public final class WebCardInputParams$Sloth extends WebCardInputParams {
    public final SlothParams slothParams;

    /**
     * Stores the given params unchanged, and a null is not rejected here.
     */
    public WebCardInputParams$Sloth(SlothParams slothParams) {
        this.slothParams = slothParams;
    }
}

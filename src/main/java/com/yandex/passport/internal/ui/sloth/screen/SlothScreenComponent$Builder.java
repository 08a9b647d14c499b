package com.yandex.passport.internal.ui.sloth.screen;

import com.yandex.passport.sloth.data.SlothParams;

import java.util.Map;

/**
 * Params and the header map are set before build(). The setters return the builder.
 */
public interface SlothScreenComponent$Builder {
    SlothScreenComponent build();

    SlothScreenComponent$Builder setSlothHeaders(Map headers);

    SlothScreenComponent$Builder setSlothParams(SlothParams slothParams);
}

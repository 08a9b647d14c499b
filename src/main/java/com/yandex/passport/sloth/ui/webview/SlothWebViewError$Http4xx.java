package com.yandex.passport.sloth.ui.webview;

public final class SlothWebViewError$Http4xx extends SlothWebViewError {
    public static final SlothWebViewError$Http4xx INSTANCE = new SlothWebViewError$Http4xx();
    /**
     * No equals override: the three instances differ only by reference.
     */
    public static final SlothWebViewError$Http4xx FILES_INSTANCE = new SlothWebViewError$Http4xx();
    public static final SlothWebViewError$Http4xx OPEN_ID_INSTANCE = new SlothWebViewError$Http4xx();
}

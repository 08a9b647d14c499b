package com.yandex.auth.browser.impl;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int bro_am_client_id = 2132083737;
        public static int bro_am_client_secret = 2132083738;
        public static int bro_am_test_client_id = 2132083739;
        public static int bro_am_test_client_secret = 2132083740;
    }
}

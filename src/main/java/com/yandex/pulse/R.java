package com.yandex.pulse;

public final class R {

    private R() {
    }

    public static final class integer {

        public static int me_min_screen_width_bucket = 0x7f0c0071;

        private integer() {
        }
    }

}

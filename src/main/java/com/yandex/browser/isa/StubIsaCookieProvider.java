/*
 * Returns the ISA cookie value according to classId. The shared INSTANCE uses 0 and always yields
 * null. Any other classId reads "local_isa_cookie" from common preferences, with null as the
 * default.
 */
package com.yandex.browser.isa;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

public final class StubIsaCookieProvider implements IsaCookieProvider {
    public static final StubIsaCookieProvider INSTANCE = new StubIsaCookieProvider(0);
    public final int classId;

    public StubIsaCookieProvider(int i) {
        this.classId = i;
    }

    @Override // com.yandex.browser.isa.IsaCookieProvider
    public final String getValue() {
        switch (this.classId) {
            case 0:
                return null;
            default:
                return CommonPreferences.getStringImpl("local_isa_cookie", null);
        }
    }
}

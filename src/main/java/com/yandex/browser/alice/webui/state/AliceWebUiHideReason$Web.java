/*
 * A value-type hide reason that carries a close method string and never animates.
 */
package com.yandex.browser.alice.webui.state;

public final class AliceWebUiHideReason$Web implements AliceWebUiHideReason {
    public final String closeMethod;

    public AliceWebUiHideReason$Web(String str) {
        this.closeMethod = str;
    }

    /**
     * Equal when obj is the same object, or another Web whose closeMethod is equal. A null
     * closeMethod on this side throws NullPointerException here, and also in hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AliceWebUiHideReason$Web) {
                AliceWebUiHideReason$Web web = (AliceWebUiHideReason$Web) obj;
                if (this.closeMethod.equals(web.closeMethod)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.closeMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "Web(closeMethod=" + this.closeMethod + ")";
    }

    @Override // com.yandex.browser.alice.webui.state.AliceWebUiHideReason
    public final boolean isAnimated() {
        return false;
    }
}

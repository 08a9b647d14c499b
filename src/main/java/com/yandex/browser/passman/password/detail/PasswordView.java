/*
 * An EditView with a visibility toggle whose click handling, image, alpha, description and enabled
 * state can be set.
 */
package com.yandex.browser.passman.password.detail;

import androidx.core.util.Consumer;

public interface PasswordView extends EditView {
    void setOnToggleClickListener(Consumer<PasswordView> listener);

    void setPasswordVisibilityEnabled(boolean z);

    void setToggleAlpha(float f);

    void setToggleContentDescription(String str);

    void setToggleImage(int i);
}

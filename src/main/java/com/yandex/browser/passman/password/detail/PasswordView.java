package com.yandex.browser.passman.password.detail;

/**
 * EditView with a password visibility toggle whose image, alpha and description are set by the
 * caller.
 */
public interface PasswordView extends EditView {
    void setOnToggleClickListener(PasswordViewController$$ExternalSyntheticLambda0 passwordViewController$$ExternalSyntheticLambda0);

    void setPasswordVisibilityEnabled(boolean z);

    void setToggleAlpha(float f);

    void setToggleContentDescription(String str);

    void setToggleImage(int i);
}

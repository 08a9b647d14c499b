package com.yandex.passport.internal.ui.lang;

import android.content.Context;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.helper.LocaleHelper;

/** The preferred locale's language when the application sets one, else the resources' language. */
public final class UiLanguageProviderImpl implements UiLanguageProvider {
    private final ContextUtils contextUtils;

    public UiLanguageProviderImpl(Context context, LocaleHelper localeHelper) {
        this.contextUtils = new ContextUtils(context, localeHelper);
    }

    @Override
    public String getUiLanguage() {
        return contextUtils.getUiLanguage();
    }
}

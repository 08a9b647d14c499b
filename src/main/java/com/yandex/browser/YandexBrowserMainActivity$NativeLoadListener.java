package com.yandex.browser;

import com.yandex.browser.ui.rootlayout.PostPreDrawListener;
import com.yandex.browser.ui.rootlayout.WindowHelper;

import ru.yandex.json.BaseHomeParser;

/**
 * The main activity's post-pre-draw load hook (once kind 1 of WindowHelper$PostDrawEventWatcher):
 * starts the native load after the first frame.
 */
public final class YandexBrowserMainActivity$NativeLoadListener extends PostPreDrawListener {

    public YandexBrowserMainActivity$NativeLoadListener(BaseHomeParser baseHomeParser) {
        super(baseHomeParser, 1);
    }

    @Override
    public void onPostPreDraw() {
        PostPreDrawListener postPreDrawListener = this;
        BaseHomeParser baseHomeParser = (BaseHomeParser) postPreDrawListener.owner;
        WindowHelper windowHelper2 = (WindowHelper) baseHomeParser.mRequestUri;
        windowHelper2.removeOnPostDrawListener(postPreDrawListener);
        baseHomeParser.startNativeLoad(true);
    }
}

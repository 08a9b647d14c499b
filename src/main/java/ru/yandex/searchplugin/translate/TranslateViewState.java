/*
 * Plain mutable holder for the translate screen's image, auto-rotate, language-pair, selection and
 * language-detection state.
 */
package ru.yandex.searchplugin.translate;

import android.net.Uri;

public final class TranslateViewState {
    public Uri imageUri;
    public boolean imageAutoRotateEnabled;
    public String sourceLang;
    public String targetLang;
    public boolean sourceSelected;
    public boolean langDetectEnabled;
}

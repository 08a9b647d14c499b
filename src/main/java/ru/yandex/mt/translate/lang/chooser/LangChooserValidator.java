/*
 * Decides, one language code at a time, whether the chooser accepts that language.
 */
package ru.yandex.mt.translate.lang.chooser;

public interface LangChooserValidator
{

    boolean isValidLang(String langCode);

}

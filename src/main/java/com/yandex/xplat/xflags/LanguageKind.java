/*
 * Language codes; toString returns the lowercase code, so concatenation yields "en", not "En".
 */
package com.yandex.xplat.xflags;

public enum LanguageKind {
    En("en"),
    Ru("ru"),
    Uk("uk"),
    Tr("tr"),
    Be("be"),
    Uz("uz"),
    Other("other");
    
    public final String value;

    private LanguageKind(String str) {
        this.value = str;
    }

    public String toString() {
        return this.value;
    }
}

package ru.yandex.searchplugin.translate.dagger;

import java.util.List;

/**
 * Language-direction checker of the word dictionary (kind 0) and word examples (kind 3): holds the
 * translate directions read from resources; readers test a direction with f$0.contains(dir).
 */
public final class TranslateModule$$ExternalSyntheticLambda3 {
    public final List<String> f$0;
    public final int $r8$classId;

    public TranslateModule$$ExternalSyntheticLambda3(List<String> list, int i) {
        this.f$0 = list;
        this.$r8$classId = i;
    }
}

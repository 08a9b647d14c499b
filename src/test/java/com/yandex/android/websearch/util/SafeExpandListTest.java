package com.yandex.android.websearch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class SafeExpandListTest {

    @Test
    public void theDomainListSettingExpandsEachItemsBraces() throws Exception {
        assertEquals(Arrays.asList("yandex.ru", "yandex.by", "m.ya.ru", "m.yandex.ru"),
                Safe.expandList("yandex.{ru|by}, m.{ya|yandex}.ru"));
    }

    @Test
    public void anUnclosedBraceOrAnOverlongExpansionIsABadFormat() {
        assertThrows(BraceExpansionFormat$BadFormatException.class, () -> Safe.expandList("yandex.{ru|by"));
        // 15 times 15 alternatives give 225 names, past the 200 limit.
        String fifteen = "{a|b|c|d|e|f|g|h|i|j|k|l|m|n|o}";
        assertThrows(BraceExpansionFormat$BadFormatException.class, () -> Safe.expandList(fifteen + fifteen));
    }
}

/*
 * Supplier whose get result depends on the $r8$classId fixed at construction. Case 0 builds a new
 * TranslateConfigParser(1), case 6 reports whether the side informers have expired, and cases 7 to
 * 9 build new StartupBlockParser CountryInfo, QueryHost and ChangeLog objects. Any id outside 0 to
 * 9 returns an empty string. YandexTextTranslator creates it with id 0, and
 * TextTranslatorResponseOnlineTask only checks that reference for null.
 */
package ru.yandex.mt.text_translator;

import J.N;

import androidx.core.util.Supplier;

import ru.yandex.mt.translate.config.TranslateConfigParser;
import ru.yandex.searchlib.SearchLib;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibImpl;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchplugin.settings.config.ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$ChangeLog;
import ru.yandex.searchplugin.settings.config.ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$CountryInfo;
import ru.yandex.searchplugin.settings.config.ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$QueryHost;

public final /* synthetic */ class YandexTextTranslator$$ExternalSyntheticLambda0 implements Supplier {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ YandexTextTranslator$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return new TranslateConfigParser(1);
            case 1:
                return N.MpGoxcsy();
            case 2:
                return N.M2UT8X00();
            case 3:
                return N.MvHV8Mm4();
            case 4:
                return N.Mv4wHoTl();
            case 5:
                return N.MVsUUby2();
            case 6:
                int i = SearchLib.$r8$clinit;
                SearchLibImpl impl = SearchLibCommon.impl();
                // Returns a boxed Boolean, so callers of get must cast according to the id they
                // chose.
                return Boolean.valueOf(impl.mInformersUpdater.areSideInformersExpired((CombinedInformersSettings) impl.mInformerConsumers.a));
            case 7:
                return new ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$CountryInfo();
            case 8:
                return new ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$QueryHost();
            case 9:
                return new ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$ChangeLog();
            default:
                return "";
        }
    }
}

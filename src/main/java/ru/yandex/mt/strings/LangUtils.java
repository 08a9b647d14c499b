/*
 * Maps language codes to Android string resource ids for display names, and to two-letter country
 * codes, using three constant lookup tables built once when the class loads. The two int-returning
 * helpers look a code up in one of the name tables and turn a missing entry into 0, so callers get
 * a primitive id instead of a nullable Integer. The country table is only a public field, and no
 * method here reads it. Keys must match exactly, including case and suffixes such as "-BR" or
 * "-Latn", and the input is not normalised in any way.
 */
package ru.yandex.mt.strings;

import com.yandex.yazeka.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Holds only static members; declaring it abstract keeps it from being instantiated directly, and
 * nothing here needs an instance. All state lives in the three final maps, which are filled during
 * class initialisation before any helper can run, so the helpers never see a partly built table.
 */
public abstract class LangUtils {

    /**
     * Full table of display-name resources, one per supported code, and the source for
     * getLangTitle. Kotlin's mapOf keeps the pairs in the order written here when iterated, and if
     * a code were listed twice the later pair would replace the earlier one, so adding a code
     * means adding exactly one pair. Keys are not uniform: most are two letters, but entries such
     * as "ceb", "kazlat", "pt-BR", "sr-Latn" and "uzbcyr" are longer, and a lookup with "pt-br" or
     * "PT-BR" finds nothing.
     */
    public static final Map<String, Integer> LANG_MAP = MapsKt.mapOf(
        TuplesKt.to("af", R.string.mt_language_afr),
        TuplesKt.to("am", R.string.mt_language_amh),
        TuplesKt.to("ar", R.string.mt_language_ara),
        TuplesKt.to("az", R.string.mt_language_aze),
        TuplesKt.to("ba", R.string.mt_language_bak),
        TuplesKt.to("be", R.string.mt_language_bel),
        TuplesKt.to("bg", R.string.mt_language_bul),
        TuplesKt.to("bn", R.string.mt_language_ben),
        TuplesKt.to("bs", R.string.mt_language_bos),
        TuplesKt.to("ca", R.string.mt_language_cat),
        TuplesKt.to("ceb", R.string.mt_language_ceb),
        TuplesKt.to("cs", R.string.mt_language_ces),
        TuplesKt.to("cv", R.string.mt_language_chv),
        TuplesKt.to("cy", R.string.mt_language_cym),
        TuplesKt.to("da", R.string.mt_language_dan),
        TuplesKt.to("de", R.string.mt_language_deu),
        TuplesKt.to("el", R.string.mt_language_ell),
        TuplesKt.to("emj", R.string.mt_language_emj),
        TuplesKt.to("en", R.string.mt_language_eng),
        TuplesKt.to("eo", R.string.mt_language_epo),
        TuplesKt.to("es", R.string.mt_language_spa),
        TuplesKt.to("et", R.string.mt_language_est),
        TuplesKt.to("eu", R.string.mt_language_eus),
        TuplesKt.to("fa", R.string.mt_language_fas),
        TuplesKt.to("fi", R.string.mt_language_fin),
        TuplesKt.to("fr", R.string.mt_language_fra),
        TuplesKt.to("ga", R.string.mt_language_gle),
        TuplesKt.to("gd", R.string.mt_language_gla),
        TuplesKt.to("gl", R.string.mt_language_glg),
        TuplesKt.to("gu", R.string.mt_language_guj),
        TuplesKt.to("he", R.string.mt_language_heb),
        TuplesKt.to("hi", R.string.mt_language_hin),
        TuplesKt.to("hr", R.string.mt_language_hrv),
        TuplesKt.to("ht", R.string.mt_language_hat),
        TuplesKt.to("hu", R.string.mt_language_hun),
        TuplesKt.to("hy", R.string.mt_language_hye),
        TuplesKt.to("id", R.string.mt_language_ind),
        TuplesKt.to("is", R.string.mt_language_isl),
        TuplesKt.to("it", R.string.mt_language_ita),
        TuplesKt.to("ja", R.string.mt_language_jpn),
        TuplesKt.to("jv", R.string.mt_language_jav),
        TuplesKt.to("ka", R.string.mt_language_kat),
        TuplesKt.to("kazlat", R.string.mt_language_kazlat),
        TuplesKt.to("kk", R.string.mt_language_kaz),
        TuplesKt.to("km", R.string.mt_language_khm),
        TuplesKt.to("kn", R.string.mt_language_kan),
        TuplesKt.to("ko", R.string.mt_language_kor),
        TuplesKt.to("kv", R.string.mt_language_kom),
        TuplesKt.to("ky", R.string.mt_language_kir),
        TuplesKt.to("la", R.string.mt_language_lat),
        TuplesKt.to("lb", R.string.mt_language_ltz),
        TuplesKt.to("lo", R.string.mt_language_lao),
        TuplesKt.to("lt", R.string.mt_language_lit),
        TuplesKt.to("lv", R.string.mt_language_lav),
        TuplesKt.to("mg", R.string.mt_language_mlg),
        TuplesKt.to("mhr", R.string.mt_language_mhr),
        TuplesKt.to("mi", R.string.mt_language_mri),
        TuplesKt.to("mk", R.string.mt_language_mkd),
        TuplesKt.to("ml", R.string.mt_language_mal),
        TuplesKt.to("mn", R.string.mt_language_mon),
        TuplesKt.to("mr", R.string.mt_language_mar),
        TuplesKt.to("mrj", R.string.mt_language_mrj),
        TuplesKt.to("ms", R.string.mt_language_msa),
        TuplesKt.to("mt", R.string.mt_language_mlt),
        TuplesKt.to("my", R.string.mt_language_mya),
        TuplesKt.to("ne", R.string.mt_language_nep),
        TuplesKt.to("nl", R.string.mt_language_nld),
        TuplesKt.to("no", R.string.mt_language_nor),
        TuplesKt.to("os", R.string.mt_language_oss),
        TuplesKt.to("pa", R.string.mt_language_pan),
        TuplesKt.to("pap", R.string.mt_language_pap),
        TuplesKt.to("pl", R.string.mt_language_pol),
        TuplesKt.to("pt", R.string.mt_language_por),
        TuplesKt.to("pt-BR", R.string.mt_language_pt_br),
        TuplesKt.to("ro", R.string.mt_language_ron),
        TuplesKt.to("ru", R.string.mt_language_rus),
        TuplesKt.to("sah", R.string.mt_language_sah),
        TuplesKt.to("si", R.string.mt_language_sin),
        TuplesKt.to("sjn", R.string.mt_language_sjn),
        TuplesKt.to("sk", R.string.mt_language_slk),
        TuplesKt.to("sl", R.string.mt_language_slv),
        TuplesKt.to("sq", R.string.mt_language_sqi),
        TuplesKt.to("sr", R.string.mt_language_srp),
        TuplesKt.to("sr-Latn", R.string.mt_language_sr_latn),
        TuplesKt.to("su", R.string.mt_language_sun),
        TuplesKt.to("sv", R.string.mt_language_swe),
        TuplesKt.to("sw", R.string.mt_language_swa),
        TuplesKt.to("ta", R.string.mt_language_tam),
        TuplesKt.to("te", R.string.mt_language_tel),
        TuplesKt.to("tg", R.string.mt_language_tgk),
        TuplesKt.to("th", R.string.mt_language_tha),
        TuplesKt.to("tl", R.string.mt_language_tgl),
        TuplesKt.to("tr", R.string.mt_language_tur),
        TuplesKt.to("tt", R.string.mt_language_tat),
        TuplesKt.to("udm", R.string.mt_language_udm),
        TuplesKt.to("uk", R.string.mt_language_ukr),
        TuplesKt.to("ur", R.string.mt_language_urd),
        TuplesKt.to("uz", R.string.mt_language_uzb),
        TuplesKt.to("uzbcyr", R.string.mt_language_uzbcyr),
        TuplesKt.to("vi", R.string.mt_language_vie),
        TuplesKt.to("xh", R.string.mt_language_xho),
        TuplesKt.to("yi", R.string.mt_language_yid),
        TuplesKt.to("zh", R.string.mt_language_zho),
        TuplesKt.to("zu", R.string.mt_language_zul)
    );

    /**
     * Native-name resources exist for a smaller set of codes than LANG_MAP, so a code can have a
     * display name but no native one. For example, "af", "pt-BR" and "sr-Latn" appear in LANG_MAP
     * but not here, so getLangNativeTitle returns 0 for them while getLangTitle returns a real id.
     * Every key here is also a key in LANG_MAP.
     */
    public static final Map<String, Integer> LANG_NATIVE_MAP = MapsKt.mapOf(
        TuplesKt.to("am", R.string.mt_language_native_am),
        TuplesKt.to("ar", R.string.mt_language_native_ar),
        TuplesKt.to("az", R.string.mt_language_native_az),
        TuplesKt.to("bg", R.string.mt_language_native_bg),
        TuplesKt.to("cs", R.string.mt_language_native_cs),
        TuplesKt.to("cv", R.string.mt_language_native_cv),
        TuplesKt.to("da", R.string.mt_language_native_da),
        TuplesKt.to("de", R.string.mt_language_native_de),
        TuplesKt.to("el", R.string.mt_language_native_el),
        TuplesKt.to("en", R.string.mt_language_native_en),
        TuplesKt.to("es", R.string.mt_language_native_es),
        TuplesKt.to("et", R.string.mt_language_native_et),
        TuplesKt.to("fa", R.string.mt_language_native_fa),
        TuplesKt.to("fi", R.string.mt_language_native_fi),
        TuplesKt.to("fr", R.string.mt_language_native_fr),
        TuplesKt.to("he", R.string.mt_language_native_he),
        TuplesKt.to("hi", R.string.mt_language_native_hi),
        TuplesKt.to("hr", R.string.mt_language_native_hr),
        TuplesKt.to("hu", R.string.mt_language_native_hu),
        TuplesKt.to("hy", R.string.mt_language_native_hy),
        TuplesKt.to("id", R.string.mt_language_native_id),
        TuplesKt.to("is", R.string.mt_language_native_is),
        TuplesKt.to("it", R.string.mt_language_native_it),
        TuplesKt.to("ja", R.string.mt_language_native_ja),
        TuplesKt.to("ka", R.string.mt_language_native_ka),
        TuplesKt.to("kk", R.string.mt_language_native_kk),
        TuplesKt.to("km", R.string.mt_language_native_km),
        TuplesKt.to("ko", R.string.mt_language_native_ko),
        TuplesKt.to("lo", R.string.mt_language_native_lo),
        TuplesKt.to("lt", R.string.mt_language_native_lt),
        TuplesKt.to("lv", R.string.mt_language_native_lv),
        TuplesKt.to("ms", R.string.mt_language_native_ms),
        TuplesKt.to("my", R.string.mt_language_native_my),
        TuplesKt.to("ne", R.string.mt_language_native_ne),
        TuplesKt.to("nl", R.string.mt_language_native_nl),
        TuplesKt.to("no", R.string.mt_language_native_no),
        TuplesKt.to("pl", R.string.mt_language_native_pl),
        TuplesKt.to("pt", R.string.mt_language_native_pt),
        TuplesKt.to("ro", R.string.mt_language_native_ro),
        TuplesKt.to("ru", R.string.mt_language_native_ru),
        TuplesKt.to("sk", R.string.mt_language_native_sk),
        TuplesKt.to("sl", R.string.mt_language_native_sl),
        TuplesKt.to("sr", R.string.mt_language_native_sr),
        TuplesKt.to("sv", R.string.mt_language_native_sv),
        TuplesKt.to("th", R.string.mt_language_native_th),
        TuplesKt.to("tl", R.string.mt_language_native_tl),
        TuplesKt.to("tr", R.string.mt_language_native_tr),
        TuplesKt.to("tt", R.string.mt_language_native_tt),
        TuplesKt.to("uk", R.string.mt_language_native_uk),
        TuplesKt.to("vi", R.string.mt_language_native_vi),
        TuplesKt.to("zh", R.string.mt_language_native_zh),
        TuplesKt.to("zu", R.string.mt_language_native_zu)
    );

    /**
     * Country code per language code, stored as plain strings rather than resource ids. Its key
     * set differs from LANG_MAP: codes such as "emj", "gd", "kv" and "sjn" have a name resource
     * but no entry here, so a direct get on this map returns null for them, and any reader has to
     * handle that case itself. Several languages share one country; for example, "cv", "ru" and
     * "tt" all give "RU".
     */
    public static final Map<String, String> LANG_COUNTRY_MAP = MapsKt.mapOf(
        TuplesKt.to("af", "ZA"),
        TuplesKt.to("am", "ET"),
        TuplesKt.to("ar", "SA"),
        TuplesKt.to("az", "AZ"),
        TuplesKt.to("ba", "RU"),
        TuplesKt.to("be", "BY"),
        TuplesKt.to("bg", "BG"),
        TuplesKt.to("bn", "BD"),
        TuplesKt.to("bs", "BA"),
        TuplesKt.to("ca", "AD"),
        TuplesKt.to("ceb", "PH"),
        TuplesKt.to("cs", "CZ"),
        TuplesKt.to("cv", "RU"),
        TuplesKt.to("cy", "GB"),
        TuplesKt.to("da", "DK"),
        TuplesKt.to("de", "DE"),
        TuplesKt.to("el", "GR"),
        TuplesKt.to("en", "GB"),
        TuplesKt.to("es", "ES"),
        TuplesKt.to("et", "EE"),
        TuplesKt.to("eu", "ES"),
        TuplesKt.to("fa", "IR"),
        TuplesKt.to("fi", "FI"),
        TuplesKt.to("fr", "FR"),
        TuplesKt.to("ga", "IE"),
        TuplesKt.to("gl", "ES"),
        TuplesKt.to("gu", "IN"),
        TuplesKt.to("he", "IL"),
        TuplesKt.to("hi", "IN"),
        TuplesKt.to("hr", "HR"),
        TuplesKt.to("ht", "HT"),
        TuplesKt.to("hu", "HU"),
        TuplesKt.to("hy", "AM"),
        TuplesKt.to("id", "ID"),
        TuplesKt.to("is", "IS"),
        TuplesKt.to("it", "IT"),
        TuplesKt.to("ja", "JP"),
        TuplesKt.to("jv", "ID"),
        TuplesKt.to("ka", "GE"),
        TuplesKt.to("kazlat", "KZ"),
        TuplesKt.to("kk", "KZ"),
        TuplesKt.to("km", "KH"),
        TuplesKt.to("kn", "IN"),
        TuplesKt.to("ko", "KR"),
        TuplesKt.to("ky", "KG"),
        TuplesKt.to("la", "VA"),
        TuplesKt.to("lb", "LU"),
        TuplesKt.to("lo", "LA"),
        TuplesKt.to("lt", "LT"),
        TuplesKt.to("lv", "LV"),
        TuplesKt.to("mg", "MG"),
        TuplesKt.to("mhr", "RU"),
        TuplesKt.to("mi", "NZ"),
        TuplesKt.to("mk", "MK"),
        TuplesKt.to("ml", "IN"),
        TuplesKt.to("mn", "MN"),
        TuplesKt.to("mr", "IN"),
        TuplesKt.to("mrj", "RU"),
        TuplesKt.to("ms", "MY"),
        TuplesKt.to("mt", "MT"),
        TuplesKt.to("my", "MM"),
        TuplesKt.to("ne", "NP"),
        TuplesKt.to("nl", "NL"),
        TuplesKt.to("no", "NO"),
        TuplesKt.to("os", "RU"),
        TuplesKt.to("pa", "IN"),
        TuplesKt.to("pap", "AW"),
        TuplesKt.to("pl", "PL"),
        TuplesKt.to("pt", "PT"),
        TuplesKt.to("pt-BR", "PT"),
        TuplesKt.to("ro", "RO"),
        TuplesKt.to("ru", "RU"),
        TuplesKt.to("sah", "RU"),
        TuplesKt.to("si", "LK"),
        TuplesKt.to("sk", "SK"),
        TuplesKt.to("sl", "SI"),
        TuplesKt.to("sq", "AL"),
        TuplesKt.to("sr", "RS"),
        TuplesKt.to("sr-Latn", "RS"),
        TuplesKt.to("su", "ID"),
        TuplesKt.to("sv", "SE"),
        TuplesKt.to("sw", "KE"),
        TuplesKt.to("ta", "LK"),
        TuplesKt.to("te", "IN"),
        TuplesKt.to("tg", "TJ"),
        TuplesKt.to("th", "TH"),
        TuplesKt.to("tl", "PH"),
        TuplesKt.to("tr", "TR"),
        TuplesKt.to("tt", "RU"),
        TuplesKt.to("udm", "RU"),
        TuplesKt.to("uk", "UA"),
        TuplesKt.to("ur", "PK"),
        TuplesKt.to("uz", "UZ"),
        TuplesKt.to("uzbcyr", "UZ"),
        TuplesKt.to("vi", "VN"),
        TuplesKt.to("xh", "ZA"),
        TuplesKt.to("yi", "IL"),
        TuplesKt.to("zh", "CN"),
        TuplesKt.to("zu", "ZA")
    );

    /**
     * Returns the native-name string resource id for a code, or 0 when the code has no native
     * name. Android never assigns 0 as a resource id, so callers can test for 0 and fall back, for
     * instance to getLangTitle; passing 0 straight to a resource lookup such as getString fails
     * with a not-found exception. Example: "ru" gives R.string.mt_language_native_ru, and "ba"
     * gives 0.
     */
    public static final int getLangNativeTitle(String str) {
        // A single map get does the whole search; a code with no entry comes back as a null
        // Integer rather than throwing.
        Integer num = LANG_NATIVE_MAP.get(str);
        // The null check must come before unboxing, because calling intValue on a missing entry,
        // or auto-unboxing it, would throw NullPointerException.
        if (num != null) {
            return num.intValue();
        }
        // 0 is the shared sentinel for "no resource" in both helpers, so the result is always a
        // plain int and the method never returns null.
        return 0;
    }

    /**
     * Same lookup as getLangNativeTitle, but against the fuller LANG_MAP, so more codes succeed.
     * Example: "af" gives R.string.mt_language_afr here while the native lookup gives 0, and "en"
     * gives R.string.mt_language_eng. An unknown or differently cased code such as "EN" gives 0.
     */
    public static final int getLangTitle(String str) {
        // Only exact keys match, so a caller holding a locale tag must pass it in the same form as
        // the table, for example "sr-Latn" rather than "sr_Latn".
        Integer num = LANG_MAP.get(str);
        if (num != null) {
            return num.intValue();
        }
        // Every key of LANG_COUNTRY_MAP is also a key of LANG_MAP, so a code with a country always
        // has a display name; only codes absent from LANG_MAP end up at this 0.
        return 0;
    }
}

/*
 * Maps language codes to flag drawable resource ids for the language chooser. getLangDrawable
 * looks a code up in the static table and returns 0 when the table has no entry for it, so callers
 * can treat 0 as "no flag".
 */
package ru.yandex.mt.translate.lang.chooser;

import com.yandex.yazeka.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Holds only static members, so callers use it without an instance.
 */
public abstract class LangChooserUtils
{

    /**
     * Typed as Object, so every lookup must cast it to Map first. Keys match exactly and are
     * case-sensitive. "pt-BR" and "sr-Latn" reuse the drawables of "pt" and "sr", so both codes in
     * each pair show the same flag. A code such as "PT" or "pt-br" finds no entry.
     */
    public static final Object DRAWABLE_MAP = MapsKt.mapOf(new Pair<>("am", Integer.valueOf(R.drawable.mt_lang_chooser_flag_am)), new Pair<>("ar", Integer.valueOf(R.drawable.mt_lang_chooser_flag_ar)), new Pair<>("az", Integer.valueOf(R.drawable.mt_lang_chooser_flag_az)), new Pair<>("bg", Integer.valueOf(R.drawable.mt_lang_chooser_flag_bg)), new Pair<>("cs", Integer.valueOf(R.drawable.mt_lang_chooser_flag_cs)), new Pair<>("da", Integer.valueOf(R.drawable.mt_lang_chooser_flag_da)), new Pair<>("de", Integer.valueOf(R.drawable.mt_lang_chooser_flag_de)), new Pair<>("el", Integer.valueOf(R.drawable.mt_lang_chooser_flag_el)), new Pair<>("en", Integer.valueOf(R.drawable.mt_lang_chooser_flag_en)), new Pair<>("es", Integer.valueOf(R.drawable.mt_lang_chooser_flag_es)), new Pair<>("et", Integer.valueOf(R.drawable.mt_lang_chooser_flag_et)), new Pair<>("fa", Integer.valueOf(R.drawable.mt_lang_chooser_flag_fa)), new Pair<>("fi", Integer.valueOf(R.drawable.mt_lang_chooser_flag_fi)), new Pair<>("fr", Integer.valueOf(R.drawable.mt_lang_chooser_flag_fr)), new Pair<>("he", Integer.valueOf(R.drawable.mt_lang_chooser_flag_he)), new Pair<>("hi", Integer.valueOf(R.drawable.mt_lang_chooser_flag_hi)), new Pair<>("hr", Integer.valueOf(R.drawable.mt_lang_chooser_flag_hr)), new Pair<>("hu", Integer.valueOf(R.drawable.mt_lang_chooser_flag_hu)), new Pair<>("hy", Integer.valueOf(R.drawable.mt_lang_chooser_flag_hy)), new Pair<>("id", Integer.valueOf(R.drawable.mt_lang_chooser_flag_id)), new Pair<>("is", Integer.valueOf(R.drawable.mt_lang_chooser_flag_is)), new Pair<>("it", Integer.valueOf(R.drawable.mt_lang_chooser_flag_it)), new Pair<>("ja", Integer.valueOf(R.drawable.mt_lang_chooser_flag_ja)), new Pair<>("ka", Integer.valueOf(R.drawable.mt_lang_chooser_flag_ka)), new Pair<>("km", Integer.valueOf(R.drawable.mt_lang_chooser_flag_km)), new Pair<>("ko", Integer.valueOf(R.drawable.mt_lang_chooser_flag_ko)), new Pair<>("lo", Integer.valueOf(R.drawable.mt_lang_chooser_flag_lo)), new Pair<>("lt", Integer.valueOf(R.drawable.mt_lang_chooser_flag_lt)), new Pair<>("lv", Integer.valueOf(R.drawable.mt_lang_chooser_flag_lv)), new Pair<>("ms", Integer.valueOf(R.drawable.mt_lang_chooser_flag_ms)), new Pair<>("my", Integer.valueOf(R.drawable.mt_lang_chooser_flag_my)), new Pair<>("ne", Integer.valueOf(R.drawable.mt_lang_chooser_flag_ne)), new Pair<>("nl", Integer.valueOf(R.drawable.mt_lang_chooser_flag_nl)), new Pair<>("no", Integer.valueOf(R.drawable.mt_lang_chooser_flag_no)), new Pair<>("pl", Integer.valueOf(R.drawable.mt_lang_chooser_flag_pl)), new Pair<>("pt", Integer.valueOf(R.drawable.mt_lang_chooser_flag_pt)), new Pair<>("pt-BR", Integer.valueOf(R.drawable.mt_lang_chooser_flag_pt)), new Pair<>("ro", Integer.valueOf(R.drawable.mt_lang_chooser_flag_ro)), new Pair<>("ru", Integer.valueOf(R.drawable.mt_lang_chooser_flag_ru)), new Pair<>("sk", Integer.valueOf(R.drawable.mt_lang_chooser_flag_sk)), new Pair<>("sl", Integer.valueOf(R.drawable.mt_lang_chooser_flag_sl)), new Pair<>("sr", Integer.valueOf(R.drawable.mt_lang_chooser_flag_sr)), new Pair<>("sr-Latn", Integer.valueOf(R.drawable.mt_lang_chooser_flag_sr)), new Pair<>("sv", Integer.valueOf(R.drawable.mt_lang_chooser_flag_sv)), new Pair<>("th", Integer.valueOf(R.drawable.mt_lang_chooser_flag_th)), new Pair<>("tl", Integer.valueOf(R.drawable.mt_lang_chooser_flag_tl)), new Pair<>("tr", Integer.valueOf(R.drawable.mt_lang_chooser_flag_tr)), new Pair<>("uk", Integer.valueOf(R.drawable.mt_lang_chooser_flag_uk)), new Pair<>("vi", Integer.valueOf(R.drawable.mt_lang_chooser_flag_vi)), new Pair<>("zh", Integer.valueOf(R.drawable.mt_lang_chooser_flag_zh)));

    /**
     * Returns the drawable id stored for the code, or 0 when the code has no entry. For example,
     * "sr-Latn" yields the mt_lang_chooser_flag_sr id, while a code missing from the table, such
     * as "eo", yields 0.
     */
    public static final int getLangDrawable(String langCode)
    {
        // This is a raw, unchecked cast, and the values are the boxed Integers stored above. A
        // missing key gives null, which is turned into 0 below.
        Integer res = (Integer) ((Map) DRAWABLE_MAP).get(langCode);
        if (res != null) {
            return res.intValue();
        }
        return 0;
    }

}

/*
 * Supplies built-in dashboard display data for a fixed list of sites, keyed by exact host name: a
 * logo colour, up to five drawable resource ids and up to three titles per host. The static
 * initializer fills the lookup table once, when the class is initialized. Each entry is built
 * through the HostData constructor, whose trailing bitmask decides which passed values are kept
 * and which fall back to defaults. getHostData is the only read path. It answers only when the
 * language is one of four supported codes and the host has an entry; otherwise it reports a
 * message and returns null.
 */
package com.yandex.browser.dashboard.dashboardservice;

import com.yandex.yazeka.R;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Declared abstract and holding only static members and a nested type, so it is used without
 * instances. Class initialization runs the static block before the first call to getHostData, so
 * the table is always filled before it is read.
 */
public abstract class DashboardDefaultDataProvider {

    /**
     * Holds the language codes getHostData accepts. Matching is exact and case-sensitive, so "EN"
     * or "ru-RU" fail the check. The language only gates the lookup and never selects different
     * data: any of the four codes returns the same entry for a host.
     */
    public static final Set ALL_LANGUAGES;
    /**
     * Maps host strings to HostData. It is typed as Object, so readers must cast it to Map, as
     * getHostData does. Keys are compared whole, which is why vk.com and m.vk.com, or booking.com
     * and m.booking.com, each need their own entry. A subdomain never falls back to its parent
     * host.
     */
    public static final Object DASHBOARD_HOST_DATA;

    static {
        // The four codes are copied from a temporary array into a Set, so membership tests in
        // getHostData do not scan a list.
        ALL_LANGUAGES = ArraysKt.toSet(new String[]{"en", "ru", "tr", "uk"});

        // Kotlin's mapOf keeps the value from the last pair when a key repeats, so adding a host
        // that is already listed silently replaces the earlier entry. The last constructor
        // argument is the defaults mask. For example, 510 (binary 111111110) keeps only the colour
        // and clears every id and title. 511 clears everything and also swaps the colour for
        // 4294967295L. Many entries pass 0L as the colour together with an odd mask, so they end
        // up with 4294967295L, not 0.
        DASHBOARD_HOST_DATA = MapsKt.mapOf(
            new Pair("360.cn", new HostData(4288211316L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("afisha.ru", new HostData(4291698981L, R.drawable.ru_afisha__logo_main, R.drawable.ru_afisha__logo_main, 0, 0, 0, null, null, null, 504)),
            new Pair("amazon.com", new HostData(4279441697L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("amazon.de", new HostData(4279441697L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("amazon.es", new HostData(4279441697L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("amazon.fr", new HostData(4279441697L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("amazon.it", new HostData(4279441697L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("auto.ru", new HostData(4292556583L, R.drawable.ru_auto__logo_main, R.drawable.ru_auto__logo_main, 0, R.drawable.ru_auto__logo_square, 0, null, "Авто.ру", null, 360)),
            new Pair("booking.com", new HostData(4278206843L, 0, 0, 0, 0, 0, null, "Booking.com", null, 382)),
            new Pair("calendar.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_calendar__logo_clean, R.drawable.ru_yandex_calendar__logo_clean, 0, 0, "Календарь", null, null, 435)),
            new Pair("cloud.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_cloud__logo_clean, R.drawable.ru_yandex_cloud__logo_clean, 0, 0, "Облако", null, null, 435)),
            new Pair("dailysocial.net", new HostData(4280427042L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("dealdey.com", new HostData(4282598211L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("disk.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_disk__logo_clean, R.drawable.ru_yandex_disk__logo_clean, 0, 0, "Диск", null, null, 435)),
            new Pair("docs.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_docs__logo_clean, R.drawable.ru_yandex_docs__logo_clean, 0, 0, "Документы", null, null, 435)),
            new Pair("dzen.ru", new HostData(0L, R.drawable.ru_dzen_logo_clean, R.drawable.ru_dzen_logo_clean, R.drawable.ru_dzen_logo_clean, 0, R.drawable.ru_yandex_zen__logo_favicon, "Дзен", "Дзен", null, 273)),
            new Pair("ebay.de", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("edadil.ru", new HostData(4283018057L, 0, R.drawable.ru_edadil__logo_clean, R.drawable.ru_edadil__logo_clean, R.drawable.ru_edadil__logo_square, 0, "Едадил", "Едадил", null, 290)),
            new Pair("eksisozluk.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("en.wikipedia.org", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("facebook.com", new HostData(4282079640L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("games.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_games__logo_clean, R.drawable.ru_yandex_games__logo_clean, R.drawable.ru_yandex_games__logo_square, R.drawable.ru_yandex_games__logo_favicon, "Игры", null, null, 387)),
            new Pair("gosuslugi.ru", new HostData(0L, R.drawable.ru_gosuslugi__logo_clean, R.drawable.ru_gosuslugi__logo_clean, R.drawable.ru_gosuslugi__logo_clean, R.drawable.ru_gosuslugi__logo_square, R.drawable.ru_gosuslugi__logo_favicon, null, null, null, 449)),
            new Pair("harita.yandex.com.tr", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("images.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_images__logo_sub, R.drawable.ru_yandex_images__logo_clean, 0, 0, "Картинки", null, null, 435)),
            new Pair("instagram.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("izlesene.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("jumia.com.ng", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("kaspi.kz", new HostData(4294002229L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("kinopoisk.ru", new HostData(0L, R.drawable.ru_kinopoisk__logo_clean, R.drawable.ru_kinopoisk__logo_clean, R.drawable.ru_kinopoisk__logo_clean, R.drawable.ru_kinopoisk__logo_square, 0, "Кинопоиск", null, null, 417)),
            new Pair("kolesa.kz", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("konga.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("lanacion.com.ar", new HostData(4278757339L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("lazada.co.id", new HostData(4279252295L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("lefigaro.fr", new HostData(4279002276L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("live.com", new HostData(4278218951L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("m.360.com", new HostData(4282027270L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("m.baidu.com", new HostData(0L, 0, 0, 0, 0, 0, null, "Baidu", null, 383)),
            new Pair("m.booking.com", new HostData(4278206843L, 0, 0, 0, 0, 0, null, "Booking.com", null, 382)),
            new Pair("m.detik.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("m.ebay.fr", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("m.ebay.it", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("m.facebook.com", new HostData(4282079640L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("m.jd.com", new HostData(4291171620L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("m.kaskus.co.id", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("m.libero.it", new HostData(4278211737L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("m.market.yandex.by", new HostData(0L, 0, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_favicon, "Маркет", null, null, 387)),
            new Pair("m.market.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_favicon, "Маркет", null, null, 387)),
            new Pair("m.news.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_news__logo_clean, R.drawable.ru_yandex_news__logo_clean, R.drawable.ru_yandex_news__logo_clean, 0, "Новости", null, null, 419)),
            new Pair("m.ok.ru", new HostData(4294082065L, R.drawable.ru_odnoklassniki__logo_main, R.drawable.ru_odnoklassniki__logo_main, 0, R.drawable.ru_odnoklassniki__logo_square, 0, null, null, null, 488)),
            new Pair("m.pogoda.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_pogoda__logo_clean, R.drawable.ru_yandex_pogoda__logo_clean, R.drawable.ru_yandex_pogoda__logo_square, R.drawable.ru_yandex_pogoda__logo_favicon, "Погода", null, null, 387)),
            new Pair("m.sohu.com", new HostData(4294888456L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("m.subito.it", new HostData(4294525498L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("m.uol.com.br", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("m.vk.com", new HostData(4283398307L, R.drawable.com_vk__logo_main, R.drawable.com_vk__logo_main, 0, R.drawable.com_vk__logo_square, R.drawable.com_vk__logo_favicon, null, null, null, 456)),
            new Pair("m.youtube.com", new HostData(4293528576L, 0, R.drawable.com_youtube__logo_clean, R.drawable.com_youtube__logo_clean, R.drawable.com_youtube__logo_square, R.drawable.com_youtube__logo_favicon, "YouTube", null, null, 386)),
            new Pair("mail.yandex.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("mail.yandex.com.tr", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("mail.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_mail__logo_clean, R.drawable.ru_yandex_mail__logo_clean, R.drawable.ru_yandex_mail__logo_square, R.drawable.ru_yandex_mail__logo_favicon, "Почта", null, null, 387)),
            new Pair("maps.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_maps__logo_clean, R.drawable.ru_yandex_maps__logo_clean, 0, 0, "Карты", null, null, 435)),
            new Pair("marca.com", new HostData(4292608000L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("market.yandex.ru", new HostData(0L, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_favicon, "Маркет", null, null, 385)),
            new Pair("market.yandex.by", new HostData(0L, 0, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_clean, R.drawable.ru_yandex_market__logo_favicon, "Маркет", null, null, 387)),
            new Pair("mercadolibre.com.ar", new HostData(4294897498L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("mercadolibre.com.mx", new HostData(4294897498L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("mercadolivre.com.br", new HostData(4294963289L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("mobile.twitter.com", new HostData(4278234861L, 0, 0, 0, 0, 0, null, "Twitter", null, 382)),
            new Pair("msn.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("music.yandex.ru", new HostData(0L, 0, 0, 0, 0, 0, "Музыка", null, null, 447)),
            new Pair("nur.kz", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("pogoda.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_pogoda__logo_clean, R.drawable.ru_yandex_pogoda__logo_clean, R.drawable.ru_yandex_pogoda__logo_square, R.drawable.ru_yandex_pogoda__logo_favicon, "Погода", null, null, 387)),
            new Pair("pt.m.wikipedia.org", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("qq.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("ru.wikipedia.org", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("sina.cn", new HostData(4292025645L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("t-online.de", new HostData(4292810871L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("taobao.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("telemost.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_telemost__logo_clean, R.drawable.ru_yandex_telemost__logo_clean, 0, 0, "Телемост", null, null, 435)),
            new Pair("tengrinews.kz", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("tiktok.com", new HostData(4278190080L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("tmall.com", new HostData(4294901814L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("translate.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_translate___logo_clean, R.drawable.ru_yandex_translate___logo_clean, R.drawable.ru_yandex_translate___logo_clean, 0, "Переводчик", null, null, 419)),
            new Pair("travel.yandex.ru", new HostData(4294953984L, 0, R.drawable.ru_yandex_travel__logo_clean, R.drawable.ru_yandex_travel__logo_clean, 0, R.drawable.ru_yandex_travel__logo_favicon, "Путешествия", null, null, 402)),
            new Pair("twitter.com", new HostData(4278234861L, 0, 0, 0, 0, 0, null, "Twitter", null, 382)),
            new Pair("uslugi.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_uslugi___logo_clean, R.drawable.ru_yandex_uslugi___logo_clean, R.drawable.ru_yandex_uslugi___logo_clean, 0, "Услуги", null, null, 419)),
            new Pair("video.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_video__logo_clean, R.drawable.ru_yandex_video__logo_clean, 0, 0, "Видео", null, null, 435)),
            new Pair("vygoda.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_vygoda__logo_clean, R.drawable.ru_yandex_vygoda__logo_clean, 0, 0, "Выгода", null, null, 435)),
            new Pair("vk.com", new HostData(4283398307L, R.drawable.com_vk__logo_main, R.drawable.com_vk__logo_main, 0, R.drawable.com_vk__logo_square, R.drawable.com_vk__logo_favicon, null, null, null, 456)),
            new Pair("web.de", new HostData(4283126104L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("wg6-bro.yandex.ru", new HostData(0L, 0, R.drawable.ru_wg6_delivery__logo_clean, R.drawable.ru_wg6_delivery__logo_clean, R.drawable.ru_wg6_delivery__logo_square, 0, "Эфир", null, null, 419)),
            new Pair("wikipedia.org", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("ya.ru", new HostData(0L, R.drawable.ru_ya__logo_clean, R.drawable.ru_ya__logo_clean, R.drawable.ru_ya__logo_clean, R.drawable.ru_ya__logo_clean, R.drawable.ru_ya__logo_favicon, null, null, "Яндекс", 193)),
            new Pair("yahoo.com", new HostData(4284034161L, 0, 0, 0, 0, 0, null, null, null, 510)),
            new Pair("yandex.by", new HostData(0L, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_square, 0, null, "Яндекс", null, 353)),
            new Pair("yandex.com", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("yandex.com.tr", new HostData(0L, 0, 0, 0, 0, 0, null, null, null, 511)),
            new Pair("yandex.kz", new HostData(0L, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_square, 0, null, "Яндекс", null, 353)),
            new Pair("yandex.ru", new HostData(0L, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_square, R.drawable.ru_yandex__logo_favicon, "➔ Дзен", "Яндекс", "Дзен", 1)),
            new Pair("yandex.uz", new HostData(0L, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_square, 0, null, "Яндекс", null, 353)),
            new Pair("yandexlogo.dzen.ru", new HostData(0L, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_clean, R.drawable.ru_yandex__logo_square, 0, "➔ Дзен", "Яндекс", null, 289)),
            new Pair("youtube.com", new HostData(4293528576L, 0, R.drawable.com_youtube__logo_clean, R.drawable.com_youtube__logo_clean, R.drawable.com_youtube__logo_square, 0, "YouTube", null, null, 418)),
            new Pair("zen.yandex.ru", new HostData(0L, 0, R.drawable.ru_yandex_zen__logo_clean, R.drawable.ru_yandex_zen__logo_clean, R.drawable.ru_yandex_zen__logo_clean, R.drawable.ru_yandex_zen__logo_favicon, "Дзен", null, null, 387))
        );
    }

    public static HostData getHostData(String host, String language) {
        HostData hostData = null;
        // The assignment sits inside the condition, and && short-circuits, so the map is read only
        // after the language passes. A present host always yields a non-null value, because every
        // entry is built with new HostData.
        if (ALL_LANGUAGES.contains(language) && (hostData = (HostData) ((Map) DASHBOARD_HOST_DATA).get(host)) != null) {
            return hostData;
        }
        // The message names both arguments and points to hasLogoData as the check to make before
        // calling. Whatever the call does with the message, if it returns, the method yields null.
        mx$$ExternalSyntheticLambda0.m$2("Data not found. Call hasLogoData(" + host + ", " + language + ") to check it first.");
        return null;
    }

    /**
     * Holds one host's display data. Every field is final and set exactly once in the constructor,
     * after the mask has been applied.
     */
    public static final class HostData {
        /**
         * Stored as a long because values such as 4288211316L are above Integer.MAX_VALUE. It
         * becomes 4294967295L whenever bit 1 of the mask is set, whatever value was passed.
         */
        public final long logoColor;
        /**
         * Like the other four id fields, it holds an R.drawable id from the table, or 0 when its
         * mask bit is set. For this field that bit is 2. Several entries pass the same drawable to
         * more than one slot; for example, afisha.ru uses one logo for both main and sub.
         */
        public final int logoMainId;
        public final int logoSubId;
        /**
         * Defaulted by mask bit 8. Most Yandex service entries fill this slot and logoSubId with
         * the same drawable. images.yandex.ru is one of the few that supplies two different
         * drawables here.
         */
        public final int logoCleanId;
        public final int logoSquareId;
        /**
         * Defaulted by mask bit 32. Entries without a favicon drawable pass 0 here and usually set
         * this bit too, so the field ends up 0 either way.
         */
        public final int logoFaviconId;
        /**
         * This and the next two title fields become null when mask bits 64, 128 and 256 are set,
         * respectively. A non-null argument is therefore still discarded if its bit is set.
         */
        public final String title;
        public final String titleMobile;
        /**
         * Among the entries, only ya.ru and yandex.ru keep a value here. ya.ru uses mask 193 (128
         * + 64 + 1), which keeps this title while clearing title and titleMobile.
         */
        public final String titleForFavicon;

        // Each set bit in defaultsMask replaces the matching argument with its default value.
        public HostData(long logoColor, int logoMainId, int logoSubId, int logoCleanId, int logoSquareId, int logoFaviconId,
                String title, String titleMobile, String titleForFavicon, int defaultsMask) {
            // Each parameter is first overwritten with its default when its bit is set, using bits
            // 1, 2, 4, 8, 16, 32, 64, 128 and 256 in parameter order. For example, 435 = 256 + 128
            // + 32 + 16 + 2 + 1 is used for calendar.yandex.ru. It resets titleForFavicon,
            // titleMobile, the favicon, square and main ids and the colour, and keeps logoSubId,
            // logoCleanId and title.
            logoColor = (defaultsMask & 1) != 0 ? 4294967295L : logoColor;
            logoMainId = (defaultsMask & 2) != 0 ? 0 : logoMainId;
            logoSubId = (defaultsMask & 4) != 0 ? 0 : logoSubId;
            logoCleanId = (defaultsMask & 8) != 0 ? 0 : logoCleanId;
            logoSquareId = (defaultsMask & 16) != 0 ? 0 : logoSquareId;
            logoFaviconId = (defaultsMask & 32) != 0 ? 0 : logoFaviconId;
            title = (defaultsMask & 64) != 0 ? null : title;
            titleMobile = (defaultsMask & 128) != 0 ? null : titleMobile;
            // The highest bit tested is 256, so only the low nine bits of the mask matter. Any bit
            // above them has no effect, and a mask of 0 keeps every argument unchanged.
            titleForFavicon = (defaultsMask & 256) != 0 ? null : titleForFavicon;
            // The fields are assigned only after every parameter has been resolved, so each field
            // receives the masked value. Moving these assignments above the mask checks would
            // store the raw arguments and ignore the mask.
            this.logoColor = logoColor;
            this.logoMainId = logoMainId;
            this.logoSubId = logoSubId;
            this.logoCleanId = logoCleanId;
            this.logoSquareId = logoSquareId;
            this.logoFaviconId = logoFaviconId;
            this.title = title;
            this.titleMobile = titleMobile;
            this.titleForFavicon = titleForFavicon;
        }
    }
}

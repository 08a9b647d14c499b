/*
 * A fixed set of package names that ApplinkExternalAppPolicy.isBannedApplication uses as the
 * banned-target list until the browser process is ready. Many of the entries are web browsers and
 * search apps, including several release channels of the same product, and the list also names
 * unrelated apps such as file managers and wallets. The class is abstract and has only this static
 * member, so it is never instantiated; callers read the set directly.
 */
package com.yandex.browser.tabs.navigation.external;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class BannedApplications {
    /**
     * The set is built once when the class loads. Lookups use Set.contains, which is an exact,
     * case-sensitive match on the whole package name, not a prefix match. So every channel needs
     * its own entry: com.chrome.beta, com.chrome.dev and com.chrome.canary are listed separately
     * from com.android.chrome, and a package name differing only in letter case would not match.
     */
    public static final Set<String> defaultBannedApplications = ArraysKt.toSet(new String[]{"com.android.browser", "com.cake.browser", "com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.chrome.canary", "com.microsoft.emmx", "com.google.android.googlequicksearchbox", "com.google.android.apps.searchlite", "com.mi.globalbrowser", "com.mi.globalbrowser.mini", "org.mozilla.firefox", "org.mozilla.focus", "org.mozilla.fenix", "org.mozilla.fennec_aurora", "org.mozilla.firefox_beta", "com.opera.browser", "com.opera.mini.native", "com.opera.mini.native.beta", "com.opera.browser.beta", "com.opera.touch", "com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.beta", "com.UCMobile.intl", "com.ucturbo", "webexplorer.amazing.speed", "org.easyweb.browser", "mobi.mgeek.TunnyBrowser", "com.dolphin.browser.zero", "com.ksmobile.cb", "com.cloudmosa.puffinFree", "com.cloudmosa.puffin", "com.kiwibrowser.browser", "com.mx.browser", "ru.yandex.searchplugin", "ru.yandex.searchplugin.beta", "ru.yandex.searchplugin.nightly", "ru.yandex.searchplugin.canary", "com.yandex.searchapp", "com.yandex.searchapp.beta", "com.yandex.searchapp.canary", "com.yandex.searchapp.nightly", "com.yandex.browser", "com.yandex.browser.beta", "com.yandex.browser.alpha", "com.yandex.browser.broteam", "com.yandex.browser.canary", "com.yandex.browser.lite", "com.huawei.browser", "com.vivo.browser", "org.torproject.torbrowser", "com.ume.browser.cust", "com.sec.android.app.sbrowser.lite", "com.ume.browser.international", "com.hsv.freeadblockerbrowser", "com.brave.browser", "com.asus.browser", "ru.mail.browser", "org.adblockplus.browser", "com.heytap.browser", "org.torproject.torbrowser_alpha", "com.uc.browser.en", "com.ume.browser.russia", "com.aloha.browser", "com.ume.browser.northamerica", "de.twokit.video.tv.cast.browser.samsung", "com.tplink.browser", "com.htc.sense.browser", "com.alohamobile.browser", "com.hawk.android.browser", "com.tint.browser", "com.vivaldi.browser", "com.cyngn.browser", "de.twokit.video.tv.cast.browser.lg", "ru.sputnik.browser", "savannah.internet.web.browser", "com.duckduckgo.mobile.android", "com.sandboxol.blockymods", "reactivephone.msearch", "com.cryptotab.android", "com.transsion.phoenix", "com.yy.hiyo", "com.apps.go.clean.boost.master", "ru.mail.search", "com.alpha.applock", "com.security.xvpn.z35kb", "org.lineageos.jelly", "org.hola.prem", "com.nhn.android.search", "mark.via.gp", "com.halo.wifikey.wifilocating", "com.arcane.incognito", "com.hermes.superb.oem", "com.turkcell.yaani", "com.honor.global", "com.rs.explorer.filemanager", "com.dm.adv", "com.snaptube.premium", "com.huawei.hwsearch", "com.cleanmaster.security", "io.metamask", "kz.homecredit.ibank", "pro.cryptotab.android", "com.opera.gx", "com.tct.launcher", "com.microsoft.bing", "nu.tommie.inbrowser", "com.lwi.android.flapps", "com.taobao.taobao", "com.ghostery.android.ghostery"});
}

/*
 * Contract for one story page: the resources for its div card and template, its timing, system-bar
 * colors and icon hints, and the named variables fed to the template.
 */
package com.yandex.browser.tutorial.video.div.pages;

import java.util.LinkedHashMap;

public interface DivStoryPage {

    Integer getBackgroundColorRes();

    int getDivCardResource();

    int getDivTemplateResource();

    int getDuration();

    boolean getHideLicense();

    String getId();

    Boolean isDarkIconsInNavigationBar();

    Boolean isDarkIconsInStatusBar();

    Integer getNavigationBarColor();

    LinkedHashMap<String, VarProvider> getPageVariables();

    Integer getStatusBarColor();
}

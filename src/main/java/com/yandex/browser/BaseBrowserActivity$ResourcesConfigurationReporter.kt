package com.yandex.browser

import com.yandex.report.ReportManager
import com.yandex.yazeka.R

/**
 * The resources-configuration report of [BaseBrowserActivity], moved out of YPay.
 */
object `BaseBrowserActivity$ResourcesConfigurationReporter` {
    /**
     * Every value is sent as a string to the "main" reporter.
     */
    @JvmStatic
    fun reportResourcesConfiguration(activity: BaseBrowserActivity, message: String, minScreenWidth: Int) {
      val resources = activity.resources
      val displayMetrics = resources.displayMetrics
      val configuration = resources.configuration
      val data: MutableMap<String, String> = HashMap()
      data["context"] = activity.toString()
      data["dm.density"] = displayMetrics.density.toString()
      data["dm.densityDpi"] = displayMetrics.densityDpi.toString()
      data["dm.widthPixels"] = displayMetrics.widthPixels.toString()
      data["dm.heightPixels"] = displayMetrics.heightPixels.toString()
      data["cfg.densityDpi"] = configuration.densityDpi.toString()
      data["multiwindow"] = activity.isInMultiWindowMode.toString()
      data["pictureInPicture"] = activity.isInPictureInPictureMode.toString()
      data["cfg.orientation"] = configuration.orientation.toString()
      data["cfg.smallestScreenWidthDp"] = configuration.smallestScreenWidthDp.toString()
      data["cfg.screenHeightDp"] = configuration.screenHeightDp.toString()
      data["cfg.screenWidthDp"] = configuration.screenWidthDp.toString()
      data["res.isTablet"] = resources.getBoolean(R.bool.isTablet).toString()
      data["Config.isTablet()"] = false.toString()
      data["Config.isTablet10Inches()"] = false.toString()
      data["Config.getMinScreenWidth()"] = minScreenWidth.toString()
      data["activity"] = activity.javaClass.simpleName
      ReportManager.getReporter("main").logEvent(message, data)
    }
}

/*
 * Supplies password-detail objects that exist only when the application component's
 * personal-data-manager condition is on, wrapping each in a yatagan Optional and returning
 * Optional.Empty otherwise. classId decides which parent implementation the untyped
 * mManualFillActivityComponent is cast to, and that parent's activity is passed into each new
 * object. Each object is built on its first request while the condition holds and is kept in a
 * nullable field, so later requests reuse it. The condition is read again on every call, so a
 * stored instance is not returned while the condition is off.
 */
package com.yandex.browser

import androidx.fragment.app.Fragment
import com.yandex.browser.autofill.service.manual.ManualFillActivity
import com.yandex.browser.preferences.fragments.PasswordDetailViewControllerFactory
import com.yandex.browser.net.CookieChangeDispatcher
import com.yandex.browser.passman.password.detail.DeleteButtonViewControllerFactory
import com.yandex.browser.passman.password.detail.personaldata.PersonalDataPasswordDetailActionBarController
import com.yandex.browser.passman.report.FieldsCopyReporter
import com.yandex.browser.personaldata.ui.view.EditableTextViewFactory
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterFactory
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity
import com.yandex.yatagan.Optional

// classId 0: backed by the manual fill activity component, otherwise by the passwords activity component.
class `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl`(
    @JvmField val mManualFillActivityComponent: Any,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    mPasswordDetailFragment: Fragment,
    @JvmField val classId: Int,
) {
  @JvmField
  var mDeleteButtonViewControllerFactoryInstance:
      DeleteButtonViewControllerFactory? =
      null

  /**
   * Shared by both classId branches of optOfEditableTextViewFactory; it stays null until the first
   * request made while the condition is on.
   */
  @JvmField var mEditableTextViewFactoryInstance: EditableTextViewFactory? = null

  @JvmField var mFieldsCopyReporterInstance: FieldsCopyReporter? = null

  @JvmField var mFormStateMonitorInstance: CookieChangeDispatcher? = null

  @JvmField var mPasswordDetailViewControllerFactoryInstance: PasswordDetailViewControllerFactory? = null

  @JvmField
  var mPersonalDataPasswordDetailActionBarControllerInstance:
      PersonalDataPasswordDetailActionBarController? =
      null

  /**
   * Both classId branches call the same method, which does its own classId split, so the result is
   * exactly what optOfPersonalDataPasswordDetailActionBarController returns.
   */
  fun getPersonalDataPasswordDetailActionBarController(): Optional<*> = when (classId) {
    0 -> optOfPersonalDataPasswordDetailActionBarController()
    else -> optOfPersonalDataPasswordDetailActionBarController()
  }

  /**
   * Returns Optional.Empty whenever the condition is off, without reading or changing the stored
   * field. Example: classId 0, condition on, field null: the parent is cast to the manual fill
   * implementation, its activity feeds a new EditableTextViewFactory, the field keeps it, and a
   * second call wraps that same object.
   */
  fun optOfEditableTextViewFactory(): Optional<*> = when (classId) {
    0 -> {
      if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
        var instance = mEditableTextViewFactoryInstance
        if (instance == null) {
          // The cast succeeds only if classId matches the parent's real type; a mismatch throws
          // ClassCastException here, the first time the factory is built.
          val activity: ManualFillActivity =
              (mManualFillActivityComponent as
                      `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`)
                  .mActivity
          instance = EditableTextViewFactory(activity)
          mEditableTextViewFactoryInstance = instance
        }
        Optional(instance)
      } else {
        Optional.Empty
      }
    }
    else -> {
      // Same steps as the classId 0 branch, but the activity comes from the passwords activity
      // component.
      if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
        var instance = mEditableTextViewFactoryInstance
        if (instance == null) {
          val activity: PassmanPasswordsActivity =
              (mManualFillActivityComponent as
                      `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl`)
                  .mActivity
          instance = EditableTextViewFactory(activity)
          mEditableTextViewFactoryInstance = instance
        }
        Optional(instance)
      } else {
        Optional.Empty
      }
    }
  }

  /**
   * A new controller takes the parent's activity plus the ToolbarAdapterFactory fetched from the
   * application component; once the controller is stored, later calls skip both the cast and that
   * fetch.
   */
  fun optOfPersonalDataPasswordDetailActionBarController(): Optional<*> = when (classId) {
    0 -> {
      if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
        var instance = mPersonalDataPasswordDetailActionBarControllerInstance
        if (instance == null) {
          val activity: ManualFillActivity =
              (mManualFillActivityComponent as
                      `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`)
                  .mActivity
          val factory: ToolbarAdapterFactory =
              mYazekaAppMainApplicationComponent.cacheToolbarAdapterFactory()
          instance = PersonalDataPasswordDetailActionBarController(activity, factory)
          mPersonalDataPasswordDetailActionBarControllerInstance = instance
        }
        Optional(instance)
      } else {
        Optional.Empty
      }
    }
    else -> {
      if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
        var instance = mPersonalDataPasswordDetailActionBarControllerInstance
        if (instance == null) {
          val activity: PassmanPasswordsActivity =
              (mManualFillActivityComponent as
                      `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl`)
                  .mActivity
          val factory: ToolbarAdapterFactory =
              mYazekaAppMainApplicationComponent.cacheToolbarAdapterFactory()
          instance = PersonalDataPasswordDetailActionBarController(activity, factory)
          mPersonalDataPasswordDetailActionBarControllerInstance = instance
        }
        Optional(instance)
      } else {
        Optional.Empty
      }
    }
  }
}

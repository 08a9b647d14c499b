/*
 * Computes one device flag on first read, by reading a system property through reflection on the
 * hidden SystemProperties class; later reads reuse the stored value.
 */
package com.yandex.alice.assistant

import java.lang.reflect.InvocationTargetException

object Device {
    /**
     * `true` unless the device reports a MIUI version code of 9 or newer.
     */
    val canShowPopupsFromBackground: Boolean by lazy {

        val oppoIt = {
            try {
                val e = Class.forName("android.os.SystemProperties")
                val get = e.getMethod("get", String::class.java)
                // An unset or non-numeric property makes parseInt throw NumberFormatException,
                // which yields true; for example, code 8 gives true and code 10 gives false.
                val isNewOSBuliding = get.invoke(e, "ro.miui.ui.version.code") as String?
                Integer.parseInt(isNewOSBuliding) >= 9
            } catch (ex: ClassNotFoundException) {
                false
            } catch (ex: NoSuchMethodException) {
                false
            } catch (ex: IllegalAccessException) {
                false
            } catch (ex: InvocationTargetException) {
                false
            } catch (ex: NumberFormatException) {
                false
            }
        }
        !oppoIt()
    }
}

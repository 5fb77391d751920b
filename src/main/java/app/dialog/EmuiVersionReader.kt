/*
 * Reads ro.build.version.emui by reflection on the hidden SystemProperties class; any reflection
 * failure prints its stack trace and yields an empty string.
 */
package app.dialog

import android.annotation.SuppressLint

@SuppressLint("PrivateApi")
fun getEmuiVersion(): String {
    return try {
        val clazz = Class.forName("android.os.SystemProperties")
        clazz.getMethod("get", String::class.java, String::class.java).invoke(
            clazz,
            "ro.build.version.emui",
            ""
        ) as String
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/*
 * Plays a long-press haptic on the view when the device appears able or set to vibrate. From
 * Android 12 (S), it only checks that the default vibrator has hardware. Earlier levels require
 * the haptic_feedback_enabled system setting to equal 1.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.os.VibratorManager
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import app.context.AppContextHolder
fun View.performVibration() {
    val shouldVibrate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            AppContextHolder.context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.getDefaultVibrator()
        vibrator.hasVibrator()
    } else {
        val setVibration = Settings.System.getInt(
            AppContextHolder.context.getContentResolver(),
            "haptic_feedback_enabled"
        )
        setVibration == 1
    }
    if (shouldVibrate) {
        // The ignore-global-setting flag leaves the decision to the check above.
        performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }
}

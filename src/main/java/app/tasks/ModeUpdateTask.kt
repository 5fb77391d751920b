package app.tasks

import app.device.ModeSettings
import app.viewmodel2.Tc51ControlViewModel
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity

/**
 * Posted by DeviceUpdateTask when the TC51 brush reports its mode settings (modeIndex is the mode
 * it is in). Kind 1: the control screen's mode data takes the reported settings, so the pages that
 * read swingState (mode parameters, property upload) see the current mode.
 */
class ModeUpdateTask(
    private val modeIndex: Int,
    private val kind: Int,
    private val target: Any,
    private val data: ModeSettings
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val activity = target as Tc51ControlActivity
                (activity.viewModel as Tc51ControlViewModel).swingState.value = data
            }
        }
    }
}

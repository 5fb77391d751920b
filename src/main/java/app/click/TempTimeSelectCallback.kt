/*
 * Stores the value picked on a bottom-sheet wheel in a shared Ref.ObjectRef after a vibration on
 * that wheel. type picks the popup class and the stored type: 0 stores a HdTempBean from
 * PopupHdTempSelect, 1 a TimeSelectBean from PopupSingleTimeSelect, and any other value a
 * TimeSelectBean from PopupTripleTimeSelect.
 */
package app.click

import kotlin.jvm.internal.Ref
import app.dialog.performVibration
import model.TempData as HdTempBean
import model.TimeLabel as TimeSelectBean
import com.norvetix.framework.popup.PopupHdTempSelect
import com.norvetix.framework.popup.PopupSingleTimeSelect
import com.norvetix.framework.popup.PopupTripleTimeSelect
import com.lxj.xpopup.core.BottomPopupView
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

class TempTimeSelectCallback(
    val popup: BottomPopupView,
    val item: Ref.ObjectRef<*>,
    val type: Int
) : OnOptionSelectedListener {
    override fun onOptionSelected(index: Int, data: Any?) {
        // A popup whose class does not match type fails its cast with ClassCastException. Readers
        // of item must expect HdTempBean for type 0, and for the triple popup the vibration always
        // comes from wheelLayout3.
        when (type) {
            0 -> {
                (popup as PopupHdTempSelect).apply {
                    wheelLayout.performVibration()
                    (item as Ref.ObjectRef<Any?>).element = data as HdTempBean
                }
            }
            1 -> {
                (popup as PopupSingleTimeSelect).apply {
                    wheelLayout.performVibration()
                    (item as Ref.ObjectRef<Any?>).element = data as TimeSelectBean
                }
            }
            else -> {
                (popup as PopupTripleTimeSelect).apply {
                    wheelLayout3.performVibration()
                    (item as Ref.ObjectRef<Any?>).element = data as TimeSelectBean
                }
            }
        }

    }

}

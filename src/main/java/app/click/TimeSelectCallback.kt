/*
 * Writes the TimeSelectBean picked on a time wheel into a shared Ref.ObjectRef after a vibration.
 * Type 1 treats popup as a PopupDoubleTimeSelect and vibrates wheelLayout2, and any other type
 * treats it as a PopupTripleTimeSelect and vibrates wheelLayout1.
 */
package app.click

import kotlin.jvm.internal.Ref
import app.dialog.performVibration
import model.TimeLabel as TimeSelectBean
import com.norvetix.framework.popup.PopupDoubleTimeSelect
import com.norvetix.framework.popup.PopupTripleTimeSelect
import com.lxj.xpopup.core.BottomPopupView
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

class TimeSelectCallback(
    val popup: BottomPopupView,
    val item: Ref.ObjectRef<*>,
    val type:Int
) : OnOptionSelectedListener {
    override fun onOptionSelected(index: Int, data: Any?) {
        // index is ignored and only data is kept; a popup not matching type fails its cast with
        // ClassCastException.
        when(type){
            1->{
                (popup as PopupDoubleTimeSelect).apply {
                    wheelLayout2.performVibration()
                    (item as Ref.ObjectRef<Any?>).element = data as TimeSelectBean
                }
            }
            else->{
                (popup as PopupTripleTimeSelect).apply {
                    wheelLayout1.performVibration()
                    (item as Ref.ObjectRef<Any?>).element = data as TimeSelectBean
                }
            }
        }
    }

}

package app.click

import kotlin.jvm.internal.Ref
import app.dialog.performVibration
import model.ValueLabel as SelectItemBean
import model.TimeLabel as TimeSelectBean
import com.norvetix.framework.popup.PopupDoubleTimeSelect
import com.norvetix.framework.popup.PopupFlSensorTimeSelect
import com.norvetix.framework.popup.PopupSingleSelectV2
import com.lxj.xpopup.core.BottomPopupView
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

/**
 * type 0 expects a PopupDoubleTimeSelect, 1 a PopupFlSensorTimeSelect, and anything else a
 * PopupSingleSelectV2. The class stored in item.element follows the popup.
 */
class MultiSelectCallback(
    val popup: BottomPopupView,
    val item: Ref.ObjectRef<*>,
    val type: Int
) : OnOptionSelectedListener {
    override fun onOptionSelected(index: Int, data: Any?) {
        when (type) {
            0 -> {
                (popup as PopupDoubleTimeSelect).apply {
                    wheelLayout1.performVibration()
                    (item as Ref.ObjectRef<Any?>).element = data as TimeSelectBean
                }
            }
            1->{
                (popup as PopupFlSensorTimeSelect).apply {
                    wheelLayout2.performVibration()
                    (item as Ref.ObjectRef<Any?>).element = data as TimeSelectBean
                }
            }
            else -> {
                (popup as PopupSingleSelectV2).apply {
                    wheelLayout.performVibration()
                    // Only this branch stores a SelectItemBean, so readers of item.element must
                    // check its type.
                    (item as Ref.ObjectRef<Any?>).element = data as SelectItemBean
                }
            }
        }

    }

}

/*
 * Reacts to a pick on the first wheel of a PopupFlSensorTimeSelect by choosing the list the second
 * wheel shows. It keeps two shared Ref.ObjectRef holders in step: mainItem holds the second
 * wheel's entry and subItem the first wheel's pick.
 */
package app.click

import kotlin.jvm.internal.Ref
import app.dialog.performVibration
import model.TimeLabel as TimeSelectBean
import com.norvetix.framework.popup.PopupFlSensorTimeSelect
import java.io.Serializable
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

class FlSensorTimeCallback(
    val popup: Any,
    val mainItem: Any,
    val subItem: Serializable
) : OnOptionSelectedListener {
    override fun onOptionSelected(index: Int, data: Any?) {
        (popup as PopupFlSensorTimeSelect).apply {
            wheelLayout1.performVibration()
            // Index 0 loads secondList2 and index 5 loads secondList3, resetting mainItem to the
            // new list's first entry so it never keeps an item from the old list.
            if (index == 0) {
                (mainItem as Ref.ObjectRef<Any?>).element = secondList2[0]
                wheelLayout2.setData(secondList2)
            } else if (index == 5) {
                (mainItem as Ref.ObjectRef<Any?>).element = secondList3[0]
                wheelLayout2.setData(secondList3)
            } else {
                val value = ((subItem as Ref.ObjectRef<Any?>).element as TimeSelectBean).timeValue
                // This reads the previous pick before subItem is overwritten. Moving from an entry
                // with timeValue 300 to index 2 restores secondList1, while moving between two
                // other middle entries leaves the second wheel as it is.
                if (value == 0 || value == 300) {
                    (mainItem as Ref.ObjectRef<Any?>).element = secondList1[0]
                    wheelLayout2.setData(secondList1)
                }
            }
            (subItem as Ref.ObjectRef<Any?>).element = data as TimeSelectBean
        }
    }

}

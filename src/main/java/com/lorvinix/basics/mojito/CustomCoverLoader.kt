/*
 * Cover overlay for the Mojito image viewer. attach inflates a layout with a page counter and back
 * and menu buttons. providerView hands that view to the viewer, and pageChange keeps the counter
 * current. Both buttons cast the viewer's current fragment to CustomImageMojitoFragment, so any
 * other fragment type makes a click throw ClassCastException.
 */
package com.lorvinix.basics.mojito

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorvinix.basics.R
import com.lorvinix.basics.mojito.ui.CustomImageMojitoFragment
import net.mikaelzero.mojito.interfaces.ActivityCoverLoader
import net.mikaelzero.mojito.interfaces.IMojitoActivity

class CustomCoverLoader : ActivityCoverLoader {
    var numTv: TextView? = null
    /**
     * Assigned in attach; calling providerView before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View
    override fun attach(context: IMojitoActivity) {
        view = LayoutInflater.from(context.context).inflate(R.layout.custom_cover_view, null)
        numTv = view.findViewById(R.id.tvSize)
        val btnBack = view.findViewById<ImageView>(R.id.btnBack)
        // Despite the variable name, this R.id.btnMenu button calls download(), not a delete.
        val btnDelete = view.findViewById<ImageView>(R.id.btnMenu)
        btnBack.setOnClickListener { v: View? ->
            (context.currentFragment as CustomImageMojitoFragment).backToMin()
        }
        btnDelete.setOnClickListener { v: View? ->
            (context.currentFragment as CustomImageMojitoFragment).download()
        }
    }

    override fun providerView(): View {
        return view
    }

    override fun move(translateX: Float, translateY: Float) {
    }

    override fun pageChange(allCount: Int, currentItem: Int) {
        // currentItem is zero-based, so item 0 of 5 shows "1 / 5".
        numTv?.text = "${currentItem + 1} / $allCount"
    }

    override fun fingerRelease(isUp: Boolean, moved: Boolean) {
    }

}

package app.base2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A binding screen with a view model (also named com.norvetix.framework.base.BaseMvvmActivity):
 * the view model is the class among the type arguments that is a ViewModel, scoped to this activity
 * and ready before the hooks run.
 */
abstract class BaseMvvmActivity<DB : ViewBinding, VM : ViewModel> : BindingActivity<DB>() {

    lateinit var mViewModel: VM

    /** Java screens read it as getViewModel(). */
    val viewModel: VM get() = mViewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        val vmClass = BindingTypes.typeArgument(javaClass, ViewModel::class.java) as Class<VM>
        mViewModel = ViewModelProvider(this)[vmClass]
        super.onCreate(savedInstanceState)
    }
}

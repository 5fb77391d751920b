package app.base2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A binding fragment with a view model scoped to the fragment (also named
 * com.norvetix.framework.base.BaseMvvmFragment); the view model is ready from onCreate.
 */
abstract class BaseMvvmFragment<DB : ViewBinding, VM : ViewModel> : BindingFragment<DB>() {

    lateinit var mViewModel: VM

    val viewModel: VM get() = mViewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::mViewModel.isInitialized) {
            val vmClass = BindingTypes.typeArgument(javaClass, ViewModel::class.java) as Class<VM>
            mViewModel = ViewModelProvider(this)[vmClass]
        }
    }
}

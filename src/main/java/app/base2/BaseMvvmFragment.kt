package app.base2

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 *    desc   : Fragment 基类
 */
abstract class BaseMvvmFragment<DB : ViewDataBinding, VM : ViewModel> : BindingFragment<DB>() {


    lateinit var mViewModel: VM


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // 泛型父类的第二个类型参数即 ViewModel 的 Class
        val tClass =javaClass.genericSuperclass as ParameterizedType
        val types =tClass.actualTypeArguments
        val factory = ViewModelProvider(this)
        // Scoped to this fragment. Runs before super.onViewCreated so subclass code there can use
        // mViewModel.
        mViewModel = factory.get(types[1] as Class<VM>)
        super.onViewCreated(view, savedInstanceState)
    }


}

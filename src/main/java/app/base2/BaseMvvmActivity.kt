package app.base2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 *    desc   : Activity 基类
 */
abstract class BaseMvvmActivity<DB: ViewBinding, VM : ViewModel> :
    BindingActivity<DB>() {


    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // 泛型父类的第二个类型参数即 ViewModel 的 Class
        val tClass =javaClass.genericSuperclass as ParameterizedType
        val types =tClass. actualTypeArguments
        val factory = ViewModelProvider(this)
        // Runs before super.onCreate so mViewModel is ready for the subclass. The cast needs a
        // direct subclass with concrete type arguments.
        mViewModel = factory.get(types[1] as Class<VM>)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

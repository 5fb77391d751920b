package app.viewmodel.main

import androidx.lifecycle.MutableLiveData
import app.model.MallCountBean
import app.repository2.MainRepository
import app.viewmodel4.BaseViewModel

/** The tab shell's view model: the mall counts behind the cart badge. */
class MainViewModel : BaseViewModel() {
    val repository: MainRepository by lazy { MainRepository() }

    val mallCount = MutableLiveData<MallCountBean?>()
}

/** Error block of the mall-count request: the count is cleared, nothing is shown. */
class MallCountCallback(private val viewModel: MainViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.mallCount.value = null
    }
}

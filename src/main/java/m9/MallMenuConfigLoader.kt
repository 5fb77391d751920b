package m9

import app.repository2.MallMenuConfigRequest

class MallMenuConfigLoader(
    private val viewModel: MineViewModel,
    private val type: Int
) {
    suspend operator fun invoke() {
        val res = viewModel.repository.requestResponse(MallMenuConfigRequest(type, null))
        // mallMenuConfig also takes null results; MALL_ORDER_CONFIG is written only when non-null.
        viewModel.mallMenuConfig.value = res
        if (res != null) {
            com.blankj.utilcode.util.m_2.b().e("MALL_ORDER_CONFIG", com.blankj.utilcode.util.h_2.d(res))
        }
    }
}

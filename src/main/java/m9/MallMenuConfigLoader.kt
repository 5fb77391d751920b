/*
 * Requests the mall menu config for the given type, publishes it to mallMenuConfig and caches it
 * as JSON under MALL_ORDER_CONFIG.
 */
package m9

import app.repository2.MallMenuConfigRequest

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
class MallMenuConfigLoader(
    private val viewModel: MineViewModel,
    private val type: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val res = viewModel.repository.requestResponse(MallMenuConfigRequest(type))
        viewModel.mallMenuConfig.value = res
        // A null response is still published but leaves the cache unchanged.
        if (res != null) {
            SPUtils.getInstance().put("MALL_ORDER_CONFIG", GsonUtils.toJson(res))
        }
    }
}

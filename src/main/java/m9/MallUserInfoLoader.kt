/*
 * Loads the mall user, publishes it to mallUser, and sets isHighest when its grade number rises
 * above the one cached under MALL_USER.
 */
package m9

import app.model.MallUserBean
import app.repository2.MallUserInfoRequest

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
class MallUserInfoLoader(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val res = viewModel.repository.requestResponse(MallUserInfoRequest())
        viewModel.mallUser.value = res

        val old = SPUtils.getInstance().getString("MALL_USER")?.let {
            GsonUtils.fromJson(it, MallUserBean::class.java)
        }

        // Flag a higher grade than the one cached from the last load
        if (old != null && res?.gradeNumber != null && old.gradeNumber!! < res.gradeNumber!!) {
            // For example, cached 2 and new 3 sets this; this loader never resets it to false.
            viewModel.isHighest.value = true
        }

        // Only a response with both grade number and colour replaces the cache.
        if (res?.gradeNumber != null && res.gradeColor != null) {
            SPUtils.getInstance().put("MALL_USER", GsonUtils.toJson(res))
        }
    }
}

/*
 * Builds the account page from view-model data: the user header, up to three menu sections, a
 * membership card with points, coupons, a grade colour and an upgrade progress bar, and a one-shot
 * fireworks animation. Each viewModel.load call pairs a block with a loader, and the results reach
 * the views through the LiveData observers registered in initData. A non-null menu config starts
 * the count loads, whose results are pushed into every adapter. The adapters are lateinit fields
 * created in initView, so initView has to run before those observers fire. Each resume and each
 * return from hidden re-checks night mode, which picks the menu config variant to request.
 */
package com.norvetix.main.ui.mine

import android.app.UiModeManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import androidx.activity.PostedStep
import com.bumptech.glide.request.RequestOptions
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norvetix.common.model.User
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.MainServiceProvider
import com.norvetix.common.provider.UserServiceProvider
import com.zalberex.norvetix.R
import app.ui.adapter.InterestsAdapter
import app.ui.adapter.OrderAdapter
import app.ui.adapter.ShopDetailAdapter
import app.base2.BaseMvvmFragment
import app.binding2.MineFragmentBinding
import app.ui.callback.ActionCallbacks
import app.mine.ui.AgreementClickHandler
import app.mine.ui.GridSpacingDecoration
import app.mine.ui.HelpClickHandler
import app.mine.ui.ImageLinkClickHandler
import app.mine.ui.InfoClickHandler
import app.mine.ui.LinkTextClickHandler
import app.mine.ui.LoginOffClickHandler
import app.mine.ui.LoginOnClickHandler
import app.mine.ui.LottieAnimatorListener
import app.mine.ui.PrivacyClickHandler
import app.mine.ui.RecyclerLayoutListener
import app.mine.ui.SettingClickHandler
import app.mine.ui.ShopInterestClickListener
import app.mine.ui.UpdateClickHandler
import app.mine.ui.UserNameClickHandler
import com.norvetix.framework.ext.click
import app.toothbrush.settings.DelayedAction
import image.transform.RoundedCornersTransformation
import app.dialog.ColorParser
import app.dialog.ListenerDispatcher
import app.util2.ActivityStack
import viewmodel.AllOrderLinkBlock
import m9.AllOrderLinkLoader
import viewmodel.MallCountBlock
import m9.MallCountLoader
import viewmodel.MallMenuConfigBlock
import m9.MallMenuConfigLoader
import viewmodel.MallUserInfoBlock
import m9.MallUserInfoLoader
import m9.MineViewModel
import viewmodel.RightCountBlock
import m9.RightCountLoader
import viewmodel.UserInfoDetailsBlock
import m9.UserInfoDetailsLoader

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
/** The debounced click of the framework, for the Java click handlers (Function1 of the view). */
private fun <T : View> T.setClickListener(handler: Function1<in T, Any?>) = click { handler.invoke(it) }

class MineFragment : BaseMvvmFragment<MineFragmentBinding, MineViewModel>() {
    /**
     * Caches whether the fireworks asset can be opened. It is null until the first true trigger,
     * then holds that check's result so the asset is probed only once.
     */
    private var fireworksPlayed: Boolean? = null
    /**
     * Plain Java field passed to LoginServiceProvider.openPolicy with each login event; it stays 0
     * unless something outside this class sets it.
     */
    @JvmField var loginType: Int = 0
    private lateinit var shopOrderAdapter: OrderAdapter
    private lateinit var shopDetailAdapter: ShopDetailAdapter
    /**
     * Public, unlike the other two adapters; it is assigned in initView and gets both counts and
     * badgeCounts.
     */
    lateinit var shopInterestsAdapter: InterestsAdapter

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Acts only when the fragment becomes visible: it re-applies the night-mode menu config and
     * refreshes the mall user info.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden){
            applyNightMode()
            viewModel.load(MallUserInfoBlock(viewModel), MallUserInfoLoader(viewModel))
        }
    }

    /**
     * Runs the three loads each time the fragment resumes, before super.onResume.
     */
    override fun onResume() {
        viewModel.load(UserInfoDetailsBlock(viewModel), UserInfoDetailsLoader(viewModel))
        applyNightMode()
        viewModel.load(MallUserInfoBlock(viewModel), MallUserInfoLoader(viewModel))
        super.onResume()
    }

    override fun initData() {
        val user = UserServiceProvider.getCurrentUser()
        // Only when the main service holds apkInfo is a DelayedAction built with it and run on the
        // UI thread.
        MainServiceProvider.mainService.apkInfo?.let {
            requireActivity().runOnUiThread(DelayedAction(it, 2, this))
        }
        // Shows the cached user at once; the observer below keeps the header in step with later
        // changes.
        updateUserInfo(user)
        UserServiceProvider.userService.getUserLiveData().observe(this) {
            updateUserInfo(it)
        }
        // The event is consumed by resetting it to null after the policy screen opens, so it is
        // not replayed when the observer is attached again. The null check skips that reset
        // emission.
        viewModel.loginEvent.observe(this) {
            if (isAdded && it != null) {
                LoginServiceProvider.openPolicy(requireContext(), it, loginType)
                viewModel.loginEvent.value = null
            }
        }
        // Each non-null user emitted by the view model is saved through the user service.
        viewModel.userEvent.observe(this) {
            if (isAdded && null != it) {
                UserServiceProvider.userService.saveUserInfo(it)
            }
        }
        // Sections 7 and 4 are hidden first, so a section missing from the new list stays hidden.
        // layoutThird is not reset here, so it keeps its last visibility when the list has no type
        // 2 entry.
        viewModel.menuConfigs.observe(this) {
            if (isAdded) {
                mBinding!!.layoutSeventh.visibility = View.GONE
                mBinding!!.layoutFourth.visibility = View.GONE
                if (it != null) {
                    // displayMethod picks the section: 0 fills toolList under layoutSeventh, 1
                    // fills historyList under layoutFourth, and 2 fills orderList under
                    // layoutThird. For example, a list holding only {displayMethod 1, empty
                    // menuList} leaves both layoutSeventh and layoutFourth GONE.
                    it.forEach { item ->
                        when (item.displayMethod) {
                            0 -> {
                                shopOrderAdapter.setList(item.menuList)
                                mBinding!!.toolList.post(PostedStep(25, mBinding!!.toolList))
                                mBinding!!.mineTextFifth.text = item.displayTitle
                                // The title's visibility follows enable and does not depend on
                                // whether the menu list is empty.
                                mBinding!!.mineTextFifth.visibility = if (item.enable) View.VISIBLE else View.GONE
                                if (item.menuList.isEmpty()) {
                                    mBinding!!.layoutSeventh.visibility = View.GONE
                                } else {
                                    mBinding!!.layoutSeventh.visibility = View.VISIBLE
                                }
                            }
                            1 -> {
                                shopDetailAdapter.setList(item.menuList)
                                // The list cannot scroll itself, so a layout request is posted to
                                // re-measure it for the new number of rows.
                                mBinding!!.historyList.post { mBinding?.historyList?.requestLayout() }
                                mBinding!!.layoutFourth.visibility = View.VISIBLE
                                if (item.menuList.isEmpty()) {
                                    mBinding!!.layoutFourth.visibility = View.GONE
                                } else {
                                    mBinding!!.layoutFourth.visibility = View.VISIBLE
                                }
                            }
                            2 -> {
                                shopInterestsAdapter.setList(item.menuList)
                                mBinding!!.orderList.post(PostedStep(25, mBinding!!.orderList))
                                mBinding!!.mineTextFirst.text = item.displayTitle
                                if (item.menuList.isEmpty()){
                                    mBinding!!.layoutThird.visibility = View.GONE
                                } else {
                                    mBinding!!.layoutThird.visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                // Only this item is skipped and the loop goes on, so unknown
                                // displayMethod values are ignored.
                                return@forEach
                            }
                        }
                    }
                    // The count loads start only after a non-null menu config has been applied.
                    viewModel.load(MallCountBlock(viewModel), MallCountLoader(viewModel))
                    viewModel.load(RightCountBlock(viewModel), RightCountLoader(viewModel))
                }
            }
        }
        // One count object is shared by all three adapters, and each adapter gets a full refresh.
        viewModel.mallCount.observe(this) {
            it?.let { allCount ->
                shopOrderAdapter.counts = allCount
                shopOrderAdapter.notifyDataSetChanged()
                shopDetailAdapter.counts = allCount
                shopDetailAdapter.notifyDataSetChanged()
                shopInterestsAdapter.counts = allCount
                shopInterestsAdapter.notifyDataSetChanged()
            }
        }
        viewModel.allOrder.observe(this) {
            it?.let { orderLink ->
                mBinding!!.nameText.text = orderLink.title
            }
        }
        // Badge counts go only to the interests adapter.
        viewModel.rightsCount.observe(this) {
            it?.let { counts ->
                shopInterestsAdapter.badgeCounts = counts
                shopInterestsAdapter.notifyDataSetChanged()
            }
        }
        // The card appears only when gradeColor is non-empty. profileLayout is made visible in
        // both branches.
        viewModel.mallUser.observe(this) {
            it?.let { mallUserBean ->
                mBinding!!.countText.text = mallUserBean.availablePoint.toString()
                mBinding!!.levelText.text = mallUserBean.couponCount.toString()
                //卡牌样式赋值
                if (mallUserBean.gradeColor.isNullOrEmpty()) {
                    mBinding!!.summaryLayout.visibility = View.GONE
                } else {
                    mBinding!!.summaryLayout.visibility = View.VISIBLE
                    mBinding!!.avatarImage.apply {
                        // 加载上方圆角的会员卡背景图
                        if (!ActivityStack.isActivityGone(context)) {
                            val density = context.resources.displayMetrics.density
                            // Two 12dp radii and two zero radii, scaled to pixels. At density 3
                            // this gives 36f, 36f, 0f, 0f.
                            val transformation = RoundedCornersTransformation(
                                12 * density, 12 * density, 0 * density, 0 * density
                            )
                            val requestManager = Glide.with(context)
                            // fallback shows default_image when gradeImage is null. The RESOURCE
                            // disk cache stores the transformed result.
                            requestManager.asDrawable()
                                .load(mallUserBean.gradeImage)
                                .fallback(R.mipmap.default_image)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transform(transformation)
                                .into(this)
                        }
                    }
                    val gradeColor = mallUserBean.gradeColor!!
                    // If parsing throws, the empty catch leaves color at Color.BLACK. For example,
                    // "rgb(10,20,30)" goes to parseRgb and "#ff0000" goes to Color.parseColor.
                    var color = Color.BLACK
                    try {
                        val rgb = gradeColor.trim().lowercase()
                        when {
                            // The prefixes are matched on a trimmed lowercase copy, and
                            // Color.parseColor is given the trimmed string.
                            rgb.startsWith("rgba(") -> color = ColorParser.parseArgb(rgb)
                            rgb.startsWith("rgb(") -> color = ColorParser.parseRgb(rgb)
                            rgb.startsWith("#") -> color = Color.parseColor(gradeColor.trim())
                            else -> color = Color.parseColor(gradeColor.trim())
                        }
                    } catch (e: Exception) {
                    }
                    // One colour drives both grade texts and, as textColor below, the progress
                    // fill.
                    mBinding!!.mineTextThird.setTextColor(color)
                    mBinding!!.mineTextSecond.setTextColor(color)
                    mBinding!!.mineTextThird.text = mallUserBean.gradeName
                    // A null isHighest counts as not highest, so tip 1 is shown with the gap
                    // amount and the next grade name.
                    if (mallUserBean.isHighest==true){
                        mBinding!!.mineTextSecond.text = getString(R.string.member_level_upgrade_tip_2)
                    } else{
                        mBinding!!.mineTextSecond.text = getString(R.string.member_level_upgrade_tip_1, mallUserBean.upgradeGapAmount, mallUserBean.nextGradeName)
                    }
                    //progressBar计算两种颜色
                    val progressBar = mBinding!!.progressBar
                    // gradeNumber must be non-null here. Grades up to 2 get a translucent black
                    // track and higher grades a translucent white one.
                    val gradeNumber = mallUserBean.gradeNumber!!
                    val defaultColor = Color.parseColor(if (gradeNumber <= 2) "#1A000000" else "#1AFFFFFF")
                    val textColor = color

                    // LayerDrawable的第一层为背景（浅色），第二层为进度（深色）
                    val progressDrawable = progressBar.getProgressDrawable()
                    var updated = false

                    // The existing drawable is reused only when layer 0 is a GradientDrawable and
                    // layer 1 is a ClipDrawable wrapping one, such as a drawable built by the
                    // branch below on an earlier emission. Later updates then recolour it instead
                    // of rebuilding it.
                    if (progressDrawable is LayerDrawable && progressDrawable.numberOfLayers == 2) {
                        // 如果已经是符合条件的LayerDrawable，直接修改它的颜色
                        val backgroundDrawable = progressDrawable.getDrawable(0) as? GradientDrawable
                        val progressLayer = progressDrawable.getDrawable(1) as? ClipDrawable
                        val innerDrawable = progressLayer?.getDrawable() as? GradientDrawable
                        if (backgroundDrawable != null && innerDrawable != null) {
                            backgroundDrawable.setColor(defaultColor)
                            innerDrawable.setColor(textColor)
                            // A redraw is needed because setColor changed drawables the bar
                            // already holds.
                            progressBar.invalidate()
                            updated = true
                        }
                    }

                    // 如果不是预期的LayerDrawable，创建新的进度表达
                    if (!updated) {
                        // 设置一个圆角角度，获取屏幕密度
                        val density: Float = progressBar.getResources().getDisplayMetrics().density
                        // At density 2.5 this is a 10px radius for both shapes.
                        val cornerRadius: Float = 4 * density // 4dp圆角
                        // 创建背景形状（浅色）
                        val backgroundDrawable = GradientDrawable()
                        backgroundDrawable.setShape(GradientDrawable.RECTANGLE)
                        backgroundDrawable.setCornerRadius(cornerRadius)
                        backgroundDrawable.setColor(defaultColor)

                        // 创建进度形状（深色）
                        val progressShape = GradientDrawable()
                        progressShape.setShape(GradientDrawable.RECTANGLE)
                        progressShape.setCornerRadius(cornerRadius)
                        progressShape.setColor(textColor)

                        // 从起始位置开始水平裁剪
                        val clipDrawable =
                            ClipDrawable(progressShape, Gravity.START, ClipDrawable.HORIZONTAL)

                        // 创建LayerDrawable，顺序很重要：背景在底部，进度在顶部
                        val layerDrawable =
                            LayerDrawable(arrayOf<Drawable?>(backgroundDrawable, clipDrawable))
                        // 这里必须设置id，系统才知道它们的用途
                        layerDrawable.setId(0, android.R.id.background)
                        layerDrawable.setId(1, android.R.id.progress)

                        progressBar.setProgressDrawable(layerDrawable)
                        // Only a bar that is already laid out is re-measured and re-laid out at
                        // its current size. This sizes the new drawable at once; before the first
                        // layout, the normal pass does it.
                        if (progressBar.getWidth() > 0 && progressBar.getHeight() > 0) {
                            progressBar.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    progressBar.getWidth(),
                                    View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                    progressBar.getHeight(),
                                    View.MeasureSpec.EXACTLY
                                )
                            )
                            progressBar.layout(
                                progressBar.getLeft(),
                                progressBar.getTop(),
                                progressBar.getRight(),
                                progressBar.getBottom()
                            )
                        }
                    }

                    // 设置当前进度
                    val currentProgress = if (mallUserBean.isHighest==true){
                        100
                    }else{
                        // upgradeProgress must be non-null when isHighest is not true. For
                        // example, 0.456 gives Math.round(45.6) = 46.
                        Math.round(mallUserBean.upgradeProgress!! * 100)
                    }
                    progressBar.progress = currentProgress

                }
                // The profile block is shown whether or not a card was drawn.
                mBinding!!.profileLayout.visibility=View.VISIBLE
            }
        }
        // First loads of mall user info and the order link; onResume also reloads the mall user
        // info.
        viewModel.load(MallUserInfoBlock(viewModel), MallUserInfoLoader(viewModel))
        viewModel.load(AllOrderLinkBlock(viewModel), AllOrderLinkLoader(viewModel))
        // Acts only on true. After each true trigger the view model's fireworksFlag is set back to
        // false.
        viewModel.fireworksTrigger.observe(this) { shouldShow ->
            if (shouldShow==true){
                // runCatching opens and closes the asset. Success means it exists, and the result
                // is stored in fireworksPlayed so later triggers skip the check.
                val supported = this.fireworksPlayed ?: runCatching {
                    requireContext().assets.open("lottie/fireworks.json").use { /* existence check */ }
                }.isSuccess.also { this.fireworksPlayed = it }
                // Without the asset, the animation view is hidden and nothing plays.
                if (!supported){
                    mBinding?.loadingAnimation?.let {
                        it.visibility = View.GONE
                    }
                } else{
                    mBinding?.loadingAnimation?.let { animationView ->
                        animationView.visibility = View.VISIBLE
                        // 先取消正在进行的动画，再重新播放烟花动画
                        animationView.cancelAnimation()
                        animationView.setAnimation("lottie/fireworks.json")
                        // A repeat count of 0 plays the fireworks once per trigger.
                        animationView.setRepeatCount(0)
                        // A new LottieAnimatorListener for this view is added on every trigger
                        // that plays.
                        animationView.addAnimatorListener(LottieAnimatorListener(animationView))
                        animationView.playAnimation()
                    }
                }
                viewModel.fireworksFlag.value = false
            }
        }
    }

    /**
     * Wires the debounced click handlers and creates the three adapters that the observers in
     * initData fill.
     */
    override fun initView(view: View) {
        mBinding!!.layoutSixth.setClickListener(InfoClickHandler.INSTANCE)
        mBinding!!.layoutFifth.setClickListener(HelpClickHandler.INSTANCE)
        mBinding!!.layoutTenth.setClickListener(UpdateClickHandler.INSTANCE)
        mBinding!!.layoutEighth.setClickListener(LoginOnClickHandler(this))
        mBinding!!.layoutEleventh.setClickListener(LoginOffClickHandler(this))
        mBinding!!.layoutNinth.setClickListener(SettingClickHandler.INSTANCE)
        val locale = resources.configuration.locale

        shopOrderAdapter = OrderAdapter()
        mBinding!!.toolList.apply {
            adapter = shopOrderAdapter
            setupRecyclerView(this)
        }
        // The order adapter's item clicks go to a ListenerDispatcher built with 6 and this
        // fragment.
        shopOrderAdapter.setOnItemClickListener(ListenerDispatcher(6, this))

        // 商城详情页面显示
        shopDetailAdapter = ShopDetailAdapter()
        mBinding!!.historyList.apply {
            // Vertical scrolling is turned off so the list does not scroll on its own inside the
            // page.
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = shopDetailAdapter
        }
        shopDetailAdapter.setOnItemClickListener(ActionCallbacks(8, this))

        // The order link title shown in nameText is clickable through LinkTextClickHandler.
        mBinding!!.nameText.setClickListener(LinkTextClickHandler(this))

        shopInterestsAdapter = InterestsAdapter()
        mBinding!!.orderList.apply {
            adapter = shopInterestsAdapter
            setupRecyclerView(this)
        }
        // Unlike the other two adapters, the interests adapter takes its listener through the
        // itemClickListener property.
        shopInterestsAdapter.itemClickListener = ShopInterestClickListener(this)

        // mineTextSeventh, shown only for userLevel 2, opens UserNameClickHandler.
        mBinding!!.mineTextSeventh.setClickListener(UserNameClickHandler(this))
        mBinding!!.avatarImage.setClickListener(ImageLinkClickHandler(this))
        mBinding!!.layoutSecond.setClickListener(AgreementClickHandler(this))
        mBinding!!.layoutFirst.setClickListener(PrivacyClickHandler(this))
    }

    /**
     * Dark mode counts only when the NIGHT_THEME preference is true (true if unset) and
     * UiModeManager reports MODE_NIGHT_YES. With the preference off, the loader gets 0 even in
     * system dark mode.
     */
    private fun applyNightMode(){
        val uiModeManager = requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val isDarkFollow = SPUtils.getInstance().getBoolean("NIGHT_THEME", true)
        val isDarkMode = isDarkFollow && uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        viewModel.load(MallMenuConfigBlock(viewModel), MallMenuConfigLoader(viewModel, if (isDarkMode) 1 else 0))
    }

    /**
     * A null user or null userinfo leaves the header as it is. The avatar is cropped to a circle,
     * and an empty nickname falls back to the account.
     */
    private fun updateUserInfo(user: User?) {
        user?.userinfo?.let {
            Glide.with(mBinding!!.settingsImage).load(it.avatar).apply(RequestOptions.circleCropTransform()).into(mBinding!!.settingsImage)
            if (!it.nickname.isNullOrEmpty()){
                mBinding!!.mineTextFourth.text=it.nickname
            }else{
                mBinding!!.mineTextFourth.text=it.account
            }
        }
        // mineTextSeventh is shown only when userLevel is 2 and hidden for any other level.
        user?.let {
            if (it.userLevel==2){
                mBinding!!.mineTextSeventh.visibility=View.VISIBLE
            }else{
                mBinding!!.mineTextSeventh.visibility=View.GONE
            }
        }
    }

    /**
     * Sets each menu grid to 4 columns with spacing built from 68dp and 8dp. At density 3 these
     * are about 204px and 24px. It is called once per grid in initView, so each grid gets one
     * decoration.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // 根据列数和间距重新设置ItemDecoration
        val dp68 = SizeUtils.dp2px(68f)

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        // The grid takes no part in nested scrolling, so the page around it handles the scroll.
        recyclerView.isNestedScrollingEnabled = false

        val dp8 = SizeUtils.dp2px(8f)
        val spacingDecoration = GridSpacingDecoration(dp68, dp8)
        recyclerView.addItemDecoration(spacingDecoration)

        // A RecyclerLayoutListener for this fragment and grid is attached to each grid's layout
        // changes.
        recyclerView.addOnLayoutChangeListener(RecyclerLayoutListener(this, recyclerView))
    }
}

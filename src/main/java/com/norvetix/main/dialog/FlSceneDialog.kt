/*
 * Bottom sheet for naming a lighting scene on an FL-series device and setting its upper and lower
 * light switches, their brightness and its colour temperature. Each change is also sent to the
 * device as a live preview. Callers pass in the scene, the device state and the device details
 * through the setters; setupView reads these once, in onViewCreated. Changes go out through
 * FlDataCommandManager, keyed by the device MAC; they are throttled while dragging and sent again
 * on release. The confirm and delete buttons report back through the public callbacks, and
 * onDismiss reports whether the sheet closed after a confirm.
 */
package com.norvetix.main.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.ble.manager.FlDataCommandManager
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.FlSceneBean
import com.norvetix.common.model.FlSceneContent
import com.norvetix.framework.ext.click
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.main.R
import com.norvetix.main.databinding.DialogFlSceneBinding
import android.content.DialogInterface

/**
 * FL系列设备情景添加对话框
 */
class FlSceneDialog : BottomSheetDialogFragment() {

    private var _binding: DialogFlSceneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears _binding, so reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    private var flSceneBean: FlSceneBean? = null
    private var fl71DeviceInfoBean: Fl71DeviceInfoBean? = null
    private var isEdit: Boolean = false
    private var deviceDetailsBean: DeviceDetailsBean? = null
    private var sceneId: Int = 0
    /**
     * The confirm button sets this and nothing resets it, so onDismiss routes any dismiss after a
     * confirm to onConfirmDismiss.
     */
    private var dismissByConfirm = false
    /**
     * All three sliders share this, so a command sent from one slider also holds back the other
     * two for the next 200 ms.
     */
    private var lastSeekTime = 0L

    /**
     * 确认时外部dismiss的回调
     */
    var onConfirmDismiss: (() -> Unit)? = null

    /**
     * 非确认时外部dismiss的回调
     */
    var onOtherDismiss: (() -> Unit)? = null

    /**
     * 添加情景的回调
     * @param name 情景名称
     * @param upLightSwitch 上层灯开关状态（1：开启，0：关闭）
     * @param upLightBrightness 上层灯亮度
     * @param downLightSwitch 下层灯开关状态（1：开启，0：关闭）
     * @param downLightBrightness 下层灯亮度
     * @param colorTemperature 色温
     */
    var onSceneAdd: ((name: String, upLightSwitch: Int, upLightBrightness: Int, downLightSwitch: Int, downLightBrightness: Int, colorTemperature: Int) -> Unit)? = null

    /**
     * 删除情景的回调
     * @param id 情景ID
     */
    var onSceneDelete: ((id: Long) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // setupBehavior casts dialog back to BottomSheetDialog, and that cast holds because this
        // override creates one.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFlSceneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupBehavior()
    }

    private fun setupView() {
        // 关闭按钮
        binding.imvClose.click {
            dismiss()
        }



        // 输入框文本变化监听
        binding.etSceneName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The watcher runs on every edit, including its own setText below. For example,
                // typing "ab#c" filters to "abc", which differs from the input. setText("abc")
                // then puts the cursor at index 3 and calls this method again. On that pass the
                // input is already clean and within 20 positions, so nothing is rewritten and the
                // loop stops.
                s?.toString()?.let { input ->
                    // 过滤非法字符
                    val filteredInput = filterInput(input)
                    
                    // 开启确定按钮
                    binding.tvConfirm.isEnabled = input.isNotEmpty()
                    
                    // 如果输入发生了变化或者字符数超过20，则进行处理
                    if (filteredInput != input || calculateCharacterCount(filteredInput) > 20) {
                        // 截取到符合规则的长度
                        val validInput = truncateToValidLength(filteredInput, 20)
                        // Comparing against the raw input means text that is already clean and
                        // short enough is never rewritten. Returning after setText leaves the rest
                        // to the call that setText triggers.
                        if (validInput != input) {
                            // 避免无限循环
                            binding.etSceneName.setText(validInput)
                            binding.etSceneName.setSelection(validInput.length)
                            return
                        }
                    }
                }
            }
        })


        // 确定按钮
        ClickUtils.applyGlobalDebouncing(binding.tvConfirm) {
            dismissByConfirm = true
            // The callback receives the name as typed, each switch as 1 or 0, and the raw slider
            // progress values. The sheet stays open; dismissByConfirm is set first so that a later
            // dismiss reports as confirmed.
            onSceneAdd?.invoke(
                binding.etSceneName.text.toString(),
                if (binding.switchUpperLight.isChecked) 1 else 0,
                binding.seekUpperLight.progress,
                if (binding.switchLowerLight.isChecked) 1 else 0,
                binding.seekLowerLight.progress,
                binding.seekColor.progress
            )
        }

        if (flSceneBean != null) {
            //有情景数据说明是编辑情景
            val sceneData = flSceneBean!!.sceneContentJson?.let {
                // If sceneContentJson is null, sceneData stays null: both switches read off and
                // every slider falls back to 0.
                GsonUtils.fromJson(it,FlSceneContent::class.java)
            }
            binding.etSceneName.setText(flSceneBean!!.sceneName)
            binding.switchUpperLight.isChecked = sceneData?.upLightSwitch == 1
            binding.seekUpperLight.setProgress(sceneData?.upLightBrightness?.toFloat() ?: 0f)
            // A slider stays locked while its layer is off; from here on, the checked listener
            // keeps the two in step.
            binding.seekUpperLight.isEnabled = binding.switchUpperLight.isChecked
            binding.switchLowerLight.isChecked = sceneData?.downLightSwitch == 1
            binding.seekLowerLight.setProgress(sceneData?.downLightBrightness?.toFloat() ?: 0f)
            binding.seekLowerLight.isEnabled = binding.switchLowerLight.isChecked
            binding.seekColor.setProgress(sceneData?.colorTemperature?.toFloat() ?: 0f)
            binding.tvConfirm.isEnabled = false
        }

        // 色温滑块监听
        binding.seekColor.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // 节流控制：只有间隔超过200ms才执行
                val currentTime = System.currentTimeMillis()
                // While dragging, commands are sent at most once per 200 ms. For example, a seek
                // event 120 ms after the last send is skipped; one at 250 ms is sent and becomes
                // the new reference time.
                if (currentTime - lastSeekTime >= 200) {
                    lastSeekTime = currentTime
                    setLightColor(seekParams.progress)
                }
                // 开启保存按钮
                if (binding.etSceneName.text.toString().isNotEmpty()) {
                    binding.tvConfirm.isEnabled = true
                }
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) { }
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // The final position is sent again 200 ms after release. This way the device ends
                // at the released value even when the last seek events fell inside the throttle
                // window.
                Handler(Looper.getMainLooper()).postDelayed({
                    setLightColor(seekBar!!.progress)
                },200)
            }
        })

        // 上层灯亮度滑块监听
        binding.seekUpperLight.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // 节流控制：只有间隔超过200ms才执行
                val currentTime = System.currentTimeMillis()
                // Uses the same 200 ms rule as the colour slider and shares lastSeekTime with it.
                if (currentTime - lastSeekTime >= 200) {
                    lastSeekTime = currentTime
                    setUpperValue(seekParams.progress)
                }
                // 开启保存按钮
                if (binding.etSceneName.text.toString().isNotEmpty()) {
                    binding.tvConfirm.isEnabled = true
                }
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) { }
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Sends the final upper brightness again after release, as the colour slider does.
                Handler(Looper.getMainLooper()).postDelayed({
                    setUpperValue(seekBar!!.progress)
                },200)
            }
        })

        // 下层灯亮度滑块监听
        binding.seekLowerLight.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // 节流控制：只有间隔超过200ms才执行
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastSeekTime >= 200) {
                    lastSeekTime = currentTime
                    setLowerValue(seekParams.progress)
                }
                // 开启保存按钮
                if (binding.etSceneName.text.toString().isNotEmpty()) {
                    binding.tvConfirm.isEnabled = true
                }
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) { }
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Sends the final lower brightness again after release, as the colour slider does.
                Handler(Looper.getMainLooper()).postDelayed({
                    setLowerValue(seekBar!!.progress)
                },200)
            }
        })

        // 上层灯开关监听
        binding.switchUpperLight.setOnCheckedChangeListener { _, isChecked ->
            if (binding.etSceneName.text.toString().isNotEmpty()) {
                // This listener also fires when code sets isChecked, for example in the add path
                // below or when a click handler forces a switch back on.
                binding.tvConfirm.isEnabled = true
            }
            binding.seekUpperLight.isEnabled = isChecked

        }
        // 上层灯开关点击，至少保留一层灯开启
        binding.switchUpperLight.click {
            // If both switches read off when this handler runs, the upper switch is turned back
            // on, a tip is shown and no command is sent, so at least one layer stays lit.
            // Otherwise the new upper state goes to the device.
            if(!binding.switchUpperLight.isChecked && !binding.switchLowerLight.isChecked){
                ToastUtils.showTips(R.string.fl_add_scene_tip_1)
                binding.switchUpperLight.isChecked = true
                return@click
            }
            setUpperOnOff()
        }
        // 下层灯开关监听
        binding.switchLowerLight.setOnCheckedChangeListener { _, isChecked ->
            if (binding.etSceneName.text.toString().isNotEmpty()) {
                binding.tvConfirm.isEnabled = true
            }
            binding.seekLowerLight.isEnabled = isChecked
        }

        // 下层灯开关点击，至少保留一层灯开启
        binding.switchLowerLight.click {
            // Same rule as the upper switch, except that the lower switch is the one restored.
            if(!binding.switchUpperLight.isChecked && !binding.switchLowerLight.isChecked){
                ToastUtils.showTips(R.string.fl_add_scene_tip_1)
                binding.switchLowerLight.isChecked = true
                return@click
            }
            setLowerOnOff()
        }

        //删除按钮
        binding.tvDelete.setOnClickListener {
            // Requires setFlSceneData to have supplied a scene with a non-null id; the button is
            // visible only in edit mode.
            onSceneDelete?.invoke(flSceneBean!!.id!!)

        }

        // The title and delete button follow setIsEdit alone, whether or not a scene was given. In
        // add mode the controls start from the device's current state, or off and 0 when no state
        // was set.
        if (isEdit) {
            binding.tvAddSceneTitle.text = getString(R.string.edit_scene)
            binding.tvDelete.visibility = View.VISIBLE
        } else {
            binding.tvAddSceneTitle.text = getString(R.string.add_scene)
            binding.tvDelete.visibility = View.GONE
            binding.switchUpperLight.isChecked = fl71DeviceInfoBean?.upperSwitch ?: false
            binding.seekUpperLight.setProgress(fl71DeviceInfoBean?.upperBrightness?.toFloat() ?: 0f)
            binding.switchLowerLight.isChecked = fl71DeviceInfoBean?.lowerSwitch ?: false
            binding.seekLowerLight.setProgress(fl71DeviceInfoBean?.lowerBrightness?.toFloat() ?: 0f)
            binding.seekColor.setProgress(fl71DeviceInfoBean?.lightColor?.toFloat() ?: 0f)
            // These assignments run after the listeners are attached, so a switch change here may
            // enable confirm through the checked listener. This line disables confirm again so a
            // new sheet starts with nothing to save.
            binding.tvConfirm.isEnabled = false
        }


    }

    private fun setupBehavior() {
        // 设置BottomSheetDialog的行为
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        
        // 获取屏幕高度并设置BottomSheetDialog的高度
        val screenHeight = resources.displayMetrics.heightPixels
        // A 2000 px screen gives 1950 px; toInt drops any fraction.
        val dialogHeight = (screenHeight * 0.975).toInt() // 97.5%屏幕高度
        
        // The height goes into the layout params of the container found by Material's
        // design_bottom_sheet id, before the sheet is expanded.
        bottomSheet!!.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            
            // 设置BottomSheetDialog的高度
            val layoutParams = sheet.layoutParams
            layoutParams.height = dialogHeight
            sheet.layoutParams = layoutParams

            // 设置展开状态
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            
            // 设置不可折叠，保持展开状态
            behavior.skipCollapsed = true
            
            // 设置可拖拽关闭
            behavior.isDraggable = true
        }
    }

    /**
     * Like the other setters here, this takes effect only if called before onViewCreated, where
     * the value is read.
     */
    fun setFlSceneData(flSceneBean: FlSceneBean) {
        this.flSceneBean = flSceneBean
    }

    fun setIsEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    fun setFl71DeviceInfoBean(fl71DeviceInfoBean: Fl71DeviceInfoBean) {
        this.fl71DeviceInfoBean = fl71DeviceInfoBean
    }

    fun setDeviceDetailsBean(deviceDetailsBean: DeviceDetailsBean) {
        this.deviceDetailsBean = deviceDetailsBean
    }

    /**
     * 计算字符数，中文字符计为2个位置
     */
    private fun calculateCharacterCount(text: String): Int {
        // Walks by code point, so a surrogate pair counts once. Ideographic code points count 2
        // and all others count 1; for example, "ab" followed by two ideographs gives 6.
        var count = 0
        var i = 0
        while (i < text.length) {
            val codePoint = text.codePointAt(i)
            
            // 使用Character.isIdeographic来判断是否为中文字符（更准确）
            if (Character.isIdeographic(codePoint)) {
                count += 2 // 中文字符计为2个位置
            } else {
                count += 1 // 其他字符计为1个位置
            }
            
            i += Character.charCount(codePoint)
        }
        return count
    }

    /**
     * 截取到符合规则的长度，中文字符计为2个位置
     */
    private fun truncateToValidLength(text: String, maxLength: Int): String {
        var count = 0
        var i = 0
        
        while (i < text.length) {
            val codePoint = text.codePointAt(i)
            
            // 使用Character.isIdeographic来判断是否为中文字符（更准确）
            val charWidth = if (Character.isIdeographic(codePoint)) {
                2 // 中文字符计为2个位置
            } else {
                1 // 其他字符计为1个位置
            }
            
            count += charWidth
            
            // The width is added before this check, so the code point that would overflow is left
            // out. For example, 19 letters followed by an ideograph reach 21, and the 19 letters
            // are returned. Because i always sits on a code point boundary, substring never splits
            // a surrogate pair.
            if (count > maxLength) {
                return text.substring(0, i)
            }
            
            i += Character.charCount(codePoint)
        }
        
        // Returned unchanged when the whole text fits within maxLength.
        return text
    }

    /**
     * 过滤非法字符，只允许中文、字母、数字
     */
    private fun filterInput(input: String): String {
        // Keeps the code points that pass isValidCharacter, in order, and drops the rest; spaces
        // and punctuation are removed, so "a b!" becomes "ab".
        val result = StringBuilder()
        var i = 0
        
        while (i < input.length) {
            val codePoint = input.codePointAt(i)
            
            // 检查是否为允许的字符
            if (isValidCharacter(codePoint)) {
                // toChars yields two chars for a supplementary code point, so such characters
                // survive whole.
                result.append(Character.toChars(codePoint))
            }
            
            i += Character.charCount(codePoint)
        }
        
        return result.toString()
    }

    /**
     * 判断字符是否合法（中文、字母、数字）
     */
    private fun isValidCharacter(codePoint: Int): Boolean {
        // Checks run in order and the first match wins. Letters from any script pass, not only
        // Latin ones.
        return when {
            // 数字
            Character.isDigit(codePoint) -> true
            
            // 字母
            Character.isLetter(codePoint) -> true
            
            // 中文字符 (表意文字)
            Character.isIdeographic(codePoint) -> true

            // Unicode OTHER_LETTER 类别
            Character.getType(codePoint).toByte() == Character.OTHER_LETTER -> true
            
            // 其他非法字符
            else -> false
        }
    }

    private fun setUpperOnOff() {

        // Like the other command helpers, this returns without sending when setDeviceDetailsBean
        // was never called; the controls still change locally.
        if(deviceDetailsBean ==null){
           return
        }
        // Sends the switch state as read after the click, which is the toggled value. The result
        // callback is ignored.
        FlDataCommandManager.getInstance()!!.setUpperOnOff(binding.switchUpperLight.isChecked,deviceDetailsBean!!.deviceMac){ _, _ ->
        }
    }

    private fun setLowerOnOff() {
        Log.i("TEst", "setLowerOnOff: ")
        if(deviceDetailsBean ==null){
            return
        }
        FlDataCommandManager.getInstance()!!.setLowerOnOff(binding.switchLowerLight.isChecked,deviceDetailsBean!!.deviceMac){ _, _ ->

        }

    }

    private fun setUpperValue(value: Int) {
        if(deviceDetailsBean ==null){
            return
        }
        // Sends the progress value unchanged; its range comes from the slider's own configuration.
        FlDataCommandManager.getInstance()!!.setUpperBrightness(value,deviceDetailsBean!!.deviceMac){ _, _ ->
        }
    }

    private fun setLowerValue(value: Int) {
        if(deviceDetailsBean ==null){
            return
        }
        FlDataCommandManager.getInstance()!!.setLowerBrightness(value,deviceDetailsBean!!.deviceMac){ _, _ ->

        }
    }

    private fun setLightColor(value: Int) {
        if(deviceDetailsBean ==null){
            return
        }
        FlDataCommandManager.getInstance()!!.setLightColor(value,deviceDetailsBean!!.deviceMac){ _, _ ->

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Exactly one callback fires per dismiss, whether the sheet closes through the close
        // button, a drag or a cancel.
        if(dismissByConfirm){
            onConfirmDismiss?.invoke()
        }else{
            onOtherDismiss?.invoke()
        }
    }


}

/*
 * Full-screen dialog that creates a unit or, when given an existing UnitInfo, edits it.
 * onViewCreated fills the fields from that unit, wires the buttons and asks for the keyboard 300
 * ms later. The save button goes to addUnit or updateUnit, which check the name and chosen type
 * and send them to the unit library service. On success either path posts UnitChangedEvent, so
 * subscribers such as the unit list reload, and then closes the dialog.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.databinding.DialogAddUnitBinding
import com.cydatra.cxm.caixm.utils.StringFilters
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.DecimalUtils
import app.renew.model.UnitChangedEvent
import app.api.ServiceLocator
import app.util2.TaskExecutor
import units.UnitInfo as AddUnitParam
import units.IdentifiedUnit

class AddUnitDialog(private val unit: UnitInfo?) : FullDialogFragment<DialogAddUnitBinding>(true) {
    private var mIsEdit = false
    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    private fun addUnit() {
        // trim with it <= ' ' strips spaces and control characters at both ends, so "  box "
        // becomes "box", and an all-blank entry becomes empty and is rejected below.
        val unitName: String =
            binding.etUnitName.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(unitName)) {
            showTip("请输入单位名称")
            return
        }
        val rbId: Int = binding.rdgUnitType.checkedRadioButtonId
        val radioBtn = binding.root.findViewById<View>(rbId)
        // A checked button with no tag counts as no type chosen; otherwise the tag text is parsed
        // as the integer unitType sent to the server.
        val tag = radioBtn.tag ?: run {
            showTip("请选择单位类型")
            return
        }
        val unitType: Int = DecimalUtils.toInt(tag.toString() + "")
        showLoading()
        ServiceLocator.getServiceJ().addUnitLibrary(
            AddUnitParam(
                unitType,
                unitName
            )
        ).enqueue(
            object : BaseCallback<ComposeStabilityMarker?>(
                true,
                this@AddUnitDialog
            ) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(
                    call: CallHolder?,
                    result: ComposeStabilityMarker?
                ) {
                    // Posting UnitChangedEvent lets subscribers reload, and GoodsUnitSettingFrag
                    // re-fetches its list on it; dismissAllowingStateLoss closes the dialog even
                    // if the host state has already been saved.
                    EventBusHelper.getInstance()
                        .post(UnitChangedEvent())
                    showToast("保存成功")
                    dismissAllowingStateLoss()
                }
            }
        )
    }

    private fun updateUnit() {
        // With no unit there is no id to send, so the user is asked to refresh and
        // UnitChangedEvent is posted to make listeners reload.
        if (null == unit) {
            showToast("请刷新页面重试")
            EventBusHelper.getInstance()
                .post(UnitChangedEvent())
            return
        }
        val unitName: String =
            binding.etUnitName.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(unitName)) {
            showTip("请输入单位名称")
            return
        }
        val rbId: Int = binding.rdgUnitType.checkedRadioButtonId
        val radioBtn = binding.root.findViewById<View>(rbId)
        val tag = radioBtn.tag ?: run {
            showTip("请选择单位类型")
            return
        }
        val unitType: Int = DecimalUtils.toInt(tag.toString() + "")
        showLoading()
        // IdentifiedUnit carries the existing unit's id with the new type and name; the other
        // steps match addUnit.
        ServiceLocator.getServiceJ().updateUnitLibrary(
            IdentifiedUnit(
                unit.id,
                unitType,
                unitName
            )
        ).enqueue(
            object : BaseCallback<ComposeStabilityMarker?>(
                true,
                this@AddUnitDialog
            ) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(
                    call: CallHolder?,
                    result: ComposeStabilityMarker?
                ) {
                    EventBusHelper.getInstance()
                        .post(UnitChangedEvent())
                    showToast("保存成功")
                    dismissAllowingStateLoss()
                }
            }
        )
    }

    /**
     * 显示软键盘
     */
    private fun showKeyboard() {
        // Because this runs from a delayed task, it returns without acting unless isLoaded is
        // true.
        if (!isLoaded) {
            return
        }
        KeyboardUtils2.showSoftInput(
            requireActivity(), binding.etUnitName
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches won't close the dialog; only ivClose, layoutClose or a
        // successful save do.
        setCancelable(false)
        if (unit != null) {
            mIsEdit = true
            binding.etUnitName.setText(unit.unitName)
            // Putting the cursor after the last character lets the user keep typing; the length
            // guard skips the call for an empty name.
            if (unit.unitName.length > 0) {
                binding.etUnitName.setSelection(unit.unitName.length)
            }
            val type: Int = unit.unitType
            if (3 == type) {
                binding.rbUnitType3.isChecked = true
            }
        }
        binding.btnSave.setOnClickListener(saveListener)
        binding.ivClose.setOnClickListener(cancelListener)
        binding.layoutClose.setOnClickListener(cancelListener)
        binding.tvTitle.text = if (mIsEdit) "修改单位" else "新增单位"
        StringFilters.addEmojiFilter(view.findViewById<TextView>(R.id.et_unit_name))
        //延迟弹出键盘
        TaskExecutor.getInstance().postDelayed(
           Runnable { showKeyboard() },
            300L
        )
    }

    private val cancelListener = View.OnClickListener {
        hideKeyboard()
        dismissAllowingStateLoss()
    }

    /**
     * Chooses update or add from whether a unit was passed in; mIsEdit, set from the same check,
     * only picks the title.
     */
    private val saveListener = View.OnClickListener {
        hideKeyboard()
        if (unit != null) {
            updateUnit()
        } else {
            addUnit()
        }
    }
}

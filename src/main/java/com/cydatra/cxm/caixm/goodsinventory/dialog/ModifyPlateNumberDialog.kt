/*
 * Small centred dialog for editing a plate number. It prefills the input with the value given at
 * construction and raises the soft keyboard shortly after the view is built. On save it posts a
 * ModifyPlateNumberEvent carrying the typed text over the event bus rather than returning the text
 * to a caller. Both cancel and save hide the keyboard themselves before dismissing.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.DialogModifyPlateNumberBinding
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import app.util2.TaskExecutor
import app.event.ModifyPlateNumberEvent
import kotlin.math.roundToInt

class ModifyPlateNumberDialog(): BaseFragmentDialog<DialogModifyPlateNumberBinding>() {

    private var plateNumber: String = ""

    /**
     * The no-argument constructor leaves plateNumber at its initial value; this constructor
     * supplies the text used to prefill the input.
     */
    constructor(plateNumber: String) : this() {
        this.plateNumber = plateNumber
    }

    override fun onStart() {
        super.onStart()

        this.dialog?.window?.let {
            it.attributes.gravity = Gravity.CENTER
            it.attributes.width = it.context.resources.getDimension(R.dimen.modify_plate_number_dialog_width).roundToInt()
            it.attributes.height = it.context.resources.getDimension(R.dimen.modify_plate_number_dialog_height).roundToInt()
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelImage.setOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }

        binding.plateNumberInput.text = plateNumber
        binding.plateNumberInput.setLastSelection()
        // 拉起键盘
        TaskExecutor.getInstance().postDelayed(Runnable {
            // The 200 ms delay runs after the view is set up; the isLoaded check skips showing the
            // keyboard if the dialog is no longer loaded by then.
            if (isLoaded()) {
                KeyboardUtils2.showKeyboard(getHostContext(), binding.plateNumberInput.editTextView)
            }
        }, 200)

        binding.savePlateNumberText.setOnClickListener {
            EventBusHelper.getInstance().post(ModifyPlateNumberEvent(binding.plateNumberInput.text))
            hideKeyboard()
            dismissAllowingStateLoss()
        }
    }

    override fun shouldHideKeyboard(): Boolean {
        // 由于是手动拉起的键盘，所以这里不要让系统自动收起
        return false
    }
}

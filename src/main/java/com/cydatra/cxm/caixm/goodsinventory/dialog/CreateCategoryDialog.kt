/*
 * Shows a centered dialog that either creates a category or renames an existing one, depending on
 * whether a category id was supplied. The no-argument constructor leaves the id at -1, which
 * selects create mode, while the two-argument constructor fills in the id and name for edit mode.
 * On save, the trimmed name goes to the category service. A successful response is broadcast over
 * the event bus before the keyboard is hidden and the dialog dismissed.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.api.ServiceLocator
import app.event.CategoryItem
import app.event.CategoryListRefreshEvent
import app.model2.AddCategoryBean
import app.model2.UpdateCategoryBean
import app.util2.TaskExecutor
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogCreateCategoryBinding
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class CreateCategoryDialog() : BaseFragmentDialog<DialogCreateCategoryBinding>() {

    /**
     * The sentinel -1 means create mode; the title text and the save branch both test against it.
     */
    private var categoryId: Int = -1
    private var categoryName: String = ""

    constructor(categoryId: Int, categoryName: String) : this() {
        this.categoryId = categoryId
        this.categoryName = categoryName
    }

    override fun shouldHideKeyboard(): Boolean = false

    override fun onStart() {
        super.onStart()
        // Sizes the window from dimension resources and centers it. The transparent background and
        // zero dim mean only the layout itself shows, with no darkened backdrop.
        dialog?.window?.run {
            attributes.gravity = Gravity.CENTER
            attributes.width =
                context.resources.getDimension(R.dimen.create_category_dialog_width).roundToInt()
            attributes.height =
                context.resources.getDimension(R.dimen.create_category_dialog_height).roundToInt()
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
        // Outside taps do not close the dialog; it closes only through imgCancel or a successful
        // save.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        binding.tvTitle.text = if (categoryId == -1) {
            "新增分类"
        } else {
            "修改分类"
        }
        binding.etCategoryName.setText(categoryName)
        binding.etCategoryName.setLastSelection()

        // 延迟200毫秒后弹出键盘
        TaskExecutor.getInstance().postDelayed({
            // The delayed task may run after the dialog has gone, so the keyboard is opened only
            // while isLoaded holds.
            if (isLoaded) {
                KeyboardUtils2.showSoftInput(getHostActivity(), binding.etCategoryName.editTextView)
            }
        }, 200)
        binding.tvSaveCreateCategory.setOnClickListener {
            // Trimming turns a whitespace-only entry such as "  " into an empty string, which
            // falls through to the toast below instead of reaching the service.
            val content = binding.etCategoryName.text.trim().toString()
            if (content.isNotEmpty()) {
                if (categoryId == -1) {
                    ServiceLocator.getCategoryService().addCategory(AddCategoryBean(content))
                        .enqueue(object : BaseCallback<Int>(true, this) {
                            override fun onResponseResult(call: CallHolder?, result: Int) {
                                // The Int result becomes the new category's id: if the service
                                // returns 12 for "Fruit", listeners get CategoryItem(12, "Fruit")
                                // and then a list refresh event.
                                EventBusHelper.getInstance().post(CategoryItem(result, content))
                                EventBusHelper.getInstance().post(CategoryListRefreshEvent())
                                hideKeyboard()
                                dismissAllowingStateLoss()
                            }
                        })
                } else {
                    ServiceLocator.getCategoryService()
                        .updateCategory(UpdateCategoryBean(categoryId, content))
                        .enqueue(object : BaseCallback<Boolean>(true, this) {
                            override fun onResponseResult(call: CallHolder?, result: Boolean?) {
                                // Edit mode reuses the existing id, marks the item unselected and
                                // posts no refresh event; the Boolean result is not inspected.
                                EventBusHelper.getInstance()
                                    .post(CategoryItem(categoryId, content).apply { isSelected = false })
                                hideKeyboard()
                                dismissAllowingStateLoss()
                            }
                        })
                }

            } else {
                ToastUtil.showShort("请输入分类名称")
            }
        }
    }
}

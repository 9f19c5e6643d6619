package com.cydatra.cxm.caixm.activity

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.printer.LoginPresenter
import com.cydatra.cxm.caixm.base.BaseAct
import com.dylanc.viewbinding.base.ViewBindingUtil
import pro.cn.com.common.util.CommonApplication

/**
 * Base of the login screens: the content is the view binding VB, inflated from the class's type
 * argument; the login presenter answers on this activity's handler.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseAct() {
    lateinit var binding: VB

    private var loadingShowing = false

    private val presenter by lazy { LoginPresenter(handler) }

    override fun getCustomContentView(): View {
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int = 0

    override fun initViews() {
    }

    fun getContext(): Context = this

    fun isAlive(): Boolean = !isFinishing && !isDestroyed

    fun getLoginPresenter(): LoginPresenter = presenter

    override fun showLoading() {
        loadingShowing = true
        super.showLoading()
    }

    override fun dismissLoading() {
        loadingShowing = false
        super.dismissLoading()
    }

    fun isLoadingShowing(): Boolean = loadingShowing

    /** Shows "V" and the app's version name, followed by the suffix when there is one. */
    fun showVersionName(view: TextView?, suffix: String?) {
        view?.text = "V" + CommonApplication.getInstance().getVersionName() + (suffix ?: "")
    }
}

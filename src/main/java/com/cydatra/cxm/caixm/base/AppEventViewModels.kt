/*
 * Exposes the application-wide AppEventViewModel, which is read from MyApplication on first access
 * and then cached; the object gives Java callers a static getter.
 */
package com.cydatra.cxm.caixm.base

import com.cydatra.cxm.caixm.base.viewmodel.AppEventViewModel

/**
 * 跟随应用生命周期的ViewModel
 */
private val appEventViewModelLazy: Lazy<AppEventViewModel> = lazy {
    MyApplication.appEventViewModel
}

val appEventViewModel: AppEventViewModel
    get() = appEventViewModelLazy.value

object AppEventViewModels {
    @JvmStatic
    fun getAppEventViewModel(): AppEventViewModel = appEventViewModel
}

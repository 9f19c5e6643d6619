package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

/**
 * 供应商
 */
data class SupplierBean(
    val id: Long,//供应商id
    val name: String,//供应商名称
)

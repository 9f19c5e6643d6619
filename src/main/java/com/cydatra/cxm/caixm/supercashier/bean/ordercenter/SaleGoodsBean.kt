package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.io.Serializable

/**
 * One goods line of a repayment record's order; the record only carries the list.
 */
class SaleGoodsBean : Serializable

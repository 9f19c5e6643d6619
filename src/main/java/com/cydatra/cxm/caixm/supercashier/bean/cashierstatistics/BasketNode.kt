package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import n1.b_2
import java.math.BigDecimal

 class  BasketNode(
     val  basketAmount : BigDecimal,
     val basketCount :Int,
     val  basketName :String  ,
     val  basketUnitPrice :BigDecimal
 ) :b_2(){
     /**
      * Returns null, not an empty list: a basket has no child nodes.
      */
     override fun getChildNode(): List<b_2>? = null
 }

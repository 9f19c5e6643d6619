/*
 * One basket row, with name, count, unit price and amount, shown as a node in a tree-style list.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import com.chad.library.adapter.base.entity.node.BaseNode
import java.math.BigDecimal

 class  BasketNode(
     val  basketAmount : BigDecimal,
     val basketCount :Int,
     val  basketName :String  ,
     val  basketUnitPrice :BigDecimal
 ) :BaseNode(){
     /**
      * Returning null gives the node no children, so it is a leaf.
      */
     override val childNode: MutableList<BaseNode>? get() = null
 }

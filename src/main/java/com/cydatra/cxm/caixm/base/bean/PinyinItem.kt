/*
 * Base class for items holding a pinyin string, which starts empty.
 */
package com.cydatra.cxm.caixm.base.bean

abstract class PinyinItem {
    //所有汉字转换后全拼集合
    var pinyin = ""
}

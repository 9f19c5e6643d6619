package pro.cn.com.common.widget.customeEditText

/** Marker: an edit text that shows no keyboard, so a touch outside it must not hide the keyboard. */
interface ICursorController

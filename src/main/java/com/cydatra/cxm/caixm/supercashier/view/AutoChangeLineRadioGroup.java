/*
 * RadioGroup that lays its children out left to right and wraps to a new row when the next child
 * would not fit. onMeasure measures all children, sums each row's margined widths, and keeps the
 * widest row and the total of row heights to size the group unless a dimension is EXACTLY.
 * onLayout repeats the same wrap test against its actual width r - l and places each child at its
 * margin offsets. Children's layout params must be MarginLayoutParams, since both passes cast
 * them.
 */
package com.cydatra.cxm.caixm.supercashier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class AutoChangeLineRadioGroup extends RadioGroup {
    /**
     * 仅仅通过代码创建 调用 单个参数的构造函数
     */
    public AutoChangeLineRadioGroup(Context context) {
        super(context);
    }
    /**
     * 通过布局文件的方式  调用 两个参数的构造函数
     */
    public AutoChangeLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 执行时机：在设置完尺寸之后调用
     *
     * 为所有子元素进行布局的方法
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 1. 获取子节点的个数

        int childCount= getChildCount();
        int maxWidth =r-l;
        int left   =0+getPaddingLeft();
        int top =0+getPaddingTop();
        int tempWidth =0;
        int tempHeight =0;

        for(int i=0;i<childCount;i++){
            View child = getChildAt(i);
            if(child.getVisibility()==View.GONE){
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Right edge this child would reach including right padding; with width 300, padding
            // 10 on each side and 100-px children, the third child gives 100+210+10 = 320 > 300
            // and wraps to x = 10.
            tempWidth  =child.getMeasuredWidth()+left+lp.leftMargin+lp.rightMargin+ getPaddingRight();

            // When even the first child is too wide, top grows by the initial tempHeight of 0, so
            // it stays on the first row.
            if(tempWidth >maxWidth){
                left =0+getPaddingLeft();
                top +=tempHeight;
                // The new row's height starts from this child alone.
                tempHeight=getChildAt(i).getMeasuredHeight()+lp.topMargin+lp.bottomMargin;
            }
            else {
                tempHeight = Math.max(tempHeight,child.getMeasuredHeight()+lp.topMargin+lp.bottomMargin);
            }

            int cleft =left+lp.leftMargin;
            int ctop  =top+lp.topMargin;

            // 布局子元素( 为子元素的Layout赋值 )
            // 参数1：子元素的左坐标   参数2：子元素的顶坐标
            // 参数3：子元素的右坐标       参数4：子元素的底坐标
            child.layout(cleft,ctop,cleft+child.getMeasuredWidth(),ctop+child.getMeasuredHeight());

            // Advance past the child and both its margins.
            left = left + lp.leftMargin+child.getMeasuredWidth()+lp.rightMargin;
        }
    }

    /**
     * 遍历孩纸，为孩纸设置合适的宽、高度
     * 同时为自己设置合适的宽高
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取父容器为自己设置的宽高，以及测量模式
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;

        // 测量每个子元素
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        for(int i=0;i<childCount;i++){
            // 得到 每一个子元素 
            View child =getChildAt(i);
            if(child.getVisibility()==View.GONE){
                // A GONE last child must still close the current row, because the row-closing
                // check at the end of the loop is skipped for it.
                if(i==childCount-1){
                    width =Math.max(width,lineWidth);
                    height  += lineHeight;
                }
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            
            // 子元素 宽高

            int cwidth =child.getMeasuredWidth();
            int cHeight =child.getMeasuredHeight();

            int childWidth  = cwidth + lp.leftMargin + lp.rightMargin;
            int childHeight = cHeight + lp.topMargin + lp.bottomMargin;

            // 换行 getPaddingLeft+子元素的宽 > 父容器sizewitdh 则需要换行
            int imlinewidth = lineWidth+childWidth + getPaddingLeft() + getPaddingRight();
        
            // Same wrap rule as onLayout, but tested against the spec size.
            if(imlinewidth>sizeWidth){
                // 对比得到目前 最大的宽度
                width =Math.max(width,lineWidth);
                // 重置
                lineWidth =childWidth;
                height  += lineHeight;
                lineHeight =childHeight;

            }else {
                lineWidth =lineWidth+childWidth;
                lineHeight =Math.max(lineHeight,childHeight);
            }

            if(i==childCount-1){
                width =Math.max(width,lineWidth);
                height  += lineHeight;
            }
        }

        // EXACTLY keeps the parent's size; otherwise the widest row and summed row heights plus
        // padding are used.
        setMeasuredDimension((modeWidth==MeasureSpec.EXACTLY)?sizeWidth:width + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }
}

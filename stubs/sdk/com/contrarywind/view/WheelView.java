// Stand-in for com.contrarywind.view.WheelView (Android-PickerView, not on Maven Central): a plain
// View that draws its adapter's rows, the selected one in the middle between the dividers (bold, dark)
// with its neighbours above and below, and turns on a vertical drag, settling on the row nearest the
// middle and telling the listener. Only the members the callers use.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private f0.a_2<?> adapter;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private int itemsVisible = 7;
    private int dividerColor = Color.LTGRAY;
    private boolean alphaGradient;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY, offset; // the drag so far: down brings the rows above into the middle

    public f0.a_2<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(f0.a_2<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        // Calls the listener too, which the library's setCurrentItem does not; there it fires only
        // when a scroll settles.
        this.currentItem = currentItem;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setItemsVisibleCount(int count) {
        itemsVisible = Math.max(count, 1);
    }

    /**
     * Ignored here: the wheel always stops at its first and last rows, while the library can wrap
     * around.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    private float rowHeight() {
        return getHeight() / (float) itemsVisible;
    }

    /** The row the drag brings to the middle, kept within the rows. */
    private int rowAtMiddle() {
        int row = currentItem - Math.round(offset / rowHeight());
        return Math.max(0, Math.min(row, adapter.getItemsCount() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0 || getHeight() == 0) return;
        float row = rowHeight(), middle = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, paint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(row * 0.5f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics())));
        int picked = rowAtMiddle();
        for (int i = 0; i < count; i++) {
            float y = middle + (i - currentItem) * row + offset;
            if (y < -row || y > getHeight() + row) continue;
            Object item = adapter.getItem(i);
            String text = item instanceof u1.a_2 ? ((u1.a_2) item).getPickerViewText() : item == null ? "" : String.valueOf(item);
            paint.setColor(i == picked ? 0xFF333333 : 0xFF999999);
            paint.setFakeBoldText(i == picked);
            if (alphaGradient) paint.setAlpha((int) (255 * Math.max(0.3f, 1 - Math.abs(y - middle) / getHeight())));
            canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float row = rowHeight(); // no further than the first and the last row
                offset = Math.max((currentItem - adapter.getItemsCount() + 1) * row, Math.min(event.getY() - downY, currentItem * row));
                invalidate();
                break;
            // Settles with no fling or animation, unlike the library, which keeps scrolling with
            // the release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int settled = rowAtMiddle();
                offset = 0;
                setCurrentItem(settled);
                break;
        }
        return true;
    }
}

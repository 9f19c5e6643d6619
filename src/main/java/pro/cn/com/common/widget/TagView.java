/*
 * A rounded-rectangle or circular tag that holds an optional icon and optional text. The init
 * method inflates the two children, reads styled attributes into paddings, sizes and two paints,
 * and the setters later change those same fields. onMeasure sizes the children from the fields,
 * and onLayout places them inside the padding using the measured sizes. draw paints an outer shape
 * with mPaint and an inset shape with mBgPaint, then the children on top. Setters that affect size
 * call requestLayout, and those that only affect painting call invalidate.
 */
package pro.cn.com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import pro.cn.com.common.R;

/**
 * tag标签view
 */
public class TagView extends ViewGroup {

    /**
     * Log tag used when reading attributes in init throws.
     */
    private static final String TAG = "TagView";

    /**
     * Exact width in pixels given to the icon in onMeasure, 16dp by default.
     */
    private int mImageWidth;
    /**
     * Gap in pixels between icon and text, added only when both are visible.
     */
    private int mDividerWidth;

    /**
     * Own padding fields, read by onMeasure and onLayout in place of View's padding; the
     * setPadding override writes here.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * Corner radius of both rounded rectangles, ignored in circle mode.
     */
    private float mRadius;
    /**
     * draw insets the outer shape by half of this and the inner shape by all of it, so at zero
     * both shapes cover the whole view.
     */
    private float strokeWidth;
    /**
     * mPaint draws the outer shape in the tag colour, or in the stroke colour once a stroke is
     * set; mBgPaint fills the inner shape.
     */
    private Paint mPaint;
    private Paint mBgPaint;

    private boolean asCircle = false;

    private TextView mTextView;
    private ImageView mImageView;


    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once with the given attributes.
     */
    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void setTextTypeFace(boolean isTypeFace) {
        mTextView.setTypeface(Typeface.defaultFromStyle(isTypeFace ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Rounds half up for positive values, e.g. 2dp at density 2.75 gives 5.5 + 0.5 = 6.
     */
    public int dip2px(float dpValue) {// dp的值
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * The shapes are painted before super.draw, so the children appear over them. With stroke 2 on
     * a 40x20 view, the outer rect is (1,1,39,19) and the inner is (2,2,38,18).
     */
    @Override
    public void draw(Canvas canvas) {
        if (asCircle) {
            // A 360 degree arc with useCenter true fills the whole oval that fits the bounds.
            canvas.drawArc(new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2), 0, 360, true, mPaint);
            canvas.drawArc(new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth), 0, 360, true, mBgPaint);
        } else {
            RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
            canvas.drawRoundRect(rectF, mRadius, mRadius, mPaint);
            RectF rectF2 = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
            canvas.drawRoundRect(rectF2, mRadius, mRadius, mBgPaint);
        }
        super.draw(canvas);
    }

    public void init(AttributeSet attrs) {
        // paint
        setWillNotDraw(false);
        // FILL_AND_STROKE fills the outer shape with tag_color until setStrokeWidth switches the
        // paint to STROKE.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        // Colour 0 is fully transparent, so the inner shape shows nothing until setBackgroundColor
        // is called.
        mBgPaint.setColor(0);
        mBgPaint.setStyle(Paint.Style.FILL);

        // view
        LayoutInflater.from(getContext()).inflate(R.layout.tag_view, this, true);
        mImageView = (ImageView) findViewById(R.id.icon);
        mTextView = (TextView) findViewById(R.id.text);

        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TagView);

        // If a step throws, the error is logged and the fields after it keep their Java defaults
        // (0 or false), not the attribute defaults.
        try {
            //text & drawable
            setIcon(mTypedArray.getResourceId(R.styleable.TagView_tag_icon, 0));
            // Null or empty text hides the text view.
            setText(mTypedArray.getString(R.styleable.TagView_tag_text));
            // The default -1 is opaque white.
            setTextColor(mTypedArray.getColor(R.styleable.TagView_tag_text_color, -1));
            setTextTypeFace(mTypedArray.getBoolean(R.styleable.TagView_tag_as_bold, false));

            // background
            int tagColor = mTypedArray.getColor(R.styleable.TagView_tag_color, 0);
            mPaint.setColor(tagColor);
            mRadius = mTypedArray.getDimension(R.styleable.TagView_tag_radius, dip2px(2));
            mImageWidth = (int) mTypedArray.getDimension(R.styleable.TagView_tag_image_width, dip2px(16));
            mDividerWidth = (int) mTypedArray.getDimension(R.styleable.TagView_tag_divider, dip2px(2));
            // tag_padding sets all four sides, 2dp by default.
            paddingTop = paddingBottom = paddingRight = paddingLeft = (int) mTypedArray.getDimension(R.styleable.TagView_tag_padding, dip2px(2));
            // Left and right inherit tag_padding when it is given and are 4dp otherwise, and a
            // side-specific attribute overrides either. At density 2 with no padding attributes,
            // left and right are 8 and top and bottom are 4.
            paddingLeft = (int) mTypedArray.getDimension(R.styleable.TagView_tag_padding_left, mTypedArray.hasValue(R.styleable.TagView_tag_padding) ? paddingLeft : dip2px(4));
            paddingRight = (int) mTypedArray.getDimension(R.styleable.TagView_tag_padding_right, mTypedArray.hasValue(R.styleable.TagView_tag_padding) ? paddingRight : dip2px(4));
            paddingTop = (int) mTypedArray.getDimension(R.styleable.TagView_tag_padding_top, paddingTop);
            paddingBottom = (int) mTypedArray.getDimension(R.styleable.TagView_tag_padding_bottom, paddingBottom);
            asCircle = mTypedArray.getBoolean(R.styleable.TagView_tag_as_circle, false);
            strokeWidth = (int) mTypedArray.getDimension(R.styleable.TagView_tag_stroke_width, dip2px(0));
            int strokeColor = mTypedArray.getColor(R.styleable.TagView_tag_stroke_color, 0x00000000);
            // A stroke is applied only for a non-transparent colour; a zero width then falls back
            // to the common_length_size_1 dimension.
            if (strokeColor != 0x00000000) {
                setStrokeWidth(strokeWidth <= 0 ? getResources().getDimension(R.dimen.common_length_size_1) : strokeWidth, strokeColor);
            }
            // textSize
            int textSize = mTypedArray.getDimensionPixelSize(R.styleable.TagView_tag_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
            // The size was read in pixels, with 13sp converted as the default, so PX units avoid
            // scaling it twice.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } catch (Exception e) {
            Log.e(TAG, "TagView init error.", e);
        } finally {
            mTypedArray.recycle();
        }
    }

    /**
     * Coordinates are local, so the width is right - left. With both children visible, the free
     * space is split in thirds: one third before the icon, one between divider and text, and one
     * after the text. For example, width 100, padding 4, icon 16, text 50, divider 2 gives deltaX
     * 8, the icon at 12..28 and the text at 38..88.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int startX = paddingLeft;
        int endX = right - left - paddingRight;

        int startY = paddingTop;
        int endY = bottom - top - paddingBottom;

        int centerY = (startY + endY) / 2;
        int centerX = (startX + endX) / 2;

        if (mTextView.getVisibility() == View.VISIBLE && mImageView.getVisibility() == View.VISIBLE) {
            // When the children overflow, deltaX is 0 and the text is clipped to end at endX.
            int deltaX = Math.max((endX - startX - mImageView.getMeasuredWidth() - mTextView.getMeasuredWidth() - mDividerWidth), 0) / 3;
            mImageView.layout(startX + deltaX, centerY - mImageView.getMeasuredHeight() / 2, startX + deltaX + mImageView.getMeasuredWidth(), centerY + mImageView.getMeasuredHeight() / 2);
            mTextView.layout(startX + deltaX * 2 + mImageView.getMeasuredWidth() + mDividerWidth, centerY - mTextView.getMeasuredHeight() / 2, endX - deltaX, centerY + mTextView.getMeasuredHeight() / 2);
        } else {
            // With either child hidden, each is centred on its own. A hidden child was measured
            // 0x0, so it collapses to a point at the centre.
            mImageView.layout(centerX - mImageView.getMeasuredWidth() / 2, centerY - mImageView.getMeasuredHeight() / 2, centerX + mImageView.getMeasuredWidth() / 2, centerY + mImageView.getMeasuredHeight() / 2);
            mTextView.layout(centerX - mTextView.getMeasuredWidth() / 2, centerY - mTextView.getMeasuredHeight() / 2, centerX + mTextView.getMeasuredWidth() / 2, centerY + mTextView.getMeasuredHeight() / 2);
        }
    }

    /**
     * The icon gets an exact width and an unbounded height, and the text is unbounded both ways.
     * Hidden children are measured 0x0, so they add nothing to the totals.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthRemain = widthSize - paddingLeft - paddingRight;
        int heightRemain = heightSize - paddingTop - paddingBottom;

        if (mImageView.getVisibility() == View.VISIBLE) {
            mImageView.measure(MeasureSpec.makeMeasureSpec(mImageWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightRemain, MeasureSpec.UNSPECIFIED));
        } else {
            mImageView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        }
        if (mTextView.getVisibility() == View.VISIBLE) {
            mTextView.measure(MeasureSpec.makeMeasureSpec(widthRemain, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(heightRemain, MeasureSpec.UNSPECIFIED));
        } else {
            mTextView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        }

        // The divider counts only when both children are visible.
        int totalWidth = mImageView.getMeasuredWidth() + mTextView.getMeasuredWidth() + paddingLeft + paddingRight + ((mTextView.getVisibility() == View.VISIBLE && mImageView.getVisibility() == View.VISIBLE) ? mDividerWidth : 0);
        int totalHeight = Math.max(mImageView.getMeasuredHeight(), mTextView.getMeasuredHeight()) + paddingTop + paddingBottom;

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                totalHeight = Math.min(totalHeight, heightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            // EXACTLY takes the parent's size regardless of content.
            default:
                totalHeight = heightSize;
                break;
        }
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                totalWidth = Math.min(totalWidth, widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                totalWidth = widthSize;
                break;
        }

        setMeasuredDimension(totalWidth, totalHeight);

    }


    /**
     * Only hides the icon; a later setIcon with a non-zero id shows it again.
     */
    public void removeIcon() {
        mImageView.setVisibility(View.GONE);
    }

    /**
     * Nothing here sets asCircle back to false.
     */
    public void setAsCircle() {
        asCircle = true;
        invalidate();
    }

    /**
     * Recolours only the inner shape painted in draw, not the View background.
     */
    @Override
    public void setBackgroundColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    /**
     * The divider changes the measured width, so a new measure pass is needed.
     */
    public void setDividerWidth(int mDividerWidth) {
        this.mDividerWidth = mDividerWidth;
        requestLayout();
    }

    /**
     * Id 0, the TypedArray default, means no icon.
     */
    public void setIcon(int resId) {
        if (resId == 0) {
            removeIcon();
        } else {
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageResource(resId);
        }
    }

    /**
     * Requests a new measure pass so the icon takes the new width.
     */
    public void setImageWidth(int mImageWidth) {
        this.mImageWidth = mImageWidth;
        requestLayout();
    }


    /**
     * Does not call super, so View's own padding stays unchanged and only these fields affect
     * measure and layout.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
        requestLayout();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    /**
     * Non-positive widths are ignored and the previous stroke is kept. Otherwise mPaint becomes an
     * outline in strokeColor, replacing the tag_color fill, and draw's insets grow with the width.
     */
    public void setStrokeWidth(float width, @ColorInt int strokeColor) {
        if (width <= 0) {
            return;
        }
        strokeWidth = width;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * Returns the stored text even when the text view is hidden.
     */
    public String getText() {
        return mTextView.getText().toString();
    }

    /**
     * Null or empty text only hides the view and keeps the old text.
     */
    public void setText(String text) {
        if (text == null || text.isEmpty()) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(text);
        }
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) uses sp, unlike init, which sets pixels.
     */
    public void setTextSize(int textSize) {
        mTextView.setTextSize(textSize);
    }
}

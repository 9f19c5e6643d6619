// Stand-in for cc.shinichi.library.view.HackyViewPager (BigImageViewPager, not on Maven Central):
// a plain ViewPager.
package cc.shinichi.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

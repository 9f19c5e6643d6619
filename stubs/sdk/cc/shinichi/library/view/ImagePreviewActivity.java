// Stand-in for BigImageViewPager's (not served) full-screen image preview activity.
package cc.shinichi.library.view;

import android.app.Activity;

public class ImagePreviewActivity extends Activity {
}

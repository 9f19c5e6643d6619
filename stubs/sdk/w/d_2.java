// Stand-in for the image viewer library's (BigImageViewPager, not served) custom preview layout
// callback, under the obfuscated name the caller uses.
package w;

import android.view.View;

public interface d_2 {
    void a(View parentView);
}

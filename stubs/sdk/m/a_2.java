// Stand-in for the image viewer library's (BigImageViewPager, not served) preview builder, under
// the obfuscated names the caller uses: m() instance, L context, N index, M image list,
// O preview layout, R start. P and Q are kept as given.
package m;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public Context context;
    public int index;
    public List<n.a_2> images;
    public int layoutId;
    public w.d_2 layoutCallback;
    public boolean p;
    public boolean q;

    public static a_2 m() {
        return INSTANCE;
    }

    public a_2 P(boolean value) {
        p = value;
        return this;
    }

    public a_2 Q(boolean value) {
        q = value;
        return this;
    }

    public a_2 O(int layoutId, w.d_2 callback) {
        this.layoutId = layoutId;
        this.layoutCallback = callback;
        return this;
    }

    public a_2 L(Context context) {
        this.context = context;
        return this;
    }

    public a_2 N(int index) {
        this.index = index;
        return this;
    }

    public a_2 M(List<n.a_2> images) {
        this.images = images;
        return this;
    }

    public void R() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class));
    }
}

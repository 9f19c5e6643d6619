// Stand-in for the image viewer library's (BigImageViewPager, not served) image item, under the
// obfuscated name the caller uses: c = origin url, d = thumbnail url.
package n;

public class a_2 {
    public String originUrl;
    public String thumbnailUrl;

    public void c(String url) {
        originUrl = url;
    }

    public void d(String url) {
        thumbnailUrl = url;
    }
}

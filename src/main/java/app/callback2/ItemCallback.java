/*
 * Callback interface whose single method hands over a PageParams object.
 */
package app.callback2;

import com.cydatra.cxm.caixm.base.bean.PageParams;

/**
 * 页面参数回调
 */
public interface ItemCallback {
    void onResult(PageParams pageParams);
}

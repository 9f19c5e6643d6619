package app.binding;

import android.widget.TextView;

import app.checkout.model.PayMethodOption;

/**
 * 支付方式的主文本绑定器接口
 * 定义如何根据支付方式数据绑定视图中的主显示文本
 */
public interface TextBinder {

    /**
     * 为视图绑定主要显示文本
     *
     * @param payment  支付方式数据
     * @param view     需要绑定文本的 TextView 视图
     */
    void bindText(PayMethodOption payment, TextView view);
}

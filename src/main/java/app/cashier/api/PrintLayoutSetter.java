package app.cashier.api;

/**
 * 内部支持的语句内容 值的设置接口
 */
public interface PrintLayoutSetter {

    /**
     * Two string values, passed in order.
     */
    void setLabelValue(String orderNo, String orderNo1);

    void setLineSpacing(int longLine);

    void setColumnCount(int i);

    /**
     * Four values in order: i, i1, right, bottom.
     */
    void setPadding(int i, int i1, int right, int bottom);

    void setTimestamp(long currentTimeMillis);

    void setFontSize(int fontSize);


    void setAlignment(int center);

    void setBoxStyle(int bold_size, int i1, int xl, int xl2);

    void setFooter(String title);

    void setOffset(int i, int i1);

    /**
     * Side margin first, then top margin.
     */
    void setMargins(int paperMargin, int paperMarginTop);
}

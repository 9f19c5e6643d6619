/*
 * The two origins a print request can come from, stored on PrintRequest.
 */
package print.order;

import java.io.Serializable;

public enum PrintSource implements Serializable {

    /**
     * 来源订单中心
     */
    FROM_FINANCE,

    /**
     * 来源台账列表
     */
    FROM_DOCK
}

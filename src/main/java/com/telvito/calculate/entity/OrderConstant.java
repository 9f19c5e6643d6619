/*
 * Shared integer and string codes for orders, payments, packing, the step-based item and order
 * calculation templates, and the watermark branches, plus maps from code to label. Each label map
 * is keyed by the matching int constants and is filled once, in the static block, while the class
 * initializes. Callers turn a stored code into display text with a map get. The codes are spaced
 * (1, 3, 5 or 1, 5, 10), so a get on an unlisted value returns null; for example,
 * ORDER_TYPE_MAP.get(2) is null. The two nested classes hold only further int codes and have no
 * label maps.
 */
package com.telvito.calculate.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and no constructor is declared, so all use goes through the class name,
 * as in OrderConstant.ORDER_TYPE_NORMAL.
 */
public class OrderConstant {
    /**
     * Order type codes skip 2 and 4, and ORDER_TYPE_MAP holds exactly these three keys.
     */
    public static final int ORDER_TYPE_NORMAL = 1; //订单类型：1 普通订单
    public static final int ORDER_TYPE_GROUP = 3; //订单类型：3 团购订单
    public static final int ORDER_TYPE_HISTORY_IOUS = 5; //订单类型：5 白条订单



    /**
     * The seven order status codes run 0, 1, 5, 10, 15, 20, 25, and each is registered in
     * ORDER_STATUS_DESC_MAP; any other int maps to null there.
     */
    public static final int ORDER_STATUS_CASHIER_TRANSIENT_DELETE = 0; // 订单状态: 0订单已收银
    public static final int ORDER_STATUS_WAIT_PAYMENT = 1; //订单状态: 1待付款
    public static final int ORDER_STATUS_PORTION_PAYMENT = 5; //订单状态: 5部分付款
    public static final int ORDER_STATUS_ALL_PAYMENT = 10; //订单状态: 10已付款
    public static final int ORDER_STATUS_PORTION_REFUND = 15; //订单状态: 15部分退款
    public static final int ORDER_STATUS_ALL_REFUND = 20; //订单状态: 20全部退款
    public static final int ORDER_STATUS_AUTO_CANCEL=25;//订单状态: 25自动作废

    /**
     * Pay status values 1, 5, 10, 15 and 20 are also order status values, so an int alone does not
     * say which kind it is; look it up only in the map that belongs to its own field.
     */
    public static final int ORDER_PAY_STATUS_WAIT_PAY = 1; //付款状态：1 待支付
    public static final int ORDER_PAY_STATUS_PAY = 5; //付款状态：5 支付
    public static final int ORDER_PAY_STATUS_REFUND = 10; //付款状态：10 退款
    public static final int ORDER_PAY_STATUS_CREDIT = 15; //付款状态：15 赊账
    public static final int ORDER_PAY_STATUS_REPAY = 20; //付款状态：20 还款

    /**
     * Pay method codes are the consecutive values 1 to 4, and each has a label in
     * PAY_METHOD_DESC_MAP.
     */
    public static final int PAY_METHOD_CASH = 1; //支付方式：1 现金
    public static final int PAY_METHOD_ALIPAY = 2; //支付方式：2 支付宝
    public static final int PAY_METHOD_WECHAT = 3; //支付方式：3 微信
    public static final int PAY_METHOD_UNIONPAY = 4; //支付方式：4 银联（商户）

    /**
     * Pack type codes are 1, 2, 3, 5 and 7, so a get on 4 or 6 in PACK_TYPE_DESC_MAP returns null.
     */
    public static final int PACK_TYPE_QUANTITATIVE = 1; //包装类型：1 定装
    public static final int PACK_TYPE_FREE = 2; //包装类型：2 非定装
    public static final int PACK_TYPE_NONE = 3; //包装类型：3 散装
    public static final int PACK_TYPE_OUTSKIRT = 5; //包装类型：5 郊菜
    public static final int PACK_TYPE_UNIT_CONVER = 7; //包装类型：7 重量单位转换

    //订单商品处理步骤流程  业务场景：根据商品单位转化步骤返回对应的商品重量和商品单位
    public static final int OC_TEMPLATE_TYPE_NORMAL = 1;   //模板步骤流程类型     普通运算步骤数据流程
    /**
     * Template types 1 and 2 have no label map, unlike the step code, calculate, result, plan and
     * process codes below.
     */
    public static final int OC_TEMPLATE_TYPE_LOGIC = 2;    //模板步骤流程类型     套用逻辑纠错场景数据流程
    /**
     * Step code types run 1 to 5, and OC_CODE_TYPE_DESC_MAP labels all five.
     */
    public static final int OC_CODE_TYPE_SOURCE = 1 ;  //步骤编码类型          获取源数据步骤
    public static final int OC_CODE_TYPE_CALCULATE = 2 ;   //步骤编码类型          进行计算操作步骤
    public static final int OC_CODE_TYPE_PROCESS = 3 ; //步骤编码类型          进行数据处理步骤
    public static final int OC_CODE_TYPE_TEMPLATE = 4; //步骤编码类型          获取模板对应数据
    public static final int OC_CODE_TYPE_LOGIC = 5; //步骤编码类型          获取套用逻辑配置数据
    /**
     * The four arithmetic kinds are 1 to 4 in the order add, subtract, multiply, divide.
     */
    public static final int OC_CALCULATE_TYPE_ADD = 1;  //计算类型             加法运算
    public static final int OC_CALCULATE_TYPE_SUBTRACT = 2; //计算类型             减法运算
    public static final int OC_CALCULATE_TYPE_MULTIPLY = 3; //计算类型             乘法运算
    public static final int OC_CALCULATE_TYPE_DIVIDE = 4; //计算类型             除法运算
    /**
     * Plan 1 works per order item and plan 2 on the order totals; OC_EXECUTE_PLAN_DESC_MAP holds
     * both.
     */
    public static final int OC_EXECUTE_PLAN_ITEM = 1; //执行方案             订单商品计算
    public static final int OC_EXECUTE_PLAN_ORDER = 2; //执行方案             订单汇总计算
    /**
     * Result type 1 marks a value kept as final and 2 one used only between steps.
     */
    public static final int OC_RESULT_TYPE_FINALLY = 1; //计算结果类型           计算结果最终保留结果
    public static final int OC_RESULT_TYPE_TEMP = 2; //计算结果类型           计算结果为过渡结果
    /**
     * Process codes run 1 to 5, and the ceil and floor codes are not adjacent (1 and 4);
     * OC_PROCESS_TYPE_DESC_MAP labels all five.
     */
    public static final int OC_PROCESS_TYPE_SINGLE_DIGITS_CEIL = 1; //处理方向               个位向上取整
    public static final int OC_PROCESS_TYPE_NONE = 2; //处理方向               原样获取
    public static final int OC_PROCESS_TYPE_USE_DEFAULT = 3; //处理方向               使用默认值
    public static final int OC_PROCESS_TYPE_SINGLE_DIGITS_FLOOR = 4; //处理方向               个位向下取整
    public static final int OC_PROCESS_TYPE_HALF_DOWN = 5; //处理方向               五舍六入

    //商品外层标品单位类型：1 吨位；3 点位
    public static final int OUTSKIRT_TRADE_TYPE_TON = 1;
    /**
     * OUTSKIRT_TYPE_DESC_MAP is keyed by these two trade codes (1 and 3), not by
     * PACK_TYPE_OUTSKIRT.
     */
    public static final int OUTSKIRT_TRADE_TYPE_POINT = 3;

    /* orderAddinfo 附加表扩展参数定义 */
    public static final String CALCULATE_COST_EXTENDS_JSON = "costExtendsJson";

    /* orderAddinfo aggs字段定义  */
    public static final String OC_PACK_KIND_CALCULATE_LOGIC = "packKindCalculateLogic";  // 配置存放于aggs字段的JsonObject中
    /**
     * This key is camelCase, while the merge lists use "weighing_fee", so a lookup with one
     * spelling will not find a value stored under the other.
     */
    public static final String CALCULATE_EXTEND_WEIGHING_FEE = "weighingFee"; // 称重费 记录于aggs字段的JsonObject中



    /*订单原始表数据快照类型*/
    public static final byte CALCULATE_SOURCE_TYPE_FIELD = 1; //散户销售订单	- 商品原始快照表与商品表映射字段
    /**
     * These two source codes are bytes; comparing one with an int works because the byte is
     * widened to int.
     */
    public static final byte CALCULATE_SOURCE_TYPE_RETURN = 2;	//1.退货申请订单	- 原始快照表与商品表映射字段
    /**
     * The order and batch_item source types are strings, not numbers, so they are compared with
     * equals rather than ==.
     */
    public static final String CALCULATE_SOURCE_TYPE_ORDER = "order";//散户订单源数据类型为 订单本身
    public static final String CALCULATE_SOURCE_TYPE_BATCH_ITEM = "batch_item";//批发订单源数据类型为 订单商品源数据

    //订单合并时需要累加的字段
    public static final List<String> ORDER_MERGE_SUM_FIELDS = Arrays.asList(new String[]{"weighing_fee", "saleNumber",
            "saleWeight"});

    /* 各类型对应的描述 */
    public static final Map<Integer, String> ORDER_TYPE_MAP = new HashMap<>();
    /**
     * These are public, mutable HashMaps, so any put or remove changes the labels every caller
     * sees, and iteration order does not follow key order.
     */
    public static final Map<Integer, String> ORDER_STATUS_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> ORDER_PAY_STATUS_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> PAY_METHOD_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> PACK_TYPE_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> OUTSKIRT_TYPE_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> OC_CODE_TYPE_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> OC_CALCULATE_TYPE_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> OC_RESULT_TYPE_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> OC_EXECUTE_PLAN_DESC_MAP = new HashMap<>();
    public static final Map<Integer, String> OC_PROCESS_TYPE_DESC_MAP = new HashMap<>();

    //合并校验时需要比对的扩展字段
    public static final List<String> MERGE_VALIDATE_EXTENDS_FIELDS = Arrays.asList(new String[]{"ice_exclude",
            "weighing_fee"});

    static {
        // Static initializers run in text order, so the maps declared above are already non-null
        // here. A map field declared below this block would still be null at this point, and its
        // put would throw NullPointerException.
        ORDER_TYPE_MAP.put(ORDER_TYPE_NORMAL, "普通订单");
        ORDER_TYPE_MAP.put(ORDER_TYPE_GROUP, "团购订单");
        ORDER_TYPE_MAP.put(ORDER_TYPE_HISTORY_IOUS, "白条订单");

        ORDER_STATUS_DESC_MAP.put(ORDER_STATUS_CASHIER_TRANSIENT_DELETE, "订单已收银");
        ORDER_STATUS_DESC_MAP.put(ORDER_STATUS_WAIT_PAYMENT, "待付款");
        ORDER_STATUS_DESC_MAP.put(ORDER_STATUS_PORTION_PAYMENT, "部分付款");
        ORDER_STATUS_DESC_MAP.put(ORDER_STATUS_ALL_PAYMENT, "已付款");
        ORDER_STATUS_DESC_MAP.put(ORDER_STATUS_PORTION_REFUND, "部分退款");
        ORDER_STATUS_DESC_MAP.put(ORDER_STATUS_ALL_REFUND, "全部退款");
        ORDER_STATUS_DESC_MAP.put(ORDER_STATUS_AUTO_CANCEL, "自动作废");

        ORDER_PAY_STATUS_DESC_MAP.put(ORDER_PAY_STATUS_WAIT_PAY, "待支付");
        ORDER_PAY_STATUS_DESC_MAP.put(ORDER_PAY_STATUS_PAY, "支付");
        ORDER_PAY_STATUS_DESC_MAP.put(ORDER_PAY_STATUS_REFUND, "退款");
        ORDER_PAY_STATUS_DESC_MAP.put(ORDER_PAY_STATUS_CREDIT, "赊账");
        ORDER_PAY_STATUS_DESC_MAP.put(ORDER_PAY_STATUS_REPAY, "还款");

        PAY_METHOD_DESC_MAP.put(PAY_METHOD_CASH, "现金");
        PAY_METHOD_DESC_MAP.put(PAY_METHOD_ALIPAY, "支付宝");
        PAY_METHOD_DESC_MAP.put(PAY_METHOD_WECHAT, "微信");
        PAY_METHOD_DESC_MAP.put(PAY_METHOD_UNIONPAY, "银联");

        PACK_TYPE_DESC_MAP.put(PACK_TYPE_QUANTITATIVE, "定装");
        PACK_TYPE_DESC_MAP.put(PACK_TYPE_FREE, "非定装");
        PACK_TYPE_DESC_MAP.put(PACK_TYPE_NONE, "散装");
        PACK_TYPE_DESC_MAP.put(PACK_TYPE_OUTSKIRT, "郊菜");
        PACK_TYPE_DESC_MAP.put(PACK_TYPE_UNIT_CONVER, "重量单位转换");
        // Putting keys 1 to 3 a second time replaces their values with the same text, so the map
        // still ends with five entries.
        PACK_TYPE_DESC_MAP.put(PACK_TYPE_QUANTITATIVE, "定装");
        PACK_TYPE_DESC_MAP.put(PACK_TYPE_FREE, "非定装");
        PACK_TYPE_DESC_MAP.put(PACK_TYPE_NONE, "散装");

        OUTSKIRT_TYPE_DESC_MAP.put(OUTSKIRT_TRADE_TYPE_TON, "吨位");
        OUTSKIRT_TYPE_DESC_MAP.put(OUTSKIRT_TRADE_TYPE_POINT, "点位");

        OC_CODE_TYPE_DESC_MAP.put(OC_CODE_TYPE_SOURCE, "获取源数据");
        OC_CODE_TYPE_DESC_MAP.put(OC_CODE_TYPE_CALCULATE, "进行计算操作");
        OC_CODE_TYPE_DESC_MAP.put(OC_CODE_TYPE_PROCESS, "进行数据处理操作");
        OC_CODE_TYPE_DESC_MAP.put(OC_CODE_TYPE_TEMPLATE, "获取模板数据");
        OC_CODE_TYPE_DESC_MAP.put(OC_CODE_TYPE_LOGIC, "获取逻辑配置");

        OC_CALCULATE_TYPE_DESC_MAP.put(OC_CALCULATE_TYPE_ADD, "加法运算");
        OC_CALCULATE_TYPE_DESC_MAP.put(OC_CALCULATE_TYPE_SUBTRACT, "减法运算");
        OC_CALCULATE_TYPE_DESC_MAP.put(OC_CALCULATE_TYPE_MULTIPLY, "乘法运算");
        OC_CALCULATE_TYPE_DESC_MAP.put(OC_CALCULATE_TYPE_DIVIDE, "除法运算");

        OC_RESULT_TYPE_DESC_MAP.put(OC_RESULT_TYPE_FINALLY, "计算结果最终保留");
        OC_RESULT_TYPE_DESC_MAP.put(OC_RESULT_TYPE_TEMP, "计算结果为过渡");

        OC_EXECUTE_PLAN_DESC_MAP.put(OC_EXECUTE_PLAN_ITEM, "订单商品计算");
        OC_EXECUTE_PLAN_DESC_MAP.put(OC_EXECUTE_PLAN_ORDER, "订单汇总计算");

        OC_PROCESS_TYPE_DESC_MAP.put(OC_PROCESS_TYPE_SINGLE_DIGITS_CEIL, "个位向上取整");
        OC_PROCESS_TYPE_DESC_MAP.put(OC_PROCESS_TYPE_NONE, "原样获取");
        OC_PROCESS_TYPE_DESC_MAP.put(OC_PROCESS_TYPE_USE_DEFAULT, "使用默认值");
        OC_PROCESS_TYPE_DESC_MAP.put(OC_PROCESS_TYPE_SINGLE_DIGITS_FLOOR, "个位向下取证");
        OC_PROCESS_TYPE_DESC_MAP.put(OC_PROCESS_TYPE_HALF_DOWN, "五舍六入");
    }

    /**
     * The class is non-static, but its fields are compile-time constants, so they are read as
     * OrderConstant.operaWatermark.ORDER_OPERA_WATERMARK with no enclosing instance. The values
     * are the odd numbers 1 to 7.
     */
    public class operaWatermark {
        public static final int ORDER_OPERA_WATERMARK = 1; //全量水位线  普通商户全量解锁基准水位
        public static final int ORDER_REPLACE_PRO_OPERA_WATERMARK = 3; //代客下单商品水位线  分支代售
        public static final int ORDER_HIS_PAYMENT_WATERMARK = 5; //历史白条还款水位线  白条场景分支
        public static final int ORDER_PAYMENT_WATERMARK = 7; //分时间戳支付水位线  分时支付场景

    }


    /**
     * These eight codes are the odd numbers 1 to 15, and no label map is built for them.
     */
    public class statusWatermark {
        public static final int DUTY_ORDER_PAYMENT_STATUS_WATERMARK = 1; //正常支付下单及正常线下补单
        public static final int DUTY_ORDER_CREDIT_STATUS_WATERMARK = 3; // 赊欠类订单及 历史赊欠还款，历史分次欠条还款 分支处理逻辑专属水位线
        public static final int DUTY_ORDER_HIS_CREDIT_STATUS_WATERMARK = 5; // 历史赊欠订单专属水位线
        public static final int DUTY_ORDER_HIS_REPAY_STATUS_WATERMARK = 7; //历史赊欠分次还款订单，自还或减免
        public static final int DUTY_ORDER_HIS_CREDIT_NOTE_STATUS_WATERMARK = 9; //欠条订单
        public static final int DUTY_ORDER_REFUND_STATUS_WATERMARK = 11; //退货 分支
        public static final int DUTY_ORDER_CANCEL_STATUS_WATERMARK = 13; //作废订单退货 分支
        public static final int DUTY_ORDER_REPLACE_PRO_STATUS_WATERMARK = 15; //代客下单退货 分支
    }
}

/*
 * Holds integer codes and table name strings shared by the dynamic fee configuration.
 * OrderFreeType gives five codes, 1 to 5, for what a fee is charged on. The top-level ints, 1 to
 * 6, pick how decimal amounts are rounded or trimmed for display. DynamicConfigTable names the
 * configuration tables, and each string matches its constant's name.
 */
package com.telvito.calculate.entity;

/**
 * Declared final so it cannot be subclassed; it is used only through its static constants and
 * nested interfaces.
 */
public final class DynamicConfigConstant {

    /**
     * Interface fields are implicitly public static final, so these codes are compile-time
     * constants that compare by value.
     */
    public interface OrderFreeType{
        //按种类(笔)数收费
        int NUM_OF_SPECIES = 1;
        //按总重量(千克)收费
        int TOTAL_WEIGHT_TYPE = 2;
        //按总件数收费
        int TOTAL_NUM_TYPE = 3;
        //按总金额(元)收费
        int TOTAL_AMOUNT_TYPE = 4;
        // 通用
        int COMMON_TYPE = 5;
    }

    /**
     * 禁用，包含零如：0.01->0.01，1.00->1
     */
    public static final int PACKAGE_ZERO = 1;
    /**
     * 清零,当省略小数部分后小数位数全部为0时，去除所有小数位，如：0.00->0，1.00->1，1.50->1.5
     */
    public static final int WIPE_ZERO = 2;
    /**
     * 不处理,默认原值显示，当省略小数部分后小数位数全部为0时，仍然显示所有小数位，如：0.00->0.00，1.00->1.00，1.50->1.50
     */
    public static final int NOT_HANDING = 5;
    /**
     * 四舍五入，当省略小数部分后小数位数全部为0时，去除所有小数位，如：0.00->0，1.00->1，1.50->1.5
     */
    public static final int ROUND_HALF_UP = 3;
    /**
     * 舍尾法，当省略小数部分后小数位数全部为0时，去除所有小数位，如：0.00->0，1.00->1，1.50->1.5
     */
    public static final int ROUND_HALF_DOWN = 4;
    /**
     * 类型6表示自定义算法
     */
    public static final int ROUND_CUSTOM = 6;

	/**
	 * Each string equals its own field name, so a table key can be read straight from the
	 * constant.
	 */
	public interface DynamicConfigTable {
		
        //订单定制组别配置
        public static final String CXM_SOLUTION_GROUP = "CXM_SOLUTION_GROUP";
        
		//订单方案摊位配置
		public static final String CXM_SOLUTION_STALL = "CXM_SOLUTION_STALL";
		
		//规则显示配置表
		public static final String CXM_RULE_DISPLAY = "CXM_RULE_DISPLAY";
		
		//规则分页显示配置表
		public static final String CXM_RULE_GROUP_DISPLAY = "CXM_RULE_GROUP_DISPLAY";

        //商品订单字段映射表
        public static final String CXM_GOOD_ORDER_FIELD_MAPING = "CXM_GOOD_ORDER_FIELD_MAPING";


        //计算结果配置表
		public static final String CXM_CALCULATION_RESULT = "CXM_CALCULATION_RESULT";
	    
		//计算结果摊位绑定配置表
		public static final String CXM_STALL_CALCULATION_RESULT = "CXM_STALL_CALCULATION_RESULT";
		
		//计算类型摊位绑定配置
		public static final String CXM_STALL_CALC_TYPE_CONFIG = "CXM_STALL_CALC_TYPE_CONFIG";
		
		//打印配置
		public static final String CXM_PRINT_CONFIG = "CXM_PRINT_CONFIG";
		
		//打印配置组别
		public static final String CXM_PRINT_CONFIG_GROUP = "CXM_PRINT_CONFIG_GROUP";
		
		//打印配置key
		public static final String CXM_PRINT_CONFIG_KEY = "CXM_PRINT_CONFIG_KEY";

        //动态计费key-值对应表，便于key-值修改
        public static final String CXM_CONFIG_KEY = "CXM_CONFIG_KEY";

        //为动态计费打印合并设置
        public static final String CXM_CONFIG_MERGE_SET = "CXM_CONFIG_MERGE_SET";

		//摊位合并设置
		public static final String CXM_STALL_MERGE_SET = "CXM_STALL_MERGE_SET";
	    
		//摊位费用配置
	    public static final String CXM_STALL_ORDER_FREE = "CXM_STALL_ORDER_FREE";
		
        //通用计费规则配置
        public static final String CXM_CONFIG_ORDER_FREE = "CXM_CONFIG_ORDER_FREE";

		//摊位定制组别配置
		public static final String CXM_STALL_CONFIG_GROUP = "CXM_STALL_CONFIG_GROUP";

        //摊位定制字段配置
		public static final String CXM_STALL_CONFIG = "CXM_STALL_CONFIG";
        /**
         * 摊位页面成本统计配置
         */
        public static final String CXM_COST_STAT_SHOW_CONFING = "CXM_COST_STAT_SHOW_CONFING";

        /**
         * 订单页面成本显示配置
         */
        public static final String CXM_ORDER_COST_SHOW_CONFING = "CXM_ORDER_COST_SHOW_CONFING";

	}
}

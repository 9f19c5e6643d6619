/*
 * Evaluates a configured pricing formula against a shared HashMap of named amounts, writing each
 * intermediate and final result back into that map. calculate checks the configuration, evaluates
 * the single-step DynamicFree rules through parseSingRule, then chains the DynamicRule operands
 * with the DynamicOper symbols through multiRule. When a rule has a rounding type, extraAmount
 * stores the rounded value under the key plus "CalculateAmount", and getValue prefers that rounded
 * value as a later operand. handeCalculateMap then renames those rounded entries back to their
 * plain keys, so the map ends up holding rounded results.
 */
package com.telvito.calculate.util;

import com.telvito.calculate.entity.DynamicFree;
import com.telvito.calculate.entity.DynamicOper;
import com.telvito.calculate.entity.DynamicRule;
import com.telvito.calculate.entity.DynamicRuleConfigVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 计算动态规则工具类
 */
public class DynamicCalculateUtil {
	/**
	 * Suffix of 15 characters for the key that holds a rounded amount. handeCalculateMap strips
	 * exactly 15 characters, so the two must stay in step.
	 */
	private static final String CALCULATE_FIX = "CalculateAmount";//定义常量

	/**
	 * The order matters: validation must come before evaluation, and handeCalculateMap must run
	 * last, because the earlier steps read the suffixed keys that it renames. "percentage" is
	 * available as an operand during evaluation and is removed at the end.
	 */
	public static void calculate(DynamicRuleConfigVo dynamicRuleConfigVo, HashMap<String, Object> map) {
		//账面100%
		map.put("percentage", 100);

		//验证配置的规则格式，格式不正确直接抛出异常
		validateRule(dynamicRuleConfigVo, map);

		//解析单个计算规则
		parseSingRule(dynamicRuleConfigVo.getDynamicFreeList(), map);
		//解析最终的计算多个规则
		multiRule(dynamicRuleConfigVo, map);
		//处理特殊拼接字段
		handeCalculateMap(map);
	}

	/**
	 * 多个规则
	 * @param dynamicRuleConfigVo
	 * @param map
	 */
	public static void multiRule(DynamicRuleConfigVo dynamicRuleConfigVo, HashMap<String, Object> map) {
		// The final result needs a target key. Without it, put would store the result under a null
		// key.
		if (CommonUtil.isBlank(dynamicRuleConfigVo.getResultKey())) {
			throw new RuntimeException("规则格式不正确，规则的resultKey不能为空：" + JsonUtil.toJson(dynamicRuleConfigVo));
		}
		int resultType = dynamicRuleConfigVo.getResultType();
		String resultKey = dynamicRuleConfigVo.getResultKey();
		List<DynamicRule> dynamicRuleList = dynamicRuleConfigVo.getDynamicRuleList();
		List<DynamicOper> dynamicOperList = dynamicRuleConfigVo.getDynamicOperList();

		//多个规则的key
		Boolean isFullRule = true;//表示所有规则的key全部都存在
		// Checks whether every operand of the final formula has already been produced. If one has
		// not, the single-step rules are evaluated again before the hard check below.
		for (DynamicRule dynamicRule : dynamicRuleList) {
			String ruleKey = dynamicRule.getRuleKey();
			if (!map.containsKey(ruleKey)) {
				isFullRule = false;
				break;
			}
		}

		//没有去执行规则
		if (!isFullRule) {
			//单个规则解析
			parseSingRule(dynamicRuleConfigVo.getDynamicFreeList(), map);
		}

		//再次校验规则的key
		for (DynamicRule dynamicRule : dynamicRuleList) {
			String ruleKey = dynamicRule.getRuleKey();
			if (!map.containsKey(ruleKey)) {
				throw new RuntimeException("规则格式不正确，最终的计算规则ruleKey：" + ruleKey + "没有找到最小表达式");
			}
		}

		String ruleKey;
		String operSymbol;
		// Label that appears in the error message when a chained step produces a negative or
		// malformed result.
		String resultKeyName = "订单金额";
		BigDecimal x;
		BigDecimal y;
		//多个规则
		int index = 0;
		//第一个参数
		String firstRuleKey = dynamicRuleList.get(index).getRuleKey();
		BigDecimal firstRuleKeyDecimal = BigDecimal.ZERO;
		// An operand's rounded value takes precedence over its raw value.
		if (map.containsKey(firstRuleKey + CALCULATE_FIX)) {
			//新计算的金额
			x = new BigDecimal(map.get(firstRuleKey + CALCULATE_FIX).toString());
		} else {
			x = new BigDecimal(map.get(firstRuleKey).toString());
		}

		// With no operators, the formula is just the first operand, rounded by resultType and
		// stored under resultKey.
		if (CommonUtil.isEmpty(dynamicOperList)) {//多个规则中只有一个的规则的，也就是只有，resultKey和resultType的配置格式
			//直接赋值
			map.put(resultKey, BigDecimalUtil.decimalHandling(x,resultType));//得到最终不同类型保留几位小数点的结果
			//额外的金额
			extraAmount(x, resultType, map, firstRuleKey);
		} else {
			// Evaluates left to right, with operator i joining the running result and rule i+1.
			// For rules a, b, c and operators "+" and "-", step 0 stores a+b in resultKey, and
			// step 1 reads it back as x and stores (a+b)-c. validateRule guarantees rules =
			// operators + 1 only when both lists are non-null.
			while (index < dynamicOperList.size()) {
				//说明是中间的运算过程
				if (map.containsKey(resultKey)) {
					//获取结果值并重新复制给x
					x = getValue(map, resultKey, x);
				}
				DynamicOper dynamicOper = dynamicOperList.get(index);
				DynamicRule dynamicRule = dynamicRuleList.get(index + 1);
				ruleKey = dynamicRule.getRuleKey();
				if (map.containsKey(ruleKey + CALCULATE_FIX)) {
					//当前运算的金额
					y = new BigDecimal(map.get(ruleKey + CALCULATE_FIX).toString());
				} else {
					y = new BigDecimal(map.get(ruleKey).toString());
				}
				//当前的运算符号
				operSymbol = dynamicOper.getCalue().toString();
				calculate(map, resultType, resultKey, resultKeyName, operSymbol, firstRuleKeyDecimal, x, y);
				index++;//计算x运算符号y这个表达式
			}
		}
	}

	/**
	 * 单个规则
	 * @param dynamicFreeList
	 * @param map
	 */
	public static void parseSingRule(List<DynamicFree> dynamicFreeList, HashMap<String, Object> map) {
		// Groups the rules by the key they produce, so that an operand that is itself a rule
		// result can be found and evaluated on demand.
		Map<String, List<DynamicFree>> dynamicFreeMap = new HashMap<>();
		for (DynamicFree dynamicFree : dynamicFreeList) {
			if (dynamicFreeMap.containsKey(dynamicFree.getRuleKey())) {
				dynamicFreeMap.get(dynamicFree.getRuleKey()).add(dynamicFree);
			} else {
				List<DynamicFree> toList = new ArrayList<>();
				toList.add(dynamicFree);
				dynamicFreeMap.put(dynamicFree.getRuleKey(), toList);
			}
		}

		BigDecimal x;
		BigDecimal y;
		String operSymbol;
		String paramKey1;
		String paramKey2;
		String ruleKey;
		// Initial value passed to calculate. An unrecognised operator leaves it unchanged, so zero
		// is stored.
		BigDecimal decimalJingdu = BigDecimal.ZERO;

		for (int i = 0; i < dynamicFreeList.size(); i++) {
			x = BigDecimal.ZERO;
			y = BigDecimal.ZERO;

			DynamicFree dynamicFree = dynamicFreeList.get(i);
			operSymbol = dynamicFree.getOperSymbol();
			paramKey1 = dynamicFree.getParamKey1();
			paramKey2 = dynamicFree.getParamKey2();
			ruleKey = dynamicFree.getRuleKey();
			int resultType = dynamicFree.getResultType();
			// A null operator means assignment: paramKey1's value, or paramKey2's value when
			// paramKey1 yields nothing.
			if (operSymbol == null) {//如果是赋值的表达式,如果x有值就把x的值
				// 就会取x参考的值,给y,否则就取y的值赋值给resultKey
				x = getValue(map, paramKey1, x);
				y = getValue(map, paramKey2, y);

				//取出优先级的一个值
				if (x == BigDecimal.ZERO) {
					x = y;
				}

				//直接赋值
				map.put(ruleKey, x);
				//根据精度的保持小数位数
				extraAmount(x, resultType, map, ruleKey);
			} else {
				x = getValue(map, paramKey1, x);
				y = getValue(map, paramKey2, y);
				//重新赋值
				// 该情况是需要递归的判断运行参数里面有没有子项,如果有子项则需要先解析子项,在进行父层的运算
				if (dynamicFreeMap.containsKey(paramKey1) && x == BigDecimal.ZERO) {
					parseSingRule(dynamicFreeMap.get(paramKey1), map);
				}
				if (dynamicFreeMap.containsKey(paramKey2) && y == BigDecimal.ZERO) {
					parseSingRule(dynamicFreeMap.get(paramKey2), map);
				}
				// 如果运行参数里面没有子项则直接取值运行
				x = getValue(map, paramKey1, x);
				y = getValue(map, paramKey2, y);

				calculate(map, resultType, ruleKey, dynamicFree.getRuleKeyName(), operSymbol, decimalJingdu, x, y);
			}
		}
	}

	/**
	 * 验证配置的规则格式
	 * @param dynamicRuleConfigVo
	 * @param map
	 */
	public static void validateRule(DynamicRuleConfigVo dynamicRuleConfigVo, HashMap<String, Object> map) {
		List<DynamicFree> dynamicFreeList = dynamicRuleConfigVo.getDynamicFreeList();
		List<DynamicRule> dynamicRuleList = dynamicRuleConfigVo.getDynamicRuleList();
		List<DynamicOper> dynamicOperList = dynamicRuleConfigVo.getDynamicOperList();
		//单个规则的ruleKey不能为空
		for (DynamicFree dynamicFree : dynamicFreeList) {
			// Every single-step rule must name the key it writes, because its result is stored and
			// looked up by that key.
			if (CommonUtil.isBlank(dynamicFree.getRuleKey())) {
				throw new RuntimeException("规则格式不正确，规则的ruleKey不能为空：" + JsonUtil.toJson(dynamicFree));
			}
		}
		//规则的个数必须等于符号的个数加1
		if (dynamicRuleList != null && dynamicOperList != null
				&& dynamicRuleList.size() != dynamicOperList.size() + 1) {
			throw new RuntimeException("规则格式不正确，规则的个数" + dynamicRuleList.size() + "必须等于，符号的个数"
					+ dynamicOperList.size() + "加1");
		}
	}


	/**
	 * 根据精度的保持小数位数,有额外的金额的存到map,没有的就不存
	 * @param money 金额
	 * @param type 精度类型 ,用于表示小数位保留几位
	 * @param map
	 * @param ruleKey 规则的key
	 */
	public static void extraAmount(BigDecimal money, Integer type, HashMap<String, Object> map, String ruleKey) {
		//type为null、0或5时不计算额外的金额
		if (type == null || type.intValue() == 0 || type.intValue() == 5) {
			return;
		}
		//根据精度的保持小数位数
		BigDecimal newAmount = BigDecimalUtil.decimalHandling(money, type);
		//放到map里面，结果为保留几位小数点的新的金额
		map.put(ruleKey + CALCULATE_FIX, newAmount);
		//然后2个金额进行相减,就得出额外的金额存到map里面
		BigDecimal extraAmount = BigDecimalUtil.subtract(newAmount, money);
		//存入额外的金额
		map.put(ruleKey + "ExtraAmount", extraAmount);
	}


	/**
	 * 获取key对应的值:优先取key+CalculateAmount的值(goodsAmount除外),否则取key的值,
	 * 都没有时返回传入的默认值changeKey
	 */
	private static BigDecimal getValue(HashMap<String, Object> map, String resultKey, BigDecimal changeKey) {
		if (resultKey != null) {//如果结果的key不为null,就去取结果
			// For "goodsAmount", the raw value is always used even if a rounded entry exists. The
			// default is returned unchanged when the key is null or absent from the map.
			if (!resultKey.equals("goodsAmount") && map.containsKey(resultKey + CALCULATE_FIX)) {
				changeKey = new BigDecimal(map.get(resultKey + CALCULATE_FIX).toString());
			} else if (map.containsKey(resultKey)){
				changeKey = new BigDecimal(map.get(resultKey).toString());
			}
		}
		return changeKey;
	}


	/**
	 * 计算结果的key 的去掉CalculateAmount(15位),重新赋值给Map,把原来的删除.
	 */
	private static void handeCalculateMap(HashMap<String, Object> map) {
		Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<String, Object> entry = it.next();
			String key = entry.getKey();
			// Each suffixed entry is copied onto its base key, overwriting the raw value, and then
			// removed. For example, "feeCalculateAmount" becomes "fee". goodsAmount's rounded
			// entry is dropped instead of copied.
			if(key.endsWith(CALCULATE_FIX)
					&& !key.equals("goodsAmountCalculateAmount")){//替换除了goodsAmount
				Object value = entry.getValue();
				map.put(key.substring(0,key.length()-15), value);//重新赋值
				it.remove();
			}
		}

		if (map.containsKey("goodsAmountCalculateAmount")) {
			map.remove("goodsAmountCalculateAmount");
		}
		map.remove("percentage");
	}



	/**
	 * 判断字符串是不是number
	 * @param str
	 * @return
	 */
	public static boolean isNumber(String str) {
		// Accepts only unsigned digits with an optional fraction. "12.5" matches, while "-1" and
		// ".5" do not.
		Pattern pattern = Pattern.compile("^[0-9]+(\\.[0-9]+)?$");
		return pattern.matcher(str).matches();
	}


	/**
	 * 根据不同的表达式,进行计算
	 * @param map  计算的元素,获取参与计算的元素
	 * @param resultType	结果类型(结果保存几位小数)
	 * @param resultKey	结果key(计算的结果存到该key里面),如果resultKey为null,表示只参与运算,不记录结果
	 * @param resultKeyName	结果的名称
	 * @param operSymbol 表达式符号
	 * @param resultKeyType	运算结果的初始值
	 * @param x 参与运算的第一个元素
	 * @param y	参与运算的第二个元素
	 */
	public static void calculate(HashMap<String, Object> map, Integer resultType, String resultKey,
			String resultKeyName, String operSymbol, BigDecimal resultKeyType, BigDecimal x, BigDecimal y) {
		if (operSymbol != null) {
			if (operSymbol.equals("+")) {
				resultKeyType = BigDecimalUtil.add(x, y);
			} else if (operSymbol.equals("-")) {
				resultKeyType = BigDecimalUtil.subtract(x, y);
			} else if (operSymbol.equals("*")) {
				resultKeyType = BigDecimalUtil.multiply(x, y);
			} else if (operSymbol.equals("/")) {
				resultKeyType = BigDecimalUtil.divide(x, y);
			}

			// Every arithmetic result must be non-negative with at most two decimal places. A
			// value such as -1.00 throws, and "货款金额" has its own message.
			if (!String.valueOf(resultKeyType).matches(DEFAULT_RESULT_REGEX)) {
				//运算结果不是最多两位小数的非负数
				if (resultKeyName.equals("货款金额")) {
					throw new RuntimeException("扣除行费后，货款需大于0");
				}else {
					throw new RuntimeException(resultKeyName + ":不能为负数!");
				}
			}
			// A null resultKey still performs the computation and the validation, but stores
			// nothing.
			if (resultKey != null) {
				map.put(resultKey, resultKeyType);
				extraAmount(resultKeyType, resultType, map, resultKey);
			}
		}
	}

	/**
	 * One or more digits, optionally followed by a point and up to two digits. A sign is not
	 * allowed.
	 */
	private static final String DEFAULT_RESULT_REGEX = "^(\\d+)(\\.(\\d){0,2})?$";
}

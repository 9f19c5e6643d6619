/*
 * Reads the "basketType" item from a batch configuration and turns its enabled options into a map
 * from basket-type key to unit price. Only the first configuration entry is consulted.
 */
package com.telvito.calculate.util;

import com.telvito.calculate.entity.BatchItemConfigVo;
import com.telvito.calculate.entity.CxmStallItemKey;
import com.telvito.calculate.entity.RadioOption;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFeeUtil {
	
	public static CxmStallItemKey getBasketTypeConfig(List<BatchItemConfigVo> batchItemConfig) {
		// Only the first configuration is examined, and an empty list throws. Keys are trimmed
		// before comparison.
		BatchItemConfigVo configVoTemp = batchItemConfig.get(0);
		List<CxmStallItemKey> itemKeyLst = configVoTemp.getItemKeyLst();
		if (CommonUtil.isNotEmpty(itemKeyLst)) {
			for (CxmStallItemKey itemKey : itemKeyLst) {
				if (itemKey.getKey().trim().equals("basketType")) {
					return itemKey;
				}
			}
		}
		return null;
	}
	
	// 从规则中获取框型对应的单价
	public static Map<Integer, BigDecimal> getUnitPriceByBasketType(List<BatchItemConfigVo> batchItemConfig) {
		Map<Integer, BigDecimal> unitPriceMap = new HashMap<Integer, BigDecimal>();
		
		CxmStallItemKey basketTypeConfig = getBasketTypeConfig(batchItemConfig);
		if (basketTypeConfig != null && CommonUtil.isNotEmpty(basketTypeConfig.getOptions())) {
			for (RadioOption option : basketTypeConfig.getOptions()) {
				// Option key 0 and disabled options are skipped. For example, an enabled option
				// with key 2 and value "1.5" yields {2=1.5}. A value that is not numeric throws
				// NumberFormatException.
				if (option.getKey() == 0) {
					continue;
				}
				if (option.isEnable()) {
					unitPriceMap.put(option.getKey(), new BigDecimal(option.getValue()));
				}
			}
		}
		
		
		return unitPriceMap;
	}
	
}

/*
 * Copies order data between DkSaleOrderTransient and DkSaleOrderItem, one object or a whole list
 * at a time, by matching property accessors through reflection. Every single-object conversion
 * creates a new target and passes it with the source to transalte, which does the copying.
 * fillItemPropertoies instead carries a fixed set of fields from an existing item onto another
 * one.
 */
package com.telvito.calculate.util;

import com.telvito.calculate.entity.DkSaleOrderItem;
import com.telvito.calculate.entity.DkSaleOrderTransient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SaleOrderConverHelper {

	public static DkSaleOrderItem converDkSaleOrder(DkSaleOrderTransient dkSaleOrderT) {
		DkSaleOrderItem dkSaleOrderItem = new DkSaleOrderItem();
		transalte(dkSaleOrderT, dkSaleOrderItem);
		return dkSaleOrderItem;
	}
	
	
	/**
	 * The input list must not be null; the result keeps the input order, one converted item per
	 * element.
	 */
	public static List<DkSaleOrderItem> converDkSaleOrderList(List<DkSaleOrderTransient> dkSaleOrderTList) {
		List<DkSaleOrderItem> list = new ArrayList<DkSaleOrderItem>();
		for(DkSaleOrderTransient dkSaleOrderT : dkSaleOrderTList) {
			list.add(converDkSaleOrder(dkSaleOrderT));
		}
		return list;
	}
	
	public static DkSaleOrderTransient converDkSaleOrderTransient(DkSaleOrderItem dkSaleOrder) {
		DkSaleOrderTransient dkSaleOrderI = new DkSaleOrderTransient();
		transalte(dkSaleOrder, dkSaleOrderI);
		return dkSaleOrderI;
	}
	
	public static List<DkSaleOrderTransient> converDkSaleOrderTransientList(List<DkSaleOrderItem> dkSaleOrderIList) {
		List<DkSaleOrderTransient> list = new ArrayList<DkSaleOrderTransient>();
		for(DkSaleOrderItem dkSaleOrderI : dkSaleOrderIList) {
			list.add(converDkSaleOrderTransient(dkSaleOrderI));
		}
		return list;
	}
	
	/**
	 * Overwrites those twelve properties of newItem in place, so any values it already had there
	 * are lost; the same newItem instance is returned.
	 */
	public static DkSaleOrderItem fillItemPropertoies(DkSaleOrderItem oldItem, DkSaleOrderItem newItem) {
		newItem.setPackKindDesc(oldItem.getPackKindDesc());
		newItem.setHandId(oldItem.getHandId());  
		newItem.setCreateOrderUid(oldItem.getCreateOrderUid());
		newItem.setCreateOrderPhone(oldItem.getCreateOrderPhone());
		newItem.setCreateOrderName(oldItem.getCreateOrderName());
		newItem.setPayMethod(oldItem.getPayMethod());
		newItem.setTodayNo(oldItem.getTodayNo());
		newItem.setPaymentAmount(oldItem.getPaymentAmount());
		newItem.setRepayOrder(oldItem.getRepayOrder());
		newItem.setRevocationFlag(oldItem.getRevocationFlag());
		newItem.setOrderCreateTime(oldItem.getOrderCreateTime());
		newItem.setSalerCreditTime(oldItem.getSalerCreditTime());
		
		return newItem;
	}
	
	/**
	 * Each failure is printed and swallowed, so a property that cannot be copied is silently left
	 * at the target's default.
	 */
	public static <T, E> void transalte(T source, E target) { 
		 
		// getMethods returns public methods only, inherited ones included, so only public
		// accessors take part in the copy.
		Method[] sourceMethod = source.getClass().getMethods(); 
		Method[] targetMethod = target.getClass().getMethods(); 
		for (Method getMethod : sourceMethod) { 
			if (getMethod.getName().startsWith("get") || getMethod.getName().startsWith("is") ) {
				// Maps getPayMethod to setPayMethod, and an isX getter to setX.
				String setMethodName = "set" + ((getMethod.getName().startsWith("get") ? getMethod.getName().substring(3) : getMethod.getName().substring(2)));
				
				for (Method setMethod : targetMethod) { 
					// 找到了
					if (setMethod.getName().equals(setMethodName)) { 
						Class<?> paramType = setMethod.getParameterTypes()[0]; 
						// The setter's parameter must be the getter's return type or a subtype of
						// it. A getter returning Integer and a setter taking int do not match, so
						// that property is skipped.
						if (getMethod.getReturnType().isAssignableFrom(paramType)) { 
							try { 
								Object value = getMethod.invoke(source); 
								setMethod.invoke(target, value);
								// Stops at the first overload that accepts the value; if the call
								// throws, the loop goes on to any other setter with the same name.
								break;
							} catch (Exception e) { 
								e.printStackTrace(); 
							} 
						} 
					} 
				} 
			}
		} 
	}
}

/*
 * Copies beans by round-tripping them through one shared Gson instance, so only fields Gson
 * serializes survive, and splits lists into chunks that are subList views of the input.
 */
package com.cydatra.cxm.caixm.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
	private static Gson gson = new Gson();
	
	/**
	 * 深拷贝一个对象
	 */
	public static <T> T deepCopy(T src) {
		String json = gson.toJson(src);
		// Deserializes into src's runtime class, so a subclass copy stays a subclass; a null src
		// throws.
		return (T) gson.fromJson(json, src.getClass());
	}
	
	/**
	 * 拷贝一个集合，集合里面的bean都克隆一份
	 */
	public static <T> List<T> copyList(List<T> src) {
		List<T> result = new ArrayList<>(src.size());
		for (T t : src) {
			String json = gson.toJson(t);
			result.add((T) gson.fromJson(json, t.getClass()));
		}
		return result;
	}
	
	/**
	 * 将一个集合平均分成若干个集合
	 * 
	 * @param totalItem 平均每个列表的元素个数
	 */
	public static <T> List<List<T>> partition(List<T> list, int totalItem) {
		List<List<T>> lists = new ArrayList<>();
		for (int i = 0; i < list.size(); i += totalItem) {
			// e.g. 5 items in chunks of 2: i=0 gives [0,2), i=2 gives [2,4), and at i=4 the test
			// 5-2 < 4 ends the last chunk at 5.
			lists.add(list.subList(i, ((list.size() - totalItem) < i) ? list.size() : i + totalItem));
		}
		return lists;
	}
}

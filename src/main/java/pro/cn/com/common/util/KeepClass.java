package pro.cn.com.common.util;

/**
 * 标识接口
 */
public interface KeepClass {
}

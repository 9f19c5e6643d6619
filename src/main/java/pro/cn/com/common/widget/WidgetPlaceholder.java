/*
 * Empty final class that declares no members.
 */
package pro.cn.com.common.widget;

public final class WidgetPlaceholder {
}

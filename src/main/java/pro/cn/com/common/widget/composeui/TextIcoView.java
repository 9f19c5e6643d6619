/*
 * Empty final class that declares no members.
 */
package pro.cn.com.common.widget.composeui;

public final class TextIcoView {
}

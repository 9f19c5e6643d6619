/*
 * Searched by its name or pinyin initials, ignoring case.
 */
package app.batch

// 可过滤条目
interface FilterableItem {
    fun getFilterName(): String

    /**
     * Null matches no search text.
     */
    var getFirstCharOfPinyin: String?
}

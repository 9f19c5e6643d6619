/*
 * Page record holding a fixed key and title, plus a page number that is null until assigned.
 */
package pagecache

open class PageInfo(val pageKey: String, val pageTitle: String) {
    // 页序号
    var pageNumber: Int? = null
}

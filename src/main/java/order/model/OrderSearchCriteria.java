package order.model;

import java.util.List;

/**
 * Body of cartMemo/memoCount and cartMemo/memoList, filled by the dock centre's buildQueryParams:
 * the page, the search text under its search type, the sort and the listing's time stamp.
 */
public class OrderSearchCriteria {
    public int pageNo;
    public int pageSize;
    public String searchType;
    public String keyword;
    public int sortType;
    public long timeStamp;
    public List<String> orderNoList;
}

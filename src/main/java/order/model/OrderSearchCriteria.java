package order.model;

/**
 * Body of cartMemo/memoCount and cartMemo/memoList. No caller fills it yet.
 */
public class OrderSearchCriteria {
}

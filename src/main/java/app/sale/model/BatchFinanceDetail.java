package app.sale.model;

/**
 * One fee line of a batch settlement (name in value, signed amount, remark), read as a BillBase.
 */
public class BatchFinanceDetail extends BillBase {
}

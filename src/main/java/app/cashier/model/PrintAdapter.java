package app.cashier.model;

/**
 * The values of one cloud-print ticket (receipt, memo, report), carried as PrintRequest paras.
 */
public interface PrintAdapter {
}

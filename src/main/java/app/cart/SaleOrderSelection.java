package app.cart;

/*
 *售出还货打印选择实体
 */

public class SaleOrderSelection extends OrderSelection {

}

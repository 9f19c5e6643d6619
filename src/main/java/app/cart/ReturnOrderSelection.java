package app.cart;

/*
 进货还货打印选择实体
 */

public class ReturnOrderSelection extends OrderSelection {

}

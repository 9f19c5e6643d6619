/*
 * Groups an order's fee object, weight values, origin identifiers and item extension list in one
 * mutable Lombok bean; unlike DkSaleOrderTransient it is not Serializable, and its dkOrderFee
 * starts null while the item list starts empty.
 */
package com.telvito.calculate.entity;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
public class DkSaleOrderTransientExtenBO {

    private DkOrderFee dkOrderFee;

    private BigDecimal grossWeight;
    private BigDecimal tareWeight;
    private BigDecimal packWeight;
    private String weightUnit;

    private BigDecimal realPackWeight;

    private String originUUID;

    private String originOrderNo;

    private List<ItemExtendInfo> itemExtendInfoLst = new ArrayList<>();

}

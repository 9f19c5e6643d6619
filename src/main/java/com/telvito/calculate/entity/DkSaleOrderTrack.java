/*
 * A serializable type with no fields and a fixed serialVersionUID.
 */
package com.telvito.calculate.entity;

import java.io.Serializable;

/**
 * 订单轨迹
 */
public class DkSaleOrderTrack implements Serializable {
    private static final long serialVersionUID = 1L;
}

/*
 * Extra fee entry exposing a code, a name and a value; with no setters or constructor parameters,
 * its fields can only be filled reflectively.
 */
package app.sale.model;

import java.math.BigDecimal;

public final class ExtraFee {
    private String code;
    private String name;
    private int weightType;
    private BigDecimal value;

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final BigDecimal getValue() {
        return value;
    }
}

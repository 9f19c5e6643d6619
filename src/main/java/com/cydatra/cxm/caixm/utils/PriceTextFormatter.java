package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Price display formatter: formats main and sub-unit amounts based on pricingType.
 */
public final class PriceTextFormatter {

    /**
     * Pair formatting by pricingType:
     * pricingType == 7: prefer quotePriceText, else defaultText
     * other: mainAmount+mainUnit when non-zero, then subAmount+subUnit when it stands alone
     * or (subAmount) after the main part; defaultText when nothing is shown
     */
    public static String formatAmountPair(int pricingType,
                                          String quotePriceText,
                                          BigDecimal mainAmount,
                                          String mainUnit,
                                          BigDecimal subAmount,
                                          String subUnit,
                                          String defaultText) {
        // The main part is written first so the emptiness check below can tell whether the sub
        // amount stands alone. Main 2 "box" and sub 24 "pc" give "2box(24)"; main 0 gives "24pc".
        StringBuilder p2Sb = new StringBuilder();

        // Type 7 ignores every amount and unit and uses only the quote text or the default.
        if (7 == pricingType) {
            // pricingType=7 shows the quoted price text
            p2Sb.append(TextUtils.isEmpty(quotePriceText) ? defaultText : quotePriceText);
        } else if (mainAmount == null && subAmount == null) {
            // This shortcut applies only when both amounts are null. A single null amount goes
            // through the zero checks below.
            p2Sb.append(defaultText);
        } else {
            if (!DecimalUtils.isEqualAfterRounding(mainAmount, BigDecimal.ZERO)) {
                p2Sb.append(BigDecimalUtils.nonNullDecimal(mainAmount)).append(mainUnit);
            }
            if (!DecimalUtils.isEqualAfterRounding(subAmount, BigDecimal.ZERO)) {
                String subStr = TextUtils.isEmpty(p2Sb)
                        ? BigDecimalUtils.nonNullDecimal(subAmount) + subUnit
                        : ("(" + BigDecimalUtils.nonNullDecimal(subAmount) + ")");
                p2Sb.append(subStr);
            }
        }

        // Covers amounts that both round to zero, and type 7 with an empty quote text and an empty
        // default.
        if (p2Sb.length() == 0) {
            return defaultText;
        }
        return p2Sb.toString();
    }


    /**
     * Formats amount+unit, with a (subAmount+subUnit) part depending on pricingType.
     */
    public static String formatAmountWithSuffix(int pricingType,
                                                BigDecimal bigDecimal,
                                                String calcUnit,
                                                BigDecimal subAmount,
                                                String subUnit) {
        // Unlike formatAmountPair, the bracketed sub part here keeps its unit. Type 2 always
        // writes it, even for a zero sub amount: 3 "kg" and 0 "bag" give "3kg(0bag)".
        StringBuilder sb = new StringBuilder();
        if (1 == pricingType) {
            // sub part only when the sub amount is non-zero
            if (!DecimalUtils.isEqualAfterRounding(subAmount, BigDecimal.ZERO)) {
                sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal)).append(calcUnit)
                    .append('(').append(BigDecimalUtils.nonNullDecimal(subAmount).toString()).append(subUnit).append(')');
            } else {
                sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal).toString()).append(calcUnit);
            }
        } else if (7 == pricingType) {
            sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal).toString()).append(calcUnit);
        } else if (2 == pricingType) {
            sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal).toString()).append(calcUnit)
                .append('(').append(BigDecimalUtils.nonNullDecimal(subAmount).toString()).append(subUnit).append(')');
        } else {
            // For types other than 1, 2 and 7, a main amount that rounds to zero is dropped and
            // the sub amount is shown alone with its unit.
            if (!DecimalUtils.isEqualAfterRounding(bigDecimal, BigDecimal.ZERO)) {
                sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal)).append(calcUnit)
                    .append('(').append(BigDecimalUtils.nonNullDecimal(subAmount).toString()).append(subUnit).append(')');
            } else {
                sb.append(BigDecimalUtils.nonNullDecimal(subAmount).toString()).append(subUnit);
            }
        }
        return sb.toString();
    }

    /**
     * Default formatting (no line break variant).
     */
    public static String formatAmountDefault(int pricingType,
                                             String quotePriceText,
                                             BigDecimal mainAmount,
                                             String mainUnit,
                                             BigDecimal subAmount,
                                             String subUnit) {
        // Produces the same output as formatAmountWithLineBreak without the line break.
        return formatAmountWithLineBreak(pricingType,
                quotePriceText,
                mainAmount,
                mainUnit,
                subAmount,
                subUnit,
                false);
    }

    /**
     * Formatting with optional line break variant: amountUnit\n(subAmount)
     *
     * @param pricingType     price type
     * @param quotePriceText  quoted price text
     * @param mainAmount      main amount
     * @param mainUnit        main unit
     * @param subAmount       sub-unit amount
     * @param subUnit         sub-unit name
     * @param useLineBreak    whether to use line break
     * @return formatted string
     */
    public static String formatAmountWithLineBreak(int pricingType,
                                                   String quotePriceText,
                                                   BigDecimal mainAmount,
                                                   String mainUnit,
                                                   BigDecimal subAmount,
                                                   String subUnit,
                                                   boolean useLineBreak) {
        // Handle null values
        if (mainAmount == null) {
            // Nulls become zero, so branches that always print an amount print zero instead of
            // failing.
            mainAmount = BigDecimal.ZERO;
        }
        if (subAmount == null) {
            subAmount = BigDecimal.ZERO;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // An empty quote text yields an empty string here, because this method has no default
        // text.
        if (7 == pricingType) {
            if (!TextUtils.isEmpty(quotePriceText)) {
                stringBuilder.append(quotePriceText);
            }
        } else if (3 == pricingType || 5 == pricingType) {
            if (!DecimalUtils.isEqualAfterRounding(mainAmount, BigDecimal.ZERO)) {
                stringBuilder.append(BigDecimalUtils.nonNullDecimal(mainAmount)).append(mainUnit);
            }
            // For types 3 and 5 the sub part is always written, even when zero, and it keeps its
            // unit in both forms. Examples: "5pc" alone, or "2box\n(5pc)" with the line break.
            if (TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append(BigDecimalUtils.nonNullDecimal(subAmount)).append(subUnit);
            } else {
                if (useLineBreak) {
                    stringBuilder.append('\n');
                }
                stringBuilder.append('(').append(BigDecimalUtils.nonNullDecimal(subAmount)).append(subUnit).append(')');
            }
        } else if (1 == pricingType) {
            // Type 1 always writes the main part, even when it is zero; only the sub part is
            // conditional.
            stringBuilder.append(BigDecimalUtils.nonNullDecimal(mainAmount)).append(mainUnit);
            if (!DecimalUtils.isEqualAfterRounding(subAmount, BigDecimal.ZERO)) {
                if (useLineBreak) {
                    stringBuilder.append('\n');
                }
                stringBuilder.append('(').append(BigDecimalUtils.nonNullDecimal(subAmount)).append(subUnit).append(')');
            }
        } else {
            // Every other type writes both parts unconditionally.
            stringBuilder.append(BigDecimalUtils.nonNullDecimal(mainAmount))
                    .append(mainUnit);
            // The line break only separates the main part from the bracketed sub part; it never
            // starts the text.
            if (useLineBreak) {
                stringBuilder.append('\n');
            }
            stringBuilder.append('(')
                        .append(BigDecimalUtils.nonNullDecimal(subAmount))
                        .append(subUnit)
                        .append(')');
        }
        return stringBuilder.toString();
    }

    /**
     * Simple formatting by pricingType.
     */
    public static String formatAmountSimple(int pricingType,
                                            BigDecimal bigDecimal,
                                            String calcUnit,
                                            BigDecimal subAmount,
                                            String subUnit) {
        // The bracketed sub part has no unit here; subUnit is used only when the sub amount stands
        // alone.
        StringBuilder sb = new StringBuilder();

        if (1 == pricingType || 7 == pricingType) {
            sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal).toString()).append(calcUnit);
        } else if (2 == pricingType) {
            sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal).toString()).append(calcUnit)
              .append('(').append(BigDecimalUtils.nonNullDecimal(subAmount).toString()).append(')');
        } else {
            // This uses isGreater instead of the non-zero check of the other methods, so any main
            // amount failing it falls to the sub-only form.
            if (DecimalUtils.isGreater(bigDecimal, BigDecimal.ZERO)) {
                sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal).toString()).append(calcUnit)
                        .append('(').append(BigDecimalUtils.nonNullDecimal(subAmount).toString()).append(')');
            } else {
                sb.append(BigDecimalUtils.nonNullDecimal(subAmount).toString()).append(subUnit);
            }
        }
        return sb.toString();
    }

    /**
     * Formatting pair by type with comprehensive handling.
     *
     * Format rules by pricingType:
     * - pricingType == 7: Prefer quotedText
     * - pricingType == 1: The sub amount is shown without its unit
     * - Other: amountUnit, then subAmount+subUnit alone or (subAmount+subUnit) after the main part
     *
     * @param pricingType  price type
     * @param quotedText   quoted price text
     * @param amountNum    main amount
     * @param amountUnit   main unit name
     * @param subAmountNum sub-unit amount
     * @param subUnitName  sub-unit name
     * @param suffix       text used when nothing else is shown
     * @return formatted string
     */
    public static String formatAmountPairByType(int pricingType,
                                                String quotedText,
                                                BigDecimal amountNum,
                                                String amountUnit,
                                                BigDecimal subAmountNum,
                                                String subUnitName,
                                                String suffix) {
        // Differs from formatAmountPair in two ways: the bracketed sub part keeps its unit, and
        // type 1 drops the sub unit. Main 2 "box" and sub 24 "pc" give "2box(24pc)", or "2box(24)"
        // for type 1.
        StringBuilder stringBuilder = new StringBuilder();

        if (7 == pricingType) {
            // pricingType=7: Prefer quoted price text
            stringBuilder.append(TextUtils.isEmpty(quotedText) ? suffix : quotedText);
        } else if (amountNum == null && subAmountNum == null) {
            // Both amounts are null
            stringBuilder.append(suffix);
        } else {
            // Append main amount if non-zero
            if (!DecimalUtils.isEqualAfterRounding(amountNum, BigDecimal.ZERO)) {
                stringBuilder.append(BigDecimalUtils.nonNullDecimal(amountNum)).append(amountUnit);
            }

            // Append sub amount if non-zero
            if (!DecimalUtils.isEqualAfterRounding(subAmountNum, BigDecimal.ZERO)) {
                String subText;
                if (1 == pricingType) {
                    // Reassigning the parameter affects only this call. The unit is dropped both
                    // when the sub amount stands alone and when it is bracketed.
                    subUnitName = "";
                }
                subText = TextUtils.isEmpty(stringBuilder)
                        ? BigDecimalUtils.nonNullDecimal(subAmountNum) + subUnitName
                        : ("(" + BigDecimalUtils.nonNullDecimal(subAmountNum) + subUnitName + ")");

                stringBuilder.append(subText);
            }
        }

        // Fall back to the given text when nothing was built
        if (stringBuilder.length() == 0) {
            return suffix;
        }
        return stringBuilder.toString();
    }

    /**
     * Optional formatting with conditional logic.
     *
     * Display logic:
     * - 1 or 2: Show main+unit, plus (sub) when sub is non-zero and showSubUnit is set
     * - 3 or 5: Show main+unit only if positive, sub with brackets if main exists
     * - 7: Show only main+unit
     *
     * @param pricingType price type
     * @param bigDecimal  main amount
     * @param calcUnit    main unit
     * @param subAmount   sub-unit amount
     * @param showSubUnit flag to show sub-unit part
     * @return formatted string, "0" if nothing to display
     */
    public static String formatAmountOptional(int pricingType,
                                              BigDecimal bigDecimal,
                                              String calcUnit,
                                              BigDecimal subAmount,
                                              Boolean showSubUnit) {
        // showSubUnit is unboxed for types 1 and 2 when the sub amount is non-zero, so it must not
        // be null there.
        StringBuilder sb = new StringBuilder();

        switch (pricingType) {
            // Types 1 and 2 are handled identically.
            case 1:
                if (!DecimalUtils.isEqualAfterRounding(subAmount, BigDecimal.ZERO)) {
                    sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal)).append(calcUnit)
                            .append(showSubUnit
                                    ? ("(" + BigDecimalUtils.nonNullDecimal(subAmount) + ")")
                                    : "");
                } else {
                    sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal)).append(calcUnit);
                }
                break;
            case 2:
                if (!DecimalUtils.isEqualAfterRounding(subAmount, BigDecimal.ZERO)) {
                    sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal)).append(calcUnit)
                            .append(showSubUnit
                                    ? ("(" + BigDecimalUtils.nonNullDecimal(subAmount) + ")")
                                    : "");
                } else {
                    sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal)).append(calcUnit);
                }
                break;
            case 3:
            case 5:
                // Types 3 and 5 show only amounts that pass isGreater. The sub amount never has a
                // unit because none is passed in.
                if (DecimalUtils.isGreater(bigDecimal, BigDecimal.ZERO)) {
                    sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal)).append(calcUnit);
                }
                if (DecimalUtils.isGreater(subAmount, BigDecimal.ZERO)) {
                    if (TextUtils.isEmpty(sb)) {
                        sb.append(BigDecimalUtils.nonNullDecimal(subAmount));
                    } else {
                        sb.append('(').append(BigDecimalUtils.nonNullDecimal(subAmount)).append(')');
                    }
                }
                break;
            case 7:
                sb.append(BigDecimalUtils.nonNullDecimal(bigDecimal)).append(calcUnit);
                break;
            // Unknown types build nothing and end up as "0".
            default:
                break;
        }

        // Any empty result becomes "0", for example type 3 when no amount passes isGreater.
        if (sb.length() == 0) {
            sb.append('0');
        }
        return sb.toString();
    }
}

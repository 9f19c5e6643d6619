package app.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalInputFilter extends DigitsKeyListener {

    public boolean isAllowDecimal = true;

    public int mDecimalDigits = 2;

    public DecimalInputFilter() {
        // Unsigned and decimal, so only digits and a dot pass the superclass filter.
        super(false, true);
    }

    public void setAllowDecimal(boolean allowDecimal) {
        this.isAllowDecimal = allowDecimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!isAllowDecimal) {
            // Only a lone dot is refused here; pasted text that contains a dot continues to the
            // checks below.
            if (".".contentEquals(source)) {
                return "";
            }
        }

        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }
        // A dot at the start gets a zero in front, e.g. "." typed before "5" gives "0.5".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // When the field is exactly "0", only a dot may follow, e.g. "0" then "5" is refused.
        if ((dstart != 0) && (!source.toString().equals("."))
                && (dest.toString().equals("0"))) {
            return "";
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            // dlen-(i+1) counts the existing decimals. With the limit 2, "1.2" plus one digit
            // gives 3-2+1 = 2, accepted; "1.23" plus one gives 4-2+1 = 3, refused.
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) + len > mDecimalDigits) ? "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            // A new dot makes the text after dend, plus the source after the dot, into decimals.
            // "123" with a dot at 1 gives 3-1+0 = 2, accepted.
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i + 1)) > mDecimalDigits)
                    return "";
                else
                    break;
            }
        }
        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }
}

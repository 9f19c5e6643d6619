/*
 * Computes Reed-Solomon check symbols in place: the leading entries of an array are treated as
 * message coefficients, and the trailing ecBytes entries are overwritten with the remainder of
 * dividing the shifted message by a generator polynomial. Generators are built on demand and kept
 * in a list that is shared across calls and only grows.
 */
package app.ecc;

import java.util.ArrayList;
import java.util.List;

/**
 * Reed-Solomon encoder over a Galois field.
 */
public final class ErrorCorrectionEncoder {
    public final GaloisField galoisField;
    /**
     * Indexed by degree: entry 0 is the constant polynomial 1, and entry d is entry d-1 times one
     * more degree-one factor.
     */
    public final List<Polynomial> generators;

    public ErrorCorrectionEncoder(GaloisField galoisField) {
        this.galoisField = galoisField;
        generators = new ArrayList<>();
        generators.add(new Polynomial(galoisField, new int[]{1}));
    }

    public final Polynomial getGenerator(int degree) {
        if (degree >= generators.size()) {
            Polynomial lastGenerator = generators.get(generators.size() - 1);
            for (int d = generators.size(); d <= degree; d++) {
                // The factor for degree d has coefficients {1, exp(d-1+base)}; for example, a
                // request for degree 2 on a fresh cache builds entry 1 from exp(base) and then
                // entry 2 from exp(1+base).
                Polynomial nextGenerator = lastGenerator.multiply(new Polynomial(galoisField, new int[]{1, galoisField.exp(d - 1 + galoisField.getGeneratorBase())}));
                generators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return generators.get(degree);
    }


    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Preconditions above: ecBytes is nonzero and the array is longer than ecBytes. The first
        // dataBytes entries are read and left unchanged.
        Polynomial generator = getGenerator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        Polynomial info = new Polynomial(galoisField, infoCoefficients);
        // 多项式相乘
        info = info.multiplyByMonomial(ecBytes, 1);
        //[0]商 [1]余数
        Polynomial[] remainder = info.divide(generator);
        int[] coefficients = remainder[1].getCoefficients();
        // A remainder with fewer than ecBytes coefficients gets leading zeros; for example,
        // ecBytes 4 and a 3-coefficient remainder give one 0 followed by the 3 values.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }
}

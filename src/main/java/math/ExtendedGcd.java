/*
 * Runs the iterative extended Euclidean algorithm on BigInteger values. It returns the gcd and
 * Bezout coefficients in public fields such that num1*bezoutA + num2*bezoutB equals gcd. The
 * private constructor leaves the static factory as the only way to get an instance.
 */
package math;

import java.math.BigInteger;

public class ExtendedGcd {

    private ExtendedGcd() {

    }

    public static ExtendedGcd extendedGcd(final BigInteger num1, final BigInteger num2) {
        BigInteger a = num1;
        BigInteger b = num2;
        BigInteger s = BigInteger.ZERO;
        BigInteger oldS = BigInteger.ONE;
        BigInteger t = BigInteger.ONE;
        BigInteger oldT = BigInteger.ZERO;
        BigInteger r = b;
        BigInteger oldR = a;
        // Invariant: oldR = num1*oldS + num2*oldT and r = num1*s + num2*t. For example, (30, 12)
        // gives quotient 2 and remainder 6, then 12 divided by 6 leaves 0. The result is gcd 6
        // with coefficients 1 and -2, since 30 - 24 = 6.
        while (!r.equals(BigInteger.ZERO)) {
            BigInteger[] q_r = oldR.divideAndRemainder(r);
            BigInteger quotient = q_r[0];
            BigInteger nextR = q_r[1];
            BigInteger s1 = oldS;
            BigInteger nextS = s1.subtract(quotient.multiply(s));
            BigInteger t1 = oldT;
            BigInteger nextT = t1.subtract(quotient.multiply(t));

            oldR = r;
            r = nextR;

            oldS = s;
            s = nextS;

            oldT = t;
            t = nextT;

        }

        //最终结果
        ExtendedGcd extendedGcd = new ExtendedGcd();
        //最大公约数
        extendedGcd.gcd = oldR;

        //贝祖等式的2个系数
        extendedGcd.bezoutA = oldS;
        extendedGcd.bezoutB = oldT;
        return extendedGcd;
    }

    public BigInteger gcd;//最大公约数

    public BigInteger bezoutA;//贝祖系数a
    public BigInteger bezoutB;//贝祖系数b
}

/*
 * Runs the same extended Euclidean loop as ExtendedGcd on int values. It returns the gcd and
 * Bezout coefficients such that num1*bezoutA + num2*bezoutB = gcd.
 */
package math;

public class IntExtendedGcd {

    private IntExtendedGcd() {

    }

    public static IntExtendedGcd extendedGcd(final int num1, final int num2) {
        int a = num1;
        int b = num2;
        int s = 0;
        int oldS = 1;
        int t = 1;
        int oldT = 0;
        int r = b;
        int oldR = a;
        // When num2 is 0 the loop is skipped, giving gcd num1 with coefficients 1 and 0. Java
        // division truncates toward zero, so negative inputs can give a negative gcd: (4, -6)
        // yields gcd -2 with coefficients 1 and 1.
        while (r != 0) {
            int quotient = oldR / r;
            int nextR = oldR % r;
            int s1 = oldS;
            int nextS = s1 - quotient * s;
            int t1 = oldT;
            int nextT = t1 - quotient * t;

            oldR = r;
            r = nextR;

            oldS = s;
            s = nextS;

            oldT = t;
            t = nextT;

        }

        //最终结果
        IntExtendedGcd extendedGcd = new IntExtendedGcd();
        //最大公约数
        extendedGcd.gcd = oldR;

        //贝祖等式的2个系数
        extendedGcd.bezoutA = oldS;
        extendedGcd.bezoutB = oldT;
        return extendedGcd;
    }

    public int gcd;//最大公约数

    public int bezoutA;//贝祖系数a
    public int bezoutB;//贝祖系数b
}

// Stand-in for com.yy.mobile.rollingtextview.strategy.Strategy of RollingText (the ready-made roll strategies).
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.List;

/** Ready-made strategies. */
public final class Strategy {

    private Strategy() {
    }

    /**
     * Rolls through the first added order that holds both characters, forwards or backwards from
     * the old one to the new one; otherwise straight from the old to the new.
     */
    public static CharOrderStrategy NormalAnimation() {
        return (from, to, charOrders) -> {
            List<Character> sequence = new ArrayList<>();
            for (CharSequence order : charOrders) {
                int start = indexOf(order, from);
                int end = indexOf(order, to);
                if (start >= 0 && end >= 0) {
                    int step = end >= start ? 1 : -1;
                    for (int i = start; i != end + step; i += step) {
                        sequence.add(order.charAt(i));
                    }
                    return sequence;
                }
            }
            sequence.add(from);
            sequence.add(to);
            return sequence;
        };
    }

    private static int indexOf(CharSequence order, char c) {
        for (int i = 0; i < order.length(); i++) {
            if (order.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }
}

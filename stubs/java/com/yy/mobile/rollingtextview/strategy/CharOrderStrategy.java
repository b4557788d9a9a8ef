// Stand-in for com.yy.mobile.rollingtextview.strategy.CharOrderStrategy of RollingText (how a column rolls from one character to another).
package com.yy.mobile.rollingtextview.strategy;

import java.util.List;

/** The characters a column passes through, first to last, when it changes. */
public interface CharOrderStrategy {
    List<Character> findCharOrder(char from, char to, List<CharSequence> charOrders);
}

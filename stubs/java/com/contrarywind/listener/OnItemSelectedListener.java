// Stand-in for com.contrarywind.listener.OnItemSelectedListener of wheelview (obfuscated in the app as x2.b_2).
package com.contrarywind.listener;

/** Heard when the wheel comes to rest on an item. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

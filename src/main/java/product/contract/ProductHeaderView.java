/*
 * Extends OrderCountView with one extra hook for showing a message string.
 */
package product.contract;

import com.ch999.baseres.OrderCountView;

public interface ProductHeaderView extends OrderCountView {
    void showMessage(String msg);
}

/*
 * Declares how a screen receives credit data on success, or a message on failure.
 */
package finance.contract;

import com.ch999.finance.data.CreditData;

public interface CreditView {
    void showCredit(CreditData data);

    void onFail(String msg);
}

/*
 * Declares how a screen receives either a list of capital records or an error message.
 */
package finance.contract;

import com.ch999.finance.data.CapitalData;

import java.util.List;

public interface CapitalListView {
    void showError(String msg);

    void showCapitalList(List<CapitalData> list);
}

/*
 * Declares the single hook through which a screen receives capital detail data.
 */
package finance.contract;

import com.ch999.finance.data.CapitalDetailData;

public interface CapitalDetailView {
    void showCapitalDetail(CapitalDetailData data);
}

/*
 * Declares how a product screen receives goods info, a ShowPlayVerifyBean result, or an Exception
 * on failure.
 */
package product.contract;

import com.ch999.product.data.GoodsInfoApp;
import com.ch999.product.data.ShowPlayVerifyBean;

public interface GoodsInfoView {
    void showError(Exception e);

    void showVerifyResult(ShowPlayVerifyBean bean);

    void showGoodsInfo(GoodsInfoApp info);
}

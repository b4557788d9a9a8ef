/*
 * Defines the view callbacks that receive a loaded CouponBean or an error message from coupon
 * requests.
 */
package com.ch999.jiujibase.preseter;

import com.ch999.jiujibase.model.CouponBean;

public class CouponContract {
    /**
     * view接口
     */
    public interface CouponView {
        // 优惠码列表信息回传
        void onCouponLoaded(CouponBean bean);
        // 优惠码列表信息回传失败
        void onCouponError(String error);
    }
}

/*
 * Declares the contract between the user center's presenter and its view. The Presenter starts
 * loads and actions, most of them taking a Context. The View receives their outcome through show
 * methods, separate finished callbacks such as onVipLoadFinished, onSignFinished and
 * onExchangeFinished, and general loading, error and refresh hooks.
 */
package com.ch999.user.request;

import android.content.Context;

import com.ch999.user.model.IphoneVipData;
import com.ch999.user.model.IphoneVipStatusBean;
import com.ch999.user.model.MembershipDivisionEntity;
import com.ch999.user.model.UserCenterMedalData;
import com.ch999.user.model.UserGlorySystemBean;
import com.ch999.user.model.VipClubBean;
import com.ch999.user.model.VipShowBean;

import java.util.List;

public interface UserCenterContract {
    interface View {
        void showLoading();
        void hideLoading();
        void showError(String error);
        void onDataLoadFinished();

        void showIphoneVipData(boolean flag, IphoneVipData data);

        void onVipLoadFinished();

        void showMedalData(UserCenterMedalData data);

        void showVipClub(List<VipShowBean> orderData, VipClubBean vipClubBean);

        void onSignFinished();

        void showSignResult(boolean b, String msg);

        void onExchangeFinished();

        void showIphoneVipStatus(boolean b, IphoneVipStatusBean data);

        void showGlorySystem(boolean b, UserGlorySystemBean data);

        void showVipCount(int totalCount, boolean vipEnable);

        void showMembershipDivision(List<MembershipDivisionEntity> data);

        void onRefreshComplete();
    }

    interface Presenter {
        void getVipClub(Context context);
        void loadIphoneVipData(Context context);
        /**
         * 获取用的荣誉勋章信息
         * @param context
         */
        void loadMedalData(Context context);

        void sign(Context context);

        void receiveVipReward(Context context, int optType);

        void loadIphoneVipStatus(Context context);

        /**
         * loadGlorySystem is the only Presenter method without a Context parameter, which matches
         * VipClubRequest.getGlorySystem tagging its request with the top activity.
         */
        void loadGlorySystem();

        void cancelRequests(Context context);
    }
}

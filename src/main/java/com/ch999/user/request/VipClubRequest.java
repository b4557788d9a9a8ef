/*
 * Wraps the VIP club, sign-in, iPhone VIP status, glory system and points mall welfare endpoints,
 * one method each, in the same pattern as the user center requests. Each call creates a new
 * HttpClient, adds parameters, sets a tag, then builds and executes with the caller's callback
 * passed through untouched. The only shared state is the base URL constant, so instances are
 * interchangeable and calls need no set order.
 */
package com.ch999.user.request;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.user.model.ExchangeGoodsListEntity;
import com.ch999.user.model.IphoneVipStatusBean;
import com.ch999.user.model.MemberShipClassEntity;
import com.ch999.user.model.MemberShipProductListEntity;
import com.ch999.user.model.UserGlorySystemBean;
import com.ch999.user.model.VipAdInfoEntity;
import com.ch999.user.model.VipClubBean;
import com.gardevex.baselib.http.HttpClient;

public class VipClubRequest {
    /**
     * Same prefix as in UserCenterRequest; each method appends a path ending in a version segment.
     */
    private static final String apiBaseUrl = "https://m.shop.example/web/api/";

    /**
     * Index data arrives as VipClubBean; getCenterTasks decodes only its nested TaskInfoBean type
     * from a separate endpoint.
     */
    public void getVipClubIndex(Context context,final ResultCallback<VipClubBean> callback){
        new HttpClient().get()
                .url(apiBaseUrl + "vipClub/index/v4")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * No Context is taken here, so the tag comes from ActivityUtils.getTopActivity(). getAdInfoList, getWelfarePartitions
     * and getGlorySystem do the same.
     */
    public void getExchangeGoods(final JsonResponseCallback<ExchangeGoodsListEntity> callback){
        new HttpClient().get()
                .url(apiBaseUrl + "vipClub/getExchangeGoods/v1")
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }

    /**
     * wishContent is sent as the form field content, with no length or emptiness check here.
     */
    public void addWish(Context context,String wishContent,final ResultCallback<String> callback){
        new HttpClient().post()
                .url(apiBaseUrl + "vipClub/addWish/v1")
                .addParam("content",wishContent)
                .tag(context)
                .build()
                .execute(callback);
    }

    public void getAdInfoList(final JsonResponseCallback<VipAdInfoEntity> callback){
        new HttpClient().get()
                .url(apiBaseUrl + "vipClub/getAdInfoList/v2")
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }

    /**
     * optType goes out as the integer form field type; this method does not restrict its range.
     */
    public void exchangeCode(Context context,int optType,final ResultCallback<String> callback){
        new HttpClient().post()
                .url(apiBaseUrl + "vipClub/exchangeCode/v1")
                .addIntParam("type",optType)
                .tag(context)
                .build()
                .execute(callback);
    }

    public void getCenterTasks(Context context,final ResultCallback<VipClubBean.TaskInfoBean> callback){
        new HttpClient().get()
                .url(apiBaseUrl + "centerTask/getCenterTasks/v2")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * A POST with no parameters; the request names no user itself.
     */
    public void signIn(Context context,final ResultCallback<String> callback){
        new HttpClient().post()
                .url(apiBaseUrl + "vipClub/sign/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Uses an iphoneVip path rather than a vipClub one, and decodes into IphoneVipStatusBean.
     */
    public void getBuyVipStatus(Context context,final ResultCallback<IphoneVipStatusBean> callback){
        new HttpClient().get()
                .url(apiBaseUrl + "iphoneVip/buyVipStatus/v2")
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * 获取积分商城顶部切换按钮的信息
     * @param callback
     */
    public void getWelfarePartitions(final JsonResponseCallback<MemberShipClassEntity> callback){
        new HttpClient().get()
                .url(apiBaseUrl + "pointsMall/userWelfare/partition/v1")
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }

    /**
     * 获取我的尊享系统
     * @param callback
     */
    public void getGlorySystem(final JsonResponseCallback<UserGlorySystemBean> callback){
        new HttpClient().get()
                .url(apiBaseUrl + "userUpgrade/getUserGlorySystem/v1")
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }

    /**
     * 获取用户福利接口
     * @param context
     * @param partitionId 板块id
     * @param page 第page页
     * @param callback
     */
    public void getWelfareProducts(Context context, int partitionId, int page, final JsonResponseCallback<MemberShipProductListEntity> callback){
        // pageSize is fixed at 12, so callers choose only partitionId and page and cannot change
        // how many products one page asks for.
        new HttpClient().get()
                .url(apiBaseUrl + "pointsMall/userWelfare/product/v1")
                .addIntParam("partitionId",partitionId)
                .addIntParam("page", page)
                .addIntParam("pageSize", 12)
                .tag(context)
                .build()
                .execute(callback);
    }

}

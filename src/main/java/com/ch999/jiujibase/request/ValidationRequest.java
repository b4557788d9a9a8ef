/*
 * Issues the image-captcha and lottery-share requests. Both captcha calls identify the device by
 * the stored UUID in lower case, so checkImageCode posts the answer with the same token the image
 * was fetched with. getImageCode creates that UUID first if none is stored.
 */
package com.ch999.jiujibase.request;

import android.content.Context;
import android.text.TextUtils;

import com.ch999.commonModel.CaptchaImgData;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.LotteryInfoEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.gardevex.baselib.http.HttpClient;

public class ValidationRequest {
    public void checkImageCode(Context context, int point, long timeDiff, String timeEvent, JsonCallback<String> callBack){
        // timeDiff goes out as its decimal text (for example, 1500 becomes "1500"), while point is
        // sent through addIntParam. The token is the stored UUID lowercased.
        new HttpClient().post()
                .url("https://m.mall.example/validation/api/image/check")
                .addIntParam("point", point)
                .addParam("timeDiff", timeDiff+"")
                .addParam("timeEvent", timeEvent)
                .addParam("token", BaseInfo.getInstance(context)
                        .getInfo()
                        .getUUID()
                        .toLowerCase())
                .tag(context)
                .build()
                .execute(callBack);
    }

    public void getImageCode(Context context, JsonCallback<CaptchaImgData> callBack){
        // Creates and stores a UUID when none exists, so the token below is normally non-empty.
        if(TextUtils.isEmpty(BaseInfo.getInstance(context).getInfo().getUUID())){
            BaseInfo.getInstance(context).saveUUID();
        }
        // Reread after saveUUID; if it is still empty, the token is sent as an empty string
        // instead of lowercasing.
        String UUID=BaseInfo.getInstance(context).getInfo().getUUID();
        new HttpClient().post()
                .url("https://m.mall.example/validation/api/image/getCode")
                .addParam("spec", "300*200")
                .addParam("token", TextUtils.isEmpty(UUID) ? "" : UUID.toLowerCase())
                .tag(context)
                .build()
                .execute(callBack);

    }

    /**
     * lotteryId is sent as actCode and shareType is fixed at 2. The request is tagged with
     * ActivityUtils.getTopActivity(), not a caller context.
     */
    public void getLotteryInfo(String lotteryId, JsonResponseCallback<LotteryInfoEntity> callback) {
        new HttpClient().get()
                .url("https://m.mall.example/web/api/lottery/share/v3")
                .addParam("actCode", lotteryId)
                .addIntParam("shareType", 2)
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build().execute(callback);
    }
}

package com.ch999.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.user.adapter.VipClubAdapter;
import com.ch999.user.view.VipClubActivity;
import com.github.mzule.activityrouter.router.Routers;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * U8: the VIP club loads the club page, fills the rows answered later and drops the empty ones;
 * its coupons, wishes and sign-in reach the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp") // a screen tall enough to hold every row
public class VipClubActivityTest {
    private static final String API = "/m.shop.example/web/api/";

    @Test
    public void showsTheClubRowsAndSendsCouponWishAndSignIn() throws Exception {
        Queue<String> sent = new ConcurrentLinkedQueue<>();
        UserTestServer shop = new UserTestServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("POST".equals(request.getMethod())) sent.add(request.getPath() + " " + request.getBody().readUtf8());
                // one page of welfare products: the next page is empty, which ends loading more
                if (request.getPath().contains("page=2")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"records\":[]}}");
                }
                // the ad and welfare answers come over a network: after the club's rows are built
                boolean late = request.getPath().contains("getAdInfoList") || request.getPath().contains("partition");
                return late ? super.dispatch(request).setBodyDelay(300, TimeUnit.MILLISECONDS) : super.dispatch(request);
            }
        }
                .answer(API + "vipClub/index/v4", "{\"code\":0,\"data\":{\"userInfo\":{\"avatar\":\"a.png\",\"nickName\":\"小李\"},"
                        + "\"privilege\":[{\"name\":\"生日礼\"}],\"privilegeCount\":\"1\",\"pointInfo\":{\"newPoints\":320},"
                        + "\"sales\":[1],\"saleLink\":\"welfare\",\"moreWelfareButton\":{\"name\":\"更多福利\"},"
                        + "\"couponArea\":{\"coupon\":[{\"name\":\"生日券\",\"type\":3}]},\"wish\":[{\"username\":\"小王\",\"content\":\"耳机\"}]}}")
                .answer(API + "centerTask/getCenterTasks/v2", "{\"code\":0,\"data\":{\"dailyTasks\":[{\"name\":\"签到\"}]}}")
                .answer(API + "vipClub/getAdInfoList/v2", "{\"code\":0,\"data\":{\"addInfo\":[]}}")
                .answer(API + "vipClub/getExchangeGoods/v1", "{\"code\":0,\"data\":{\"link\":\"x/\",\"exchangeGoods\":[{\"title\":\"10:00\","
                        + "\"status\":1,\"statusName\":\"抢兑中\",\"startTime\":\"0\",\"endTime\":\"3600\",\"list\":[{\"id\":7,\"name\":\"保温杯\","
                        + "\"point\":500,\"memberPrice\":\"59\",\"surplusCount\":3,\"totalCount\":10,\"status\":1}]}]}}")
                .answer(API + "pointsMall/userWelfare/partition/v1", "{\"code\":0,\"data\":{\"partition\":[{\"id\":3,\"name\":\"数码\"}]}}")
                .answer(API + "pointsMall/userWelfare/product/v1", "{\"code\":0,\"data\":{\"records\":[{\"name\":\"耳机\",\"price\":\"99\"}]}}")
                .answer(API + "userUpgrade/getUserGlorySystem/v1", "{\"code\":0,\"data\":{\"currentGrowth\":120,\"nextGrowth\":500}}")
                .answer(API + "vipClub/exchangeCode/v1", "{\"code\":0,\"msg\":\"领取成功\",\"data\":\"领取成功\"}")
                .answer(API + "vipClub/addWish/v1", "{\"code\":0,\"msg\":\"许愿成功\"}")
                .answer(API + "vipClub/sign/v1", "{\"code\":0,\"data\":\"\"}");
        try {
            // the me tab opens the club through this route
            Intent intent = Routers.resolve(RuntimeEnvironment.getApplication(), "user_vipclub");
            assertEquals(VipClubActivity.class.getName(), intent.getComponent().getClassName());
            VipClubActivity activity = Robolectric.buildActivity(VipClubActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_vip_club);
            VipClubAdapter adapter = (VipClubAdapter) list.getAdapter();
            UserTestServer.waitFor(() -> adapter.getItemCount() > 0);
            // member, points, tasks, coupons, exchange, welfare title, welfare tabs, wishes: the empty ad row is dropped
            UserTestServer.waitFor(() -> adapter.getItemCount() == 8);
            UserTestServer.waitFor(() -> adapter.getSaleMoreAdapter() != null && adapter.getSaleMoreAdapter().getData().size() == 1);
            TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nick_name);
            assertEquals("小李", name.getText().toString());
            UserTestServer.waitFor(() -> ((RecyclerView) list.findViewHolderForAdapterPosition(2).itemView
                    .findViewById(R.id.recycler_task_item)).getAdapter().getItemCount() == 1);
            UserTestServer.waitFor(() -> ((RecyclerView) list.findViewHolderForAdapterPosition(4).itemView
                    .findViewById(R.id.redemption_product_list)).getAdapter().getItemCount() == 1);
            assertEquals("耳机", adapter.getSaleMoreAdapter().getItem(0).getName());

            RecyclerView coupons = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_coupon_list);
            View wish = list.findViewHolderForAdapterPosition(7).itemView;
            coupons.getChildAt(0).performClick();
            UserTestServer.waitFor(() -> sent.stream().anyMatch(r -> r.contains("vipClub/exchangeCode/v1 type=3")));
            ((EditText) wish.findViewById(R.id.ed_wish_input)).setText("保温杯");
            wish.findViewById(R.id.tv_submit_wish).performClick();
            UserTestServer.waitFor(() -> sent.stream().anyMatch(r -> r.contains("vipClub/addWish/v1 content=")));
            activity.findViewById(R.id.tv_vip_sign).performClick();
            UserTestServer.waitFor(() -> sent.stream().anyMatch(r -> r.contains("vipClub/sign/v1")));
        } finally {
            shop.stop();
        }
    }
}

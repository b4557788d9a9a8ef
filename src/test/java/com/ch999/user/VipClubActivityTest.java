package com.ch999.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.user.adapter.VipClubAdapter;
import com.ch999.user.view.VipClubActivity;
import com.github.mzule.activityrouter.router.Routers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** U8: the VIP club loads the club page, fills the rows answered later and drops the empty ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // a screen tall enough to hold every row
public class VipClubActivityTest {
    private static final String API = "/m.shop.example/web/api/";

    @Test
    public void showsTheMemberPointsExchangeAndWelfareRows() throws Exception {
        UserTestServer shop = new UserTestServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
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
                        + "\"sales\":[1],\"saleLink\":\"welfare\",\"moreWelfareButton\":{\"name\":\"更多福利\"}}}")
                .answer(API + "centerTask/getCenterTasks/v2", "{\"code\":0,\"data\":{\"dailyTasks\":[{\"name\":\"签到\"}]}}")
                .answer(API + "vipClub/getAdInfoList/v2", "{\"code\":0,\"data\":{\"addInfo\":[]}}")
                .answer(API + "vipClub/getExchangeGoods/v1", "{\"code\":0,\"data\":{\"link\":\"x/\",\"exchangeGoods\":[{\"title\":\"10:00\","
                        + "\"status\":1,\"statusName\":\"抢兑中\",\"startTime\":\"0\",\"endTime\":\"3600\",\"list\":[{\"id\":7,\"name\":\"保温杯\","
                        + "\"point\":500,\"memberPrice\":\"59\",\"surplusCount\":3,\"totalCount\":10,\"status\":1}]}]}}")
                .answer(API + "pointsMall/userWelfare/partition/v1", "{\"code\":0,\"data\":{\"partition\":[{\"id\":3,\"name\":\"数码\"}]}}")
                .answer(API + "pointsMall/userWelfare/product/v1", "{\"code\":0,\"data\":{\"records\":[{\"name\":\"耳机\",\"price\":\"99\"}]}}")
                .answer(API + "userUpgrade/getUserGlorySystem/v1", "{\"code\":0,\"data\":{\"currentGrowth\":120,\"nextGrowth\":500}}");
        try {
            // the me tab opens the club through this route
            Intent intent = Routers.resolve(RuntimeEnvironment.getApplication(), "user_vipclub");
            assertEquals(VipClubActivity.class.getName(), intent.getComponent().getClassName());
            VipClubActivity activity = Robolectric.buildActivity(VipClubActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_vip_club);
            VipClubAdapter adapter = (VipClubAdapter) list.getAdapter();
            UserTestServer.waitFor(() -> adapter.getItemCount() > 0);
            // member, points, exchange, welfare title, welfare tabs: the empty ad row is dropped
            UserTestServer.waitFor(() -> adapter.getItemCount() == 5);
            UserTestServer.waitFor(() -> adapter.getSaleMoreAdapter() != null && adapter.getSaleMoreAdapter().getData().size() == 1);
            TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nick_name);
            assertEquals("小李", name.getText().toString());
            UserTestServer.waitFor(() -> ((RecyclerView) list.findViewHolderForAdapterPosition(2).itemView
                    .findViewById(R.id.redemption_product_list)).getAdapter().getItemCount() == 1);
            assertEquals("耳机", adapter.getSaleMoreAdapter().getItem(0).getName());
        } finally {
            shop.stop();
        }
    }
}

package com.ch999.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.user.view.NewUserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import config.AppConfigStore;

/** U1: the me tab shows the signed-in user's profile, assets and order menu. */
@RunWith(RobolectricTestRunner.class)
public class NewUserCenterFragmentTest {

    @Test
    public void showsTheProfileAssetsAndOrderMenu() throws Exception {
        UserTestServer shop = new UserTestServer()
                .answer("/m.shop.example/web/api/member/index/v5",
                        "{\"code\":0,\"data\":{\"userInfo\":{\"userId\":42,\"nickName\":\"小李\"},"
                                + "\"property\":[{\"title\":\"余额\",\"number\":\"12.5\"},{\"title\":\"积分\",\"number\":\"\"}],"
                                + "\"orderMenu\":{\"moreText\":\"全部订单\",\"item\":[{\"title\":\"待付款\"},{\"title\":\"待收货\"}]}}}")
                .answer("/m.shop.example/web/api/member/indexOrderInfo/v1",
                        "{\"code\":0,\"data\":{\"indexOrderInfoList\":[{\"display\":true,\"title\":\"订单待付款\","
                                + "\"btnText\":\"去支付\",\"link\":\"https://m.shop.example/order/1\",\"orderId\":\"5150\"}]}}");
        try {
            ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
            FragmentActivity host = hostController.get();
            BaseInfo.getInstance(host).update("userid", "42");
            AppConfigStore.putBoolean("need_show_user_center_guide", false);
            NewUserCenterFragment fragment = new NewUserCenterFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            RecyclerView list = fragment.requireView().findViewById(R.id.mly_function);
            UserTestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_name);
            assertEquals("小李", name.getText().toString());
            TextView allOrders = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_all_order);
            assertEquals("全部订单", allOrders.getText().toString());

            // back on the tab the orders reload into the bound banner, whose pages fill its ViewPager2
            hostController.pause().resume();
            UserTestServer.waitFor(() -> {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_button) != null;
            });
            TextView orderButton = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_button);
            assertEquals("去支付", orderButton.getText().toString());
        } finally {
            shop.stop();
        }
    }
}

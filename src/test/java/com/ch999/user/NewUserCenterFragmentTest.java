package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.user.view.NewUserCenterFragment;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.github.mzule.activityrouter.router.Routers;

import ch999.app.UI.View.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import config.AppConfigStore;

import java.net.URLDecoder;
import java.net.URLEncoder;

import okhttp3.mockwebserver.RecordedRequest;

/** U1: the me tab shows the signed-in user's profile, assets and order menu, and the member code. */
@RunWith(RobolectricTestRunner.class)
public class NewUserCenterFragmentTest {

    @Test
    public void showsTheProfileAssetsAndOrderMenu() throws Exception {
        UserTestServer shop = new UserTestServer()
                .answer("/m.shop.example/web/api/member/index/v5",
                        "{\"code\":0,\"data\":{\"userInfo\":{\"userId\":42,\"nickName\":\"小李\"},"
                                + "\"property\":[{\"title\":\"余额\",\"number\":\"12.5\"},{\"title\":\"积分\",\"number\":\"\"}],"
                                + "\"orderMenu\":{\"moreText\":\"全部订单\",\"item\":[{\"title\":\"待付款\",\"badge\":2},{\"title\":\"待收货\"}]}}}")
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
            // the order menu takes the row's width, so its cells (a fifth of it each) hold their labels
            View orders = list.findViewHolderForAdapterPosition(1).itemView;
            RecyclerView menu = orders.findViewById(R.id.rv_order_menu);
            assertEquals(orders.getWidth(), menu.getWidth());
            assertEquals(menu.getWidth() / 5, menu.getChildAt(0).getWidth());
            // the label sits under the icon and the count at the icon's top end, off the label
            View cell = menu.getChildAt(0);
            View icon = cell.findViewById(R.id.iv_icon);
            TextView badge = cell.findViewById(R.id.tv_badge);
            assertEquals("2", badge.getText().toString());
            assertTrue(cell.findViewById(R.id.tv_title).getTop() >= icon.getBottom());
            assertTrue(badge.getLeft() >= icon.getRight());
            assertEquals(icon.getTop(), badge.getTop());
        } finally {
            shop.stop();
        }
    }

    private static final String INDEX = "/m.shop.example/web/api/member/index/v5";
    private static final String SIGNED_OUT = "{\"code\":0,\"data\":{\"userInfo\":{\"userId\":0}}}";

    private static View header(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void theReusedHeaderDropsTheLoginTapAndTheFormerUsersLevel() throws Exception {
        UserTestServer shop = new UserTestServer().answer(INDEX, SIGNED_OUT);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            BaseInfo.getInstance(host).update("userid", "");
            AppConfigStore.putBoolean("need_show_user_center_guide", false);
            NewUserCenterFragment fragment = new NewUserCenterFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            RecyclerView list = fragment.requireView().findViewById(R.id.mly_function);
            UserTestServer.waitFor(() -> list.getAdapter() != null);

            shop.answer(INDEX, "{\"code\":0,\"data\":{\"userInfo\":{\"userId\":42,\"nickName\":\"小李\","
                    + "\"level\":{\"leverClass\":6,\"starCount\":3,\"growthValue\":100}},\"headAd\":{\"display\":true}}}");
            BusProvider.getInstance().post(new BusEvent(110046));
            UserTestServer.waitFor(() -> "小李".equals(((TextView) header(list).findViewById(R.id.tv_user_name)).getText().toString()));
            header(list).findViewById(R.id.tv_user_name).performClick();
            assertNull(shadowOf(host).getNextStartedActivity());
            assertEquals(View.VISIBLE, header(list).findViewById(R.id.tv_growth_value).getVisibility());

            shop.answer(INDEX, SIGNED_OUT);
            BusProvider.getInstance().post(new BusEvent(110046));
            UserTestServer.waitFor(() -> "登录".equals(((TextView) header(list).findViewById(R.id.tv_user_name)).getText().toString()));
            for (int id : new int[] {R.id.iv_level, R.id.tv_star_count, R.id.tv_growth_value, R.id.cl_vip_club}) {
                assertEquals(View.GONE, header(list).findViewById(id).getVisibility());
            }
        } finally {
            shop.stop();
        }
    }

    @Test
    public void aScannedMemberCodeLinkShowsTheCodeAndRecordsTheScan() throws Exception {
        UserTestServer shop = new UserTestServer().answer(INDEX, SIGNED_OUT)
                .answer("/m.shop.example/web/api/member/getUserTokenCode/v2", "{\"code\":0,\"data\":\"8800123\"}")
                .answer("/m.shop.example/web/api/open/qrCode", "{\"code\":0,\"data\":\"\"}");
        try {
            BaseInfo.getInstance(RuntimeEnvironment.getApplication()).update("userid", "42");
            AppConfigStore.putBoolean("need_show_user_center_guide", false);
            Intent route = Routers.resolve(RuntimeEnvironment.getApplication(), "memberCode?code=" + URLEncoder.encode("https://m.shop.example/s/7", "UTF-8"));
            Robolectric.buildActivity(MainActivity.class, route).setup();
            UserTestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

            TextView code = ShadowDialog.getLatestDialog().findViewById(R.id.tv_member_code);
            assertEquals("8800123", code.getText().toString());
            RecordedRequest scan = shop.takeRequest("/m.shop.example/web/api/open/qrCode");
            assertTrue(scan.getPath(), URLDecoder.decode(scan.getPath(), "UTF-8").contains("url=https://m.shop.example/s/7"));
        } finally {
            shop.stop();
        }
    }
}

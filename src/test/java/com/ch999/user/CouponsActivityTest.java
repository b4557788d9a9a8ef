package com.ch999.user;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.page.CouponsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** U7: the coupon lists and redeeming a code. */
@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {
    private static final String API = "/m.shop-api.example/web/api/";
    private UserTestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new UserTestServer()
                .answer(API + "exchangeCode/checkUnionCoupon/v2", "{\"code\":0,\"data\":{\"belongFlag\":false}}")
                .answer(API + "youhuima/getYouHuiMaList/v3",
                        "{\"code\":0,\"data\":{\"list\":[{\"code\":\"A1\",\"price\":\"20\",\"limit\":[\"手机\"]},{\"code\":\"A2\",\"price\":\"0\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        shop.stop();
    }

    @Test
    public void showsCouponsAndARedeemedCodeInItsList() throws Exception {
        CouponsActivity activity = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        UserTestServer.waitFor(() -> list.getAdapter().getItemCount() == 2 && tabs.getTabCount() == 3);

        shop.answer(API + "exchangeCode/addPrizeCode/v2", "{\"code\":0,\"msg\":\"\",\"data\":{\"type\":2,\"code\":\"E9\"}}")
                .answer(API + "exchangeCode/prizeExchangeCodeList/v2",
                        "{\"code\":0,\"data\":{\"exchangeCodeList\":[{\"exchangeCode\":\"E1\"},{\"exchangeCode\":\"E9\",\"jpName\":\"耳机\"}]}}");
        ((EditText) activity.findViewById(R.id.et_code)).setText("E9");
        activity.findViewById(R.id.btn_redeem).performClick();
        UserTestServer.waitFor(() -> tabs.getSelectedTabPosition() == 1 && list.getAdapter().getItemCount() == 2
                && list.getAdapter() != null && list.getAdapter().getClass().getSimpleName().startsWith("Exchange"));
        assertEquals(1, tabs.getSelectedTabPosition());
        // an answer without a message still tells the user the code was redeemed
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }
}

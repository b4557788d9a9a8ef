package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.user.view.RechargePhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** U10: topping up a phone from the amounts offered for it. */
@RunWith(RobolectricTestRunner.class)
public class RechargePhoneActivityTest {

    @Test
    public void picksAnAmountAndPlacesTheTopUpOrder() throws Exception {
        UserTestServer shop = new UserTestServer()
                .answer("/m.shop.example/web/api/recharge/getRechargeList/v1",
                        "{\"code\":0,\"data\":{\"phone\":\"13800000000\",\"operator\":\"移动\",\"rechargeList\":"
                                + "[{\"label\":\"50元\",\"value\":\"49.8\"},{\"label\":\"100元\",\"value\":\"99.5\"}]}}")
                .answer("/m.shop.example/web/api/recharge/submitRechargeOrder/v1", "{\"code\":0,\"data\":{\"orderId\":\"9001\"}}");
        try {
            RechargePhoneActivity activity = Robolectric.buildActivity(RechargePhoneActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_recharge);
            UserTestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("13800000000", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());

            list.measure(0, 0);
            list.layout(0, 0, 1080, 600);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            activity.findViewById(R.id.btn_submit).performClick();
            shop.server.takeRequest(5, TimeUnit.SECONDS);
            RecordedRequest order = shop.server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/m.shop.example/web/api/recharge/submitRechargeOrder/v1", order.getPath());
            String form = order.getBody().readUtf8();
            assertTrue(form, form.contains("phone=13800000000") && form.contains("rechargePrice=99.5"));
        } finally {
            shop.stop();
        }
    }
}

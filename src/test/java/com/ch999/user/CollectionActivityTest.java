package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.user.view.CollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** U2: the favourites list, and removing one favourite. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void listsTheFavouritesAndRemovesOne() throws Exception {
        UserTestServer shop = new UserTestServer()
                .answer("/m.mall.example/web/api/user/userInfo/v1", "{\"code\":0,\"data\":{\"cartCount\":3}}")
                .answer("/m.shop.example/web/api/user/getMyCollectionByUserId/v1",
                        "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,\"records\":["
                                + "{\"id\":\"c1\",\"productId\":11,\"productName\":\"手机\",\"price\":\"1999\"},"
                                + "{\"id\":\"c2\",\"productId\":12,\"productName\":\"耳机\",\"price\":\"99\"}]}}")
                .answer("/m.shop.example/web/api/user/deleteMyCollection/v1", "{\"code\":0,\"data\":true}");
        try {
            CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.swipe_target);
            UserTestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);

            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
            RecordedRequest delete = null;
            for (int i = 0; i < 4 && delete == null; i++) {
                RecordedRequest r = shop.server.takeRequest(5, TimeUnit.SECONDS);
                if (r.getPath().contains("deleteMyCollection")) delete = r;
            }
            assertEquals("collectionId=c1", delete.getBody().readUtf8());
            assertTrue(shop.server.getRequestCount() >= 3);
        } finally {
            shop.stop();
        }
    }
}

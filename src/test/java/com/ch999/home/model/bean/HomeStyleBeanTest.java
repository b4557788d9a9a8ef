package com.ch999.home.model.bean;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.gardevex.mylib.utils.LocalCache;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The floor rules the home page rests on: the user-level filter, the STYLE_ACTION item types built
 * from floorStyleId, product-list floors split into product items, unknown types dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStyleBeanTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<HomeStyleBean> parse(String json) throws Exception {
        return HomeStyleBean.getBeans(context, new JSONArray(json));
    }

    @Test
    public void levelFilterActionStylesProductSplitAndUnknownTypes() throws Exception {
        String floors = "[{\"id\":\"a\",\"type\":2,\"floorStyleId\":12,\"content\":[]},"
                + "{\"id\":\"b\",\"type\":2,\"floorStyleId\":18,\"content\":[]},"
                + "{\"id\":\"c\",\"type\":3,\"content\":[{\"title\":\"x\"},{\"title\":\"y\"}]},"
                + "{\"id\":\"d\",\"type\":777,\"content\":[]},"
                + "{\"id\":\"e\",\"type\":44,\"level\":\"1,2\",\"content\":[]}]";

        List<HomeStyleBean> noLevel = parse(floors);
        assertEquals(4, noLevel.size());
        assertEquals(HomeStyleBean.FLOORSTYLE_12, noLevel.get(0).getItemType());
        assertEquals(HomeStyleBean.STYLE_HOME_RECOMMENDED_PRODUCT, noLevel.get(1).getItemType());
        assertEquals("x", ((CommonProductBean) noLevel.get(1).object).getTitle());
        assertEquals("y", ((CommonProductBean) noLevel.get(2).object).getTitle());
        assertEquals(HomeStyleBean.STYLE_HOME_TOP_BANNER, noLevel.get(3).getItemType());

        LocalCache.get(context).put("userlevel", "3");
        assertEquals(3, parse(floors).size());
        LocalCache.get(context).put("userlevel", "2");
        assertEquals(4, parse(floors).size());
    }
}

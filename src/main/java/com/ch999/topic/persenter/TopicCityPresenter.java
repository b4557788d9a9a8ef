/*
 * Loads region data for city and province pickers: hot areas, a province tree under a parent id,
 * and a top-level area list. Each constructor sets only one of the two view fields, which decides
 * which methods work. The OrderCountView constructor supports loadProvinces, and the
 * SubmitInterFace constructor supports loadHotCities and loadCities. The last loaded provinces and
 * cities are kept in fields. A cached result may arrive before the network one and is shown as
 * well.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;
import com.ch999.baseres.OrderCountView;
import com.ch999.commonModel.ProvinceData;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.HotClitys;
import com.ch999.topic.model.TopicCityData;
import com.ch999.topic.model.iterface.SubmitInterFace;
import com.gardevex.baselib.http.callback.HttpCallback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import okhttp3.Call;

public class TopicCityPresenter {
    TopicApi api = new TopicApi();
    /**
     * Set only by the OrderCountView constructor and used by loadProvinces.
     */
    OrderCountView view;
    List<TopicCityData> cities;
    /**
     * Set only by the SubmitInterFace constructor and used by loadHotCities and loadCities.
     */
    SubmitInterFace submitView;

    List<ProvinceData> provinces;

    public TopicCityPresenter(OrderCountView view) {
        this.view = view;
    }

    public TopicCityPresenter(SubmitInterFace view) {
        this.submitView = view;
    }

    public void loadHotCities(Context context) {
        api.getHotAreas(context, new JsonCallback<List<HotClitys>>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                submitView.isFail(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object o, @org.jetbrains.annotations.Nullable String s, @org.jetbrains.annotations.Nullable String s1, int i) {
                List<HotClitys> list = (List<HotClitys>) o;
                submitView.isSucc(list);
            }
        });
    }

    public void loadProvinces(Context context, int parentId) {
        // A local MallApi hides the TopicApi field here, because the area tree comes from the
        // other API.
        MallApi api = new MallApi();
        // parentId selects the level; the children of that id come back as a ProvinceData list.
        api.getAreaTree(context, parentId, new JsonCallback<List<ProvinceData>>(context, new HttpCallback()) {
            @Override
            public void onCache(Object data, int id) {
                super.onCache(data, id);
                // A null cache entry is skipped, so the network result decides what is shown.
                if (data != null) {
                    provinces = (List<ProvinceData>) data;
                    view.onSucc(provinces);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                provinces = (List<ProvinceData>) o;
                // A null network payload is reported as a failure using the server message s1.
                if (provinces != null) {
                    view.onSucc(provinces);
                } else {
                    view.onFail(s1);
                }
            }
        });
    }

    @Deprecated
    public void loadCities(Context context) {
        api.getTopAreas(context, new JsonCallback<List<TopicCityData>>(context, new HttpCallback()) {
            @Override
            public void onCache(Object data, int i) {
                super.onCache(data, i);
                if (data != null) {
                    // Cached cities are stored and delivered before the network call completes,
                    // which then overwrites them.
                    cities = (List<TopicCityData>) data;
                    submitView.isSucc(cities);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                submitView.isFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // The network payload is passed to isSucc as is, without the null check that
                // loadProvinces makes.
                cities = (List<TopicCityData>) o;
                submitView.isSucc(cities);
            }

        });
    }
}

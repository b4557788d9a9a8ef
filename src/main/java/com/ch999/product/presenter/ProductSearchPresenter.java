/*
 * Runs the product search screen. It fetches counts, gift hints, special prices and product pages
 * through the list model and turns each result into view calls. onBrandChanged stores extra query
 * parameters from a URL together with their search type. loadProducts sends them only when the
 * filter's search type matches that stored type, so onBrandChanged must run first for them to
 * apply. A cached product page only fills a fresh first page; the network result handles every
 * case.
 */
package com.ch999.product.presenter;

import android.content.Context;
import android.net.Uri;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.lib.statistics.StatisticsLogger;
import com.ch999.product.data.GiftEntity;
import com.ch999.product.data.ProSearchFilterBean;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.SpaciaPriceEntity;
import com.ch999.product.view.baseview.BaseSearchListActivity;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import product.contract.ProductListContract;

public class ProductSearchPresenter implements ProductListContract.ProductListPresenter {
    Context context;
    ProductListContract.ProductListView view;
    ProductListContract.ProductListModel model;
    /**
     * Guards the search statistics event: it starts false, and a report is sent only while it is
     * false.
     */
    private boolean statsReported;

    /**
     * Query parameters from the last onBrandChanged URL, keyed by name, without the hspid and
     * search-type keys. The map is cleared on each call.
     */
    private HashMap<String, String> searchParams = new HashMap<>();
    /**
     * Search type that searchParams belong to; loadProducts compares the filter's search type
     * against it.
     */
    protected String searchType;

    public ProductSearchPresenter(Context context, ProductListContract.ProductListView view, ProductListContract.ProductListModel model) {
        this.context = context;
        this.view = view;
        this.model = model;
        statsReported = false;
    }

    private void reportSearchEvent(String keyword, int size) {
        // The label joins the keyword and the result size with a hyphen; for example, keyword
        // "phone" with size 60 gives "phone-60".
        StatisticsLogger.Companion.logEvent("searchResult", keyword + "-" + size, "点击搜索");
    }

    @Override
    public void onSortChanged(String keyword, int typeId) {
        model.requestCount(keyword, typeId, new JsonCallback<Integer>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.showCount((Integer) bean);
            }
        });
    }

    @Override
    public void onKeywordChanged(String text) {
        // Spaces are removed before the lookup, so "iphone 15 pro" is sent as "iphone15pro". Only
        // a gift with a positive price reaches the view, and errors are ignored.
        model.requestGift(text.replace(" ", ""), new JsonCallback<GiftEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                GiftEntity gift = (GiftEntity) bean;
                if (gift.getPrice() > 0) {
                    view.showGift(gift);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    @Override
    public void onCategoryChanged(String category) {
        model.requestSpecialPrices(category, new JsonCallback<ArrayList<SpaciaPriceEntity>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.showSpecialPrices((ArrayList<SpaciaPriceEntity>) bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onBrandChanged(String searchType, String url) {
        // The type is stored even if the URL later fails to parse. The map is cleared first, so a
        // bad URL leaves this type paired with no extra parameters.
        this.searchType = searchType;
        searchParams.clear();
        try {
            Uri prase = Uri.parse(url);
            Set<String> queryParameterNames = new HashSet<>();
            // An opaque URI such as "mailto:x" has no query, so the name set stays empty and no
            // parameter is kept.
            if (prase.isHierarchical()) {
                queryParameterNames = prase.getQueryParameterNames();
            }
            // keep the url's extra query parameters, first value wins
            for (String queryKey : queryParameterNames) {
                String value = prase.getQueryParameter(queryKey);
                // Skipping these two keys keeps the URL's hspid and search-type values out of the
                // extra parameters that loadProducts sends.
                if (BaseSearchListActivity.hspidKey.equals(queryKey)) {
                    continue;
                }
                if (BaseSearchListActivity.searchTypeKey.equals(queryKey)) {
                    continue;
                }
                if (searchParams.containsKey(queryKey)) {
                    continue;
                }
                searchParams.put(queryKey, value);
            }
        } catch (Exception e) {
            // Any parse failure, such as a null url, is only printed; searchParams then stays
            // empty.
            e.printStackTrace();
        }
    }

    @Override
    public void loadProducts(String categoryText,
                             String keyword, String sort, int page,
                             ProSearchFilterBean searchFilterBean,
                             final boolean loadMore,
                             final boolean refresh) {
        // When the filter's search type differs from the stored one, a new empty map is sent
        // instead. searchFilterBean and its getSearchType() must be non-null, or this line throws
        // before any request is made.
        model.requestProducts(categoryText, keyword, sort, page, searchFilterBean, searchFilterBean.getSearchType().equals(searchType) ? searchParams : new HashMap<>(), refresh, new JsonResponseCallback<ProducListSearchEntity>(context) {
            @Override
            public void onCache(ProducListSearchEntity cache,
                                int errorCode) {
                super.onCache(cache, errorCode);
                // Cached data only fills a first page that is not a load-more. A null or empty
                // cache shows the empty state with the error flag off and blank text.
                if (!loadMore && page == 1) {
                    if (cache == null || cache.isEmpty()) {
                        view.showEmptyState(false, "");
                    } else {
                        view.showPageResult(cache, true);
                    }
                }
            }

            @Override
            public void onSucc(ProducListSearchEntity bean,
                               String errorMessage,
                               String message,
                               int errorCode) {
                if (bean != null && !bean.isEmpty()) {
                    if (!statsReported) {
                        // Size is estimated as total pages times 20; for example, 3 pages give 60.
                        // The event is sent before the list is shown.
                        reportSearchEvent(keyword, bean.getProduct().getTotalPage() * 20);
                    }
                    // Load-more appends through showProductList. Otherwise the page header, the
                    // item list and the gift-based loading state are all refreshed.
                    if (loadMore) {
                        view.showProductList(bean);
                    } else {
                        view.showPageResult(bean, false);
                        view.showProductItems(bean.getProduct().getPorductList());
                        view.showLoadingState(bean.isHasGift());
                    }
                } else {
                    // A null or empty result shows the empty state with the error flag off, using
                    // the message string from the response.
                    view.showEmptyState(false, message);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors set the error flag, which lets the view tell a failed request apart from
                // a plain empty result.
                view.showEmptyState(true, e.getMessage());

            }
        });
    }

}

/*
 * Declares the roles for a searchable product list. The presenter reacts to changes in sort,
 * keyword, category and brand, and loads products with every filter at once. The model fetches
 * counts, special prices, gifts and the product search. A separate ProductListDataView receives
 * the parts of a search result, such as ads, filters, price and page ranges, and it also supplies
 * the current keyword back.
 */
package product.contract;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.product.common.BaseView;
import com.ch999.product.data.GiftEntity;
import com.ch999.product.data.ProSearchFilterBean;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.SpaciaPriceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ProductListContract {
    interface ProductListView extends BaseView<ProductListPresenter> {
        /**
         * A single boolean both shows and hides the loading state, and showEmptyState works the
         * same way, adding a message.
         */
        void showLoadingState(boolean show);
        void showProductList(ProducListSearchEntity entity);
        void showEmptyState(boolean show, String message);
        /**
         * hasMore tells the view whether another page follows the data just shown.
         */
        void showPageResult(ProducListSearchEntity data, boolean hasMore);
        void showCount(int count);
        void showProductItems(ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity> items);
        void showGift(GiftEntity gift);
        void showError(String message);
        void showSpecialPrices(ArrayList<SpaciaPriceEntity> prices);
    }

    interface ProductListPresenter {
        void onSortChanged(String categoryId, int sortType);
        void onKeywordChanged(String keyword);
        void onCategoryChanged(String categoryId);
        void onBrandChanged(String brandId, String brandName);
        /**
         * Takes the full filter set in one call, including the isNew and hasDiscount flags,
         * instead of relying on the separate change methods above.
         */
        void loadProducts(String keyword, String categoryId, String brandId, int sortType,
                         ProSearchFilterBean filterBean, boolean isNew, boolean hasDiscount);
    }

    interface ProductListModel {
        void requestCount(String categoryId, int sortType, JsonCallback<Integer> callback);
        void requestSpecialPrices(String categoryId, JsonCallback<ArrayList<SpaciaPriceEntity>> callback);
        void requestGift(String categoryId, JsonCallback<GiftEntity> callback);
        /**
         * This is the only method here that uses JsonResponseCallback rather than JsonCallback.
         * Beyond the presenter's filters, it takes a tclcMap of String pairs and an isSecondPrice
         * flag.
         */
        void requestProducts(String keyword, String categoryId, String brandId, int sortType, ProSearchFilterBean filterBean, HashMap<String, String> tclcMap, boolean isSecondPrice, JsonResponseCallback<ProducListSearchEntity> callback);
    }

    /**
     * Not bound through BaseView, unlike ProductListView.
     */
    interface ProductListDataView {
        void showProductDetail(ProducListSearchEntity.ProductBean bean);
        void showAdvertisements(List<ProducListSearchEntity.AdvertisementsBean> advertise);
        /**
         * This is the only method in the contract that returns a value, so the view is asked for
         * the keyword instead of being handed it.
         */
        String getKeyword();
        /**
         * The price range is given as two ints, low and high.
         */
        void showPriceRange(int low, int high);
        void showSearchResult(ProducListSearchEntity searchEntity);
        void showFilterState(boolean isSecondPrice);
        void showImageScreens(List<ProducListSearchEntity.ImageScreenBean> screens);
        void showSecondDiscounts(List<ProducListSearchEntity.SecondDiscountGoodBean> discounts);
        void showPageRange(int start, int end);
        /**
         * Takes three separate lists in one call: search types, screening options and models.
         */
        void showFilters(ArrayList<ProducListSearchEntity.SearchTypes> types, ArrayList<ProducListSearchEntity.ScreeningBean> screenings, ArrayList<ProducListSearchEntity.ModelListBean> models);
        void showSortType(int sortType);
    }
}

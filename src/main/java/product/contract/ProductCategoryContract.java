/*
 * Declares the roles for product categories. The model fetches a list of top-level categories and
 * a single child category, both typed through JsonCallback. The view is bound through BaseView to
 * ProductCategoryCallback rather than to a presenter. That callback's two methods take only a
 * Context.
 */
package product.contract;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.common.BaseView;
import com.ch999.product.data.ProductCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public interface ProductCategoryContract {
    interface ProductCategoryView extends BaseView<ProductCategoryCallback> {
        void showLoading();

        void hideLoading();

        void showCategories(ArrayList<ProductCategoryEntity> entities);

        void showChildCategory(ProductCategoryEntity.ProductChildEntity entity);
    }

    interface ProductCategoryModel {
        void requestCategories(Context context, JsonCallback<List<ProductCategoryEntity>> callback);

        /**
         * Takes no category argument; the child type is nested inside ProductCategoryEntity.
         */
        void requestChildCategory(Context context, JsonCallback<ProductCategoryEntity.ProductChildEntity> callback);
    }

    interface ProductCategoryCallback {
        void onCategoryLoaded(Context context);

        void onChildLoaded(Context context);
    }
}

/*
 * Declares the roles for comments on a product detail page, nested one level inside an inner
 * interface. The model requests a comment list and advertising. The view shows a
 * ProductDetailCommentDataEntity together with an isReturn flag. The presenter callback carries
 * the comment and advert requests as JsonCallback results.
 */
package product.contract;

import com.ch999.jiujibase.data.AdBean;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.common.BaseView;
import com.ch999.product.data.ProductDetailCommentDataEntity;

import java.util.List;

public interface ProductDetailCommentContract {
    interface ProductDetailCommentContractInner {
        interface ProductDetailCommentModel {
            /**
             * Takes no callback, unlike the other two model methods, so this signature gives no
             * way to hand back a result.
             */
            void requestCommentList(String page, String srcGoodsId, int srcType, boolean isReturn, int count, String platForm);

            void requestAdvert(String string, JsonCallback<String> callback);

            void requestAdverts(JsonCallback<List<AdBean>> callback);
        }

        /**
         * Bound through BaseView to the model interface above rather than to a presenter type.
         */
        interface ProductDetailCommentView extends BaseView<ProductDetailCommentModel> {
            void showComments(ProductDetailCommentDataEntity entity, boolean isReturn);
            void onFail(String msg);
        }

        interface ProductDetailCommentPresenterCallback {
            /**
             * Carries the same isReturn flag that showComments receives, plus the page, count and
             * platform values, with the typed comment data returned through the callback.
             */
            void onCommentLoaded(String categoryId, String page, int pageNumber, boolean isReturn,
                                 int newCount, String platForm,
                                 JsonCallback<ProductDetailCommentDataEntity> callback);

            void onAdvertLoaded(String title, JsonCallback<String> callback);
        }
    }

}

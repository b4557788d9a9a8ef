package androidx.databinding;

import android.view.View;

import com.ch999.order.databinding.FlexBoxEvaluateItemBinding;
import com.ch999.order.databinding.FragmentEvaluateGoodsItemBinding;
import com.ch999.order.databinding.FragmentEvaluateItemBinding;

/**
 * The app's data-binding layouts by their root tag (what the data-binding compiler would write):
 * DataBindingUtil.bind makes their bindings with it, e.g. for BRVAH's BaseDataBindingHolder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(View root, String layoutTag) {
        switch (layoutTag) {
            case "layout/flex_box_evaluate_item_0":
                return FlexBoxEvaluateItemBinding.bind(root);
            case "layout/fragment_evaluate_item_0":
                return FragmentEvaluateItemBinding.bind(root);
            case "layout/fragment_evaluate_goods_item_0":
                return FragmentEvaluateGoodsItemBinding.bind(root);
            default:
                return null;
        }
    }
}

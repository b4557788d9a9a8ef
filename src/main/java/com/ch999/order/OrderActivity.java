package com.ch999.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.jiujibase.config.AppRoutes;
import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.order.fragment.NewOrderDetailFragment;
import com.ch999.order.view.MyOrderEvaluateFragment;
import com.ch999.order.view.OrderListFragment;
import com.github.mzule.activityrouter.router.Routers;

import router.Route;

/**
 * Hosts the order screens: the order detail (reads orderId or orderid from the extras), my orders
 * (the order list route, the order centre the cashier leaves to, and the page after rating an
 * order; extra "business"), rating an order (the comment link, extras code and
 * type), or the fragment whose class name the "cls" extra gives (the fragment container route;
 * a class that is no fragment is not taken).
 * The fragment gets the extras as its arguments.
 */
@Route(value = {PririlixRoutes.ORDER_DETAIL, PririlixRoutes.ORDER_LIST, AppRoutes.ORDER_CENTER,
        PririlixRoutes.AFTER_EVALUATE, PririlixRoutes.FRAGMENT_CONTAINER, OrderActivity.ORDER_COMMENT},
        stringParams = {"orderId", "orderid", "cls", "business", "code", "type", "commentCode"})
public class OrderActivity extends PririlixBaseActivity {

    /** The link the order detail opens to rate an order (?type=&code=&orderId=). */
    public static final String ORDER_COMMENT = "https://m.shop.example/member/comment";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.order_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            String cls = getIntent().getStringExtra("cls");
            String url = getIntent().getStringExtra(Routers.KEY_RAW_URL);
            if (url != null && !isFragment(cls)) {
                cls = null;
            }
            if (TextUtils.isEmpty(cls) && url != null && (url.startsWith(PririlixRoutes.ORDER_LIST)
                    || url.startsWith(AppRoutes.ORDER_CENTER) || url.startsWith(PririlixRoutes.AFTER_EVALUATE))) {
                cls = OrderListFragment.class.getName();
            }
            if (TextUtils.isEmpty(cls) && url != null && url.startsWith(ORDER_COMMENT)) {
                cls = MyOrderEvaluateFragment.class.getName();
            }
            Fragment fragment = TextUtils.isEmpty(cls) ? new NewOrderDetailFragment()
                    : getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), cls);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.order_fragment_container, fragment).commitNow();
        }
    }

    private boolean isFragment(String cls) {
        try {
            return cls != null && Fragment.class.isAssignableFrom(getClassLoader().loadClass(cls));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public void setUp() {
    }

    @Override
    public void refreshView() {
    }
}

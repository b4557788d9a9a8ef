package com.ch999.order.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseFragment;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.order.OrderActivity;
import com.ch999.order.R;
import com.ch999.order.adapter.MyOrderFilterTabAdapter;
import com.ch999.order.adapter.MyOrderMenusAdapter;
import com.ch999.order.adapter.NewOrderListAdapter;
import com.ch999.order.model.bean.ButtonsBean;
import com.ch999.order.model.bean.NewMyOrderData;
import com.ch999.order.presenter.MyOrderPresenter;
import com.ch999.order.presenter.OrderActionPresenter;
import com.gardevex.mylib.Routers.Router;

import myorder.MyOrderContract;

/**
 * My orders: the filter tabs, the other-order menus and the order list of the "business" argument.
 * A tab reloads the list, an order opens its detail, its buttons act through OrderActionPresenter.
 */
public class OrderListFragment extends BaseFragment implements MyOrderContract.MyOrderView, OrderActionPresenter.OrderActionView {
    private final MyOrderFilterTabAdapter tabAdapter = new MyOrderFilterTabAdapter();
    private final MyOrderMenusAdapter menusAdapter = new MyOrderMenusAdapter();
    private NewOrderListAdapter listAdapter;
    private MyOrderPresenter presenter;
    private OrderActionPresenter actionPresenter;
    private String business;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        business = getArguments() == null ? null : getArguments().getString("business");
        if (business == null) {
            business = "";
        }
        presenter = new MyOrderPresenter(this);
        actionPresenter = new OrderActionPresenter(requireActivity(), this);

        RecyclerView tabs = view.findViewById(R.id.rv_order_tabs);
        tabs.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        tabs.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, v, position) -> {
            tabAdapter.selectTabAt(position);
            loadOrders();
        });
        RecyclerView menus = view.findViewById(R.id.rv_order_menus);
        menus.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        menus.setAdapter(menusAdapter);

        listAdapter = new NewOrderListAdapter(requireContext());
        listAdapter.setListener(new NewOrderListAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(int position, @Nullable View view, @Nullable String action) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", listAdapter.getData().get(position).getId());
                new Router.RouterBuilder().setBundle(bundle).setUrl(PririlixRoutes.ORDER_DETAIL).setContext(requireContext()).go();
            }

            @Override
            public void onMoreActionClick(int position, int index) {
                NewMyOrderData.OrderDataBean order = listAdapter.getData().get(position);
                ButtonsBean.OrderExtraData extra = new ButtonsBean.OrderExtraData(order.getId(), order.getSubDate(), order.getBusiness(), 0);
                actionPresenter.handleButtonAction(extra, order.getButtons().get(index), null, OrderActivity.class.getName());
            }
        });
        RecyclerView list = view.findViewById(R.id.rv_order_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(listAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadOrders();
    }

    @Override
    public void onDestroyView() {
        listAdapter.cancelCountDowns();
        super.onDestroyView();
    }

    private void loadOrders() {
        // first page of the selected tab; no order id, no link flag (-1), no imei, no history orders
        presenter.loadOrderList(requireContext(), business, "", tabAdapter.getSelectedTab(), -1, "", 1, 20, 0);
    }

    @Override
    public void showOrders(Object data, boolean fromCache) {
        if (!isAlive() || data == null) {
            return;
        }
        NewMyOrderData orders = (NewMyOrderData) data;
        if (orders.getTabs() != null && tabAdapter.getData().isEmpty()) {
            tabAdapter.setList(orders.getTabs());
        }
        if (orders.getMenus() != null) {
            menusAdapter.setList(orders.getMenus());
        }
        listAdapter.setList(orders.getOrderData());
    }

    @Override
    public void onFail(String msg) {
        if (isAlive()) {
            ToastUtils2.show(requireContext(), msg);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (!isAlive() || dialog == null) {
            return;
        }
        if (loading) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void refreshOrder() {
        if (isAlive()) {
            loadOrders();
        }
    }

    @Override
    public void showMessage(String msg) {
        onFail(msg);
    }

    @Override
    public void onCancelSuccess() {
        refreshOrder();
    }
}

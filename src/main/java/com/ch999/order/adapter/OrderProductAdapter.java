package com.ch999.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch999.order.R;
import com.ch999.order.model.bean.NewMyOrderData;
import com.gardevex.mylib.utils.ImageLoader;

/** The products of one order in the list: the first three, or as many as setShowCount allows. */
public class OrderProductAdapter extends BaseAdapter {
    private final Context context;
    private final NewMyOrderData.OrderDataBean order;
    private int showCount = 3;

    public OrderProductAdapter(Context context, NewMyOrderData.OrderDataBean order) {
        this.context = context;
        this.order = order;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
        notifyDataSetChanged();
    }

    /** The name the all-orders list uses for setShowCount. */
    public void setDisplayCount(int count) {
        setShowCount(count);
    }

    @Override
    public int getCount() {
        return order.getProducts() == null ? 0 : Math.min(showCount, order.getProducts().size());
    }

    @Override
    public Object getItem(int position) {
        return order.getProducts().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_order_list_product, parent, false);
        NewMyOrderData.OrderDataBean.ProductsBean product = order.getProducts().get(position);
        ImageLoader.load(product.getImage(), (ImageView) view.findViewById(R.id.iv_list_product));
        ((TextView) view.findViewById(R.id.tv_list_product_name)).setText(product.getName());
        ((TextView) view.findViewById(R.id.tv_list_product_count)).setText("x" + product.getCount());
        return view;
    }
}

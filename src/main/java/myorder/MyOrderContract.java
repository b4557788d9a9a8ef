package myorder;

/** The my-orders screen as MyOrderPresenter sees it. */
public interface MyOrderContract {
    interface MyOrderView {
        /** An order page (NewMyOrderData); fromCache tells a cached copy from the network answer. */
        void showOrders(Object data, boolean fromCache);

        void onFail(String msg);
    }
}

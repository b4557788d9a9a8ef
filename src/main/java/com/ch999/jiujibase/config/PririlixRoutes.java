package com.ch999.jiujibase.config;

/**
 * Route paths of the app's screens, and extra keys that go with them. Where the target activity
 * declares a @Route, the path is that route.
 */
public class PririlixRoutes {
    public static final String LOGIN = "login";
    public static final String HOME = "home";
    public static final String MAIN = "main";
    /** ProductSearchActivity. */
    public static final String SEARCH = "productSearch";
    public static final String CART = "cart";
    /** ProductDetailActivity. */
    public static final String PRODUCT_DETAIL = "productDetail";
    public static final String PRODUCT_CONFIRM = "productConfirm";
    /** PayMentActivity. */
    public static final String PAY = "payment";
    /** PayMentActivity. */
    public static final String ORDER_PAY = "payment";
    public static final String ORDER_DETAIL = "orderDetail";
    public static final String ORDER_LIST = "orderList";
    /** ShopPositionIntroduceActivity. */
    public static final String STORE_DETAIL = "store/shopdetail";
    /** ShopPositionIntroduceActivity. */
    public static final String SHOP_DETAIL = "store/shopdetail";
    public static final String STORE_NAVIGATION = "storeNavigation";
    /** Opens the fragment class named by the extra "cls". */
    public static final String FRAGMENT_CONTAINER = "fragmentContainer";
    public static final String AFTER_EVALUATE = "afterEvaluate";

    public static final String KEY_TITLE = "title";
    public static final String WEB_PARAM_KEY = "web_param";
    public static final String WEBVIEW_KEY = "webview";
}

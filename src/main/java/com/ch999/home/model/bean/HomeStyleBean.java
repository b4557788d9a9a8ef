/*
 * Turns home-page floor JSON into flat lists of HomeStyleBean items for a multi-type list adapter.
 * getBeans walks a JSON array and passes each floor object to getBean. getBean filters the floor
 * by user level, picks a payload parser from the floor's "type", and derives the item's view
 * style. parseTheme then copies shared floor attributes such as background and title onto each
 * item. Some floors expand into several items (product lists, waterfall lists), and marketing
 * floors recurse back into getBeans for their nested content.
 */
package com.ch999.home.model.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ch999.home.model.bean.waterfall.NewMachines;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.utils.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One home-page list item: the raw floor type, the derived view style, a type-specific payload in
 * object, and floor-wide display attributes. Several constant groups below (FLOORSTYLE_*,
 * FLOORSTYLE_PROADV_*, STYLE_GUESS_OPTIMIZE_*) are not read from the JSON as-is; getBean builds
 * them by string concatenation.
 */
public class HomeStyleBean implements MultiItemEntity {
    public static final int STYLE_NEW_PRODUCT = 30;


    public static final int STYLE_SCROLLABLE_ADVS_NEW = 32;

    public static final int STYLE_SCROLLABLE_ADVS_NEW_NEW = 1;

    /**
     * 左右滚动两图广告,三图广告,四图广告,六图广告
     */
    public static final int STYLE_ACTION = 2;

    /**
     * 排除渠道、ID之后的商品列表
     */
    public static final int STYLE_PRODUCT_LIST = 3;

    /**
     * 头条广告
     */
    public static final int STYLE_TOUTIAO_ADV = 6;

    /**
     * 头条
     */
    public static final int STYLE_TOUTIAO = 7;
    public static final int STYLE_TITLE = 8;

    /**
     * 猜你喜欢
     */
    public static final int STYLE_GUESS_LIKE = 10;

    /**
     * 最新优化楼层
     */
    public static final int STYLE_GUESS_OPTIMIZE_0 = 11000;
    /**
     * STYLE_GUESS_OPTIMIZE_0 and _1 are the derived view types for type 11: "11" + "00" +
     * floorStyleId gives 11000 for id 0 and 11001 for id 1.
     */
    public static final int STYLE_GUESS_OPTIMIZE_1 = 11001;
    public static final int STYLE_GUESS_OPTIMIZE = 11;

    /**
     * 顶部滚动新闻
     */
    public static final int STYLE_SCROLL_TOPLINE = 12;

    /**
     * 订单弹框
     */
    public static final int STYLE_ORDERALERT = 14;

    /**
     * 回收机型
     */
    public static final int STYLE_RECYCLER_MOBILE = 16;

    /**
     * 抢购楼层的推荐商品
     */
    public static final int STYLE_QIANGGOU_RECOMMEND = 17;

    /**
     * 二手商品评论内容
     */
    public static final int STYLE_ERSHOU_COMMENT = 18;
    /**
     * 租机推荐商品
     */
    public static final int SCROLL_RENT_PRODUCT = 19;


    /**
     * 拼团
     */
    public static final int STYLE_PINTUAN = 21;
    /**
     * 砍价楼层列表
     */
    public static final int STYLE_BARGAIN_LIST = 23;
    /**
     * 砍价中楼层
     */
    public static final int STYLE_BARGAIN_ING = 24;
    /**
     * 快捷回收
     */
    public static final int STYLE_RECYCLE_TRADEIN = 27;
    /**
     * 回收机型列表
     */
    public static final int STYLE_RECYCLE_LIST = 28;
    /**
     * 我的机型楼层
     */
    public static final int STYLE_HOME_MYMODEL = 34;
    /**
     * 新品牌楼层
     */
    public static final int STYLE_PRO_ADV = 31;
    /**
     * 抢购列表
     */
    public static final int STYLE_QIANGGOU = 5;
    /**
     * 回收提升
     */
    public static final int STYLE_HOME_RECYCLE_MARKUP = 35;
    public static final int STYLE_QIANGOU_PROCUT = 998;
    /**
     * 租机推进购买
     */
    public static final int STYLE_HOME_RENT_PUSH_BUY = 39;
    /**
     * 我的机型维修详情
     */
    public static final int STYLE_HOME_REPAIR_DETAIL = 38;
    /**
     * 我的机型维修
     */
    public static final int STYLE_HOME_MYMODEL_REPAIR = 37;
    /**
     * 合作伙伴
     */
    public static final int STYLE_HOME_PARTNERS = 40;
    /**
     * 维修公告
     */
    public static final int STYLE_HOME_REPAIR_DATA = 41;
    /**
     * 共享库存-头部广告图
     */
    public static final int STYLE_HOME_TOP_BANNER = 44;
    /**
     * 推荐商品
     */
    public static final int STYLE_HOME_RECOMMENDED_PRODUCT = 999;
    /**
     * Upper bound checked against floorStyleId for STYLE_ACTION floors; it matches the highest
     * FLOORSTYLE_n below.
     */
    public static final int FLOORSTYLE_MAX = 23;
    /**
     * getBean keeps this floor with a null payload, so only the attributes copied by parseTheme
     * reach the view.
     */
    public static final int SPRING_FESTIVAL_COUNTDOWN = 1119;

    /**
     * 首页今日闪购
     */
    public static final int STYLE_TODAY_QIANGGOU = 33;
    /**
     * bargain 砍价入口,
     * coupon  九元购入口,
     * guess   猜你喜欢 ?
     * shops   门店查询 ?
     * 环保日
     */
    public static final int STYLE_HOME_NEW_ADVERTISING_FLOOR = 47;
    /**
     * 全新楼层
     */
    public static final int STYLE_HOME_NEW_EDITION = 49;
    /**
     * 优选好物
     */
    public static final int STYLE_HOME_NEW_PRIRILIX_NEW = 50;
    /**
     * 美容维修
     */
    public static final int STYLE_HOME_NEW_MAINTENANCE = 51;
    /**
     * 活动资讯
     */
    public static final int STYLE_NEWS_MODULE = 52;
    /**
     * 活动资讯下的模块
     */
    public static final int STYLE_NEWS_MODULE_SUB = 994;
    /**
     * 视频位
     */
    public static final int STYLE_HOME_VIDEO = 53;
    /**
     *  横向滑动的两个广告位
     */
    public static final int STYLE_HOME_SMALL_TOP_BANNER = 54;
    /**
     * 我的机型
     */
    public static final int MY_MODEL_NEW = 29;

    public static final int STYLE_HOME_MARKETING = 55;
    public static final int STYLE_HOME_MARKETING_XPSF = 56;
    public static final int STYLE_HOME_MARKETING_RTHD = 57;

    /**
     * 轮播图
     */
    public static final int STYLE_HOME_NEW_ROTATION_CHART = 48;

    /**
     * 分组楼层
     * */
    public static final int SYTLE_HOME_GROUPING = 43;

    /**
     * 推荐商品
     */
    public static final int STYLE_HOME_NEW_RECOMMENDED = 45;

    /**
     * 机器瀑布流
     */
    public static final int WATER_FALL_LIST = 46;
    /**
     * 精品好物
     */
    public static final int STYLE_HOME_NEW_ONE_SUPERIOR_PRODUCT = 995;
    /**
     * 二手好物
     */
    public static final int STYLE_HOME_NEW_USED_GOODIES = 996;
    /**
     * 当前流行
     */
    public static final int STYLE_HOME_NEW_PRODUCT_FLOW = 997;
    /**
     * 楼层  木有更多数据
     */
    public static final int STYLE_NOMOREDATA = 99999;
    /**
     * 楼层样式 1-23
     */
    public static final int FLOORSTYLE_1 = 10011;
    public static final int FLOORSTYLE_2 = 10012;
    public static final int FLOORSTYLE_3 = 10013;
    public static final int FLOORSTYLE_4 = 10014;
    public static final int FLOORSTYLE_5 = 10015;
    public static final int FLOORSTYLE_6 = 10016;
    public static final int FLOORSTYLE_7 = 10017;
    public static final int FLOORSTYLE_8 = 10018;
    public static final int FLOORSTYLE_9 = 10019;
    /**
     * Values are "1001" followed by the decimal floor number, so from 10 on they gain a digit: 10
     * gives 100110, not 10020.
     */
    public static final int FLOORSTYLE_10 = 100110;
    public static final int FLOORSTYLE_11 = 100111;
    public static final int FLOORSTYLE_12 = 100112;
    public static final int FLOORSTYLE_13 = 100113;
    public static final int FLOORSTYLE_14 = 100114;
    public static final int FLOORSTYLE_15 = 100115;
    public static final int FLOORSTYLE_16 = 100116;
    public static final int FLOORSTYLE_17 = 100117;
    /**
     * There is no FLOORSTYLE_18 because getBean rejects floorStyleId 18 before building the type.
     */
    public static final int FLOORSTYLE_19 = 100119;
    public static final int FLOORSTYLE_20 = 100120;
    public static final int FLOORSTYLE_21 = 100121;
    public static final int FLOORSTYLE_22 = 100122;
    public static final int FLOORSTYLE_23 = 100123;
    /**
     * 新商品楼层样式
     */
    public static final int FLOORSTYLE_PROADV_0 = 31000;
    /**
     * Derived from "31" + "00" + floorStyleId; getBean accepts only ids 0 and 1, giving 31000 and
     * 31001.
     */
    public static final int FLOORSTYLE_PROADV_1 = 31001;
    public static final int DEFAULT_PADDING = 10;
    /**
     * View type returned by getItemType. parseTheme fills it from the derived type only while it
     * is still 0, so a value set earlier, for example by setStyle, survives.
     */
    public int style;
    /**
     * The raw "type" from the floor JSON, kept even when getBean derives a different style from
     * floorStyleId.
     */
    public int type;
    public String id;
    public String title;
    /**
     * Parsed payload whose class depends on type. It can be a product list, a bargain model, or a
     * nested HomeStyleBean list for marketing floors. It can also be one CommonProductBean for
     * split product rows, or null.
     */
    public Object object;
    public boolean hasInterval;
    /**
     * Copied as the JSON string, so a missing key gives "" rather than 0.
     */
    public String floorStyleId;
    public String backgroundPicture;
    public String backgroundColor;
    /**
     * Set true on each item that parseRecommendedProduct splits out of a product list.
     */
    public boolean isDecoration = false;
    public boolean isOver;
    public boolean showNoMore = true;

    /**
     * Parses one floor object into items. It returns null when the floor is hidden for the user's
     * level, has an unsupported type, or has an out-of-range floorStyleId. Otherwise it returns a
     * list with at least one item, and with several when the floor expands (product list,
     * waterfall).
     */
    @NonNull
    public static List<HomeStyleBean> getBean(Context mContext, JSONObject jsonObject) {
        ArrayList<HomeStyleBean> style = new ArrayList<>();
        HomeStyleBean d = new HomeStyleBean();
        String level = "";
        int type = jsonObject.optInt("type");
        d.type = type;
        level=jsonObject.optString("level");
        // The floor's "level" is a comma-separated list, and the floor is kept only if the locally
        // stored "userlevel" is one of its entries. An empty "level" or no stored level lets the
        // floor through. For example, level "1,3" with stored "2" drops the floor.
        if(!StringUtils.isEmpty(level)){  //不为空
            String[] levelStr = level.split(",");
            if(!StringUtils.isEmpty(SpUtils.getInstance(mContext).getString("userlevel"))){ //本地不为空
                String mLocalLevel = SpUtils.getInstance(mContext).getString("userlevel");
                LogUtil.log("mLocalLevel==="+mLocalLevel);
                List<String> mLevelList = Arrays.asList(levelStr);
                // Entries are matched by exact string comparison, so spaces after commas (as in
                // "1, 3") would not match "3".
                if(!mLevelList.contains(mLocalLevel)){
                    return null;
                }
            }

        }

        // Parsers that expect an array get this value. Cases whose content is an object or a
        // string read it separately below.
        JSONArray content = jsonObject.optJSONArray("content");
        switch (type) {
            case STYLE_SCROLLABLE_ADVS_NEW_NEW:
            case STYLE_GUESS_LIKE:
                d.object = CommonProductBean.getList(content);
                break;

            case STYLE_ACTION:
                int floorStyleId = jsonObject.optInt("floorStyleId");
                // Accepts floorStyleId 1 through 23 except 18; a missing key reads as 0 and is
                // rejected.
                if (!(floorStyleId >= 1 && floorStyleId <= FLOORSTYLE_MAX) || floorStyleId == 18) {
                    return null;
                }
                d.object = CommonProductBean.getList(content);
                // Concatenates rather than adds: floorStyleId 7 gives 10017 (FLOORSTYLE_7), and 21
                // gives 100121 (FLOORSTYLE_21).
                type = Integer.parseInt("1001" + floorStyleId);
                break;
            case STYLE_PRO_ADV:
                floorStyleId = jsonObject.optInt("floorStyleId");
                // The bounds reduce to 31000 - 31000 = 0 and 31001 - 31000 = 1, so only ids 0 and
                // 1 pass.
                if (!(floorStyleId >= FLOORSTYLE_PROADV_0 - STYLE_PRO_ADV * 1000 && floorStyleId <= FLOORSTYLE_PROADV_1 - STYLE_PRO_ADV * 1000)) {
                    return null;
                }
                d.object = CommonProductBean.getList(content);
                type = STYLE_PRO_ADV;
                // For example, floorStyleId 1 yields "31" + "00" + "1" = 31001
                // (FLOORSTYLE_PROADV_1).
                type = Integer.parseInt(type + "00" + floorStyleId);
                break;
            case STYLE_PINTUAN:
                d.object = PintuanProductBean.getList(content);
                break;
            case STYLE_BARGAIN_LIST:
                d.object = BargainProductBean.getList(content);
                break;
            case STYLE_BARGAIN_ING:
                MyBargainModelBean myBargainModelBean = new MyBargainModelBean();
                // This floor's title, link and header image are fixed here, not read from the
                // JSON; only the bargain list comes from content.
                myBargainModelBean.setMoreTitle("查看更多");
                myBargainModelBean.setMoreLink("https://m.shop.example/cutprice/mycut");
                myBargainModelBean.setTitleImage("https://img.cdn.example/newstatic/1381/012f10e500ad3af5.png");
                myBargainModelBean.setMyBargainList(BargainProductBean.getList(content));
                d.object = myBargainModelBean;
                break;
            case STYLE_NEW_PRODUCT:
                d.object = CommonProductBean.getList(content);
                break;
            case STYLE_SCROLLABLE_ADVS_NEW:
                d.object = CommonProductBean.getList(content);
                break;
            case STYLE_TOUTIAO_ADV:
                d.object = ToutiaoBean.getBeans(getContentString(jsonObject));
                break;
            case STYLE_TOUTIAO:
            case STYLE_NEWS_MODULE:
                d.object = NewHeadLineData.getBean(getContentString(jsonObject));
                break;
            case STYLE_RECYCLER_MOBILE:
                d.object = RecyclerMobileBean.getList(content);
                break;
            case STYLE_RECYCLE_TRADEIN:
                d.object = RecycleFloorBean.getRecycleTradeIn(content);
                break;
            case STYLE_RECYCLE_LIST:
                d.object = RecycleFloorBean.getRecycleList(content);
                break;
            case STYLE_TODAY_QIANGGOU:
                d.object = HomeTodayRushBean.getBean(getContentString(jsonObject));
                break;
            case STYLE_QIANGGOU:
            case STYLE_QIANGGOU_RECOMMEND:
                // These floors carry content as a JSON object, not an array, so it is read
                // separately.
                JSONObject object = jsonObject.optJSONObject("content");
                d.object = QiangGouBean.getBeans(object);
                break;
            case MY_MODEL_NEW:
            case STYLE_HOME_MYMODEL:
                d.object = HomeMyModeNewBean.getListWithCoupon(content);
                break;
            case STYLE_HOME_RECYCLE_MARKUP:
                d.object = HomeRecycleMarkupBean.getBean(getContentString(jsonObject));
                break;
            case STYLE_HOME_MYMODEL_REPAIR:
            case STYLE_HOME_REPAIR_DETAIL:
                d.object = HomeMyModelRepairBean.getBean(content);
                break;
            case STYLE_HOME_RENT_PUSH_BUY:
                d.object = HomeRentPushbuyBean.getBean(getContentString(jsonObject));
                break;
            case STYLE_HOME_TOP_BANNER:
            case STYLE_HOME_SMALL_TOP_BANNER:
            case STYLE_HOME_REPAIR_DATA:
            case STYLE_HOME_PARTNERS:
                d.object = CommonProductBean.getList(content);
                break;
            case SCROLL_RENT_PRODUCT:
                d.object = CommonProductBean.getList(content);
                break;
            case STYLE_ERSHOU_COMMENT:
                d.object = ErShouCommentBean.getList(content);
                break;
            case STYLE_SCROLL_TOPLINE:
                d.object = ScrollNewsBean.getList(content);
                break;
            case STYLE_GUESS_OPTIMIZE:
                floorStyleId = jsonObject.optInt("floorStyleId");
                // Id 0 parses content as an array of beans and id 1 as a single bean, and they map
                // to 11000 and 11001. Any other id drops the floor.
                if (floorStyleId == 0) {
                    d.object = HomeOptimizeBean.getArrayBean(content);
                    type = STYLE_GUESS_OPTIMIZE;
                    type = Integer.parseInt(type + "00" + floorStyleId);
                } else if (floorStyleId == 1) {
                    d.object = HomeOptimizeBean.getBean(content);
                    type = STYLE_GUESS_OPTIMIZE;
                    type = Integer.parseInt(type + "00" + floorStyleId);
                } else {
                    return null;
                }
                break;
            case STYLE_ORDERALERT:
                d.object = OrderContent.getList(content);
                break;
            case STYLE_PRODUCT_LIST:
                // Fills style with one item per product instead of setting d.object; parseTheme
                // below later gives those items style 999. If content yields no products, d is
                // added with style 3 instead.
                parseRecommendedProduct(content, style, type);
                break;
            case SPRING_FESTIVAL_COUNTDOWN:
                d.object = null;
                break;
            case STYLE_HOME_NEW_EDITION:
                d.object = NewMachines.Companion.parseJsonToContent(getContentString(jsonObject));
                break;
            case STYLE_HOME_MARKETING:
                // Recurses: the content array holds whole floors, each parsed by getBean, so the
                // payload is a list of HomeStyleBean and the level filter also applies to nested
                // floors.
                d.object = getBeans(mContext,content);
                break;

            case STYLE_HOME_MARKETING_XPSF:
            case STYLE_HOME_MARKETING_RTHD:
                d.object = CommonProductBean.getList(content);
                break;
            case STYLE_HOME_NEW_RECOMMENDED:
                d.object = HomeOptimizeBean.getArrayBean(content);
                break;
            case SYTLE_HOME_GROUPING:
                d.object = GroupingFloorBean.Companion.parseJson(getContentString(jsonObject));
                break;
            case WATER_FALL_LIST:
                // If the waterfall parser adds items to style, they replace d. Only when it adds
                // none does d carry the content as a HomeOptimizeBean array.
                NewMachines.Companion.parseWaterfalllist(content, style);
                if (style.isEmpty()) {
                    d.object = HomeOptimizeBean.getArrayBean(content);
                } else {
                    d = null;
                }
                break;
            default:
                return null;
        }
        // On the single-item path, d receives the derived type as its style. On the multi-item
        // path, each expanded item gets the floor attributes with fallback style 999, which only
        // applies to items whose style is still 0.
        if (style.isEmpty()) {
            parseTheme(d, jsonObject, type);
            if (d != null) {
                style.add(d);
            }
        } else {
            for (HomeStyleBean homeStyleBean : style) {
                parseTheme(homeStyleBean, jsonObject, STYLE_HOME_RECOMMENDED_PRODUCT);
            }
        }
        return style;
    }
    /**
     * Flattens every floor of the array into one list, skipping floors that getBean drops; a null
     * array gives an empty list.
     */
    public static List<HomeStyleBean> getBeans(Context mContext, JSONArray result) {
        List<HomeStyleBean> list = new ArrayList<>();
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                List<HomeStyleBean> bean = getBean(mContext,result.optJSONObject(i));
                if (bean != null) {
                    list.addAll(bean);
                }
            }
        }
        return list;
    }
    /**
     * optString gives "" when "content" is missing, and gives the text of a JSON array or object,
     * for parsers that take a string.
     */
    private static String getContentString(JSONObject jsonObject) {
        return jsonObject.optString("content");
    }

    /**
     * Each product becomes its own item carrying the floor's raw type. The random id is non-empty,
     * so parseTheme does not overwrite it with the floor id.
     */
    private static void parseRecommendedProduct(JSONArray content, List<HomeStyleBean> list, int type) {
        List<CommonProductBean> data = CommonProductBean.getList(content);
        for (CommonProductBean bean : data) {
            HomeStyleBean homeStyleBean = new HomeStyleBean();
            homeStyleBean.id = String.valueOf(new Random().nextInt());
            homeStyleBean.isDecoration = true;
            homeStyleBean.object = bean;
            homeStyleBean.type = type;
            list.add(homeStyleBean);
        }
    }


    /**
     * Copies floor-wide attributes onto an item. hasInterval, floorStyleId, background and isOver
     * always overwrite. Style, id and title are filled only when still unset, so per-item values
     * from the parsers win. Null items are ignored.
     */
    private static void parseTheme(HomeStyleBean homeStyleBean, JSONObject jsonObject, int type) {
        if (homeStyleBean == null) {
            return;
        }
        homeStyleBean.hasInterval = jsonObject.optBoolean("hasInterval");
        if (homeStyleBean.style == 0) {
            homeStyleBean.style = type;
        }
        homeStyleBean.floorStyleId = jsonObject.optString("floorStyleId");
        homeStyleBean.backgroundPicture = jsonObject.optString("backgroundPicture");
        homeStyleBean.backgroundColor = jsonObject.optString("backgroundColor");
        if (TextUtils.isEmpty(homeStyleBean.id)) {
            homeStyleBean.id = jsonObject.optString("id");
        }
        if (TextUtils.isEmpty(homeStyleBean.title)) {
            homeStyleBean.title = jsonObject.optString("title");
        }
        homeStyleBean.isOver = jsonObject.optBoolean("isOver");
    }

    /**
     * The adapter's view type is the derived style, not the raw type, so a type-2 floor with
     * floorStyleId 5 is shown as 10015.
     */
    @Override
    public int getItemType() {
        return style;
    }

    /**
     * The setters return this so calls can be chained when building items by hand.
     */
    public HomeStyleBean setStyle(int style) {
        this.style = style;
        return this;
    }

    public HomeStyleBean setDecoration(Boolean decoration) {
        isDecoration = decoration;
        return this;
    }
    public HomeStyleBean setObject(Object object) {
        this.object = object;
        return this;
    }
}

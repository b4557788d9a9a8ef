/*
 * Sends order-related requests for invoices and invoice titles, delivery addresses, order
 * comments, order details, logistics, device dynamics and a temporary basket. Each method builds a
 * new HttpClient, chooses GET, form POST or JSON POST, fills in its arguments and passes the
 * parsed reply to a JsonCallback or JsonResponseCallback. JSON bodies are built with fastjson's
 * JSONObject and sent either as a serialized string through content or as the object itself
 * through jsonBody. Most methods tag the request with the caller's Context, but the two address
 * methods take none. The class keeps no fields, so the calls can run in any order.
 */
package com.ch999.order.model.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.order.model.WuliuLogs;
import com.ch999.order.model.bean.ChangeOrderAddressEntity;
import com.ch999.order.model.bean.DeliveryDetailData;
import com.ch999.order.model.bean.InvoiceApplyResultBean;
import com.ch999.order.model.bean.InvoiceCompanyInfoData;
import com.ch999.order.model.bean.InvoiceData;
import com.ch999.order.model.bean.InvoiceDetailBean;
import com.ch999.order.model.bean.InvoiceHistory;
import com.ch999.order.model.bean.InvoiceOrderInfoEntity;
import com.ch999.order.model.bean.InvoiceRiseData;
import com.ch999.order.model.bean.InvoiceRiseDefaultData;
import com.ch999.order.model.bean.InvoiceTipEntity;
import com.ch999.order.model.bean.NewOrderData;
import com.ch999.order.model.bean.NewOrderEvaluateData;
import com.ch999.order.model.bean.OrderDynamicsEntity;
import com.ch999.order.model.bean.OrderEvaluateData;
import com.gardevex.baselib.http.HttpClient;

import java.util.Date;
import java.util.List;

public class OrderInvoiceRequest {
    //添加临时购物篮
    public void addBasket(Context context, String ppid, int count, JsonCallback<String> jsonCallback) {
        // Builds an object holding ppid and count, with count kept as a JSON number, then
        // serializes it with toJSONString and sends it as raw content.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ppid", ppid);
        jsonObject.put("count", count);
        new HttpClient()
                .postJson()
                .url("https://m.shop.example/web/api/tmpBasket/addBasket/v1")
                .content(jsonObject.toJSONString())
                .tag(context)
                .build()
                .execute(jsonCallback);

    }

    //修改订单地址
    public void changeOrderAddress(Integer addressType, String orderID, JsonResponseCallback<Object> jsonCallback){

        JSONObject jsonObject = new JSONObject();
        // The addressType argument is written under the key addressId, next to orderId.
        jsonObject.put("addressId", addressType);
        jsonObject.put("orderId", orderID);

        // No Context parameter, so the tag comes from ActivityUtils.getTopActivity(). The JSONObject itself is passed to
        // jsonBody, not a string.
        new HttpClient()
                .postJson()
                .url("https://m.shop.example/web/api/order/changeOrderAddress/v1")
                .jsonBody(jsonObject)
                .tag(ActivityUtils.getTopActivity())
                .build()
                .execute(jsonCallback);
    }

    /**
     * Deletes the invoice title with this id by sending id as a POST parameter; the reply is a
     * String.
     */
    public void deleteInvoiceTitle(Context context, String id, JsonCallback<String> jsonCallback) {
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/invoiceManage/deleteTitle/v1")
                .addParam("id", id)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * This is a GET, so both id and the email address travel in the query string.
     */
    public void sendInvoiceEmail(Context context, String id, String email, JsonCallback<String> jsonCallback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/sendEmail/v1")
                .addParam("id", id)
                .addParam("email", email)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * Here id is an int and goes through addIntParam; the reply is a single InvoiceRiseData, the
     * same type getInvoiceTitleList returns as a list.
     */
    public void findInvoiceTitleById(Context context, int id, JsonCallback<InvoiceRiseData> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/findTitleById/v1")
                .addIntParam("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }
    //发票相关提示
    public void queryInvoiceTips(Context context, JsonResponseCallback<List<InvoiceTipEntity>> jsonCallback){
        // The fixed moduleId and pageId values select which page content comes back; the reply is
        // a list of InvoiceTipEntity.
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/pageContent/query/list/v1")
                .addParam("moduleId","m-member")
                .addParam("pageId","invoice")
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * key is sent as a query parameter, and the matches come back as a List of
     * InvoiceCompanyInfoData.
     */
    public void queryInvoiceCompanyInfo(Context context, String key, JsonCallback<List<InvoiceCompanyInfoData>> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/comanyInfo/v1")
                .addParam("key", key)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends no parameters, only the tag; the v2 endpoint's reply is parsed into
     * InvoiceRiseDefaultData.
     */
    public void getDefaultInvoice(Context context, JsonCallback<InvoiceRiseDefaultData> jsonCallback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/getDefaultInvoice/v2")
                .tag(context)
                .build()
                .execute(jsonCallback);

    }

    /**
     * Fetches one invoice's detail by its string id.
     */
    public void getInvoiceDetail(Context context, String id, JsonCallback<InvoiceDetailBean> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/getDetail/v1")
                .addParam("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * current is passed through unchanged while size is fixed at 10, so the caller picks the page
     * but cannot change the page length.
     */
    public void getInvoiceRecord(Context context, int current, JsonCallback<InvoiceHistory> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/getRecord/v1")
                .addIntParam("current", current)
                .addIntParam("size", 10)
                .tag(context)
                .build()
                .execute(callback);

    }

    /**
     * Uses the same endpoint and parameters as getOrderEvaluate, but parses the reply into
     * NewOrderEvaluateData through a JsonResponseCallback.
     */
    public void getOrderCommentInfo(Context context, String code, String type, JsonResponseCallback<NewOrderEvaluateData> jsonCallback){
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/orderComment/info/v1")
                .addParam("code",code)
                .addParam("type",type)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * GET by orderId, with the reply parsed into NewOrderData.
     */
    public void getOrderDetail(Context context, String orderId, JsonCallback<NewOrderData> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/order/detail/v1")
                .addParam("orderId", orderId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends the same request as getOrderCommentInfo and parses the reply into OrderEvaluateData
     * through a plain JsonCallback.
     */
    public void getOrderEvaluate(Context context, String code, String type, JsonCallback<OrderEvaluateData> callback){
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/orderComment/info/v1")
                .addParam("code",code)
                .addParam("type",type)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Paged by page, with rows fixed at 10. getInvoiceRecord names its paging fields current and
     * size instead.
     */
    public void getElectronicInvoiceList(Context context, int page, JsonCallback<List<InvoiceData>> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/getElectronicList/v1")
                .addIntParam("page", page)
                .addIntParam("rows", 10)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Uses the same paging as getElectronicInvoiceList: page comes from the caller and rows is
     * fixed at 10.
     */
    public void getInvoiceTitleList(Context context, int page, JsonCallback<List<InvoiceRiseData>> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/getTitleList/v1")
                .addIntParam("page", page)
                .addIntParam("rows", 10)
                .tag(context)
                .build()
                .execute(callback);

    }

    /**
     * Posts to a page endpoint rather than a versioned API path, and act selects the operation. t
     * carries the current time in milliseconds as a string, so every request's parameters differ.
     */
    public void getWuliuLogs(Context context, String wlCompany, String wlNum, JsonCallback<WuliuLogs> callback) {
        new HttpClient()
                .post()
                .url("https://m.shop.example/webView/webApi.aspx")
                .addParam("act", "wuliuLog")
                .addParam("wlCompany", wlCompany)
                .addParam("wlNum", wlNum)
                .addParam("t", new Date().getTime() + "")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * body must already be a serialized JSON string, because it is posted as-is and no JSONObject
     * is built here.
     */
    public void addOrderComment(Context context, String body, JsonResponseCallback<String> jsonCallback){
        new HttpClient()
                .postJson()
                .url("https://m.shop.example/web/api/orderComment/add/v2")
                .content(body)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }
    //申请接口
    public void getInvoiceOrderList(Context context, String subId, int type, JsonCallback<InvoiceOrderInfoEntity> jsonCallback){
        // subId and the int type are sent as query parameters, and the reply is parsed into
        // InvoiceOrderInfoEntity.
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/invoiceManage/getUserCanInvoiceOrderList/v1")
                .addParam("subId", subId)
                .addIntParam("type", type)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    //修改地址获取页面数据
    public void getChangeOrderAddressInfo(String orderId, JsonResponseCallback<ChangeOrderAddressEntity> jsonCallback){
        // Like changeOrderAddress, this has no Context argument and is tagged with ActivityUtils.getTopActivity().
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/order/getChangeOrderAddressInfo/v1")
                .addParam("orderId", orderId)
                .tag(ActivityUtils.getTopActivity())
                .build()
                .execute(jsonCallback);
    }

    //获取配送详情信息
    public void getDeliveryDetail(Context context, String orderId, JsonCallback<DeliveryDetailData> jsonCallback) {
        // GET to the v2 logistics endpoint with orderId as the only query parameter.
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/order/logistics/v2")
                .addParam("orderId", orderId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    //处理动态
    public void processDynamics(Context context, String imei, int orderType, String latitude, String longitude, JsonResponseCallback<OrderDynamicsEntity> jsonCallback){
        // The four values are packed into one JSON object. orderType stays a number, while
        // latitude and longitude go out as the strings given.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", imei);
        jsonObject.put("orderType", orderType);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        // The object is serialized with toJSONString and posted as raw content, and the reply is
        // parsed into OrderDynamicsEntity.
        new HttpClient()
                .postJson()
                .url("https://m.shop.example/web/api/dynamics/process/v1")
                .content(jsonObject.toJSONString())
                .tag(context)
                .build()
                .execute(jsonCallback);

    }

    /**
     * Takes twelve title fields and sends each as its own POST parameter, whose name matches the
     * argument name. The ints go through addIntParam and isdefaut through addBooleanParam.
     */
    public void saveInvoiceTitle(Context context, int id, int kind, String name, String creditCode, String companyAddress, String companyBank,
                                 String companyBankName, String companyPhone, int customType, String receiveEmail, String phone, boolean isdefaut,
                                 JsonCallback<String> jsonCallback) {
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/invoiceManage/saveTitle/v2")
                .addIntParam("id", id)
                .addIntParam("kind", kind)
                .addParam("name", name)
                .addParam("creditCode", creditCode)
                .addParam("companyAddress", companyAddress)
                .addParam("companyBank", companyBank)
                .addParam("companyBankName", companyBankName)
                .addParam("companyPhone", companyPhone)
                .addIntParam("customType", customType)
                .addParam("receiveEmail", receiveEmail)
                .addParam("phone", phone)
                .addBooleanParam("isdefaut", isdefaut)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * POSTs the id of the title to make the default; the reply is a String.
     */
    public void setDefaultInvoice(Context context, String id, JsonCallback<String> jsonCallback) {
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/invoiceManage/setDefault/v1")
                .addParam("id", id)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    public void submitInvoiceApply(Context context, String subId, int type, String invoiceTypeTitle, String taxNumber, String mobile,
                                   String email, int invoiceType, int areaId, String companyAddress,
                                   String companyPhone, String bankAccount, String openingBank,
                                   int takeWay, int addressId,int piaoKind, JsonCallback<InvoiceApplyResultBean> jsonCallback){
        // Collects fifteen fields into one JSON object; the ints stay JSON numbers and the strings
        // are stored as given.
        JSONObject object = new JSONObject();
        object.put("subId", subId);
        object.put("type", type);
        object.put("invoiceType", invoiceType);
        // The invoiceTypeTitle argument goes out under the key title, while every other key
        // matches its argument's name.
        object.put("title", invoiceTypeTitle);
        object.put("taxNumber", taxNumber);
        object.put("mobile", mobile);
        object.put("email", email);
        object.put("areaId", areaId);
        object.put("companyAddress", companyAddress);
        object.put("companyPhone", companyPhone);
        object.put("bankAccount", bankAccount);
        object.put("openingBank", openingBank);
        object.put("takeWay", takeWay);
        object.put("addressId", addressId);
        object.put("piaoKind", piaoKind);
        // Serialized with toJSONString, posted to the v5 endpoint, and the reply is parsed into
        // InvoiceApplyResultBean.
        new HttpClient()
                .postJson()
                .url("https://m.shop.example/web/api/invoiceManage/submitInvoiceApply/v5")
                .content(object.toJSONString())
                .tag(context)
                .build()
                .execute(jsonCallback);
    }
}

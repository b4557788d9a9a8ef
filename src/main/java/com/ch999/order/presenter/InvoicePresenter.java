/*
 * Forwards invoice screen requests to two request objects and reports each outcome to one
 * InvoiceView. MallApi handles store and address lookups, and OrderInvoiceRequest handles invoice
 * titles, details, history, lists and applications. Each public method fires one asynchronous
 * request with an anonymous callback that calls view.showResult or view.showError, tagged with a
 * TYPE_ constant, so the view tells responses apart by that tag rather than by which method was
 * called. Some callbacks pass the parsed payload and others pass only the server message string.
 * The presenter keeps no state beyond the view and the two request objects.
 */
package com.ch999.order.presenter;

import android.content.Context;

import com.ch999.jiujibase.data.AddressBean;
import com.ch999.jiujibase.data.StoryInfoEntity;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.order.model.bean.InvoiceApplyResultBean;
import com.ch999.order.model.bean.InvoiceCompanyInfoData;
import com.ch999.order.model.bean.InvoiceData;
import com.ch999.order.model.bean.InvoiceDetailBean;
import com.ch999.order.model.bean.InvoiceHistory;
import com.ch999.order.model.bean.InvoiceRiseData;
import com.ch999.order.model.bean.InvoiceRiseDefaultData;
import com.ch999.order.model.bean.InvoiceTipEntity;
import com.ch999.order.model.request.OrderInvoiceRequest;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import invoice.InvoiceView;
import okhttp3.Call;

import org.jetbrains.annotations.Nullable;

public class InvoicePresenter {
    /**
     * Request object for the store and address endpoints. It is created once in the constructor
     * and shared by every call on this presenter.
     */
    private MallApi invoiceRequest;
    private InvoiceView view;
    private OrderInvoiceRequest orderRequest;
    /**
     * Tags passed as the first argument to showResult and showError. Values run from 0x00 to 0x0E
     * and each must stay distinct, because the view dispatches on them. TYPE_CODE_STRING,
     * TYPE_STRING_DATA, TYPE_TAX_TEXT and TYPE_INVOICE_TEXT carry the server message string, while
     * the other tags carry the parsed data object.
     */
    public static final int TYPE_APPLY_RESULT = 0x00;
    public static final int TYPE_RISE_LIST = 0x01;
    public static final int TYPE_INVOICE_TEXT = 0x02;
    public static final int TYPE_INVOICE_LIST = 0x03;
    public static final int TYPE_INVOICE_DETAIL = 0x04;
    public static final int TYPE_CODE_STRING = 0x05;
    public static final int TYPE_STRING_DATA = 0x06;
    public static final int TYPE_RISE_DATA = 0x07;
    public static final int TYPE_TAX_TEXT = 0x08;
    public static final int TYPE_COMPANY_INFO = 0x09;

    public static final int TYPE_STORY_INFO = 0x0A;

    public static final int TYPE_RISE_DEFAULT = 0x0B;

    public static final int TYPE_HISTORY = 0x0C;

    public static final int TYPE_ADDRESS = 0x0D;

    public static final int TYPE_TIP = 0x0E;

    /**
     * The view must be non-null, because every callback dereferences it when its response arrives.
     */
    public InvoicePresenter(InvoiceView view) {
        this.view = view;
        this.orderRequest = new OrderInvoiceRequest();
        this.invoiceRequest = new MallApi();
    }

    /**
     * POP门店信息
     */
    public void loadStoryInfo(Context context,String type) {
        // Only type varies between calls, and the three empty-string arguments are the same for
        // every request.
        invoiceRequest.getCityNearStores(context, type, "", "", "", new JsonCallback<StoryInfoEntity>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(TYPE_STORY_INFO, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                view.showResult(TYPE_STORY_INFO, data);
            }
        });
    }

    /**
     * 删除发票的配送方式
     */
    public void loadInvoiceContent(Context context, String type) {
        // Passes type to deleteInvoiceTitle. On success the view gets the server message, not the
        // parsed data, under TYPE_CODE_STRING.
        orderRequest.deleteInvoiceTitle(context, type, new JsonCallback<String>(context,new HttpCallback()) {
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                view.showError(TYPE_CODE_STRING, e.getMessage());
            }

            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object data, @Nullable String code, @Nullable String msg, int id) {
                view.showResult(TYPE_CODE_STRING, msg);
            }
        });
    }

    /**
     * 设置接收发票信息
     */
    public void loadInvoiceSetting(Context context, String method, String invoiceId) {
        // Both branches call showResult with TYPE_STRING_DATA. Success passes the server message
        // and failure passes the exception message, so the view receives a string either way and
        // cannot tell the two apart by tag alone.
        orderRequest.sendInvoiceEmail(context, method, invoiceId, new JsonCallback<String>(context,new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showResult(TYPE_STRING_DATA, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                view.showResult(TYPE_STRING_DATA, msg);
            }
        });
    }

    /**
     * 加载发票抬头
     */
    public void loadRiseData(Context context, int invoiceId) {
        // Looks up one title by its numeric id and hands the parsed InvoiceRiseData object to the
        // view under TYPE_RISE_DATA.
        orderRequest.findInvoiceTitleById(context, invoiceId, new JsonCallback<InvoiceRiseData>(context,new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(TYPE_RISE_DATA, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                view.showResult(TYPE_RISE_DATA, data);
            }
        });
    }

    /**
     * 发票提示words
     */
    public void loadInvoiceTips(Context context){
        // JsonResponseCallback gives onSucc the list already typed, so no cast is needed before
        // passing it to the view.
        orderRequest.queryInvoiceTips(context,new JsonResponseCallback<List<InvoiceTipEntity>>(context) {
            @Override
            public void onSucc(List<InvoiceTipEntity> invoiceTipsResultBean, @Nullable String code, @Nullable String msg, int id) {
                view.showResult(TYPE_TIP, invoiceTipsResultBean);
            }

            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception ex, int id) {
                view.showError(TYPE_TIP, ex.getMessage());
            }
        });
    }

    /**
     * 查询下游企业是否存在申请过发票的抬头
     */
    public void loadCompanyInfo(Context context, String name) {
        // Queries by company name, and the matching InvoiceCompanyInfoData list reaches the view
        // under TYPE_COMPANY_INFO.
        orderRequest.queryInvoiceCompanyInfo(context, name, new JsonCallback<List<InvoiceCompanyInfoData>>(context, new HttpCallback()) {
            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object data, @Nullable String code, @Nullable String msg, int id) {
                view.showResult(TYPE_COMPANY_INFO, data);
            }

            // Nothing is sent to the view here, so the view sees TYPE_COMPANY_INFO only when the
            // query succeeds.
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {

            }
        });
    }

    /**
     * 获取用户默认发票类型，例如
     * 个人普通发票、抬头发票
     */
    public void loadRiseDefault(Context context){
        // Needs only the context, and the result arrives as InvoiceRiseDefaultData under
        // TYPE_RISE_DEFAULT.
        orderRequest.getDefaultInvoice(context, new JsonCallback<InvoiceRiseDefaultData>(context,new HttpCallback()) {
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                view.showError(TYPE_RISE_DEFAULT, e.getMessage());
            }

            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object data, @Nullable String code, @Nullable String msg, int id) {
                view.showResult(TYPE_RISE_DEFAULT, data);
            }
        });
    }

    /**
     * 加载此次发票申请
     */
    public void loadInvoiceDetail(Context context, String id) {
        orderRequest.getInvoiceDetail(context, id, new JsonCallback<InvoiceDetailBean>(context,new HttpCallback()) {
            // Cached detail is forwarded under the same tag as the network result, so showResult
            // for TYPE_INVOICE_DETAIL may run twice for one call and must cope with being
            // refreshed.
            @Override
            public void onCache(Object data, int id) {
                // Keeps the base class's cache handling ahead of the view update.
                super.onCache(data, id);
                view.showResult(TYPE_INVOICE_DETAIL, data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(TYPE_INVOICE_DETAIL, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                view.showResult(TYPE_INVOICE_DETAIL, data);
            }
        });
    }

    /**
     * 加载此次发票申请
     */
    public void loadInvoiceHistory(Context context, int id) {
        // Inside the callbacks, the int id parameter shadows this method's id argument, so any use
        // of id there means the callback's request id, not the record id.
        orderRequest.getInvoiceRecord(context, id, new JsonCallback<InvoiceHistory>(context,new HttpCallback()) {
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                view.showError(TYPE_HISTORY, e.getMessage());
            }

            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object data, @Nullable String code, @Nullable String msg, int id) {
                view.showResult(TYPE_HISTORY, data);
            }

        });
    }

    /**
     * 获取电子发票列表
     */
    public void loadInvoiceList(Context context, int orderId) {
        // orderId selects the order whose electronic invoices are listed, and the list reaches the
        // view as an Object under TYPE_INVOICE_LIST.
        orderRequest.getElectronicInvoiceList(context, orderId, new JsonCallback<List<InvoiceData>>(context,new HttpCallback()) {
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                view.showError(TYPE_INVOICE_LIST, e.getMessage());
            }

            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object data, @Nullable String code, @Nullable String msg, int id) {
                view.showResult(TYPE_INVOICE_LIST, data);
            }
        });
    }

    /**
     * 获取地址列表
     */
    public void loadAddressList(Context context){
        // The address list comes from MallApi rather than OrderInvoiceRequest, and both outcomes
        // use TYPE_ADDRESS.
        invoiceRequest.getAddressList(context, new JsonCallback<List<AddressBean>>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(TYPE_ADDRESS, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                view.showResult(TYPE_ADDRESS,data);
            }
        });

    }

    /**
     * 获取发票抬头列表
     */
    public void loadRiseList(Context context, int id) {
        // The method's id goes to getInvoiceTitleList, while the callback parameters named id are
        // separate request ids.
        orderRequest.getInvoiceTitleList(context, id, new JsonCallback<List<InvoiceRiseData>>(context,new HttpCallback()) {
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                view.showError(TYPE_RISE_LIST, e.getMessage());
            }

            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object data, @Nullable String code, @Nullable String msg, int id) {
                view.showResult(TYPE_RISE_LIST, data);
            }
        });
    }
    /**
     * 保存新的现金发票信息
     */
    public void saveInvoiceInfo(Context context, int id, int invoiceType, String name, String taxNo,
                                String openBank, String account, String openAddress, String openPhone,
                                int invoiceAddressId, String email, String source,boolean saveInfo) {
        // Arguments reach saveInvoiceTitle by position in the same order as this method's
        // parameters. Reordering either signature would still compile but would swap same-typed
        // strings such as name, taxNo and openBank. On success only the server message is
        // reported, under TYPE_TAX_TEXT.
        orderRequest.saveInvoiceTitle(context, id, invoiceType, name, taxNo, openBank, account, openAddress, openPhone, invoiceAddressId, email, source,saveInfo,new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(TYPE_TAX_TEXT, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                view.showResult(TYPE_TAX_TEXT, msg);
            }
        });
    }

    /**
     * 切换发票抬头
     */
    public void loadInvoiceAddress(Context context, String id) {
        // Passes the string id to setDefaultInvoice and reports the server message under
        // TYPE_INVOICE_TEXT.
        orderRequest.setDefaultInvoice(context, id, new JsonCallback<String>(context,new HttpCallback()) {
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                view.showError(TYPE_INVOICE_TEXT, e.getMessage());
            }

            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object data, @Nullable String code, @Nullable String msg, int id) {
                view.showResult(TYPE_INVOICE_TEXT, msg);
            }
        });
    }

    /**
     * 提交发票申请
     *
     * @param orderNo        订单编号
     * @param messageId      消息id
     * @param invoiceTitle   发票抬头备注
     * @param dutyParagraph  公司税号
     * @param openingBank    开户银行
     * @param bankAccount    银行账号
     * @param invoiceAddress 发票邮寄地址id
     * @param openPhone      电话
     * @param userName       收件人
     * @param addressDetail  发票地址明细
     * @param invoiceContent 开票内容
     * @param saveInfo       是否需要保存本次开票信息
     * @param id             发票抬头id
     */
    public void applyInvoice(Context context, String orderNo, int messageId, String invoiceTitle,
                             String dutyParagraph, String openingBank, String bankAccount, int invoiceAddress, int saveInfo,
                             String openPhone, String userName, String addressDetail, String invoiceContent, int invoicesType, int orderType, int id) {
        // Arguments follow the signature order, in which saveInfo is an int that comes right after
        // invoiceAddress. With so many adjacent String parameters, any shift in order would
        // compile but send the wrong fields.
        orderRequest.submitInvoiceApply(context, orderNo, messageId, invoiceTitle, dutyParagraph, openingBank, bankAccount, invoiceAddress, saveInfo, openPhone,
                userName, addressDetail, invoiceContent, invoicesType, orderType, id,new JsonCallback<InvoiceApplyResultBean>(context,new HttpCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showError(TYPE_APPLY_RESULT, e.getMessage());
                    }

                    @Override
                    public void onSucc(Object data, String code, String msg, int id) {
                        // The cast relies on the callback being typed with InvoiceApplyResultBean.
                        // setMyMsgInfo puts the server message into the bean, so the view gets
                        // both payload and message in one object under TYPE_APPLY_RESULT.
                        InvoiceApplyResultBean bean = (InvoiceApplyResultBean) data;
                        bean.setMyMsgInfo(msg);
                        view.showResult(TYPE_APPLY_RESULT, bean);
                    }
                });
    }

}

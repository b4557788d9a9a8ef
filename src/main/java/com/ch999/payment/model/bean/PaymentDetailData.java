/*
 * Holds the payment-method reply read through Gson: order totals and state, the coin and balance
 * amounts, the payment methods with their option items, and optional tips and dialog data. Every
 * class in the tree implements Serializable, so the whole object can go through Java
 * serialization. Each accessor reads or writes one field without checks.
 */
package com.ch999.payment.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Absent keys leave objects and lists null and primitives at false or 0, so callers must check
 * nested values before use.
 */
public class PaymentDetailData implements Serializable {

    /**
     * SerializedName here repeats each field name, so the JSON keys equal the field names; tips
     * and dialog lack it and are matched by their field names as well.
     */
    @SerializedName("payState")
    private int payState;

    @SerializedName("balance")
    private CoinBean balance;

    @SerializedName("subToken")
    private String subToken;

    @SerializedName("coin")
    private CoinBean coin;

    /**
     * The getter is isException and the setter is setException, while the JSON key stays
     * isException.
     */
    @SerializedName("isException")
    private boolean isException;

    @SerializedName("payment")
    private List<PaymentBean> payment;

    /**
     * Both totals are strings copied from the reply; no arithmetic or comparison is done on them
     * here.
     */
    @SerializedName("originTotalPrice")
    private String originTotalPrice;

    @SerializedName("totalPrice")
    private String totalPrice;

    /**
     * This top-level flag is separate from each PaymentBean's interestFreeFlag and each ItemBean's
     * isFreeRate, and nothing in this class ties them together.
     */
    @SerializedName("interestFree")
    private boolean interestFree;

    private TipsBean tips;

    private Dialog dialog;

    public CoinBean getBalance() {
        return balance;
    }

    public CoinBean getCoin() {
        return coin;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public String getOriginTotalPrice() {
        return originTotalPrice;
    }

    public int getPayState() {
        return payState;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<PaymentBean> getPayment() {
        return payment;
    }

    public String getSubToken() {
        return subToken;
    }

    public TipsBean getTips() {
        return tips;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public boolean isException() {
        return isException;
    }

    public boolean isInterestFree() {
        return interestFree;
    }

    public void setBalance(CoinBean balance) {
        this.balance = balance;
    }

    public void setCoin(CoinBean coin) {
        this.coin = coin;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setException(boolean exception) {
        isException = exception;
    }

    public void setInterestFree(boolean interestFree) {
        this.interestFree = interestFree;
    }

    public void setOriginTotalPrice(String originTotalPrice) {
        this.originTotalPrice = originTotalPrice;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setPayment(List<PaymentBean> payment) {
        this.payment = payment;
    }

    public void setSubToken(String subToken) {
        this.subToken = subToken;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Shared shape for both coin and balance: the total and used amounts as strings, plus a show
     * flag.
     */
    public static class CoinBean implements Serializable {
        private String total;
        private String used;
        private boolean show;

        public String getTotal() {
            return total;
        }

        public String getUsed() {
            return used;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUsed(String used) {
            this.used = used;
        }
    }

    /**
     * One payment method. Without SerializedName, Gson matches keys to these field names, so the
     * JSON must use getPayUrlFlag, interestFreeFlag and paySwitchNew exactly as written.
     */
    public static class PaymentBean implements Serializable {
        private String icon;
        private int id;
        private String name;
        private String payUrl;
        private boolean selected;
        private OptionBean option;
        private boolean interestFreeFlag;
        private boolean getPayUrlFlag;
        private boolean support;
        private boolean paySwitchNew;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public OptionBean getOption() {
            return option;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public boolean isGetPayUrlFlag() {
            return getPayUrlFlag;
        }

        public boolean isInterestFreeFlag() {
            return interestFreeFlag;
        }

        public boolean isPaySwitchNew() {
            return paySwitchNew;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isSupport() {
            return support;
        }

        public void setGetPayUrlFlag(boolean getPayUrlFlag) {
            this.getPayUrlFlag = getPayUrlFlag;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInterestFreeFlag(boolean interestFreeFlag) {
            this.interestFreeFlag = interestFreeFlag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOption(OptionBean option) {
            this.option = option;
        }

        public void setPaySwitchNew(boolean paySwitchNew) {
            this.paySwitchNew = paySwitchNew;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }

        /**
         * Option block of a payment method: two tip texts, a title, the list of choices, and
         * selectPosation, an int that stays 0 when its key is absent.
         */
        public static class OptionBean implements Serializable {
            private String tips;
            private String tips2;
            private String title;
            private List<ItemBean> item;
            private int selectPosation;

            public List<ItemBean> getItem() {
                return item;
            }

            public int getSelectPosation() {
                return selectPosation;
            }

            public String getTips() {
                return tips;
            }

            public String getTips2() {
                return tips2;
            }

            public String getTitle() {
                return title;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            public void setSelectPosation(int selectPosation) {
                this.selectPosation = selectPosation;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setTips2(String tips2) {
                this.tips2 = tips2;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One choice within an option. The field is isFreeRate, so its JSON key is isFreeRate,
             * even though the accessors are named isFreeRate and setFreeRate.
             */
            public static class ItemBean implements Serializable {
                private int id;
                private String title;
                private String tips;
                private boolean isFreeRate;
                private String description;
                private boolean selected;

                public String getDescription() {
                    return description;
                }

                public int getId() {
                    return id;
                }

                public String getTips() {
                    return tips;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isFreeRate() {
                    return isFreeRate;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setFreeRate(boolean freeRate) {
                    isFreeRate = freeRate;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }

    /**
     * needDisplay starts false; because Gson builds this object through the default constructor,
     * an absent key keeps it false. totalSecond is kept as a string, not a number.
     */
    public static class TipsBean implements Serializable {
        private boolean needDisplay = false;

        private String text;
        private String totalSecond;
        private String goodOrderLink;

        public String getGoodOrderLink() {
            return goodOrderLink;
        }

        public String getText() {
            return text;
        }

        public String getTotalSecond() {
            return totalSecond;
        }

        public boolean isNeedDisplay() {
            return needDisplay;
        }

        public void setGoodOrderLink(String goodOrderLink) {
            this.goodOrderLink = goodOrderLink;
        }

        public void setNeedDisplay(boolean needDisplay) {
            this.needDisplay = needDisplay;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTotalSecond(String totalSecond) {
            this.totalSecond = totalSecond;
        }
    }

    /**
     * text and link have package access, so code in this package can read and write them without
     * the accessors.
     */
    public static class Dialog implements Serializable {
        String text;
        String link;

        public String getLink() {
            return link;
        }

        public String getText() {
            return text;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}

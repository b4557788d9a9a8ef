package com.ch999.cart.model;

import java.util.List;

public class OrderProductBean {
    private int id;
    private boolean isGroup;
    private boolean totalPriceUse;
    private boolean hasOldMachine;
    private String totalPrice;
    private String originalTotalPrice;
    private String economize;
    private String depositReservationPrice;
    private GroupTypeBean groupType;
    private List<ProductBean> product;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public boolean isTotalPriceUse() {
        return totalPriceUse;
    }

    public void setTotalPriceUse(boolean totalPriceUse) {
        this.totalPriceUse = totalPriceUse;
    }

    public boolean isHasOldMachine() {
        return hasOldMachine;
    }

    public void setHasOldMachine(boolean hasOldMachine) {
        this.hasOldMachine = hasOldMachine;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOriginalTotalPrice() {
        return originalTotalPrice;
    }

    public void setOriginalTotalPrice(String originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
    }

    public String getEconomize() {
        return economize;
    }

    public void setEconomize(String economize) {
        this.economize = economize;
    }

    public String getDepositReservationPrice() {
        return depositReservationPrice;
    }

    public void setDepositReservationPrice(String depositReservationPrice) {
        this.depositReservationPrice = depositReservationPrice;
    }

    public GroupTypeBean getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupTypeBean groupType) {
        this.groupType = groupType;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public static class GroupTypeBean {
        private String title;
        private String description;
        private long rushResidueSeconds;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getRushResidueSeconds() {
            return rushResidueSeconds;
        }

        public void setRushResidueSeconds(long rushResidueSeconds) {
            this.rushResidueSeconds = rushResidueSeconds;
        }
    }

    public static class ProductBean {
        private int ppid;
        private int basketId;
        private String name;
        private String imagePath;
        private String price;
        private String originalPrice;
        private String originalPriceText;
        private String saleText;
        private String sourceType;
        private int count;
        private boolean mobile;
        private boolean isOldMachine;
        private List<GiftBean> gift;
        private List<PackingBean> packing;
        private List<CartProductSpecData.PririlixServiceBean> service;
        private ServiceSelectedBean serviceSelected;
        private SaveMoneyTagBean saveMoneyTag;
        private SevenDaysReturnBean sevenDaysReturn;
        private SourceTypeTagBean sourceTypeTag;

        public int getPpid() {
            return ppid;
        }

        public void setPpid(int ppid) {
            this.ppid = ppid;
        }

        public int getBasketId() {
            return basketId;
        }

        public void setBasketId(int basketId) {
            this.basketId = basketId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOriginalPriceText() {
            return originalPriceText;
        }

        public void setOriginalPriceText(String originalPriceText) {
            this.originalPriceText = originalPriceText;
        }

        public String getSaleText() {
            return saleText;
        }

        public void setSaleText(String saleText) {
            this.saleText = saleText;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isMobile() {
            return mobile;
        }

        public void setMobile(boolean mobile) {
            this.mobile = mobile;
        }

        public boolean isIsOldMachine() {
            return isOldMachine;
        }

        public void setIsOldMachine(boolean isOldMachine) {
            this.isOldMachine = isOldMachine;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }

        public List<PackingBean> getPacking() {
            return packing;
        }

        public void setPacking(List<PackingBean> packing) {
            this.packing = packing;
        }

        public List<CartProductSpecData.PririlixServiceBean> getService() {
            return service;
        }

        public void setService(List<CartProductSpecData.PririlixServiceBean> service) {
            this.service = service;
        }

        public ServiceSelectedBean getServiceSelected() {
            return serviceSelected;
        }

        public void setServiceSelected(ServiceSelectedBean serviceSelected) {
            this.serviceSelected = serviceSelected;
        }

        public SaveMoneyTagBean getSaveMoneyTag() {
            return saveMoneyTag;
        }

        public void setSaveMoneyTag(SaveMoneyTagBean saveMoneyTag) {
            this.saveMoneyTag = saveMoneyTag;
        }

        public SevenDaysReturnBean getSevenDaysReturn() {
            return sevenDaysReturn;
        }

        public void setSevenDaysReturn(SevenDaysReturnBean sevenDaysReturn) {
            this.sevenDaysReturn = sevenDaysReturn;
        }

        public SourceTypeTagBean getSourceTypeTag() {
            return sourceTypeTag;
        }

        public void setSourceTypeTag(SourceTypeTagBean sourceTypeTag) {
            this.sourceTypeTag = sourceTypeTag;
        }

        public static class GiftBean {
            private String name;
            private int count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public static class PackingBean {
            private String name;
            private String price;
            private boolean isBought;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public boolean isIsBought() {
                return isBought;
            }

            public void setIsBought(boolean isBought) {
                this.isBought = isBought;
            }
        }

        public static class SaveMoneyTagBean {
            private String prefix;
            private String text;

            public String getPrefix() {
                return prefix;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class ServiceSelectedBean {
            private String accessoryTag;
            private String serviceRecommend;
            private boolean selectService;

            public String getAccessoryTag() {
                return accessoryTag;
            }

            public void setAccessoryTag(String accessoryTag) {
                this.accessoryTag = accessoryTag;
            }

            public String getServiceRecommend() {
                return serviceRecommend;
            }

            public void setServiceRecommend(String serviceRecommend) {
                this.serviceRecommend = serviceRecommend;
            }

            public boolean isSelectService() {
                return selectService;
            }

            public void setSelectService(boolean selectService) {
                this.selectService = selectService;
            }
        }

        public static class SevenDaysReturnBean {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class SourceTypeTagBean {
            private String text;
            private String textColor;
            private String bgStartColor;
            private String bgEndColor;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public String getBgStartColor() {
                return bgStartColor;
            }

            public void setBgStartColor(String bgStartColor) {
                this.bgStartColor = bgStartColor;
            }

            public String getBgEndColor() {
                return bgEndColor;
            }

            public void setBgEndColor(String bgEndColor) {
                this.bgEndColor = bgEndColor;
            }
        }
    }
}

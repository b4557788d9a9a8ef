package com.ch999.cart.model;

import android.graphics.Color;

import com.gardevex.mylib.Tools.StringUtils;

import java.util.List;

public class CartListData {
    private List<CartBean> cart;

    public List<CartBean> getCart() {
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public static class CarPostBean {
        private int basketId;

        public int getBasketId() {
            return basketId;
        }

        public void setBasketId(int basketId) {
            this.basketId = basketId;
        }
    }

    public static class CartBean {
        private boolean isGroup;
        private GroupTypeBean groupType;
        private List<ProductBean> product;

        public boolean isIsGroup() {
            return isGroup;
        }

        public void setIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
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
            private String cartGroupType;
            private String title;
            private String description;

            public String getCartGroupType() {
                return cartGroupType;
            }

            public void setCartGroupType(String cartGroupType) {
                this.cartGroupType = cartGroupType;
            }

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
        }

        public static class ProductBean {
            private int ppid;
            private int basketId;
            private String name;
            private String imagePath;
            private String price;
            private int count;
            private int sourceType;
            private SpecChooseBean specChoose;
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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public SpecChooseBean getSpecChoose() {
                return specChoose;
            }

            public void setSpecChoose(SpecChooseBean specChoose) {
                this.specChoose = specChoose;
            }

            public SourceTypeTagBean getSourceTypeTag() {
                return sourceTypeTag;
            }

            public void setSourceTypeTag(SourceTypeTagBean sourceTypeTag) {
                this.sourceTypeTag = sourceTypeTag;
            }

            public static class SpecChooseBean {
                private String specText;

                public String getSpecText() {
                    return specText;
                }

                public void setSpecText(String specText) {
                    this.specText = specText;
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

                /**
                 * The tag's colours as {start, end, text}, parsed from the colour texts; null when
                 * a background colour is missing or unreadable.
                 */
                public int[] sourceTypeBg() {
                    try {
                        int text = StringUtils.isEmpty(textColor) ? Color.WHITE : Color.parseColor(textColor);
                        return new int[]{Color.parseColor(bgStartColor), Color.parseColor(bgEndColor), text};
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
    }
}

/*
 * A plain data tree with no behavior: one root object holds nested bean objects for the account,
 * level, points, upgrade reminders, property rows, menus, header ads and an order card. Every
 * class, nested ones included, implements Serializable, and all nested classes are static nested
 * classes, so the whole tree can go through Java serialization without an outer instance. Fields
 * are mutable and are filled by whoever builds the object, with nothing validated. Non-null fields
 * start as empty strings, zero, false or empty lists, and nullable fields start as null and need
 * checks by readers.
 */
package com.ch999.user.model

import com.ch999.jiujibase.data.HintTag
import java.io.Serializable

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's shape; adding, removing or retyping a field makes previously serialized copies fail to
 * load.
 */
class NewUserCenterData : Serializable {
    var stay = 0

    /**
     * Starts as an empty UserBean rather than null, so readers reach its fields without a null
     * check, though the beans nested inside it are still nullable.
     */
    var userInfo = UserBean()

    // 会员升级提醒
    var memberUpgradeRemind: MemberUpgradeRemindBean? = null
    /**
     * Same type as memberUpgradeRemind, but a separate field; either may be null on its own.
     */
    var memberUpgradeRemindV1: MemberUpgradeRemindBean? = null

    // 用户余额、消费、等级成长值
    var property: List<PropertyBean> = arrayListOf()

    /**
     * 消息，代发货，待使用，待评价，维修退货等模块
     */
    var orderMenu: OrderMenuBean? = null

    class UserBean : Serializable {
        var userId = 0
        var username //用户名
                : String? = null
        var nickName //昵称
                : String? = null
        var avatar //头像地址
                : String? = null
        var link: String? = null //昵称跳转连接
        var familyIcon: String?=null //vip等用户权益图标
        var wechat: WechatBean? = null // 微信绑定
        var level: LevelBean? = null // 等级
        var medalCount = 0//勋章数
        /**
         * Stored apart from medalCount and not derived from it, so a count above zero can still
         * come with false here.
         */
        var showMedal: Boolean = false//是否显示勋章
        var medalText: String = ""//勋章文案
        var medalLink: String = ""//佩戴勋章连接
        var integral: IntegralBean? = null //积分
        class WechatBean : Serializable {
            var text //微信名称
                    : String? = null
            var icon //微信头像
                    : String? = null
            /**
             * Defaults to false, so a WechatBean whose value was never set reads as unbound.
             */
            var isBind //是否绑定
                    = false
            var link //绑定和解绑连接
                    : String? = null
        }

        /**
         * No progress is computed here; a reader dividing growthValue by nextLevelGrowthValue, say
         * 300 by 1000 for 0.3, has to handle the default 0 in the divisor.
         */
        class LevelBean : Serializable {
            var name //等级名称
                    : String? = null
            var leverClass = 0//等级分类
            var link = ""//跳转链接
            var iconV2: String? = null//V2版本等级图标
            var icon //等级图标
                    : String? = null
            var levelIcon //等级右下角图标
                    : String? = null
            var starCount = 0//星星数量
            var growthValue = 0//当前成长值
            var growthText //成长值文案
                    : String? = null
            var nextLevelGrowthValue = 0//升级需要增长的成长值
            var url: String = "" //跳转地址
        }

        /**
         * The text fields are separate display strings and are not derived from total or receive.
         */
        class IntegralBean : Serializable {
            var total = 0//积分数量
            var totalText //积分文案
                    : String? = null
            var img //图标
                    : String? = null
            var receive = 0//积分待领取
            var receiveText //积分待领取文案
                    : String? = null
            var link //积分跳转链接
                    : String? = null
        }
    }

    class MemberUpgradeRemindBean : Serializable {
        var id //id
                = 0
        var name //标题
                : String? = null
        var code //code
                = 0
        var backgroundImg //背景图
                : String? = null
        var buttonName //按钮名称
                : String? = null
        var url //按钮连接
                : String? = null
        var centerText //中间文案
                : String? = null
        var doubleDiamondStarIcon //图标
                : String? = null
        var doubleDiamondStarText //图标文案
                : String? = null
        var copyWriting //说明文案
                : String? = null
        var interestsOneImg //权益1图标
                : String? = null
        var interestsOneDesc //权益1文案
                : String? = null
        var interestsTwoImg //权益2图标
                : String? = null
        var interestsTwoDesc //权益2文案
                : String? = null
        var interestsThreeImg //权益3图标
                : String? = null
        var interestsThreeDesc //权益3文案
                : String? = null
    }


    /**
     * 头部广告
     */
    var headAd: HeadAdvertisingBean? = null

    /**
     * 左一模块
     */
    var indexOrderInfo: IndexOrderInfoBean? = null
    /**
     * Same element type as indexOrderInfo; the single field and the list are set independently and
     * either can be null.
     */
    var indexOrderInfoList: List<IndexOrderInfoBean>? = null

    /**
     * OtherMenuBean is shared by utilMenu, brandMenu, otherOrderMenu and adMenu, which differ only
     * by the field holding them and by their name and type values.
     */
    var utilMenu: OtherMenuBean? = null //便捷功能

    var brandMenu: OtherMenuBean? = null //品牌专区

    var otherOrderMenu: OtherMenuBean? = null //其他订单

    var adMenu: OtherMenuBean? = null //广告

    /**背景图*/
    var backgroundImg: String? = null
    var headBgImgBig: String? = null// 顶部大背景图
    var headBgImgSmall: String? = null// 顶部小背景图
    var recommendImg: String = ""


    /**
     * number is a display string, not a number, so text such as a dash can stand where no value
     * exists.
     */
    class PropertyBean : Serializable {
        var title: String = ""
        var number // 名称对应数值，如: 余额：>100.00或我的积分：-
                : String? = null
        var link // 如: 余额->钱包, 我的积分->积分商城等
                : String? = null
        var myPointOverVO: PointOverBean? = null //积分到期信息
    }

    /**
     * 头部广告
     */
    class HeadAdvertisingBean : Serializable {

        var backgroundImg //背景图片
                : String? = null

        /**
         * 标题
         */
        var title: String? = null

        /**
         * 图标
         */
        var icon: String? = null

        /**
         * 标题背景图
         */
        var iconBackgroundImg: String? = null

        /**
         * 跳转链接
         */
        var vipClubLink: String ="" //跳转地址

        var vipClubTip : String? = null//点击查看vip权益

        var display = false //是否展示

        var canShowBtn = false //是否展示按钮

        var haveYearCardConf = false

        /**
         * Null until set, while yearCardList below starts as an empty list, so only adItems needs
         * a null check.
         */
        var adItems: List<ItemsBean>? = null

        var yearCardList :List<YearCardListBean> = arrayListOf()

        /**
         * Distinct from OtherMenuBean.ItemsBean despite the same simple name; code outside the
         * outer class must qualify which one it means.
         */
        class ItemsBean:Serializable {

            var image //轮播广告图
                    : String? = null

            var link //广告链接
                    : String? = null

            var desImg: String? = null
            var desAttribute :DesAttributeBean? = null
            var titleAttribute : TitleAttributeBean? = null


            class DesAttributeBean :Serializable{
                var color : String ? = null
                var content : String ? = null
            }

            class TitleAttributeBean :Serializable{
                var color : String ? = null
                var content : String ? = null
            }
        }

        class YearCardListBean:Serializable{
            var name  : String = ""
            var backgroundImg : String = ""
            var icon : String = ""
            var link : String = ""
            var desc : String = ""
        }

    }

    class IndexOrderInfoBean : Serializable {
        var display = false //是否展示

        var productImg: String = ""
        var title: String =""
        var desc: String = ""
        var btnText: String = ""
        var link: String = ""
        var orderId: String = ""
        /**
         * countdownTime and now are plain strings that this class never parses, so any remaining
         * time is worked out by the reader from the two.
         */
        var needCountdown: Boolean = false
        var countdownTime: String = ""
        var now: String = ""
    }

    class OtherMenuBean : Serializable {
        val display = false
        /**
         * 配置
         */
        var name: String? = null// 如便捷功能,品牌专区,其他订单,广告模块

        var type = 0

        var moreLink: String ?= null


        /**
         * 列表数据
         */
        var items: MutableList<ItemsBean> = arrayListOf()


        class ItemsBean : Serializable {

            var title: String = ""
            var count: String? = null// 显示到图标右上角(如未读消息等)

            var description: String? = null// 图标下方描述

            var imagePath: String? = null

            var link: String = ""

            // Java serialization of an item whose hintTag is non-null succeeds only if HintTag is
            // Serializable as well.
            val hintTag: HintTag? = null

            // An Int kept beside the string count; nothing here links the two values.
            var badge = 0

        }


    }

    /**
     * isExpand starts true, so a menu built without that value counts as expanded, while
     * isHasInterval starts false and advertisement stays null until set.
     */
    class OrderMenuBean : Serializable {
        var item: List<ItemBean> = arrayListOf()
        var title: String = ""
        var moreText: String = ""
        var moreLink: String = ""
        var type = 0
        var fontColor: String ?= null

        var subjectPic: String = "" //广告图片
        var subjectMorePic: String = "" // 发布按钮图片

        //是否展开
        var isExpand = true

        //广告
        var advertisement: List<Advertisement>? = null

        var isHasInterval = false //订单模块下是否添加 分隔符


        class Advertisement : Serializable {
            var link: String? = null
            var imagePath: String? = null
        }

        class ItemBean : Serializable {
            var title: String = ""
            var count: String? = null// 显示到图标右上角(如未读消息等)

            var description: String? = null
            var imagePath //图标路径
                    : String? = null
            var link //跳转链接
                    : String = ""

            val hintTag: HintTag? = null

            var badge = 0//徽章数量

            var badgeColor: BadgeColorBean? = null //徽章颜色
            /**
             * Each of the three color strings may be null independently of the others.
             */
            class BadgeColorBean : Serializable {
                var background: String? = null
                var border: String? = null
                var text: String? = null
            }
        }
    }
}

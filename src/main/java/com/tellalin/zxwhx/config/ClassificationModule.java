/*
 * Gathers shared constants and no logic. It holds string IDs for the portal modules and int codes
 * for each module's member, notice, advertisement, add, roof and single slots. It also holds int
 * states for use, identity review and content review, and the texts for an account being logged
 * out. Because nothing is computed here, editing a value changes what any comparison against it
 * matches.
 */
package com.tellalin.zxwhx.config;

public class ClassificationModule {

    /**
     * 云门户
     */
    public static final String MODULE_PRICE = "1";//报价
    /**
     * Module IDs are strings, not ints, and are not declared in numeric order: 同城 is "5" although
     * it is listed after "8", so find a value by its constant name, not by its position.
     */
    public static final String MODULE_SUPPLY = "2";//供货
    public static final String MODULE_CARD = "3";//名片
    public static final String MODULE_DEMADN = "4";//求购
    public static final String MODULE_SUP_DEM = "6";//供需
    public static final String MODULE_INDEX = "7";//首页
    public static final String MODULE_HELLO = "8";//hello求购
    public static final String MODULE_CIRCLE = "5";//同城
    public static final String MODULE_EQUIPMENT_SUPPLY = "9";//设备供货
    public static final String MODULE_EQUIPMENT_DEMADN = "10";//设备求购
    public static final String MODULE_EQUIPMENT_SUP_DEM = "11";//设备供需
    public static final String MODULE_manufactor = "13";//厂家
    public static final String MODULE_AUXILIARY_SUPPLY = "14";//辅材供应
    public static final String MODULE_AUXILIARY_DEMADN = "15";//辅材需求
    public static final String MODULE_AUXILIARY_SUP_DEM = "16";//辅材供需
    public static final String MODULE_video = "17";//视频

    /**
     * 公共配置信息
     */
    public static final int NO = 0;
    /**
     * These action values run from 0 to 4 and stay below 111, the smallest slot code below, so a
     * single int can hold either kind without ambiguity.
     */
    public static final int CALL = 1;
    public static final int TURN_2_CARD = 2;
    public static final int OUT_LINK = 3;
    public static final int BUSINESS_DETAILS = 4;

    /**
     * 选厂配置信息
     */
    public static final int OFFER_MEMBER = 111;
    /**
     * Slot codes put a module prefix before a two-digit suffix: 211 is 供货 ("2") plus 11, and 911
     * to 917 belong to 设备供货 ("9"). In most groups 11 is the member, 12 the notice, 14 the
     * advertisement, 16 add and 17 roof.
     */
    public static final int OFFER_MEMBER_NOTICE= 112;
    public static final int OFFER_MEMBER_ADVERTISEMENT= 114;
    public static final int OFFER_MEMBER_ADD= 116;
    public static final int OFFER_MEMBER_SINGLE= 128;

    /**
     * 供货 SUPPLY
     */
    public static final int SUPPLY_MEMBER = 211;
    public static final int SUPPLY_MEMBER_NOTICE= 212;
    public static final int SUPPLY_MEMBER_ADVERTISEMENT= 214;
    public static final int SUPPLY_MEMBER_ADD= 216;
    public static final int SUPPLY_MEMBER_ROOF= 217;

    /**
     * 供需  SUPPLY-DEMADN
     */
    public static final int SUPPLY_DEMAND_MEMBER = 611;
    public static final int SUPPLY_DEMAND_MEMBER_NOTICE= 612;
    public static final int SUPPLY_DEMAND_MEMBER_ADVERTISEMENT= 614;
    public static final int SUPPLY_DEMAND_MEMBER_ADD= 616;
    public static final int SUPPLY_DEMAND_MEMBER_ROOF= 617;

    /**
     * 名片
     */
    public static final int BUSINESS_CARD_MEMBER = 321;
    /**
     * This group leaves that pattern: the member code is 321, not 311, and single is 328, so its
     * values cannot be derived by adding the usual suffixes to 300.
     */
    public static final int BUSINESS_CARD_MEMBER_NOTICE= 312;
    public static final int BUSINESS_CARD_MEMBER_ADVERTISEMENT= 314;
    public static final int BUSINESS_CARD_MEMBER_SINGLE= 328;

    /**
     * 求购
     */
    public static final int DEMAND_MEMBER = 411;
    public static final int DEMAND_MEMBER_NOTICE= 412;
    public static final int DEMAND_MEMBER_ADVERTISEMENT= 414;
    public static final int DEMAND_MEMBER_ADD= 416;
    public static final int DEMAND_MEMBER_ROOF= 417;

    /**
     * 同城
     */
    public static final int CIRCLE_MEMBER = 511;
    public static final int CIRCLE_MEMBER_NOTICE= 512;
    public static final int CIRCLE_MEMBER_ADVERTISEMENT= 514;
    public static final int CIRCLE_MEMBER_ADD= 516;
    public static final int CIRCLE_MEMBER_ROOF= 517;

    /**
     * 设备-供货
     */
    public static final int EQUIPMENT_SUPPLY_MEMBER = 911;
    public static final int EQUIPMENT_SUPPLY_MEMBER_NOTICE= 912;
    public static final int EQUIPMENT_SUPPLY_MEMBER_ADVERTISEMENT= 914;
    public static final int EQUIPMENT_SUPPLY_MEMBER_ADD= 916;
    public static final int EQUIPMENT_SUPPLY_MEMBER_ROOF= 917;

    /**
     * 设备-求购
     */
    public static final int EQUIPMENT_DEMAND_MEMBER = 1011;
    public static final int EQUIPMENT_DEMAND_MEMBER_NOTICE= 1012;
    public static final int EQUIPMENT_DEMAND_MEMBER_ADVERTISEMENT= 1014;
    public static final int EQUIPMENT_DEMAND_MEMBER_ADD= 1016;
    public static final int EQUIPMENT_DEMAND_MEMBER_ROOF= 1017;

    /**
     * 设备-供需
     */
    public static final int EQUIPMENT_SUPPLY_DEMAND_MEMBER = 1111;
    public static final int EQUIPMENT_SUPPLY_DEMAND_MEMBER_NOTICE= 1112;
    public static final int EQUIPMENT_SUPPLY_DEMAND_MEMBER_ADVERTISEMENT= 1114;
    public static final int EQUIPMENT_SUPPLY_DEMAND_MEMBER_ADD= 1116;
    public static final int EQUIPMENT_SUPPLY_DEMAND_MEMBER_ROOF= 1117;


    /**
     * 熔纤融合
     */
    public static final int FUSE_MEMBER = 1211;
    /**
     * The 12xx range uses the same suffixes as the 11xx 设备-供需 group just above.
     */
    public static final int FUSE_MEMBER_NOTICE= 1212;
    public static final int FUSE_MEMBER_ADVERTISEMENT= 1214;
    public static final int FUSE_MEMBER_ADD= 1216;
    public static final int FUSE_MEMBER_ROOF= 1217;

    /**
     * 0:未使用
     * 1:已使用
     * 2:过期
     */
    public static final int not_used = 0;
    /**
     * These three use states start at 0, so they overlap NO, CALL and TURN_2_CARD numerically and
     * can only be told apart by context.
     */
    public static final int used = 1;
    public static final int expired = 2;

    /**
     * 认证状态
     * 审核中:1
     * 审核通过:2
     * 拒绝通过:-1
     */
    public static final int NOT_APPROVED = 32;
    /**
     * The three review states are 1, 2 and -1. NOT_APPROVED, declared just above them, is 32 and
     * is not one of these states.
     */
    public static final int authentication_Submit = 1;
    public static final int authentication_adopt = 2;
    public static final int authentication_refuse = -1;

    /**
     * 审核状态
     * APPROVED:通过
     * REJECT:未通过
     */
    public static final int APPROVED = 0;
    /**
     * Content review uses 0 for approved, whereas identity review uses 2. Both use -1 for
     * rejection, so values from the two sets must not be mixed.
     */
    public static final int REJECT = -1;

    /**
     * ACCOUNT_KICKED_BY_OTHER_DEVICE : 用户被其他设备踢出
     * ACCOUNT_KICKED_BY_CHANGE_PASSWORD : 用户被更改密码踢出
     * ACCOUNT_REMOVED : 已删除用户
     * ACCOUNT_FORBIDDEN : 帐户被禁止
     * ACCOUNT_CONFLICT : 用户登录其他设备
     */
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "用户被其他设备踢出";
    /**
     * These values are Chinese message texts rather than codes, so any equality test against them
     * depends on the exact wording.
     */
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "用户被更改密码踢出";
    public static final String ACCOUNT_REMOVED = "已删除用户";
    public static final String ACCOUNT_FORBIDDEN = "帐户被禁止";
    public static final String ACCOUNT_CONFLICT = "用户登录其他设备";




}

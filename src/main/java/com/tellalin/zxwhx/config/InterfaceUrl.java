/*
 * Turns endpoint paths into full request URLs. Two base addresses are fixed once at class
 * initialization, each passed through onServer so that a system property can swap its scheme and
 * host. The many path constants hold only the part that follows a base. getInterfaceUrl hands
 * BASE_URL_NEW and one of those paths to StringUtil.appand, while FILE_HANDLE is kept apart and is
 * not used by that method. Because both bases are static final, zxwhx.server must be set before
 * the class is first used; otherwise the production hosts stay in place for the life of the
 * process.
 */
package com.tellalin.zxwhx.config;

import com.elvaza.framelibrary.utils.StringUtil;

/**
 * 用法：【应用】application中获取，直接使用
 *       【定义】直接在此类中添加链接
 *
 */
public class InterfaceUrl {

    /**
     * 基础URL -- 正式服务器 --
     */
    public static final String BASE_URL_NEW = onServer("https://api.fiberhub.example/fiberapi//");

    /**
     * 文件服务器 --正式服务器--
     */
    public static final String FILE_HANDLE = onServer("https://api.fiberhub.example/FileHandle");

    /**
     * When the system property zxwhx.server is set (e.g. http://127.0.0.1:18080), its scheme and
     * host replace those of the url.
     */
    private static String onServer(String url) {
        // When the property is unset, getProperty returns null and the URL comes back as is. A
        // value that is set but empty still goes through the replacement and strips scheme and
        // host, leaving only the path.
        String server = System.getProperty("zxwhx.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * 生成请求链接
     * @param interfaceUrl 接口
     * @return 完整请求链接
     */
    public static String getInterfaceUrl(String interfaceUrl) {
        // BASE_URL_NEW ends in two slashes and each path below starts with one, so how the slashes
        // are joined is decided inside StringUtil.appand, not here; a typical argument is
        // USER_USER_INFO_GET, "/user/userInfo/get".
        return StringUtil.appand(BASE_URL_NEW, interfaceUrl);
    }


    /**
     * Each constant from here on is a bare path with no scheme or host, so it picks up the
     * onServer host swap only when it is joined to a base, as getInterfaceUrl does.
     */
    public static final String  OAUTH_TOKEN="/oauth/token"; //登录相关
    public static final String  LOGIN_GET_LOGIN="/login/getLogin"; //通过jwt登录

    public static final String USER_USER_UPDATE="/user/userInfo/update"; //个人信息更新
    public static final String USER_USER_INFO_GET="/user/userInfo/get"; //获取用户信息
    public static final String SAVEPHOTO_URL="/uploadImage"; //图片保存
    /**
     * This path is identical to SAVEPHOTO_URL, so the URL alone does not tell a single image
     * upload from a list upload.
     */
    public static final String SAVEPHOTOIMAGELIST_URL="/uploadImage"; //图片保存
    public static final String DELECTHOTO_URL="/deleteFile"; //删除图片
    public static final String SAVE_FILE_URL="/uploadFile"; //文件保存


    /**
     * 指定分享成功后调用方法
     */
    public static final String SHARE_SHARE_AFTER="/Share/shareAfter";


    //获取公告列表
    public static final String ANN_GET_LIST="/ann/getList";

    //获取动态分类
    public static final String CATEGORY_GET_LIST_ROOT = "/category/getList/root";
    /**
     * Category lists come in a root form and a non-root form, and each of these also has an /all
     * variant, which gives four separate paths.
     */
    public static final String CATEGORY_GET_LIST_ROOT_ALL = "/category/getList/root/all";
    public static final String CATEGORY_GET_LIST = "/category/getList";
    public static final String CATEGORY_GET_LIST_ALL = "/category/getList/all";


    /**
     * 实名认证
     * 未认证:0
     * 审核中:1
     * 审核通过:2
     * 拒绝通过:-1
     */
    public static final String AUTHENTICA_ADD_AUTHENTICA="/authentica/add/authentica";//实名认证
    /**
     * The 1, 2 and -1 statuses named above match the values of
     * ClassificationModule.authentication_Submit, authentication_adopt and authentication_refuse.
     */
    public static final String AUTHENTICA_GET_AUTHENTICA="/authentica/get/authentica";//获取会员审核信息


    /**
     *   会员相关接口
     */
    public static final String MEMBER_GET_ONE_PIECE_DETAIL = "/member/getOnePieceDetail"; //会员预览
    public static final String MEMBER_MODEL_GET_LIST = "/member/model/getList"; //会员模板价格列表
    public static final String MODEL_GET_LIST_GET_SINGLE = "/member/model/getList/getSingle"; //获取单个的会员模板
    public static final String MEMBER_APPLY = "/member/apply"; //申请会员
    /**
     * Member endpoints come in plain and Fuse pairs: apply and applyMemberFuse, renew and
     * renewFuse, and the two order lists. The fuse order detail and confirm paths appear further
     * down.
     */
    public static final String MEMBER_APPLY_MEMBER_FUSE = "/member/applyMemberFuse";//申请会员或融合
    public static final String MEMBER_RENEW = "/member/renew";//会员续费
    public static final String MEMBER_RENEW_FUSE = "/member/renewFuse";//会员续费或续期
    public static final String MINE_GET_MEMBER_ORDER_LIST = "/mine/getMemberOrderList";//我的订单列表分页
    public static final String MINE_GET_MEMBER_FUSE_ORDER_LIST = "/mine/getMemberFuseOrderList";//融合订单列表分页


    /**
     *   首页-资讯相关
     */
    public static final String NEWS_GET_LIST="/news/getList"; //获取资讯分页
    public static final String NEWS_GET_DETAIL="/news/getDetail"; //获取资讯详情


    /**
     *   首页-行情相关
     */
    public static final String FUTURES_GET_LIST="/futures/getList"; //获取行情分页

    /**
     * 供货
     */
    public static final String SUPPLY_GET_LIST="/supply/getList"; //获取供货集合分页
    /**
     * The 供货 actions recur under /material and /equipmentSupply with the same suffixes, so an
     * action added to one group has no counterpart in the others until it is added there as well.
     */
    public static final String SUPPLY_GET_RECOMMEND_LIST="/supply/getRecommendList"; //获取供货首页推荐集合
    public static final String SUPPLY_GET_NEW_SUPPLY_LIST="/supply/getNewSupplyList"; //获取最新供货信息集合
    public static final String SUPPLY_GET_DETAIL="/supply/getDetail"; //获取供货信息详情
    public static final String SUPPLY_GET_UNIT="/supply/getUnit"; //获取供货信息单位
    public static final String SUPPLY_UPDATE="/supply/update"; //供货信息修改
    public static final String SUPPLY_ADD="/supply/add"; //供货信息添加
    public static final String SUPPLY_REMOVE="/supply/remove"; //删除
    public static final String SUPPLY_GET_USER_PHONE="/supply/getUserPhone"; //获取用户电话
    public static final String SUPPLY_DISABLE="/supply/disable"; //供货信息下架
    public static final String SUPPLY_ENABLE="/supply/enable"; //供货信息上架
    public static final String SUPPLY_COMPLAIN="/supply/complain/add"; //添加投诉
    public static final String SUPPLY_COLLECT_ADD="/supply/collect/add"; //收藏
    public static final String SUPPLY_COLLECT_CANCEL="/supply/collect/cancel"; //取消收藏
    public static final String SUPPLY_COLLECT_MINE="/supply/collect/mine"; //我的收藏

    /**
     * 辅材
     */
    public static final String MATERIAL_SUPPLY_GET_LIST="/material/getList"; //获取供货集合分页
    /**
     * These are the same actions as in the 供货 group, under the /material prefix. The trailing
     * comments repeat the 供货 wording even though these paths address 辅材.
     */
    public static final String MATERIAL_SUPPLY_GET_RECOMMEND_LIST="/material/getRecommendList"; //获取供货首页推荐集合
    public static final String MATERIAL_SUPPLY_GET_NEW_SUPPLY_LIST="/material/getNewSupplyList"; //获取最新供货信息集合
    public static final String MATERIAL_SUPPLY_GET_DETAIL="/material/getDetail"; //获取供货信息详情
    public static final String MATERIAL_SUPPLY_GET_UNIT="/material/getUnit"; //获取供货信息单位
    public static final String MATERIAL_SUPPLY_UPDATE="/material/update"; //供货信息修改
    public static final String MATERIAL_SUPPLY_ADD="/material/add"; //供货信息添加
    public static final String MATERIAL_SUPPLY_REMOVE="/material/remove"; //删除
    public static final String MATERIAL_SUPPLY_GET_USER_PHONE="/material/getUserPhone"; //获取用户电话
    public static final String MATERIAL_SUPPLY_DISABLE="/material/disable"; //供货信息下架
    public static final String MATERIAL_SUPPLY_ENABLE="/material/enable"; //供货信息上架
    public static final String MATERIAL_SUPPLY_COMPLAIN="/material/complain/add"; //添加投诉
    public static final String MATERIAL_SUPPLY_COLLECT_ADD="/material/collect/add"; //收藏
    public static final String MATERIAL_SUPPLY_COLLECT_CANCEL="/material/collect/cancel"; //取消收藏
    public static final String MATERIAL_SUPPLY_COLLECT_MINE="/material/collect/mine"; //我的收藏

    /**
     * 设备
     */
    public static final String EQUIPMENT_SUPPLY_GET_LIST="/equipmentSupply/getList"; //获取供货集合分页
    public static final String EQUIPMENT_SUPPLY_GET_RECOMMEND_LIST="/equipmentSupply/getRecommendList"; //获取供货首页推荐集合
    public static final String EQUIPMENT_SUPPLY_GET_NEW_SUPPLY_LIST="/equipmentSupply/getNewSupplyList"; //获取最新供货信息集合
    public static final String EQUIPMENT_SUPPLY_GET_DETAIL="/equipmentSupply/getDetail"; //获取供货信息详情
    public static final String EQUIPMENT_SUPPLY_GET_UNIT="/equipmentSupply/getUnit"; //获取供货信息单位
    public static final String EQUIPMENT_SUPPLY_UPDATE="/equipmentSupply/update"; //供货信息修改
    public static final String EQUIPMENT_SUPPLY_ADD="/equipmentSupply/add"; //供货信息添加
    public static final String EQUIPMENT_SUPPLY_REMOVE="/equipmentSupply/remove"; //删除
    public static final String EQUIPMENT_SUPPLY_GET_USER_PHONE="/equipmentSupply/getUserPhone"; //获取用户电话
    public static final String EQUIPMENT_SUPPLY_DISABLE="/equipmentSupply/disable"; //供货信息下架
    public static final String EQUIPMENT_SUPPLY_ENABLE="/equipmentSupply/enable"; //供货信息上架
    public static final String EQUIPMENT_SUPPLY_COMPLAIN="/equipmentSupply/complain/add"; //添加投诉
    public static final String EQUIPMENT_SUPPLY_COLLECT_ADD="/equipmentSupply/collect/add"; //收藏
    public static final String EQUIPMENT_SUPPLY_COLLECT_CANCEL="/equipmentSupply/collect/cancel"; //取消收藏
    /**
     * Unlike the other collect paths, the equipment 我的收藏 path sits under equipmentCollect rather
     * than collect, so it cannot be built by swapping the prefix of SUPPLY_COLLECT_MINE.
     */
    public static final String EQUIPMENT_SUPPLY_COLLECT_MINE="/equipmentSupply/equipmentCollect/mine"; //我的收藏

    /**
     * 视频
     */
    public static final String VIDEO_GET_LIST="/video/getList"; //获取集合分页
    /**
     * Video detail uses getDetails, in the plural, where the other groups use getDetail.
     */
    public static final String VIDEO_GET_DETAILS="/video/getDetails"; //获取视频详情
    public static final String VIDEO_UPDATE="/video/update"; //视频信息修改
    public static final String VIDEO_ADD="/video/add"; //视频信息添加
    public static final String VIDEO_REMOVE="/video/remove"; //删除
    public static final String VIDEO_GET_RANDOM_VIDEO="/video/getRandomVideo";//获取视频随机广告位
    public static final String VIDEO_COLLECT_MINE="/video/collect/mine"; //我的收藏(视频)
    public static final String VIDEO_GET_TOP_VIDEO="/video/getTopVideo";//获取置顶视频
    public static final String VIDEO_COLLECT_ADD="/video/collect/add"; //收藏（视频）
    public static final String VIDEO_COLLECT_CANCEL="/video/collect/cancel"; //取消收藏(视频)

    /**
     * 广告相关
     */
    public static final String AD_GET_LIST="/ad/getList";//按照类型获取广告
    public static final String AD_ADD_CLICK_RECORD="/ad/addClickRecord";//添加广告点击记录
    /**
     * Random picks have their own path for each kind: ads use this one, and videos use
     * VIDEO_GET_RANDOM_VIDEO.
     */
    public static final String AD_GET_RANDOM_AD="/ad/getRandomAd";//获取随机广告位



    //同城
    public static final String  CIRCLE_GET_LIST="/circle/getList";//获取分页数据
    /**
     * 同城 posts use the same enable and disable verbs that 供货 uses for 上架 and 下架.
     */
    public static final String  CIRCLE_UPDATE="/circle/update";//编辑
    public static final String  CIRCLE_ADD="/circle/add";//添加
    public static final String  CIRCLE_REMOVE="/circle/remove";//删除
    public static final String  CIRCLE_ENABLE="/circle/enable";//启用
    public static final String  CIRCLE_DISABLE="/circle/disable";//禁用
    public static final String  CIRCLE_GET_DETAIL="/circle/getDetail";//获取详情
    public static final String  CIRCLE_GET_USER_INFO_BY_USER_ID="/circle/getUserInfoByUserId";//获取信息

    public static final String  CIRCLE_COMMENT_ADD="/circle/comment/add";//评论添加
    /**
     * Removing a comment uses delete, while the circle posts themselves are removed through
     * remove.
     */
    public static final String  CIRCLE_COMMENT_delete="/circle/comment/delete";//删除评论
    public static final String  CIRCLE_COMMENT_GET_LIST="/circle/comment/getList";//获取评论列表分页
    public static final String  CIRCLE_COMPLAIN_ADD="/circle/complain/add";//举报

    public static final String  CIRCLE_COLLECT_ADD="/circle/collect/add";//收藏
    public static final String  CIRCLE_COLLECT_CANCEL="/circle/collect/cancel";//取消收藏
    public static final String  CIRCLE_COLLECT_MINE="/circle/collect/mine";//我的收藏

    public static final String  CIRCLE_CIRCLE_STATISTICS="/circle/circleStatistics";//统计数量


    //报价
    public static final String PRICE_ADD="/price/add";//添加
    public static final String PRICE_DISABLE="/price/disable"; //报价信息下架
    public static final String PRICE_ENABLE="/price/enable"; //报价信息上架
    public static final String PRICE_GET_RELATED_RECOMMENDATIONS_LIST="/price/getRelatedRecommendationsList"; //获取相关商品推荐列表
    public static final String PRICE_GET_NEW_PRICE_LIST = "/price/getNewPriceList";//获取最新报价信息集合
    public static final String PRICE_GET_LIST = "/price/getList";//获取报价详情的列表
    public static final String PRICE_GET_DETAIL = "/price/getDetail";//获取报价详情
    public static final String PRICE_GET_RECOMMEND_LIST = "/price/getRecommendList";//获取商品推荐列表



    //公共
    public static final String CONFIG_GET_NEW_VERSION="/config/getNewVersion"; //获取最新版本
    //系统配置
    public static final String CONFIG_SYSTEM_GET="/config/system/get"; //获取对应类别的系统配置
    public static final String CONFIG_SYSTEM_GET_MEMBER_SHOW="/config/system/get/memberShow"; //获取云门户模块的会员展示列表


    //名片
    public static final String  CARD_GET_LIST="/card/getList";//获取名片分页
    public static final String  CARD_GET_RECOMMEND_LIST="/card/getRecommendList";//获取首页推荐名片
    public static final String  CARD_GET_RECOMMEND_ALL_LIST="/card/getRecommendAllList";//获取全部推荐名片
    public static final String  CARD_GET_AD_DETAIL="/card/getAdDetail";//获取广告详情
    public static final String  CARD_GET_DETAIL="/card/getDetail";//获取名片详情
    public static final String  CARD_GET_FABRICANT_DETAIL="/card/getFabricantDetail";//获取厂商详情
    /**
     * 置顶厂家 is fetched under /card, apart from the /manufactor recommendation path below.
     */
    public static final String  CARD_GET_TOP_MANUFACTOR="/card/getTopManufactor";//获取置顶厂家
    //厂商
    public static final String MANUFACTOR_GET_RECOMMEND_2_ALL_LIST="/manufactor/getRecommend2AllList";//获得为你推荐、更多推荐、全部列表

    //官方默认头像
    public static final String  DEFAULT_AVATAR_GET_LIST="/defaultAvatar/getList";//获取所用头像

    public static final String  USER_SMS_GET_VERIFY="/user/sms/getVerify";//获取验证码
    public static final String  USER_REG="/user/reg";//注册
    public static final String  USER_CHANGE_PASSWORD="/user/changePassword";//登录后修改密码
    public static final String  USER_RESET_PASSWORD="/user/resetPassword";//忘记密码后重置密码

    /**
     * 系统消息
     */
    public static final String  SYSTEM_MESSAGE_GET_USER_READ_STATUS="/systemMessage/getUserReadStatus";//获得是否有未读消息
    public static final String  SYSTEM_MESSAGE_GET_MESSAGE_LIST="/systemMessage/getMessageList";//获取分页页面
    public static final String  SYSTEM_MESSAGE_RECEIVE_MESSAGES_STATUS="/systemMessage/receiveMessagesStatus";//获取系统消息接收状态

    /**
     * 设置相关
     */
    public static final String MINE_SUGGEST = "/mine/suggest";//意见反馈
    public static final String USER_PERSONALIZED_RECOMMENDATION_STATUS = "/user/personalizedRecommendationStatus";//个性化推荐状态
    public static final String USER_CARD_APPLY = "/user/cardApply";//申请或续费名片
    /**
     * There are two enterprise apply paths, powerfulEnterpriseApply and powerfulEnterprise2Apply,
     * and only the URL decides which one the server handles.
     */
    public static final String USER_POWERFUL_ENTERPRISE_APPLY = "/user/powerfulEnterpriseApply";//申请实力企业
    public static final String USER_POWERFUL_ENTERPRISE_2_APPLY = "/user/powerfulEnterprise2Apply";//申请实力企业2
    public static final String MINE_ORDER_CONFIRM = "/mine/order/confirm";//确认订单
    public static final String MINE_GET_IS_ORDER_NOT_VIEWED = "/mine/getIsOrderNotViewed";//获取是否有未查看的订单
    /**
     * The mine list paths are split by content kind: supply, circle, video, equipment, material
     * and fuse each have their own path. This mirrors the separate /supply, /material and
     * /equipmentSupply groups above.
     */
    public static final String MINE_GET_SUPPLY_LIST = "/mine/getSupplyList";//获取我的供货
    public static final String MINE_GET_MEMBER_LIST = "/mine/getMemberList";//获取我的会员信息
    public static final String MINE_GET_CIRCLE_LIST = "/mine/getCircleList";//获取我的同城
    public static final String MINE_GET_ORDER_DETAIL = "/mine/getOrderDetail";//通过id获取订单详情
    public static final String USER_USER_TYPE_GET_LIST="/user/userType/getList";//获得所有的用户类型
    /**
     * The fuse model detail path lives under /member/fuseModel, the same prefix as
     * MEMBER_FUSE_MODEL_GET_LIST below.
     */
    public static final String MEMBER_MODEL_GET_FUSE_MODEL_DETAIL = "/member/fuseModel/getFuseModelDetail"; //获取融合模板详情
    public static final String USER_USER_JG_PUSH_STATUS = "/user/jgPushStatus"; //是否推送
    public static final String USER_USER_USER_REMOVE = "/user/userRemove"; //注销账号
    public static final String MINE_GET_THE_NUMBER_OF_RELEASES = "/mine/getTheNumberOfReleases"; //统计发布条目
    public static final String MINE_GET_VIDEO_LIST = "/mine/getVideoList"; //获得用户视频列表分页
    public static final String MINE_GET_EQUIPMENT_SUPPLY_LIST = "/mine/getEquipmentSupplyList";//获取到用户设备列表分页
    public static final String MINE_GET_MATERIAL_SUPPLY_LIST = "/mine/getMaterialSupplyList";//获取到辅材分页
    public static final String MINE_GET_MEMBER_FUSE_LIST = "/mine/getMemberFuseList";//获取到我的融合分页


    /**
     * 会员熔纤融合
     */
    public static final String MEMBER_FUSE_MODEL_GET_LIST="/member/fuseModel/getList"; //列表
    /**
     * Fuse orders have their own detail and confirm paths, parallel to MINE_GET_ORDER_DETAIL and
     * MINE_ORDER_CONFIRM for plain member orders.
     */
    public static final String MINE_GET_FUSE_ORDER_DETAIL="/mine/getFuseOrderDetail"; //融合订单详情
    public static final String MINE_FUSE_ORDER_CONFIRM="/mine/fuseOrder/confirm"; //确认融合订单



    /**
     * There is one prepay path per payment channel, 支付宝 and 微信; both sit under /pay and differ
     * only in the channel segment.
     */
    public static final String PAY_ZFB_PREPAY = "/pay/zfb/prepay"; //支付宝
    public static final String PAY_WX_PREPAY = "/pay/wx/prepay"; //微信



    /**
     * 优惠券
     */
    public static final String COUPON_GET_AVAILABLE_COUPONS = "/coupon/getAvailableCoupons"; //可用优惠券列表
    /**
     * Coupon lookups are split: /coupon serves coupons usable now, and /mine serves the user's
     * full list and the check for unviewed coupons.
     */
    public static final String MINE_GET_MY_COUPON_LIST = "/mine/getMyCouponList"; //我的所有优惠券列表
    public static final String MINE_GET_COUPON_NOT_VIEWED_LIST = "/mine/getCouponNotViewedList"; //是否有未查看的优惠券




}

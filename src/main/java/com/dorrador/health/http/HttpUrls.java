/*
 * Collects the app's server endpoints as string constants, each made by joining one of a few base
 * hosts with a path. Four bases are declared: a payment host, a staging host, and a main host that
 * appears a second time under a mall name. Most endpoints sit on the main host. The sport, food,
 * body-report, user-info, adviser and evaluation ones sit on the staging host, and three payment
 * ones sit on the payment host. The WeChat pay entry is a full literal URL on its own host, and
 * the article-detail entry holds only a path with no host. Several constants resolve to the same
 * address.
 */
package com.dorrador.health.http;

/**
 * Fields in an interface are implicitly public static final. Each one here is a constant
 * expression built from string literals, so javac folds the concatenation and inlines the finished
 * string into every class that reads it. A change to a base URL therefore reaches other classes
 * only when they are recompiled as well.
 */
public interface HttpUrls {
    /**
     * Payment host, used as the prefix for payByUnionPay, payAuth and getPaySms. Like every base
     * here it ends with a slash, so each appended path starts without one; a path with a leading
     * slash would produce a double slash.
     */
    String BaseUrl_Pay = "http://billing.example/";

    String TEST = "http://staging.example/";
    /**
     * Main prefix for most of the endpoints below, such as login, records, community posts,
     * shopping cart, orders, bank cards and addresses. payByBalance also uses it, even though it
     * sits among the payment entries.
     */
    String BaseUrl = "https://main.example/";
    /**
     * Holds the same value as BaseUrl, so a URL built on either one points at the same host.
     */
    String BaseUrl_Mall = "https://main.example/";

    //运动
    String getSportTypeList = TEST + "product/sport/getCategoryList";
    String getSportList = TEST + "product/sport/getSportList";
    /**
     * The sport and food search endpoints both end in "/search" and differ only in their middle
     * path segment.
     */
    String getSportSearch = TEST + "product/sport/search";
    //食物
    String getCategoryList = TEST + "product/food/getCategoryList";
    String getFoodList = TEST + "product/food/getFoodList";
    String getFoodDetail = TEST + "product/food/getFoodDetail";
    String getFoodSearch = TEST + "product/food/search";

    /**
     * getFirstRecord and getLastRecord share the "user/body/" path with the report endpoints
     * below, all on the staging host.
     */
    String getFirstRecord = TEST + "user/body/getFirstRecord";
    String getLastRecord = TEST + "user/body/getLastRecord";

    /**
     * Resolves to exactly the same URL as getCompleteRecord two lines down, so both names reach
     * one endpoint. getThumbs and getThumbsUpForDyn likewise share the single address
     * "comm/thumbsUpForDyn".
     */
    String getOriginWeightList = BaseUrl + "record/getCompleteRecord";// 获取体重信息列表

    String getWeekRecord = BaseUrl + "record/getWeekRecord";// 获取最近一周记录
    String getCompleteRecord = BaseUrl + "record/getCompleteRecord";// 获取所有体重信息,包括添加的(必须分页)
    String getPeriodReport = TEST + "user/body/getPeriodReport";// 周期报告
    String getHealthPeriodReport = TEST + "user/body/getHealthPeriodReport";// 周期健康指导
    String saveReport = TEST + "user/body/saveReport";// 生成当期报告
    String getBodyReportList = TEST + "user/body/getReportList";// 报告列表
    //app端
    String getUserBaseInfo = TEST + "user/userInfo/userBaseInfo";
    /**
     * The adviser entries (isAdviser, getCustomerList, setUserType, bindCode) all live under
     * "adviser/adviser/" on the staging host.
     */
    String getIsAdviser = TEST + "adviser/adviser/isAdviser";
    String getShareReport = TEST + "user/body/getShareReport";
    String getShareCompareReport = TEST + "user/body/getShareCompareReport";
    String hideRecord = TEST + "user/body/hideRecord";
    String getCustomerList = TEST + "adviser/adviser/getCustomerList";
    String saveUserNotename = TEST + "user/userInfo/saveNotename";
    String getEvaluateDiseaseList = TEST + "evaluate/disease/list";
    String setUserType = TEST + "adviser/adviser/setUserType";
    String bindCode = TEST + "adviser/adviser/bindCode";
    String getEvalBodyReport = TEST + "tools/evaluate/getEvalBodyReport";
    String getEvaluate = TEST + "evaluate/evaluate/getReport";
    String saveEvaluateReport = TEST + "evaluate/evaluate/saveReport";
    String saveToken = TEST + "user/userInfo/saveToken";
    String synchroDataFromOldSystem = TEST + "user/userInfo/synchroDataFromOldSystem";//同步老历史数据接口
    /**
     * Not the same endpoint as getHistory further down ("record/list"); this one is
     * "record/historyRecord", though both are on BaseUrl.
     */
    String getHistory1 = BaseUrl + "record/historyRecord";//历史记录


    //银联支付
    String payByUnionPay = BaseUrl_Pay + "pay/payoff";
    //支付认证
    String payAuth = BaseUrl_Pay + "pay/auth";
    //余额支付
    String payByBalance = BaseUrl + "rebate/payByReabte";
    //微信支付
    String getWeiXinPayInfo = "http://tunnel.example/pay/getWeChatPayInfo";

    //获取验证码
    String getPaySms = BaseUrl_Pay + "pay/sms";
    //微信登陆
    String wechatLogin = BaseUrl + "wechat/login";
    //退出登录
    String logout = BaseUrl + "user/logout";
    //登陆
    String login = BaseUrl + "user/login";
    //注册
    String reg = BaseUrl + "user/reg";
    //微信绑定
    String wechatBind = BaseUrl + "wechat/bind";
    //获取pin码
    String pin = BaseUrl + "user/pin";
    //修改密码
    String setpwd = BaseUrl + "user/setpwd";
    //修改个人信息
    String update = BaseUrl + "user/update";
    //修改个人信息头像
    String upload = BaseUrl + "user/upload";
    //上传体重图片
    String uploadimg = BaseUrl + "user/uploadimg";
    //个人信息
    String info = BaseUrl + "user/info";
    //手机号信息
    String userPhone = BaseUrl + "user/phone";
    //排行榜
    String ranklist = BaseUrl + "count/ranklist";
    //获得我的积分
    String activerecord = BaseUrl + "count/activerecord";
    //获取积分详情
    String integralcount = BaseUrl + "task/integralcount";
    //积分列表
    String scorelist = BaseUrl + "task/list";
    //商品列表
    String getProdList = BaseUrl + "prod/list";
    //商品信息
    String getProdInformation = BaseUrl + "prod/info";
    //绑定设备
    String bindDevice = BaseUrl + "user/bind";
    //解绑设备
    String unbindDevice = BaseUrl + "user/unbund";
    //获取经纪人
    String agentGetById = BaseUrl + "agent/getById";
    //绑定血压仪设备
    String bindBleDevice = BaseUrl + "user/addbht";
    //解绑血压仪设备
    String unbindBleDevice = BaseUrl + "user/delbht";
    //血压仪数据上传
    String uploadBleDeviceData = BaseUrl + "device/bluetooth";
    //物品列表
    String getArtList = BaseUrl + "artMat/list";
    //获取课程列表
    String getCourseList = BaseUrl + "course/courseList";
    //获取物品分类列表
    String getArtTypeList = BaseUrl + "artMat/getTypeList";
    //获取课程分类列表
    String getCourseTypeList = BaseUrl + "course/getTypeList";
    //物品的信息
    String getArtInfo = BaseUrl + "artMat/info";
    //课程的信息
    String getCourseInfo = BaseUrl + "course/info";
    //用户添加反馈
    String feedback = BaseUrl + "idea/add";
    //上传反馈意见图片
    String uploadFeedbackImage = BaseUrl + "idea/upload";
    //首页大图
    String getPic = BaseUrl + "home/getPics";
    //经纪人等级截图上传
    String upgrade = BaseUrl + "deal/upgrade";
    //返回待审核截图
    String dealUnused = BaseUrl + "deal/unused";
    //返回同意或者拒绝截图的原因和截图
    String dealAudit = BaseUrl + "deal/audit";
    //经纪人删除已上传截图
    String dealAgentdel = BaseUrl + "deal/agentdel";
    String changembl = BaseUrl + "user/changembl";
    //邀请人信息
    String inviteAdd = BaseUrl + "invite/add";
    //分享信息
    String getShareData = BaseUrl + "record/share";
    //添加体重记录
    String recordadd = BaseUrl + "record/add";
    //添加步数
    String addStep = BaseUrl + "record/addStep";
    //保存搜索记录
    String saveSearch = BaseUrl + "search/add";
    //搜索记录
    String getSearchList = BaseUrl + "search/list";
    //热门搜索
    String getSearchHot = BaseUrl + "search/hot";
    //返回列表
    String getRecordList = BaseUrl + "record/dailyList";
    //返回历史
    String getHistory = BaseUrl + "record/list";
    //删除历史
    String delBodyMessageHistory = BaseUrl + "record/del";
    String getSkuFor = BaseUrl + "sku/getSkuForApp";
    //发布动态
    String publishFollow = BaseUrl + "comm/issue";
    //晒体重
    String getFoundData = BaseUrl + "comm/list";
    //关注的晒体重
    String getFollowData = BaseUrl + "comm/islist";
    //获取详情
    String getDetailsArticle = "comm/info";
    //删除动态
    String delPost = BaseUrl + "comm/delDynamic";
    //添加点赞
    String getThumbs = BaseUrl + "comm/thumbsUpForDyn";
    //添加朋友
    String addVisitor = BaseUrl + "visitor/add";
    //列表
    String getVisitor = BaseUrl + "visitor/list";
    //删除朋友
    String delVisitor = BaseUrl + "visitor/delete";
    //修改朋友状态
    String updateVisitorState = BaseUrl + "visitor/editState";
    //更新朋友
    String updateVisitor = BaseUrl + "visitor/update";
    //朋友体重记录
    String getVisitorBodyMsgHistory = BaseUrl + "visitor/getHistory";
    //关注列表
    String getFollowList = BaseUrl + "follow/getlist";
    //新增关注
    String getFollowAdd = BaseUrl + "follow/add";
    String getFollowValue = BaseUrl + "follow/value";
    //删除关注
    String getFollowDel = BaseUrl + "follow/del";
    //点赞更新
    String getThumbsUpForDyn = BaseUrl + "comm/thumbsUpForDyn";
    //社交点赞列表
    String getMsgThumbsUpList = BaseUrl + "comm/getThumbsUpList";
    //社交屏蔽
    String updateShieldState = BaseUrl + "follow/escape";
    //社交收到粉丝
    String getMsgFansList = BaseUrl + "follow/getNew";
    //获取最新朋友圈素材
    String getMomentsMeterialList = BaseUrl + "friends/list";
    //获取朋友圈素材分类
    String getMomentsMeterialType = BaseUrl + "friends/getTypeList";
    //加入购物车方法
    String saveShopSaveshop = BaseUrl + "shopCart/addSelected";
    /**
     * This and the next constant sit under the "deal/" path, like the screenshot upgrade and audit
     * entries, and differ only in the last segment, "ranklist" versus "agentlist".
     */
    String getTeamType = BaseUrl + "deal/ranklist";
    String getTeamTypeAgency = BaseUrl + "deal/agentlist";
    //获取购物车数据
    String getShoppingCarList = BaseUrl + "shopCart/getSelecteds";
    //修改购物车数据
    String upShopingCarNumber = BaseUrl + "shopCart/updateSelected";
    //删除购物车商品
    String removeShopCarGoods = BaseUrl + "shopCart/deleteSelected";
    //确认购物车
    String confirmShopingOrder = BaseUrl + "shopCart/settleSelected";
    //添加订单信息
    String addOrder = BaseUrl + "order/addOrder ";
    //修改订单状态
    String updateOrderStatus = BaseUrl + "order/updateOrderStatus";
    String orderLogJd = BaseUrl + "order/logJd";
    //拉取订单
    String getOrderList = BaseUrl + "order/getOrdersByStatus";
    //下线订单列表
    String ordereGtBelowOrders = BaseUrl + "order/getBelowOrders";
    //删除订单
    String delOrder = BaseUrl + "order/deleteOrder";
    //订单详情
    String getOrderById = BaseUrl + "order/getOrderById";
    //我的佣金
    String getCommissionDetail = BaseUrl + "rebate/selfList";
    //拉取未完成的体重记录
    String getOriginalRecord = BaseUrl + "record/getOriginalRecord";
    String rebateCost = BaseUrl + "rebate/cost";
    //我的银行卡列表
    String bankList = BaseUrl + "bank/list";
    //删除银行卡
    String bankDel = BaseUrl + "bank/del";
    //绑定银行卡
    String bankAdd = BaseUrl + "bank/add";
    //拉取地址列表
    String getAddressList = BaseUrl + "address/list";
    //创建地址
    String addAddress = BaseUrl + "address/add";
    //修改地址
    String editAddress = BaseUrl + "address/update";
    //设定为默认地址
    String setDefaultAddress = BaseUrl + "address/default";
    //删除地址
    String delAddress = BaseUrl + "address/del";
    //获取银行卡手续费返回
    String getServiceCharge = BaseUrl + "withdrawals/getServiceCharge";
    //检测银行卡是否支持
    String checkBankCardSupport = BaseUrl + "bank/enabled";
    //解綁wifi設備
    String delWifiDeviceUser = BaseUrl + "device/unbind";
    //獲取wifi設備綁定用戶列表
    String getWifiDeviceUserList = BaseUrl + "device/getBindUsers";
}

/*
 * Holds route path strings as compile-time constants in a companion object, so callers write
 * RouterPath.MAIN without creating an instance. Most paths start with "/page", two start with
 * "/library", and two are built from MAIN with string templates. Since every member is const,
 * those templates are resolved at compile time and callers get the joined string. Related pages
 * are grouped by shared path prefixes, with deeper pages adding segments to a parent path.
 */
package com.belderix.library.config

/**
 * 页面跳转路由
 */
class RouterPath {
    /**
     * Members are const val, so each use site gets the literal copied in; modules reading a
     * changed value must be rebuilt to see it. No two constants here share a value.
     */
    companion object {
        const val ADVERTISE = "/page/advertise"
        const val MAIN = "/page/main"
        /**
         * Resolves to "/page/main/shop"; changing MAIN moves this path and PANNEL_DEVICE_LOADING
         * with it.
         */
        const val PANNEL_SHOP = "$MAIN/shop"
        /**
         * Resolves to "/page/main/device/pannel".
         */
        const val PANNEL_DEVICE_LOADING = "$MAIN/device/pannel"
        /**
         * Written as a literal, not built from MAIN, so it stays "/page/boot" if MAIN changes.
         */
        const val PANNEL_BOOT_SHOP = "/page/boot" //引导页

        /**
         * Camera pages share the "/page/carmera" prefix, spelled this way in every value of this
         * group.
         */
        const val IPCAMERA = "/page/carmera/ipcamera"  //monal预览页
        /**
         * Adds an "m3" segment before "ipcamera", so this is a separate path from IPCAMERA, not a
         * child of it.
         */
        const val IPCAMERA_M3 = "/page/carmera/m3/ipcamera"  //monal预览页
        const val KITCAMERA = "/page/carmera/kitcamera"  //拍照页
        const val CLIPIMAGE = "/page/carmera/clipimage"  //图片编辑页
        const val CLIPIMAGE2 = "/page/carmera/clipimage2" //图片编辑页
        /**
         * The photo and video preview paths below each extend this album path by one segment.
         */
        const val CLIPIMAGE_ALBUM = "/page/carmera/album" //相册页
        const val CLIPIMAGE_ALBUM_PHOTO = "/page/carmera/album/photo" //图片预览页
        const val CLIPIMAGE_ALBUM_VIDEO = "/page/carmera/album/video" //视频预览页
        const val VIDEOBACK = "/page/carmera/videoback" //视频回放页
        const val STORAGE_MANAGER = "/page/carmera/storage" //相机存储空间
        const val ZXING = "/page/zxing" /* 扫码页 */
        /**
         * Login pages sit under "/page/login"; LOGIN_BY_EMAIL_CODE and the password pages further
         * down extend that prefix with deeper segments.
         */
        const val LOGIN_ACCOUNT = "/page/login/account"/*登录页*/
        const val LOGIN_SMS = "/page/login/sms"/*登录页*/
        const val LOGIN_BY_EMAIL = "/page/login/email"/*email登录页*/
        const val LOGIN_LENOVO = "/page/login/lenovo"/*lenovo登录*/
        /**
         * Extends LOGIN_BY_EMAIL's value by "/code", but is written out in full rather than built
         * from it.
         */
        const val LOGIN_BY_EMAIL_CODE = "/page/login/email/code"/*email登录页*/
        const val LOGIN_VER = "/page/login/ver"/*验证码页*/
        const val FAQ_LIST = "/page/faq/list"/*产品列表*/
        const val PRODUCT_COMMON = "/page/faq/normal"/*公共产品设备页*/
        const val FAQ_ITEM = "/page/faq/product"/*产品详情*/
        const val DEVICE_HELP_VIDEO = "/page/device/new/help/video"/*配网视频*/
        /**
         * Provisioning and its help pages share "/page/device/new"; DEVICE_PROVISION_SUCCESS
         * further down uses "/page/device" without "new".
         */
        const val DEVICE_PROVISION_NEW = "/page/device/new/provision"/*配网页*/
        const val DEVICE_PROVISION_FAILED_NEW = "/page/device/new/provisionFailedNew"/*配网失败页*/
        const val DEVICE_NEW_WIFI_SUPPORT = "/page/device/new/wifi"/*wifi故障帮助页*/
        const val DEVICE_NEW_SEARCH_SUPPORT = "/page/device/new/search"/*search故障帮助页*/
        const val DEVICE_NEW_SUPPORT = "/page/device/new/support"/*wind故障帮助页*/
        const val DEVICE_NEW_RESET_SUPPORT = "/page/device/new/reset"/*reset故障帮助页*/
        const val DEVICE_OTA = "/page/ota"/*升级页*/
        const val DEVICE_SHARE_SHARE = "/page/share/mine"/*设备共享页*/
        const val DEVICE_SHARE_MINE = "/page/share/ota"/*我的共享页*/
        const val DEVICE_SHARE_ADD = "/page/share/add"/*添加共享页*/
        const val DEVICE_SHARE = "/page/share/adduser"/*用户共享页*/
        const val DEVICE_MINE_EDIT = "/page/mine/edit"  /*我的资料*/
        const val DEVICE_MANAGER = "/page/device/manager"/*我的设备列表*/
        const val DEVICE_PANEL = "/page/device/panel"/*设备面板*/
        const val DEVICE_CHOOSE = "/page/pet/variety"/*初始设备品种列表页*/
        const val DEVICE_DES = "/page/product/instruction"/*设备说明页面*/
        const val DEVICE_PROVISION_SUCCESS = "/page/device/provisionSuccess" /*配网成功*/
        const val PET_MANAGER = "/page/pet/manager" /*我的宠物列表页*/
        const val PET_ADD = "/page/pet/add" /*添加宠物页*/
        const val PET_ADD_NEW_EDIT = "/page/pet/addNew/edit" /*宠物新增编辑页*/
        const val PET_ADD_NEW_EDIT_NAME = "/page/pet/addNew/name" /*宠物新增编辑名字*/
        const val PET_ADD_NEW_VARIETY_SEARCH = "/page/pet/addNew/variety/search" /*宠物新增品种搜索*/
        const val PET_ADD_NEW_VARIETY = "/page/pet/addNew/variety" /*宠物新增品种*/
        const val PET_ADD_NEW_HEAD = "/page/pet/addNew/head" /*宠物新增头像*/
        const val PET_ADD_NEW_TYPE = "/page/pet/addNew/type" /*宠物新增选择类型*/
        const val PET_ADD_NEW_WEIGHT = "/page/pet/addNew/weight" /*宠物新增选择体重*/
        const val PET_ADD_NEW_GENDER = "/page/pet/addNew/gender" /*宠物新增选择性别*/
        const val PET_ADD_NEW_BIRTH = "/page/pet/addNew/birth" /*宠物新增选择生日*/
        const val PET_ADD_NEW_ACTIVE = "/page/pet/addNew/active" /*宠物新增选择activity*/
        const val PET_TOOLS_PET_LIST = "/page/pet/tools/list"/*宠物工具列表页*/
        const val SETTING = "/page/setting"/*设置页*/
        const val NOTICE_SETTING = "/page/notice/setting"/*sdkNotice*/
        const val NOTICE_MANAGER = "/page/notice/manager"/*consoleNotice*/
        /**
         * The settingNew and managerNew paths are separate values from NOTICE_SETTING and
         * NOTICE_MANAGER, so the two sets never share a path.
         */
        const val NOTICE_SETTING_NEW = "/page/notice/settingNew"/*newNotice*/
        const val NOTICE_MANAGER_NEW = "/page/notice/managerNew"/*newNotice*/
        const val NOTICE_NOT_DISTURB = "/page/notice/disturb"/*不打扰模式*/
        const val NOTICE_SELECT_DEVICE = "/page/notice/select/device"/*设备选择器*/
        const val NOTICE_SELECT_WEEK = "/page/notice/select/week"/*星期选择器*/
        const val DEVICE_ABOUT = "/page/device/about"/*关于设备*/
        const val DEVICE_STOP_DEVICE_STOP = "/page/device/stop/deviceStop"/*设备停用说明页*/
        const val SELECT_COUNTRY = "/page/select/country"/*国家选择页*/
        /**
         * One of two routes here under "/library" instead of "/page"; the other is ROUTER_SERVICE.
         */
        const val WEB_VIEW = "/library/web"/*web页面*/
        const val ACCOUNT_MANAGER = "/page/manager/account" /*账号管理*/
        const val CANCELLATION_ACCOUNT = "/page/cancellation/account" /*账号注销*/
        const val CANCELLATION_ACCOUNT_VER = "/page/cancellation/accountVer" /*账号注销2*/
        const val SETTING_LANGUAGE = "/page/setting/language" /*语言选择*/
        const val VIP_CLOUD = "/page/vip/cloud" /*VIP 云增值*/
        const val ABOUT_US = "/page/about/us" /*关于我们*/
        const val FEEDBACK = "/page/feedback" /*反馈页*/
        const val FEEDBACK_MINE = "/page/feedback/mine" /*我的反馈*/
        const val FEEDBACK_DETAIL = "/page/feedback/detail" /*反馈详情*/
        const val FEEDBACK_CONTINUE = "/page/feedback/continue" /*继续反馈*/
        const val WEB_GOODS = "/page/web/goods" /*自定义web页面*/
        const val LOGIN_RESET_PWD = "/page/login/password/reset"/*重置密码*/
        const val LOGIN_RESET_PWD_SUCCESS = "/page/login/password/success"/*重置密码成功*/
        const val LOGIN_FIND_PWD = "/page/login/password/find"/*找回密码*/
        const val LOGIN_FIND_EMAIL_PWD = "/page/login/password/email/find"/*邮箱找回密码*/
        const val LV_DEVICE_PROVISION = "/page/lvdevice/provision"/*设备绑定2*/
        const val LV_DEVICE_PROVISION_DEC = "/page/lvdevice/provisiondec"/*设备绑定描述*/
        /**
         * A service route, not a page, under the same "/library" prefix as WEB_VIEW.
         */
        const val ROUTER_SERVICE = "/library/router/service"/*路由服务*/
        /**
         * Pet tool routes nest under "/page/pet/tools"; the create, history, add, pet and device
         * reminder paths each extend PET_TOOLS_REMINDERS by one segment.
         */
        const val PET_TOOLS_CALCULATOR = "/page/pet/tools/calculator" /*宠物工具热量计算*/
        const val PET_TOOLS_REMINDERS = "/page/pet/tools/reminders" /*吃药提示*/
        const val PET_TOOLS_REMINDERS_CREATE = "/page/pet/tools/reminders/create" /*创建吃药提示*/
        const val PET_TOOLS_REMINDERS_HISTORY = "/page/pet/tools/reminders/history" /*吃药提示历史*/
        const val PET_TOOLS_REMINDERS_ADD = "/page/pet/tools/reminders/add" /*添加吃药提示*/
        const val TAO_BAO_BIND = "/page/taobao/bind"/*淘宝绑定页*/
        const val TAO_BAO_SERVICE = "/page/taobao/service"/*淘宝服务页*/
        /**
         * Health routes use "/page/pet/health"; PET_VAN_TYPE at the end nests two segments deeper
         * under it.
         */
        const val PET_HEALTH = "/page/pet/health/manager" /*宠物健康*/
        const val PET_HEALTH_ADD = "/page/pet/health/add" /*添加宠物健康*/
        const val PET_HEALTH_UPDATE = "/page/pet/health/update" /*更新宠物健康*/
        /**
         * Pet data pages share "/page/pet/data", each with one trailing segment.
         */
        const val PET_DATA_EAT = "/page/pet/data/eat" /*宠物喂食数据*/
        const val PET_DATA_OUT = "/page/pet/data/out" /*宠物外出数据*/
        const val PET_DATA_SETTING = "/page/pet/data/setting" /*宠物数据设置*/
        const val PET_DATA_INSTRUCTIONS = "/page/pet/data/instructions" /*宠物数据说明*/
        const val PET_DATA_TOILET = "/page/pet/data/toilet" /*宠物如厕数据*/
        /**
         * Sits under "/page/pet/tools/eat", apart from PET_TOOLS_CALCULATOR and its result path.
         */
        const val PET_TOOLS_EAT_CALCULATOR = "/page/pet/tools/eat/calculator" /*宠物工具：喂食计算器*/
        const val PET_TOOLS_REMINDERS_PET = "/page/pet/tools/reminders/pet" /*添加吃药：选择宠物*/
        const val PET_TOOLS_REMINDERS_DEVICE = "/page/pet/tools/reminders/device" /*添加吃药：选择设备*/
        /**
         * Extends PET_TOOLS_CALCULATOR's value by "/result", written as a literal rather than
         * built from it.
         */
        const val PET_TOOLS_CALCULATOR_RESULT = "/page/pet/tools/calculator/result" /*宠物工具：热量计算结果*/
        const val PET_VAN_TYPE = "/page/pet/health/van/type" /*宠物疫苗型号选择*/
    }
}

/*
 * Maps the app's screen paths to the activity classes ARouter should open, all under the "page"
 * group. ARouter passes this class a shared route map, and loadInto adds one RouteMeta to it for
 * each path, keyed by the path string. Each RouteMeta records that the target is an activity, the
 * class to launch, the path and group, an optional table of named parameters with integer type
 * codes, and two trailing ints that are the same on every entry. The map passed in is the only
 * state touched, and every destination is a direct class reference.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belderix.petmarvel.MainActivity;
import com.belderix.petmarvel.boot.BootPageShopActivity;
import com.belderix.petmarvel.camera.ClipImageActivity;
import com.belderix.petmarvel.camera.ClipImageActivity2;
import com.belderix.petmarvel.camera.IPCameraActivity;
import com.belderix.petmarvel.camera.KitCameraActivity;
import com.belderix.petmarvel.camera.album.AlbumActivity;
import com.belderix.petmarvel.camera.album.AlbumPhotoActivity;
import com.belderix.petmarvel.camera.album.AlbumVideoActivity;
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity;
import com.belderix.petmarvel.camera.videoback.VideoBackActivity;
import com.belderix.petmarvel.camera.videoback.local.StorageManagerActivity;
import com.belderix.petmarvel.device.DeviceListActivity;
import com.belderix.petmarvel.device.about.DeviceAboutActivity;
import com.belderix.petmarvel.device.choose.DeviceAttachAty;
import com.belderix.petmarvel.device.help.HelpVideoActivity;
import com.belderix.petmarvel.device.manager.DeviceManagerActivity;
import com.belderix.petmarvel.device.ota.DeviceOtaActivity;
import com.belderix.petmarvel.device.panel.DevicePanelActivity;
import com.belderix.petmarvel.device.panel.describe.DeviceDescribeActivity;
import com.belderix.petmarvel.device.provision.LvDeviceProvisionActivity;
import com.belderix.petmarvel.device.provision.LvDeviceProvisionDecActivity;
import com.belderix.petmarvel.device.provision.ble.DeviceBleProvisionActivity;
import com.belderix.petmarvel.device.provision.failed.ProvisionFailedNewActivity;
import com.belderix.petmarvel.device.provision.success.ProvisionSuccessActivity;
import com.belderix.petmarvel.device.reset.DeviceConnectResetActivity;
import com.belderix.petmarvel.device.search.DeviceSearchActivity;
import com.belderix.petmarvel.device.share.DeviceShareActivity;
import com.belderix.petmarvel.device.share.add.ShareAddActivity;
import com.belderix.petmarvel.device.share.mine.ShareMineActivity;
import com.belderix.petmarvel.device.stop.DeviceStopConnectActivity;
import com.belderix.petmarvel.device.vip.CloudVipActivity;
import com.belderix.petmarvel.device.wifi.DeviceWifiNewActivity;
import com.belderix.petmarvel.feedback.ProductGuideActivity;
import com.belderix.petmarvel.feedback.detail.FeedbackDetailActivity;
import com.belderix.petmarvel.feedback.feedback.FeedbackActivity;
import com.belderix.petmarvel.feedback.feedback.FeedbackConAty;
import com.belderix.petmarvel.feedback.mine.MineFeedbackActivity;
import com.belderix.petmarvel.feedback.product.ProductQuestionActivity;
import com.belderix.petmarvel.feedback.question.QuestionNormalActivity;
import com.belderix.petmarvel.home.smart.pannel.DevicePannelLoadingActivity;
import com.belderix.petmarvel.login.LenovoLoginActivity;
import com.belderix.petmarvel.login.account.LoginAccountActivity;
import com.belderix.petmarvel.login.email.LoginEmailActivity;
import com.belderix.petmarvel.login.email.code.LoginEmailCodeActivity;
import com.belderix.petmarvel.login.find.LoginFindEmailPwdActivity;
import com.belderix.petmarvel.login.find.LoginFindPwdActivity;
import com.belderix.petmarvel.login.reset.LoginResetPwdActivity;
import com.belderix.petmarvel.login.reset.PwdSettingSuccessActivity;
import com.belderix.petmarvel.login.reset.ver.LoginVerActivity;
import com.belderix.petmarvel.login.sms.LoginSmsActivity;
import com.belderix.petmarvel.mall.WebViewShopActivity;
import com.belderix.petmarvel.mine.edit.MineInfoActivity;
import com.belderix.petmarvel.notice.NoticeNewActivity;
import com.belderix.petmarvel.notice.setting.DoNotDisturbActivity;
import com.belderix.petmarvel.notice.setting.NoticeSelectWeekActivity;
import com.belderix.petmarvel.notice.setting.NoticeSettingActivity;
import com.belderix.petmarvel.notice.setting.NoticeSettingNewActivity;
import com.belderix.petmarvel.notice.setting.device.NoticeSelectDeviceActivity;
import com.belderix.petmarvel.pet.add.PetAddActivity;
import com.belderix.petmarvel.pet.addnew.PetEditActivity;
import com.belderix.petmarvel.pet.addnew.active.PetActiveActivity;
import com.belderix.petmarvel.pet.addnew.birth.PetBirthActivity;
import com.belderix.petmarvel.pet.addnew.gender.PetGenderActivity;
import com.belderix.petmarvel.pet.addnew.head.PetHeadActivity;
import com.belderix.petmarvel.pet.addnew.name.PetNameActivity;
import com.belderix.petmarvel.pet.addnew.type.PetTypeActivity;
import com.belderix.petmarvel.pet.addnew.variety.PetVarietyActivity;
import com.belderix.petmarvel.pet.addnew.variety.PetVarietySearchActivity;
import com.belderix.petmarvel.pet.addnew.weight.PetWeightActivity;
import com.belderix.petmarvel.pet.data.eat.PetEatDataActivity;
import com.belderix.petmarvel.pet.data.instructions.DeviceInstructionsActivity;
import com.belderix.petmarvel.pet.data.out.PetOutFoodDataActivity;
import com.belderix.petmarvel.pet.data.toilet.PetToiletDataActivity;
import com.belderix.petmarvel.pet.health.PetHealthActivity;
import com.belderix.petmarvel.pet.health.add.AddHealthActivity;
import com.belderix.petmarvel.pet.health.type.CustomerTypeActivity;
import com.belderix.petmarvel.pet.health.update.PetHealthUpdateActivity;
import com.belderix.petmarvel.pet.manager.PetManagerActivity;
import com.belderix.petmarvel.pet.setting.PetCenterDataSettingActivity;
import com.belderix.petmarvel.pet.tools.calculator.eat.EatCalculatorActivity;
import com.belderix.petmarvel.pet.tools.calculator.power.CalculatorActivity;
import com.belderix.petmarvel.pet.tools.calculator.result.CalculatorResultActivity;
import com.belderix.petmarvel.pet.tools.petlist.PetListActivity;
import com.belderix.petmarvel.pet.tools.reminders.RemindersActivity;
import com.belderix.petmarvel.pet.tools.reminders.add.AddRemindersActivity;
import com.belderix.petmarvel.pet.tools.reminders.create.CreateRemindersActivity;
import com.belderix.petmarvel.pet.tools.reminders.create.device.RelatedDeviceActivity;
import com.belderix.petmarvel.pet.tools.reminders.create.pet.RelatedPetActivity;
import com.belderix.petmarvel.pet.tools.reminders.history.RemindersHistoryActivity;
import com.belderix.petmarvel.setting.SettingActivity;
import com.belderix.petmarvel.setting.cancellation.CancellationActivity;
import com.belderix.petmarvel.setting.cancellation.CancellationVerActivity;
import com.belderix.petmarvel.setting.language.ChangeLanguageActivity;
import com.belderix.petmarvel.setting.manager.AccountManagerActivity;
import com.belderix.petmarvel.setting.us.AboutUsActivity;
import com.belderix.petmarvel.shop.YouZanActivity;
import com.belderix.petmarvel.speaker.SpeakerServiceActivity;
import com.belderix.petmarvel.speaker.TMallBindActivity;
import com.belderix.petmarvel.start.AdvertiseActivity;
import com.belderix.petmarvel.zxing.ZxingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group for the paths that begin with /page/; each entry's group argument is the string
 * "page", matching that first path segment. IRouteGroup is the interface ARouter calls to load a
 * group's routes. The class has no fields, so any instance can fill any number of maps with the
 * same result.
 */
public class ARouter$$Group$$page implements IRouteGroup {
  /**
   * Adds one entry per route to atlas and returns nothing; the caller owns the map and reads the
   * routes from it afterwards. All keys below are distinct, so no entry here overwrites another,
   * but Map.put replaces any entry already in atlas under the same path. Calling it twice on one
   * map leaves the same contents, because each key is put again with a newly built RouteMeta. A
   * null atlas fails with a NullPointerException on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, the destination class, the path, the group,
    // the parameter-type map, the priority and the extra. This entry shows the plain form: no
    // parameters, so the map argument is null, and the last two values are -1 and -2147483648,
    // which is Integer.MIN_VALUE. Every entry in this method passes those same two trailing
    // values.
    atlas.put("/page/about/us", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/page/about/us", "page", null, -1, -2147483648));
    atlas.put("/page/advertise", RouteMeta.build(RouteType.ACTIVITY, AdvertiseActivity.class, "/page/advertise", "page", null, -1, -2147483648));
    atlas.put("/page/boot", RouteMeta.build(RouteType.ACTIVITY, BootPageShopActivity.class, "/page/boot", "page", null, -1, -2147483648));
    atlas.put("/page/cancellation/account", RouteMeta.build(RouteType.ACTIVITY, CancellationActivity.class, "/page/cancellation/account", "page", null, -1, -2147483648));
    // The key and the stored path differ in case: the map is keyed by
    // "/page/cancellation/accountVer", but the RouteMeta path is "/page/cancellation/accountver".
    // A lookup in atlas must use the capital V, while code that reads the path back from the
    // RouteMeta gets the lowercase form. Every key here with an upper-case letter has the same
    // split, for example provisionFailedNew, provisionSuccess, deviceStop, managerNew, settingNew
    // and the addNew routes.
    atlas.put("/page/cancellation/accountVer", RouteMeta.build(RouteType.ACTIVITY, CancellationVerActivity.class, "/page/cancellation/accountver", "page", null, -1, -2147483648));
    // This is the first route with parameters. The double-brace form creates an anonymous HashMap
    // subclass whose instance initializer puts each parameter name with an integer type code; here
    // the only name is deviceInfo, with code 11. Every route in this method that declares
    // deviceInfo gives it 11, so a new route taking deviceInfo should use the same code.
    atlas.put("/page/carmera/album", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/page/carmera/album", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    // The path parameter has code 8 here and on the two other routes that declare it, the album
    // video and the help video screens, so all three take that value under the same code.
    atlas.put("/page/carmera/album/photo", RouteMeta.build(RouteType.ACTIVITY, AlbumPhotoActivity.class, "/page/carmera/album/photo", "page", new HashMap<String, Integer>() {{put("path", 8); }}, -1, -2147483648));
    atlas.put("/page/carmera/album/video", RouteMeta.build(RouteType.ACTIVITY, AlbumVideoActivity.class, "/page/carmera/album/video", "page", new HashMap<String, Integer>() {{put("path", 8); }}, -1, -2147483648));
    atlas.put("/page/carmera/clipimage", RouteMeta.build(RouteType.ACTIVITY, ClipImageActivity.class, "/page/carmera/clipimage", "page", null, -1, -2147483648));
    // This is a separate route and class from clipimage just above, and neither declares
    // parameters. Only the exact key string selects between them.
    atlas.put("/page/carmera/clipimage2", RouteMeta.build(RouteType.ACTIVITY, ClipImageActivity2.class, "/page/carmera/clipimage2", "page", null, -1, -2147483648));
    atlas.put("/page/carmera/ipcamera", RouteMeta.build(RouteType.ACTIVITY, IPCameraActivity.class, "/page/carmera/ipcamera", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/carmera/kitcamera", RouteMeta.build(RouteType.ACTIVITY, KitCameraActivity.class, "/page/carmera/kitcamera", "page", null, -1, -2147483648));
    // The m3 camera route is one segment deeper than /page/carmera/ipcamera and targets a
    // different class. Both declare deviceInfo with code 11, so a caller can pass the same value
    // to either.
    atlas.put("/page/carmera/m3/ipcamera", RouteMeta.build(RouteType.ACTIVITY, IPCameraM3Activity.class, "/page/carmera/m3/ipcamera", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/carmera/storage", RouteMeta.build(RouteType.ACTIVITY, StorageManagerActivity.class, "/page/carmera/storage", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    // There are two parameters: iotId with code 8 and deviceInfo with code 11. The order of the
    // puts in the initializer has no effect, because a HashMap keeps no insertion order.
    atlas.put("/page/carmera/videoback", RouteMeta.build(RouteType.ACTIVITY, VideoBackActivity.class, "/page/carmera/videoback", "page", new HashMap<String, Integer>() {{put("iotId", 8); put("deviceInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/device/about", RouteMeta.build(RouteType.ACTIVITY, DeviceAboutActivity.class, "/page/device/about", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/device/manager", RouteMeta.build(RouteType.ACTIVITY, DeviceManagerActivity.class, "/page/device/manager", "page", null, -1, -2147483648));
    atlas.put("/page/device/new/help/video", RouteMeta.build(RouteType.ACTIVITY, HelpVideoActivity.class, "/page/device/new/help/video", "page", new HashMap<String, Integer>() {{put("path", 8); }}, -1, -2147483648));
    // The device/new routes for provision, reset, search and wifi each declare deviceFindData with
    // code 11. So do provisionSuccess, deviceStop, provisionFailedNew and
    // /page/lvdevice/provision, so one value of that form fits any of them.
    atlas.put("/page/device/new/provision", RouteMeta.build(RouteType.ACTIVITY, DeviceBleProvisionActivity.class, "/page/device/new/provision", "page", new HashMap<String, Integer>() {{put("deviceFindData", 11); }}, -1, -2147483648));
    // This route has three parameters with three different codes: isErrorCode 0, deviceFindData 11
    // and errorCode 3. Codes are set per name, so changing one of them affects only that parameter
    // of this route.
    atlas.put("/page/device/new/provisionFailedNew", RouteMeta.build(RouteType.ACTIVITY, ProvisionFailedNewActivity.class, "/page/device/new/provisionfailednew", "page", new HashMap<String, Integer>() {{put("isErrorCode", 0); put("deviceFindData", 11); put("errorCode", 3); }}, -1, -2147483648));
    atlas.put("/page/device/new/reset", RouteMeta.build(RouteType.ACTIVITY, DeviceConnectResetActivity.class, "/page/device/new/reset", "page", new HashMap<String, Integer>() {{put("deviceFindData", 11); }}, -1, -2147483648));
    atlas.put("/page/device/new/search", RouteMeta.build(RouteType.ACTIVITY, DeviceSearchActivity.class, "/page/device/new/search", "page", new HashMap<String, Integer>() {{put("deviceFindData", 11); }}, -1, -2147483648));
    // The key ends in support, but the target is DeviceListActivity. The table is keyed only by
    // path, so callers must use this exact string to reach that class.
    atlas.put("/page/device/new/support", RouteMeta.build(RouteType.ACTIVITY, DeviceListActivity.class, "/page/device/new/support", "page", null, -1, -2147483648));
    atlas.put("/page/device/new/wifi", RouteMeta.build(RouteType.ACTIVITY, DeviceWifiNewActivity.class, "/page/device/new/wifi", "page", new HashMap<String, Integer>() {{put("deviceFindData", 11); }}, -1, -2147483648));
    atlas.put("/page/device/panel", RouteMeta.build(RouteType.ACTIVITY, DevicePanelActivity.class, "/page/device/panel", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/device/provisionSuccess", RouteMeta.build(RouteType.ACTIVITY, ProvisionSuccessActivity.class, "/page/device/provisionsuccess", "page", new HashMap<String, Integer>() {{put("deviceFindData", 11); }}, -1, -2147483648));
    // The dn parameter has code 8, next to isNetDevice with 0 and deviceFindData with 11.
    atlas.put("/page/device/stop/deviceStop", RouteMeta.build(RouteType.ACTIVITY, DeviceStopConnectActivity.class, "/page/device/stop/devicestop", "page", new HashMap<String, Integer>() {{put("isNetDevice", 0); put("deviceFindData", 11); put("dn", 8); }}, -1, -2147483648));
    atlas.put("/page/faq/list", RouteMeta.build(RouteType.ACTIVITY, ProductGuideActivity.class, "/page/faq/list", "page", null, -1, -2147483648));
    // The title and content parameters both have code 8, which shows that several names in one map
    // may share a code.
    atlas.put("/page/faq/normal", RouteMeta.build(RouteType.ACTIVITY, QuestionNormalActivity.class, "/page/faq/normal", "page", new HashMap<String, Integer>() {{put("title", 8); put("content", 8); }}, -1, -2147483648));
    atlas.put("/page/faq/product", RouteMeta.build(RouteType.ACTIVITY, ProductQuestionActivity.class, "/page/faq/product", "page", new HashMap<String, Integer>() {{put("productGuideBean", 11); }}, -1, -2147483648));
    atlas.put("/page/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/page/feedback", "page", new HashMap<String, Integer>() {{put("isAboutUs", 0); }}, -1, -2147483648));
    atlas.put("/page/feedback/continue", RouteMeta.build(RouteType.ACTIVITY, FeedbackConAty.class, "/page/feedback/continue", "page", new HashMap<String, Integer>() {{put("faqBean", 11); }}, -1, -2147483648));
    atlas.put("/page/feedback/detail", RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailActivity.class, "/page/feedback/detail", "page", new HashMap<String, Integer>() {{put("faqBean", 11); }}, -1, -2147483648));
    // This destination is written as a fully qualified class name instead of being imported; the
    // class reference is the same either way.
    atlas.put("/page/feedback/device/guide", RouteMeta.build(RouteType.ACTIVITY, com.belderix.petmarvel.feedback.guide.ProductGuideNewActivity.class, "/page/feedback/device/guide", "page", null, -1, -2147483648));
    atlas.put("/page/feedback/mine", RouteMeta.build(RouteType.ACTIVITY, MineFeedbackActivity.class, "/page/feedback/mine", "page", null, -1, -2147483648));
    atlas.put("/page/login/account", RouteMeta.build(RouteType.ACTIVITY, LoginAccountActivity.class, "/page/login/account", "page", null, -1, -2147483648));
    atlas.put("/page/login/email", RouteMeta.build(RouteType.ACTIVITY, LoginEmailActivity.class, "/page/login/email", "page", new HashMap<String, Integer>() {{put("countryBean", 11); }}, -1, -2147483648));
    // The showBack parameter has code 0 here and on /page/login/sms, so both login routes declare
    // that flag in the same form.
    atlas.put("/page/login/email/code", RouteMeta.build(RouteType.ACTIVITY, LoginEmailCodeActivity.class, "/page/login/email/code", "page", new HashMap<String, Integer>() {{put("showBack", 0); }}, -1, -2147483648));
    atlas.put("/page/login/lenovo", RouteMeta.build(RouteType.ACTIVITY, LenovoLoginActivity.class, "/page/login/lenovo", "page", null, -1, -2147483648));
    atlas.put("/page/login/password/email/find", RouteMeta.build(RouteType.ACTIVITY, LoginFindEmailPwdActivity.class, "/page/login/password/email/find", "page", null, -1, -2147483648));
    atlas.put("/page/login/password/find", RouteMeta.build(RouteType.ACTIVITY, LoginFindPwdActivity.class, "/page/login/password/find", "page", null, -1, -2147483648));
    // The phoneNumber and verCode parameters share code 8, and isOneLogin has code 0.
    // /page/login/ver also declares phoneNumber with 8, along with email.
    atlas.put("/page/login/password/reset", RouteMeta.build(RouteType.ACTIVITY, LoginResetPwdActivity.class, "/page/login/password/reset", "page", new HashMap<String, Integer>() {{put("phoneNumber", 8); put("isOneLogin", 0); put("verCode", 8); }}, -1, -2147483648));
    atlas.put("/page/login/password/success", RouteMeta.build(RouteType.ACTIVITY, PwdSettingSuccessActivity.class, "/page/login/password/success", "page", null, -1, -2147483648));
    atlas.put("/page/login/sms", RouteMeta.build(RouteType.ACTIVITY, LoginSmsActivity.class, "/page/login/sms", "page", new HashMap<String, Integer>() {{put("showBack", 0); }}, -1, -2147483648));
    atlas.put("/page/login/ver", RouteMeta.build(RouteType.ACTIVITY, LoginVerActivity.class, "/page/login/ver", "page", new HashMap<String, Integer>() {{put("phoneNumber", 8); put("email", 8); }}, -1, -2147483648));
    atlas.put("/page/lvdevice/provision", RouteMeta.build(RouteType.ACTIVITY, LvDeviceProvisionActivity.class, "/page/lvdevice/provision", "page", new HashMap<String, Integer>() {{put("deviceFindData", 11); }}, -1, -2147483648));
    // Unlike /page/lvdevice/provision just above, which takes deviceFindData, this route declares
    // no parameters.
    atlas.put("/page/lvdevice/provisiondec", RouteMeta.build(RouteType.ACTIVITY, LvDeviceProvisionDecActivity.class, "/page/lvdevice/provisiondec", "page", null, -1, -2147483648));
    // /page/main resolves to MainActivity and declares no parameters. /page/main/device/pannel and
    // /page/main/shop are separate keys with their own classes and parameters. Each route stands
    // alone in the map, so nothing is inherited from a shorter path.
    atlas.put("/page/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/page/main", "page", null, -1, -2147483648));
    atlas.put("/page/main/device/pannel", RouteMeta.build(RouteType.ACTIVITY, DevicePannelLoadingActivity.class, "/page/main/device/pannel", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    // The url parameter, with code 8, is the only parameter this route declares.
    atlas.put("/page/main/shop", RouteMeta.build(RouteType.ACTIVITY, YouZanActivity.class, "/page/main/shop", "page", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/page/manager/account", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/page/manager/account", "page", null, -1, -2147483648));
    atlas.put("/page/mine/edit", RouteMeta.build(RouteType.ACTIVITY, MineInfoActivity.class, "/page/mine/edit", "page", null, -1, -2147483648));
    atlas.put("/page/notice/disturb", RouteMeta.build(RouteType.ACTIVITY, DoNotDisturbActivity.class, "/page/notice/disturb", "page", null, -1, -2147483648));
    // The pushUnreadNewRes parameter has code 11. The key keeps managerNew in mixed case, while
    // the stored path is managernew.
    atlas.put("/page/notice/managerNew", RouteMeta.build(RouteType.ACTIVITY, NoticeNewActivity.class, "/page/notice/managernew", "page", new HashMap<String, Integer>() {{put("pushUnreadNewRes", 11); }}, -1, -2147483648));
    atlas.put("/page/notice/select/device", RouteMeta.build(RouteType.ACTIVITY, NoticeSelectDeviceActivity.class, "/page/notice/select/device", "page", null, -1, -2147483648));
    atlas.put("/page/notice/select/week", RouteMeta.build(RouteType.ACTIVITY, NoticeSelectWeekActivity.class, "/page/notice/select/week", "page", null, -1, -2147483648));
    atlas.put("/page/notice/setting", RouteMeta.build(RouteType.ACTIVITY, NoticeSettingActivity.class, "/page/notice/setting", "page", null, -1, -2147483648));
    atlas.put("/page/notice/settingNew", RouteMeta.build(RouteType.ACTIVITY, NoticeSettingNewActivity.class, "/page/notice/settingnew", "page", null, -1, -2147483648));
    atlas.put("/page/ota", RouteMeta.build(RouteType.ACTIVITY, DeviceOtaActivity.class, "/page/ota", "page", null, -1, -2147483648));
    atlas.put("/page/pet/add", RouteMeta.build(RouteType.ACTIVITY, PetAddActivity.class, "/page/pet/add", "page", new HashMap<String, Integer>() {{put("petRes", 11); }}, -1, -2147483648));
    // The addNew routes all work on one petInfo value with code 11. Active, birth, gender and
    // variety also take isCalculator and isEdit with code 0; weight adds isEditNew; type has
    // isHideDog instead of isEdit; and head, name and variety/search take petInfo alone.
    atlas.put("/page/pet/addNew/active", RouteMeta.build(RouteType.ACTIVITY, PetActiveActivity.class, "/page/pet/addnew/active", "page", new HashMap<String, Integer>() {{put("isCalculator", 0); put("petInfo", 11); put("isEdit", 0); }}, -1, -2147483648));
    atlas.put("/page/pet/addNew/birth", RouteMeta.build(RouteType.ACTIVITY, PetBirthActivity.class, "/page/pet/addnew/birth", "page", new HashMap<String, Integer>() {{put("isCalculator", 0); put("petInfo", 11); put("isEdit", 0); }}, -1, -2147483648));
    // The edit route takes petRes with code 11, the same name and code as /page/pet/add, plus isH5
    // with 0. The variety route also declares isH5 with 0.
    atlas.put("/page/pet/addNew/edit", RouteMeta.build(RouteType.ACTIVITY, PetEditActivity.class, "/page/pet/addnew/edit", "page", new HashMap<String, Integer>() {{put("petRes", 11); put("isH5", 0); }}, -1, -2147483648));
    atlas.put("/page/pet/addNew/gender", RouteMeta.build(RouteType.ACTIVITY, PetGenderActivity.class, "/page/pet/addnew/gender", "page", new HashMap<String, Integer>() {{put("isCalculator", 0); put("petInfo", 11); put("isEdit", 0); }}, -1, -2147483648));
    atlas.put("/page/pet/addNew/head", RouteMeta.build(RouteType.ACTIVITY, PetHeadActivity.class, "/page/pet/addnew/head", "page", new HashMap<String, Integer>() {{put("petInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/pet/addNew/name", RouteMeta.build(RouteType.ACTIVITY, PetNameActivity.class, "/page/pet/addnew/name", "page", new HashMap<String, Integer>() {{put("petInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/pet/addNew/type", RouteMeta.build(RouteType.ACTIVITY, PetTypeActivity.class, "/page/pet/addnew/type", "page", new HashMap<String, Integer>() {{put("isCalculator", 0); put("petInfo", 11); put("isHideDog", 0); }}, -1, -2147483648));
    atlas.put("/page/pet/addNew/variety", RouteMeta.build(RouteType.ACTIVITY, PetVarietyActivity.class, "/page/pet/addnew/variety", "page", new HashMap<String, Integer>() {{put("isCalculator", 0); put("petInfo", 11); put("isEdit", 0); put("isH5", 0); }}, -1, -2147483648));
    atlas.put("/page/pet/addNew/variety/search", RouteMeta.build(RouteType.ACTIVITY, PetVarietySearchActivity.class, "/page/pet/addnew/variety/search", "page", new HashMap<String, Integer>() {{put("petInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/pet/addNew/weight", RouteMeta.build(RouteType.ACTIVITY, PetWeightActivity.class, "/page/pet/addnew/weight", "page", new HashMap<String, Integer>() {{put("isCalculator", 0); put("isEditNew", 0); put("petInfo", 11); put("isEdit", 0); }}, -1, -2147483648));
    atlas.put("/page/pet/data/eat", RouteMeta.build(RouteType.ACTIVITY, PetEatDataActivity.class, "/page/pet/data/eat", "page", null, -1, -2147483648));
    // The only parameter here is pageType, with code 3.
    atlas.put("/page/pet/data/instructions", RouteMeta.build(RouteType.ACTIVITY, DeviceInstructionsActivity.class, "/page/pet/data/instructions", "page", new HashMap<String, Integer>() {{put("pageType", 3); }}, -1, -2147483648));
    atlas.put("/page/pet/data/out", RouteMeta.build(RouteType.ACTIVITY, PetOutFoodDataActivity.class, "/page/pet/data/out", "page", null, -1, -2147483648));
    atlas.put("/page/pet/data/setting", RouteMeta.build(RouteType.ACTIVITY, PetCenterDataSettingActivity.class, "/page/pet/data/setting", "page", null, -1, -2147483648));
    atlas.put("/page/pet/data/toilet", RouteMeta.build(RouteType.ACTIVITY, PetToiletDataActivity.class, "/page/pet/data/toilet", "page", null, -1, -2147483648));
    // The bean parameter, with code 11, is shared by the add, manager and update health routes.
    // The type parameter here has code 3, the same code that /page/share/add gives its own type
    // parameter.
    atlas.put("/page/pet/health/add", RouteMeta.build(RouteType.ACTIVITY, AddHealthActivity.class, "/page/pet/health/add", "page", new HashMap<String, Integer>() {{put("type", 3); put("bean", 11); }}, -1, -2147483648));
    atlas.put("/page/pet/health/manager", RouteMeta.build(RouteType.ACTIVITY, PetHealthActivity.class, "/page/pet/health/manager", "page", new HashMap<String, Integer>() {{put("tabIndex", 3); put("bean", 11); }}, -1, -2147483648));
    // The update route declares two parameters with code 11: planBean and the shared bean.
    atlas.put("/page/pet/health/update", RouteMeta.build(RouteType.ACTIVITY, PetHealthUpdateActivity.class, "/page/pet/health/update", "page", new HashMap<String, Integer>() {{put("planBean", 11); put("bean", 11); }}, -1, -2147483648));
    // The van/type path targets CustomerTypeActivity and declares no parameters.
    atlas.put("/page/pet/health/van/type", RouteMeta.build(RouteType.ACTIVITY, CustomerTypeActivity.class, "/page/pet/health/van/type", "page", null, -1, -2147483648));
    atlas.put("/page/pet/manager", RouteMeta.build(RouteType.ACTIVITY, PetManagerActivity.class, "/page/pet/manager", "page", null, -1, -2147483648));
    // The calculator route takes one parameter, isHavePet, with code 0.
    atlas.put("/page/pet/tools/calculator", RouteMeta.build(RouteType.ACTIVITY, CalculatorActivity.class, "/page/pet/tools/calculator", "page", new HashMap<String, Integer>() {{put("isHavePet", 0); }}, -1, -2147483648));
    // The result route and the eat calculator both take calculatorOne with code 3 and petImg with
    // 11. The result route adds calculatorTwo with 3, and the eat calculator adds calculatorReq
    // with 11.
    atlas.put("/page/pet/tools/calculator/result", RouteMeta.build(RouteType.ACTIVITY, CalculatorResultActivity.class, "/page/pet/tools/calculator/result", "page", new HashMap<String, Integer>() {{put("calculatorOne", 3); put("petImg", 11); put("calculatorTwo", 3); }}, -1, -2147483648));
    atlas.put("/page/pet/tools/eat/calculator", RouteMeta.build(RouteType.ACTIVITY, EatCalculatorActivity.class, "/page/pet/tools/eat/calculator", "page", new HashMap<String, Integer>() {{put("calculatorOne", 3); put("petImg", 11); put("calculatorReq", 11); }}, -1, -2147483648));
    atlas.put("/page/pet/tools/list", RouteMeta.build(RouteType.ACTIVITY, PetListActivity.class, "/page/pet/tools/list", "page", new HashMap<String, Integer>() {{put("itemPet", 11); }}, -1, -2147483648));
    atlas.put("/page/pet/tools/reminders", RouteMeta.build(RouteType.ACTIVITY, RemindersActivity.class, "/page/pet/tools/reminders", "page", null, -1, -2147483648));
    atlas.put("/page/pet/tools/reminders/add", RouteMeta.build(RouteType.ACTIVITY, AddRemindersActivity.class, "/page/pet/tools/reminders/add", "page", null, -1, -2147483648));
    // The create route takes itemReminders and remindersCreateReq, both with code 11, and isEdit
    // with 0, the same code isEdit has on the pet routes.
    atlas.put("/page/pet/tools/reminders/create", RouteMeta.build(RouteType.ACTIVITY, CreateRemindersActivity.class, "/page/pet/tools/reminders/create", "page", new HashMap<String, Integer>() {{put("itemReminders", 11); put("isEdit", 0); put("remindersCreateReq", 11); }}, -1, -2147483648));
    // The relate_pk parameter has code 8. The pet reminders route below declares relate_pet with
    // the same code.
    atlas.put("/page/pet/tools/reminders/device", RouteMeta.build(RouteType.ACTIVITY, RelatedDeviceActivity.class, "/page/pet/tools/reminders/device", "page", new HashMap<String, Integer>() {{put("relate_pk", 8); }}, -1, -2147483648));
    atlas.put("/page/pet/tools/reminders/history", RouteMeta.build(RouteType.ACTIVITY, RemindersHistoryActivity.class, "/page/pet/tools/reminders/history", "page", null, -1, -2147483648));
    atlas.put("/page/pet/tools/reminders/pet", RouteMeta.build(RouteType.ACTIVITY, RelatedPetActivity.class, "/page/pet/tools/reminders/pet", "page", new HashMap<String, Integer>() {{put("relate_pet", 8); }}, -1, -2147483648));
    // /page/pet/variety is a different key from /page/pet/addNew/variety and targets
    // DeviceAttachAty, with petInfo at code 11 and deviceIdsDef at 8. The two routes do not share
    // a destination.
    atlas.put("/page/pet/variety", RouteMeta.build(RouteType.ACTIVITY, DeviceAttachAty.class, "/page/pet/variety", "page", new HashMap<String, Integer>() {{put("petInfo", 11); put("deviceIdsDef", 8); }}, -1, -2147483648));
    atlas.put("/page/product/instruction", RouteMeta.build(RouteType.ACTIVITY, DeviceDescribeActivity.class, "/page/product/instruction", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/page/setting", "page", null, -1, -2147483648));
    atlas.put("/page/setting/language", RouteMeta.build(RouteType.ACTIVITY, ChangeLanguageActivity.class, "/page/setting/language", "page", null, -1, -2147483648));
    // The machineId and iots parameters have code 8, and type has code 3.
    atlas.put("/page/share/add", RouteMeta.build(RouteType.ACTIVITY, ShareAddActivity.class, "/page/share/add", "page", new HashMap<String, Integer>() {{put("machineId", 8); put("iots", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/page/share/adduser", RouteMeta.build(RouteType.ACTIVITY, DeviceShareActivity.class, "/page/share/adduser", "page", null, -1, -2147483648));
    // /page/share/ota targets ShareMineActivity with deviceInfo, while /page/ota targets
    // DeviceOtaActivity with no parameters. Similar words in two paths do not mean they lead to
    // the same screen.
    atlas.put("/page/share/ota", RouteMeta.build(RouteType.ACTIVITY, ShareMineActivity.class, "/page/share/ota", "page", new HashMap<String, Integer>() {{put("deviceInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/taobao/bind", RouteMeta.build(RouteType.ACTIVITY, TMallBindActivity.class, "/page/taobao/bind", "page", null, -1, -2147483648));
    atlas.put("/page/taobao/service", RouteMeta.build(RouteType.ACTIVITY, SpeakerServiceActivity.class, "/page/taobao/service", "page", null, -1, -2147483648));
    atlas.put("/page/vip/cloud", RouteMeta.build(RouteType.ACTIVITY, CloudVipActivity.class, "/page/vip/cloud", "page", null, -1, -2147483648));
    atlas.put("/page/web/goods", RouteMeta.build(RouteType.ACTIVITY, WebViewShopActivity.class, "/page/web/goods", "page", null, -1, -2147483648));
    // This is the last route, and it takes no parameters. Once the method returns, atlas has been
    // given all 102 distinct keys put above.
    atlas.put("/page/zxing", RouteMeta.build(RouteType.ACTIVITY, ZxingActivity.class, "/page/zxing", "page", null, -1, -2147483648));
  }
}

/*
 * Resolves Android data binding classes for this app's layouts. Given a root view and its layout
 * resource id, getDataBinder translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a
 * small local number. It then checks the root view's tag against the exact string expected for
 * that layout and constructs the matching binding implementation. getLayoutId does the reverse,
 * turning such a tag string back into a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup. All tables
 * are static and filled once in static initializers, so every instance shares them.
 */
package com.belderix.petmarvel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belderix.petmarvel.databinding.ActivityCancellationVerBindingImpl;
import com.belderix.petmarvel.databinding.ActivityDeviceAboutBindingImpl;
import com.belderix.petmarvel.databinding.ActivityDeviceManagerBindingImpl;
import com.belderix.petmarvel.databinding.ActivityDeviceWifiBindingImpl;
import com.belderix.petmarvel.databinding.ActivityFeedbackContinueBindingImpl;
import com.belderix.petmarvel.databinding.ActivityFeedbackDetailBindingImpl;
import com.belderix.petmarvel.databinding.ActivityLoginAccountBindingImpl;
import com.belderix.petmarvel.databinding.ActivityLoginEmailBindingImpl;
import com.belderix.petmarvel.databinding.ActivityLoginFindEmailPasswordBindingImpl;
import com.belderix.petmarvel.databinding.ActivityLoginFindPasswordBindingImpl;
import com.belderix.petmarvel.databinding.ActivityLoginResetPasswordBindingImpl;
import com.belderix.petmarvel.databinding.ActivityLoginSmsBindingImpl;
import com.belderix.petmarvel.databinding.ActivityLoginSmsEmailBindingImpl;
import com.belderix.petmarvel.databinding.ActivityLoginVerBindingImpl;
import com.belderix.petmarvel.databinding.ActivityPetAddBindingImpl;
import com.belderix.petmarvel.databinding.ActivityPetAddnewEditBindingImpl;
import com.belderix.petmarvel.databinding.ActivityPetHealthEditBindingImpl;
import com.belderix.petmarvel.databinding.ActivityPetManagerBindingImpl;
import com.belderix.petmarvel.databinding.FragmentNoticeBindingImpl;
import com.belderix.petmarvel.databinding.ItemDeviceAttachBindingImpl;
import com.belderix.petmarvel.databinding.ItemDeviceManagerBindingImpl;
import com.belderix.petmarvel.databinding.ItemDeviceSelectBindingImpl;
import com.belderix.petmarvel.databinding.ItemDialogDeviceSelectBindingImpl;
import com.belderix.petmarvel.databinding.ItemFeedbackDetailBindingImpl;
import com.belderix.petmarvel.databinding.ItemFeedbackMineBindingImpl;
import com.belderix.petmarvel.databinding.ItemManagerPetBindingImpl;
import com.belderix.petmarvel.databinding.ItemNoticeDeviceBindingImpl;
import com.belderix.petmarvel.databinding.ItemNoticePushBindingImpl;
import com.belderix.petmarvel.databinding.ItemNoticeShareBindingImpl;
import com.belderix.petmarvel.databinding.ItemPetHealthBindingImpl;
import com.belderix.petmarvel.databinding.ItemPetListItemBindingImpl;
import com.belderix.petmarvel.databinding.ItemPetPlanItemBindingImpl;
import com.belderix.petmarvel.databinding.ItemPetPlanOperateBindingImpl;
import com.belderix.petmarvel.databinding.ItemPetPlanTitleBindingImpl;
import com.belderix.petmarvel.databinding.ItemPetStrokeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and holds no instance state, so any number of instances
 * behave identically; all lookups go through static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers for the 35 layouts run densely from 1 to 35, and each labels one switch case in
   * getDataBinder. None may be 0, because INTERNAL_LAYOUT_ID_LOOKUP answers 0 for a resource id it
   * does not hold, and getDataBinder treats anything not greater than 0 as unknown.
   */
  private static final int LAYOUT_ACTIVITYCANCELLATIONVER = 1;

  private static final int LAYOUT_ACTIVITYDEVICEABOUT = 2;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGER = 3;

  private static final int LAYOUT_ACTIVITYDEVICEWIFI = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACKCONTINUE = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 6;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNT = 7;

  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 8;

  private static final int LAYOUT_ACTIVITYLOGINFINDEMAILPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYLOGINFINDPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYLOGINRESETPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYLOGINSMS = 12;

  private static final int LAYOUT_ACTIVITYLOGINSMSEMAIL = 13;

  private static final int LAYOUT_ACTIVITYLOGINVER = 14;

  private static final int LAYOUT_ACTIVITYPETADD = 15;

  private static final int LAYOUT_ACTIVITYPETADDNEWEDIT = 16;

  private static final int LAYOUT_ACTIVITYPETHEALTHEDIT = 17;

  private static final int LAYOUT_ACTIVITYPETMANAGER = 18;

  private static final int LAYOUT_FRAGMENTNOTICE = 19;

  private static final int LAYOUT_ITEMDEVICEATTACH = 20;

  private static final int LAYOUT_ITEMDEVICEMANAGER = 21;

  private static final int LAYOUT_ITEMDEVICESELECT = 22;

  private static final int LAYOUT_ITEMDIALOGDEVICESELECT = 23;

  private static final int LAYOUT_ITEMFEEDBACKDETAIL = 24;

  private static final int LAYOUT_ITEMFEEDBACKMINE = 25;

  private static final int LAYOUT_ITEMMANAGERPET = 26;

  private static final int LAYOUT_ITEMNOTICEDEVICE = 27;

  private static final int LAYOUT_ITEMNOTICEPUSH = 28;

  private static final int LAYOUT_ITEMNOTICESHARE = 29;

  private static final int LAYOUT_ITEMPETHEALTH = 30;

  private static final int LAYOUT_ITEMPETLISTITEM = 31;

  private static final int LAYOUT_ITEMPETPLANITEM = 32;

  private static final int LAYOUT_ITEMPETPLANOPERATE = 33;

  private static final int LAYOUT_ITEMPETPLANTITLE = 34;

  /**
   * LAYOUT_ITEMPETSTROKE is the highest local number. A further layout would need the next unused
   * number, a put in both lookup tables and its own switch case, or one of the lookups would miss
   * it.
   */
  private static final int LAYOUT_ITEMPETSTROKE = 35;

  /**
   * Maps R.layout resource ids to the local numbers above. The initial capacity of 35 matches the
   * entry count, so the array does not have to grow while the static block fills it. A key that
   * was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs one layout resource with its local number. A layout missing here makes
    // getDataBinder return null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation_ver, LAYOUT_ACTIVITYCANCELLATIONVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_about, LAYOUT_ACTIVITYDEVICEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manager, LAYOUT_ACTIVITYDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_wifi, LAYOUT_ACTIVITYDEVICEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_continue, LAYOUT_ACTIVITYFEEDBACKCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_account, LAYOUT_ACTIVITYLOGINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_find_email_password, LAYOUT_ACTIVITYLOGINFINDEMAILPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_find_password, LAYOUT_ACTIVITYLOGINFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_reset_password, LAYOUT_ACTIVITYLOGINRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms, LAYOUT_ACTIVITYLOGINSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms_email, LAYOUT_ACTIVITYLOGINSMSEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_ver, LAYOUT_ACTIVITYLOGINVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_add, LAYOUT_ACTIVITYPETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_addnew_edit, LAYOUT_ACTIVITYPETADDNEWEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_health_edit, LAYOUT_ACTIVITYPETHEALTHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_manager, LAYOUT_ACTIVITYPETMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_attach, LAYOUT_ITEMDEVICEATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_manager, LAYOUT_ITEMDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_select, LAYOUT_ITEMDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_device_select, LAYOUT_ITEMDIALOGDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_detail, LAYOUT_ITEMFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_mine, LAYOUT_ITEMFEEDBACKMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager_pet, LAYOUT_ITEMMANAGERPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_device, LAYOUT_ITEMNOTICEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_push, LAYOUT_ITEMNOTICEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_share, LAYOUT_ITEMNOTICESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_health, LAYOUT_ITEMPETHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_list_item, LAYOUT_ITEMPETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_plan_item, LAYOUT_ITEMPETPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_plan_operate, LAYOUT_ITEMPETPLANOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_plan_title, LAYOUT_ITEMPETPLANTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_stroke, LAYOUT_ITEMPETSTROKE);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.item_pet_stroke looks up as
   * 35 and the switch reaches LAYOUT_ITEMPETSTROKE. Only a root tagged exactly
   * "layout/item_pet_stroke_0" yields a new ItemPetStrokeBindingImpl; any other non-null tag
   * throws an IllegalArgumentException naming the layout and the tag received. A resource id not
   * in the table returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any resource id not put in the static
    // block comes back as 0 and skips the whole branch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views passed with unknown layout ids
      // never trigger the null-tag exception.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails with a RuntimeException rather than
      // returning null, so a missing tag is reported instead of being mistaken for an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares with String.equals on the tag object. A tag that is not a String, or a
      // String that differs in any character, therefore reaches that case's
      // IllegalArgumentException. No case breaks out or falls into the next, because each one
      // either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCANCELLATIONVER: {
          // Tags take the form layout/<name>_0, and the same strings are the keys of
          // InnerLayoutIdLookup. Changing one here without the other breaks the round trip between
          // getLayoutId and this method.
          if ("layout/activity_cancellation_ver_0".equals(tag)) {
            return new ActivityCancellationVerBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch, such as a root from a different
          // layout passed with this layout id, can be traced back to the view involved.
          throw new IllegalArgumentException("The tag for activity_cancellation_ver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEABOUT: {
          if ("layout/activity_device_about_0".equals(tag)) {
            return new ActivityDeviceAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGER: {
          if ("layout/activity_device_manager_0".equals(tag)) {
            return new ActivityDeviceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEWIFI: {
          if ("layout/activity_device_wifi_0".equals(tag)) {
            return new ActivityDeviceWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKCONTINUE: {
          if ("layout/activity_feedback_continue_0".equals(tag)) {
            return new ActivityFeedbackContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
          if ("layout/activity_feedback_detail_0".equals(tag)) {
            return new ActivityFeedbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINACCOUNT: {
          if ("layout/activity_login_account_0".equals(tag)) {
            return new ActivityLoginAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINEMAIL: {
          if ("layout/activity_login_email_0".equals(tag)) {
            return new ActivityLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINFINDEMAILPASSWORD: {
          if ("layout/activity_login_find_email_password_0".equals(tag)) {
            return new ActivityLoginFindEmailPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_find_email_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINFINDPASSWORD: {
          if ("layout/activity_login_find_password_0".equals(tag)) {
            return new ActivityLoginFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_find_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINRESETPASSWORD: {
          if ("layout/activity_login_reset_password_0".equals(tag)) {
            return new ActivityLoginResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSMS: {
          if ("layout/activity_login_sms_0".equals(tag)) {
            return new ActivityLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSMSEMAIL: {
          if ("layout/activity_login_sms_email_0".equals(tag)) {
            return new ActivityLoginSmsEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINVER: {
          if ("layout/activity_login_ver_0".equals(tag)) {
            return new ActivityLoginVerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_ver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETADD: {
          if ("layout/activity_pet_add_0".equals(tag)) {
            return new ActivityPetAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_add is invalid. Received: " + tag);
        }
        // activity_pet_add and activity_pet_addnew_edit are separate layouts with separate binding
        // classes. Each tag must match its own name in full, since equals does no prefix matching.
        case  LAYOUT_ACTIVITYPETADDNEWEDIT: {
          if ("layout/activity_pet_addnew_edit_0".equals(tag)) {
            return new ActivityPetAddnewEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_addnew_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETHEALTHEDIT: {
          if ("layout/activity_pet_health_edit_0".equals(tag)) {
            return new ActivityPetHealthEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_health_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETMANAGER: {
          if ("layout/activity_pet_manager_0".equals(tag)) {
            return new ActivityPetManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEATTACH: {
          if ("layout/item_device_attach_0".equals(tag)) {
            return new ItemDeviceAttachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_attach is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMANAGER: {
          if ("layout/item_device_manager_0".equals(tag)) {
            return new ItemDeviceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESELECT: {
          if ("layout/item_device_select_0".equals(tag)) {
            return new ItemDeviceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_select is invalid. Received: " + tag);
        }
        // item_device_select and item_dialog_device_select likewise differ only in part of the
        // name. Each needs its own exact tag, and neither case accepts the other's.
        case  LAYOUT_ITEMDIALOGDEVICESELECT: {
          if ("layout/item_dialog_device_select_0".equals(tag)) {
            return new ItemDialogDeviceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_device_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKDETAIL: {
          if ("layout/item_feedback_detail_0".equals(tag)) {
            return new ItemFeedbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKMINE: {
          if ("layout/item_feedback_mine_0".equals(tag)) {
            return new ItemFeedbackMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERPET: {
          if ("layout/item_manager_pet_0".equals(tag)) {
            return new ItemManagerPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICEDEVICE: {
          if ("layout/item_notice_device_0".equals(tag)) {
            return new ItemNoticeDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICEPUSH: {
          if ("layout/item_notice_push_0".equals(tag)) {
            return new ItemNoticePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICESHARE: {
          if ("layout/item_notice_share_0".equals(tag)) {
            return new ItemNoticeShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPETHEALTH: {
          if ("layout/item_pet_health_0".equals(tag)) {
            return new ItemPetHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pet_health is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPETLISTITEM: {
          if ("layout/item_pet_list_item_0".equals(tag)) {
            return new ItemPetListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pet_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPETPLANITEM: {
          if ("layout/item_pet_plan_item_0".equals(tag)) {
            return new ItemPetPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pet_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPETPLANOPERATE: {
          if ("layout/item_pet_plan_operate_0".equals(tag)) {
            return new ItemPetPlanOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pet_plan_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPETPLANTITLE: {
          if ("layout/item_pet_plan_title_0".equals(tag)) {
            return new ItemPetPlanTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pet_plan_title is invalid. Received: " + tag);
        }
        // This is the last case. A local number without a case would drop out of the switch and
        // reach the final return null, but the lookup table only holds numbers that have cases.
        case  LAYOUT_ITEMPETSTROKE: {
          if ("layout/item_pet_stroke_0".equals(tag)) {
            return new ItemPetStrokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pet_stroke is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once. For a known layout only
   * views[0] has its tag checked, and a missing tag throws a RuntimeException. No layout here has
   * a multi-root case, so after that check the method returns null whether the tag is present or
   * not. For unknown layouts it returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag string such as "layout/fragment_notice_0" to
   * R.layout.fragment_notice. A null tag and an unknown tag both yield 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses to mean "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is held as a boxed Integer so that a missing key can be seen as null. Unboxing
    // the get result directly would throw NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its numeric id: 0 gives "_all", 1 gives "bean" and
   * 2 gives "vm". Any other id returns null, as SparseArray.get does for absent keys, and no
   * exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding three mappers: the androidx base adapters mapper, one
   * from com.chad.library and one from com.belderix.library. Because the list is built fresh each
   * time, callers may keep or alter it without affecting later calls. The capacity of 3 matches
   * the number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.belderix.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names keyed by id. Keeping the table in its own nested class means it
   * is built only when convertBrIdToString first reads sKeys, since Java initializes a class on
   * first access to its static field.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the data binding library's _all entry, which stands for every variable at once.
      // The remaining ids name the two variables the layouts here bind.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It holds the same 35 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and its keys are the exact tag strings getDataBinder accepts. Like
   * InnerBrLookup, it is filled on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 35 up to a table of 64 slots, whose 0.75 load threshold is 48.
     * The 35 entries therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key ends in _0 and must equal the string compared in the matching getDataBinder case.
      // Otherwise getLayoutId and getDataBinder disagree on which tag belongs to a layout.
      sKeys.put("layout/activity_cancellation_ver_0", R.layout.activity_cancellation_ver);
      sKeys.put("layout/activity_device_about_0", R.layout.activity_device_about);
      sKeys.put("layout/activity_device_manager_0", R.layout.activity_device_manager);
      sKeys.put("layout/activity_device_wifi_0", R.layout.activity_device_wifi);
      sKeys.put("layout/activity_feedback_continue_0", R.layout.activity_feedback_continue);
      sKeys.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_login_account_0", R.layout.activity_login_account);
      sKeys.put("layout/activity_login_email_0", R.layout.activity_login_email);
      sKeys.put("layout/activity_login_find_email_password_0", R.layout.activity_login_find_email_password);
      sKeys.put("layout/activity_login_find_password_0", R.layout.activity_login_find_password);
      sKeys.put("layout/activity_login_reset_password_0", R.layout.activity_login_reset_password);
      sKeys.put("layout/activity_login_sms_0", R.layout.activity_login_sms);
      sKeys.put("layout/activity_login_sms_email_0", R.layout.activity_login_sms_email);
      sKeys.put("layout/activity_login_ver_0", R.layout.activity_login_ver);
      sKeys.put("layout/activity_pet_add_0", R.layout.activity_pet_add);
      sKeys.put("layout/activity_pet_addnew_edit_0", R.layout.activity_pet_addnew_edit);
      sKeys.put("layout/activity_pet_health_edit_0", R.layout.activity_pet_health_edit);
      sKeys.put("layout/activity_pet_manager_0", R.layout.activity_pet_manager);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/item_device_attach_0", R.layout.item_device_attach);
      sKeys.put("layout/item_device_manager_0", R.layout.item_device_manager);
      sKeys.put("layout/item_device_select_0", R.layout.item_device_select);
      sKeys.put("layout/item_dialog_device_select_0", R.layout.item_dialog_device_select);
      sKeys.put("layout/item_feedback_detail_0", R.layout.item_feedback_detail);
      sKeys.put("layout/item_feedback_mine_0", R.layout.item_feedback_mine);
      sKeys.put("layout/item_manager_pet_0", R.layout.item_manager_pet);
      sKeys.put("layout/item_notice_device_0", R.layout.item_notice_device);
      sKeys.put("layout/item_notice_push_0", R.layout.item_notice_push);
      sKeys.put("layout/item_notice_share_0", R.layout.item_notice_share);
      sKeys.put("layout/item_pet_health_0", R.layout.item_pet_health);
      sKeys.put("layout/item_pet_list_item_0", R.layout.item_pet_list_item);
      sKeys.put("layout/item_pet_plan_item_0", R.layout.item_pet_plan_item);
      sKeys.put("layout/item_pet_plan_operate_0", R.layout.item_pet_plan_operate);
      sKeys.put("layout/item_pet_plan_title_0", R.layout.item_pet_plan_title);
      // This is the last entry. A layout that is present in INTERNAL_LAYOUT_ID_LOOKUP but missing
      // here would still bind through getDataBinder, while getLayoutId would return 0 for its tag.
      sKeys.put("layout/item_pet_stroke_0", R.layout.item_pet_stroke);
    }
  }
}

/*
 * Maps Android layout resource ids and view tags to the data binding classes for thirteen layouts,
 * so the data binding runtime can build a binding object for an inflated view. A layout resource
 * id is first translated through layoutIds into a small local constant from 1 to 13. That constant
 * selects a switch case, which checks the root view's tag against an expected string before
 * constructing the binding. getLayoutId works the other way, turning a tag string into a resource
 * id, and convertBrIdToString turns a binding property id into its name. collectDependencies
 * supplies further mappers for layouts this class does not list.
 */
package com.app.pepperfry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.databinding.FragmentAddMobileNumberV2Binding;
import com.app.pepperfry.databinding.FragmentCompleteSignupV2Binding;
import com.app.pepperfry.databinding.FragmentSelectEmailIdV2Binding;
import com.app.pepperfry.databinding.ItemShareLoveBinding;
import com.app.pepperfry.databinding.LayoutCompleteSignupV2Binding;
import com.app.pepperfry.databinding.LayoutOtpVerificationV2Binding;
import com.app.pepperfry.databinding.LayoutSelectEmailIdV2Binding;
import com.app.pepperfry.databinding.LayoutSignInSignUpV2Binding;
import com.app.pepperfry.databinding.MobileEntryBinding;
import com.app.pepperfry.databinding.OtpVerificationBindingImpl;
import com.app.pepperfry.databinding.SignInBannerBinding;
import com.app.pepperfry.databinding.UserAuthBinding;
import com.app.pepperfry.databinding.WebViewDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as a layout this mapper does not handle. A constant set to 0 would make
   * its layout impossible to bind.
   */
  private static final int LAYOUT_FRAGMENTADDMOBILENUMBERV2 = 1;
  private static final int LAYOUT_FRAGMENTBOTTOMSHETUSERAUTHENTICATION = 2;
  private static final int LAYOUT_FRAGMENTBOTTOMSSHEETWEBVIEW = 3;
  private static final int LAYOUT_FRAGMENTCOMPLETESIGNUPV2 = 4;
  private static final int LAYOUT_FRAGMENTOTPVALIDATIONV2 = 5;
  private static final int LAYOUT_FRAGMENTSELECTEMAILIDV2 = 6;
  private static final int LAYOUT_FRAGMENTSIGNINV2 = 7;
  private static final int LAYOUT_ITEMSHARELOVE = 8;
  /**
   * Constants 9 to 13 belong to layouts whose bindings take a View array. They appear in both
   * getDataBinder overloads, while constants 1 to 8 appear only in the single-view overload.
   */
  private static final int LAYOUT_LAYOUTADDMOBILENUMBERV2 = 9;
  private static final int LAYOUT_LAYOUTCOMPLETESIGNUPV2 = 10;
  private static final int LAYOUT_LAYOUTOTPVERIFICATIONV2 = 11;
  private static final int LAYOUT_LAYOUTSELECTEMAILIDV2 = 12;
  private static final int LAYOUT_LAYOUTSIGNINSIGNUPV2 = 13;

  /**
   * Keyed by R.layout resource id, with the local constant above as the value. The capacity of 13
   * matches the entries put in the static block further down.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  /**
   * Holder class whose map is filled when the class is first accessed, for example by the first
   * getLayoutId call.
   */
  public static final class LayoutTagIds {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(13);

    static {
      // Each key here must stay identical to the literal that getDataBinder compares the root
      // view's tag against. If only one side is changed, getLayoutId and getDataBinder stop
      // agreeing.
      tagToLayoutId.put("layout/fragment_add_mobile_number_v2_0", R.layout.fragment_add_mobile_number_v2);
      tagToLayoutId.put("layout/fragment_bottomshet_user_authentication_0", R.layout.fragment_bottomshet_user_authentication);
      tagToLayoutId.put("layout/fragment_bottomssheet_web_view_0", R.layout.fragment_bottomssheet_web_view);
      tagToLayoutId.put("layout/fragment_complete_signup_v2_0", R.layout.fragment_complete_signup_v2);
      tagToLayoutId.put("layout/fragment_otp_validation_v2_0", R.layout.fragment_otp_validation_v2);
      tagToLayoutId.put("layout/fragment_select_email_id_v2_0", R.layout.fragment_select_email_id_v2);
      tagToLayoutId.put("layout/fragment_sign_in_v2_0", R.layout.fragment_sign_in_v2);
      tagToLayoutId.put("layout/item_share_love_0", R.layout.item_share_love);
      tagToLayoutId.put("layout/layout_add_mobile_number_v2_0", R.layout.layout_add_mobile_number_v2);
      tagToLayoutId.put("layout/layout_complete_signup_v2_0", R.layout.layout_complete_signup_v2);
      tagToLayoutId.put("layout/layout_otp_verification_v2_0", R.layout.layout_otp_verification_v2);
      tagToLayoutId.put("layout/layout_select_email_id_v2_0", R.layout.layout_select_email_id_v2);
      tagToLayoutId.put("layout/layout_sign_in_sign_up_v2_0", R.layout.layout_sign_in_sign_up_v2);
    }
  }

  static {
    // A layout added to tagToLayoutId also needs an entry here and a switch case. Without them,
    // getDataBinder returns null for that layout.
    layoutIds.put(R.layout.fragment_add_mobile_number_v2, LAYOUT_FRAGMENTADDMOBILENUMBERV2);
    layoutIds.put(R.layout.fragment_bottomshet_user_authentication, LAYOUT_FRAGMENTBOTTOMSHETUSERAUTHENTICATION);
    layoutIds.put(R.layout.fragment_bottomssheet_web_view, LAYOUT_FRAGMENTBOTTOMSSHEETWEBVIEW);
    layoutIds.put(R.layout.fragment_complete_signup_v2, LAYOUT_FRAGMENTCOMPLETESIGNUPV2);
    layoutIds.put(R.layout.fragment_otp_validation_v2, LAYOUT_FRAGMENTOTPVALIDATIONV2);
    layoutIds.put(R.layout.fragment_select_email_id_v2, LAYOUT_FRAGMENTSELECTEMAILIDV2);
    layoutIds.put(R.layout.fragment_sign_in_v2, LAYOUT_FRAGMENTSIGNINV2);
    layoutIds.put(R.layout.item_share_love, LAYOUT_ITEMSHARELOVE);
    layoutIds.put(R.layout.layout_add_mobile_number_v2, LAYOUT_LAYOUTADDMOBILENUMBERV2);
    layoutIds.put(R.layout.layout_complete_signup_v2, LAYOUT_LAYOUTCOMPLETESIGNUPV2);
    layoutIds.put(R.layout.layout_otp_verification_v2, LAYOUT_LAYOUTOTPVERIFICATIONV2);
    layoutIds.put(R.layout.layout_select_email_id_v2, LAYOUT_LAYOUTSELECTEMAILIDV2);
    layoutIds.put(R.layout.layout_sign_in_sign_up_v2, LAYOUT_LAYOUTSIGNINSIGNUPV2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. The data binding library consults these
    // dependency mappers for layouts that are not registered in this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.calnero.paytm.nativesdk.data.DataBinderMapperImpl());
    result.add(new net.calnero.paytm.nativesdk.main.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.item_share_love yields 8 (LAYOUT_ITEMSHARELOVE). A layout that is not
    // registered here gets the default 0, so the if is skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must match the expected string exactly, so a view with no tag is rejected with a
      // RuntimeException rather than given a fallback binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDMOBILENUMBERV2: {
          if("layout/fragment_add_mobile_number_v2_0".equals(tag)) {
            return new FragmentAddMobileNumberV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_mobile_number_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHETUSERAUTHENTICATION: {
          if("layout/fragment_bottomshet_user_authentication_0".equals(tag)) {
            // The binding class is chosen per case and does not always follow the layout name;
            // here fragment_bottomshet_user_authentication builds a UserAuthBinding.
            return new UserAuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottomshet_user_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSSHEETWEBVIEW: {
          if("layout/fragment_bottomssheet_web_view_0".equals(tag)) {
            return new WebViewDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottomssheet_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETESIGNUPV2: {
          if("layout/fragment_complete_signup_v2_0".equals(tag)) {
            return new FragmentCompleteSignupV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_signup_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPVALIDATIONV2: {
          if("layout/fragment_otp_validation_v2_0".equals(tag)) {
            return new OtpVerificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_validation_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTEMAILIDV2: {
          if("layout/fragment_select_email_id_v2_0".equals(tag)) {
            return new FragmentSelectEmailIdV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_email_id_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINV2: {
          if("layout/fragment_sign_in_v2_0".equals(tag)) {
            return new SignInBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARELOVE: {
          if("layout/item_share_love_0".equals(tag)) {
            return new ItemShareLoveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_love is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDMOBILENUMBERV2: {
          if("layout/layout_add_mobile_number_v2_0".equals(tag)) {
            // For layouts 9 to 13 the single view is wrapped in a one-element array, so the same
            // array-taking constructor serves both overloads.
            return new MobileEntryBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_add_mobile_number_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPLETESIGNUPV2: {
          if("layout/layout_complete_signup_v2_0".equals(tag)) {
            return new LayoutCompleteSignupV2Binding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_complete_signup_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOTPVERIFICATIONV2: {
          if("layout/layout_otp_verification_v2_0".equals(tag)) {
            return new LayoutOtpVerificationV2Binding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_otp_verification_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTEMAILIDV2: {
          if("layout/layout_select_email_id_v2_0".equals(tag)) {
            return new LayoutSelectEmailIdV2Binding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_select_email_id_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNINSIGNUPV2: {
          if("layout/layout_sign_in_sign_up_v2_0".equals(tag)) {
            return new LayoutSignInSignUpV2Binding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_sign_in_sign_up_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in layoutIds, which tells the caller this mapper
    // does not handle that layout.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    // The null check comes before unboxing, because unboxing a missing Integer would throw
    // NullPointerException. For example, "layout/item_share_love_0" returns
    // R.layout.item_share_love, while "layout/item_share_love_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array, including views that were not
      // checked, is passed unchanged to the binding constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only constants 9 to 13 have cases here. A layout with local id 1 to 8 passed to this
      // overload falls out of the switch and gets null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTADDMOBILENUMBERV2: {
          if("layout/layout_add_mobile_number_v2_0".equals(tag)) {
            return new MobileEntryBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_add_mobile_number_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPLETESIGNUPV2: {
          if("layout/layout_complete_signup_v2_0".equals(tag)) {
            return new LayoutCompleteSignupV2Binding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_complete_signup_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOTPVERIFICATIONV2: {
          if("layout/layout_otp_verification_v2_0".equals(tag)) {
            return new LayoutOtpVerificationV2Binding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_otp_verification_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTEMAILIDV2: {
          if("layout/layout_select_email_id_v2_0".equals(tag)) {
            return new LayoutSelectEmailIdV2Binding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_select_email_id_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNINSIGNUPV2: {
          if("layout/layout_sign_in_sign_up_v2_0".equals(tag)) {
            return new LayoutSignInSignUpV2Binding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_sign_in_sign_up_v2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Looks up the name for a binding property id and returns null when the id has no entry, since
   * SparseArray.get returns null for a missing key. For example, 2 returns "isMobileOtp" and 7
   * returns null.
   */
  public final String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  public static final class BrIdNames {
    /**
     * Property ids 0 to 3 map to the four names set below; the capacity of 4 matches those
     * entries.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(4);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "isEmailOtp");
      brIdToName.put(2, "isMobileOtp");
      brIdToName.put(3, "item");
    }
  }
}

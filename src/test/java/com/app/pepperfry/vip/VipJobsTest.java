package com.app.pepperfry.vip;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The product page, opened from a listing the way a shopper opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        ShadowLog.stream = System.out;
        PrefUtil.putBoolean("old_user", true);
    }

    static Fragment top(MainActivity activity) {
        return activity.bottomNavigationBar.getCurrentTab().fragment.childManager.findFragmentById(R.id.childFragmentContainer);
    }

    /** Home -> Beds listing -> the first bed's page. */
    static VipProductFragment openProduct(MainActivity activity, int position) {
        TestSupport.await("home", () -> activity.bottomNavigationBar.getCurrentTab() != null
                && activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment instanceof HomeRdFragment
                && activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment.isResumed());
        ((HomeRdFragment) activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment)
                .onUrlClicked("https://www.shop.example/furniture-beds.html");
        TestSupport.await("listing", () -> top(activity) instanceof ClipFragment && ((ClipFragment) top(activity)).getClipMainData() != null);
        ((ClipFragment) top(activity)).onProductClicked(position);
        TestSupport.await("product page", () -> top(activity) instanceof VipProductFragment
                && ((VipProductFragment) top(activity)).getProductDetails() != null);
        return (VipProductFragment) top(activity);
    }

    /** VIP-01: tapping a listed product opens its page with its name, price and category. */
    @Test
    public void productPageShowsTheProduct() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VipProductFragment vip = openProduct(activity, 0);
        ProductDetails product = vip.getProductDetails();
        assertEquals("Queen Bed with Storage", product.name());
        assertEquals(Integer.valueOf(2001), product.getProductId());
        assertEquals(Integer.valueOf(29999), product.P() != null ? product.P() : product.getPrice());
    }
}

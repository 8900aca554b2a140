package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.selection_pages.ui.SelectionPageFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A curated selection page: its brand cards and product tiles; "view all" opens its listing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectionJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void aSelectionShowsItsBrandsAndOpensItsListing() {
        MainActivity activity = StudioJobsTest.fromDrawer("Living Room Picks");
        SelectionPageFragment page = StudioJobsTest.shownAs(activity, SelectionPageFragment.class);
        TextView title = page.getView().findViewById(R.id.tvTitle);
        TestSupport.await("the selection", () -> "Living Room Picks".contentEquals(title.getText()));
        RecyclerView brands = page.getView().findViewById(R.id.rvBrands);
        // the data file's sofa brands, each from its lowest priced sofa
        TestSupport.await("the brands", () -> brands.getChildCount() == 2);
        assertEquals("Oakline", ((TextView) brands.getChildAt(0).findViewById(R.id.tvBrandName)).getText().toString());
        assertEquals("From Rs. 15999", ((TextView) brands.getChildAt(0).findViewById(R.id.tvRightOverlayText)).getText().toString());
        // each card reads name, price, style, material
        assertTrue(com.app.pepperfry.cart.CartJobsTest.rows(brands), com.app.pepperfry.cart.CartJobsTest.rows(brands).startsWith("Oakline | From Rs. 15999 | Contemporary | Sheesham wood | \n"));
        RecyclerView tiles = page.getView().findViewById(R.id.rvSelectionProducts);
        // the sofas, then the "view all" card at the row's end, where the shopper swipes to
        TestSupport.await("the tiles", () -> tiles.getChildCount() > 0);
        View picture = tiles.getChildAt(0).findViewById(R.id.ivProductThumb); // no picture served: the placeholder fills the tile
        assertEquals("144 x 144", picture.getWidth() + " x " + picture.getHeight());
        tiles.scrollBy(100_000, 0);
        TestSupport.await("view all", () -> tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.tvViewAll) != null);
        TestSupport.tap(tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.tvViewAll));
        TestSupport.await("the sofas' listing", () -> StudioJobsTest.shown(activity) instanceof com.app.pepperfry.clip.fragment.ClipFragment);
    }
}

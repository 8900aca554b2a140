/*
 * Opens the modular kitchen form from the drawer, checks its pickers' hints and the number of
 * options and tiles, then drives a consultation request through to the snackbar that answers it.
 * openForm must run first in each test, because it sets the form field that pick and every lookup
 * read. A kitchen type's tile is also followed to its designs list, and submitting without a
 * layout is shown to be refused. The static snackbar reader is shared with the community sign-up
 * tests.
 */
package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.modular_kitchen.ui.ModularKitchenFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The modular kitchen form: its types and their designs, layouts, cities and studios and the consultation request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ModularJobsTest {
    /**
     * Each test runs against the test backend this rule provides.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /**
     * Set by openForm and read by pick and every view lookup, so it is null until openForm has
     * run.
     */
    private ModularKitchenFragment form;

    private void openForm() {
        form = StudioJobsTest.shownAs(StudioJobsTest.fromDrawer("Modular Kitchens"), ModularKitchenFragment.class);
        MaterialSpinner options = form.getView().findViewById(R.id.msOption);
        // The form is usable only once the option picker has an adapter, so picks made before then
        // would land on an empty picker.
        TestSupport.await("the kitchen form", () -> options.getAdapter() != null);
    }

    /**
     * Looks the picker up by id in the form's view and hands it to the shared listing helper,
     * which opens it and taps that row.
     */
    private void pick(int id, int position) {
        com.app.pepperfry.home.ListingToolsJobsTest.pick(form.getView().findViewById(id), position);
    }

    /**
     * Returns null while no snackbar is up, which is why callers await a non-null text before
     * comparing words.
     */
    static String snackbar(android.app.Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aKitchenRequestReachesAStudio() {
        // Each check below builds on openForm's wait for the option picker's adapter.
        openForm();
        // the empty pickers' words
        assertEquals("Options | Select your city | Select a studio", ((MaterialSpinner) form.getView().findViewById(R.id.msOption)).getHint()
                + " | " + ((MaterialSpinner) form.getView().findViewById(R.id.msCity)).getHint() + " | " + form.msStudio.getHint());
        // the data file's kitchen layouts
        assertEquals(4, ((MaterialSpinner) form.getView().findViewById(R.id.msOption)).getAdapter().getCount());
        assertEquals(4, ((LinearLayout) form.getView().findViewById(R.id.llTiles)).getChildCount());
        // Picks the second layout and the first city; the studio list is read only after the city
        // is picked.
        pick(R.id.msOption, 1);
        pick(R.id.msCity, 0);
        assertEquals("Fort Studio", form.msStudio.getAdapter().getItem(0));
        // The studio picker is a field of the fragment rather than a view looked up by id, so it
        // goes to the shared helper directly instead of through pick.
        com.app.pepperfry.home.ListingToolsJobsTest.pick(form.msStudio, 0);
        TestSupport.keys(form.getView().findViewById(R.id.etFormName), "Ravi Kumar");
        TestSupport.keys(form.getView().findViewById(R.id.etFormMobile), "9876543210");
        TestSupport.tap(form.getView().findViewById(R.id.btnFormSubmit));
        // The answer to the submit comes later, so the snackbar is awaited before its words are
        // compared.
        TestSupport.await("the answer", () -> snackbar(form.requireActivity()) != null);
        assertEquals("A designer will call you on 9876543210", snackbar(form.requireActivity()));
    }

    /** A kitchen type's tile counts its designs (the data file's) and opens them. */
    @Test
    public void aKitchenTypeShowsItsDesigns() {
        openForm();
        // The first tile is a TextView whose text carries the design count checked next.
        TextView tile = (TextView) ((LinearLayout) form.getView().findViewById(R.id.llTiles)).getChildAt(0);
        assertEquals("L-shaped (3 designs)", tile.getText().toString());
        TestSupport.tap(tile);
        androidx.recyclerview.widget.RecyclerView designs = StudioJobsTest.shownAs((com.app.pepperfry.main.MainActivity) form.requireActivity(),
                com.app.pepperfry.modular_kitchen.ui.KitchenTypeFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for exactly three drawn rows, the count the tile announced, before comparing their
        // joined text.
        TestSupport.await("its designs", () -> designs.getChildCount() == 3);
        assertEquals("Walnut and white with a breakfast ledge | \nSage green with open shelves | \nGrey gloss with a tall pantry | \n",
                com.app.pepperfry.cart.CartJobsTest.rows(designs));
    }

    /**
     * Same city, name and mobile as the accepted request, with only the layout left unpicked, so
     * the layout check alone can refuse it.
     */
    @Test
    public void noLayoutPickedIsRefused() {
        openForm();
        pick(R.id.msCity, 0);
        TestSupport.keys(form.getView().findViewById(R.id.etFormName), "Ravi Kumar");
        TestSupport.keys(form.getView().findViewById(R.id.etFormMobile), "9876543210");
        TestSupport.tap(form.getView().findViewById(R.id.btnFormSubmit));
        TestSupport.await("the refusal", () -> snackbar(form.requireActivity()) != null);
        assertEquals("pick one of the kitchen options", snackbar(form.requireActivity()));
    }
}

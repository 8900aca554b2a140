package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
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

/** The modular kitchen form: its layouts, cities and studios (MK-01) and the consultation request (MK-02). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ModularJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private ModularKitchenFragment form;

    private void openForm() {
        form = StudioJobsTest.shownAs(StudioJobsTest.fromDrawer("Modular Kitchens"), ModularKitchenFragment.class);
        MaterialSpinner options = form.getView().findViewById(R.id.msOption);
        TestSupport.await("the kitchen form", () -> options.getAdapter() != null);
    }

    private void pick(int id, int position) {
        StudioJobsTest.choose(form.getView().findViewById(id), position);
    }

    static String snackbar(android.app.Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aKitchenRequestReachesAStudio() {
        openForm();
        // the data file's kitchen layouts
        assertEquals(4, ((MaterialSpinner) form.getView().findViewById(R.id.msOption)).getAdapter().getCount());
        assertEquals(4, ((LinearLayout) form.getView().findViewById(R.id.llTiles)).getChildCount());
        pick(R.id.msOption, 1);
        pick(R.id.msCity, 0);
        assertEquals("Fort Studio", form.msStudio.getAdapter().getItem(0));
        StudioJobsTest.choose(form.msStudio, 0);
        ((EditText) form.getView().findViewById(R.id.etFormName)).setText("Ravi Kumar");
        ((EditText) form.getView().findViewById(R.id.etFormMobile)).setText("9876543210");
        form.getView().findViewById(R.id.btnFormSubmit).performClick();
        TestSupport.await("the answer", () -> snackbar(form.requireActivity()) != null);
        assertEquals("A designer will call you on 9876543210", snackbar(form.requireActivity()));
    }

    /** MK-01/02 for wardrobes: the drawer's wardrobe entry opens the wardrobe form; a request reaches a studio. */
    @Test
    public void aWardrobeRequestReachesAStudio() {
        com.app.pepperfry.modular_kitchen.ui.ModularWardrobeFragment wardrobe = StudioJobsTest.shownAs(
                StudioJobsTest.fromDrawer("Modular Wardrobes"), com.app.pepperfry.modular_kitchen.ui.ModularWardrobeFragment.class);
        MaterialSpinner options = wardrobe.getView().findViewById(R.id.msOption);
        TestSupport.await("the wardrobe form", () -> options.getAdapter() != null);
        // the data file's wardrobe designs
        assertEquals(3, options.getAdapter().getCount());
        StudioJobsTest.choose(options, 0);
        StudioJobsTest.choose(wardrobe.getView().findViewById(R.id.msCity), 0);
        StudioJobsTest.choose(wardrobe.msStudio, 0);
        ((EditText) wardrobe.getView().findViewById(R.id.etFormName)).setText("Ravi Kumar");
        ((EditText) wardrobe.getView().findViewById(R.id.etFormMobile)).setText("9876543210");
        wardrobe.getView().findViewById(R.id.btnFormSubmit).performClick();
        TestSupport.await("the answer", () -> snackbar(wardrobe.requireActivity()) != null);
        assertEquals("A designer will call you on 9876543210", snackbar(wardrobe.requireActivity()));
    }

    @Test
    public void noLayoutPickedIsRefused() {
        openForm();
        pick(R.id.msCity, 0);
        ((EditText) form.getView().findViewById(R.id.etFormName)).setText("Ravi Kumar");
        ((EditText) form.getView().findViewById(R.id.etFormMobile)).setText("9876543210");
        form.getView().findViewById(R.id.btnFormSubmit).performClick();
        TestSupport.await("the refusal", () -> snackbar(form.requireActivity()) != null);
        assertEquals("pick one of the kitchen options", snackbar(form.requireActivity()));
    }
}

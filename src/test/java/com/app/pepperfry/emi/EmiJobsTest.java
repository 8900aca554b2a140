package com.app.pepperfry.emi;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.main.MainActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** EMI plans dialog (EMI-01). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmiJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void emiDialog_listsBanksAndTenuresForThePrice() {
        MainActivity activity = TestSupport.startApp();
        EmiTenureDialogFragment dialog = new EmiTenureDialogFragment();
        Bundle args = new Bundle();
        args.putFloat("youPayPrice", 24999f);
        args.putString("page", "vip");
        dialog.setArguments(args);
        dialog.showDialog(activity.getSupportFragmentManager(), "emi");
        TestSupport.await("dialog", () -> dialog.getView() != null);
        // the dialog's own view model (its store, the factory it is built with)
        EmiPlanViewModel vm = new androidx.lifecycle.ViewModelProvider(dialog.getViewModelStore(),
                EmiModule.FactoryHolder.INSTANCE.getFactory()).get(EmiPlanViewModel.class);
        TestSupport.await("emi plans", () -> vm.emiBreakupModel != null && vm.emiBreakupModel.d() != null);
        EmiBreakupData data = vm.emiBreakupModel.d();
        assertEquals("EMI plans for 24999", data.getHeading());
        assertEquals(2, data.getBankEmiList().size());
        assertEquals("Bank A", data.getBankEmiList().get(0).getBankName());
    }
}

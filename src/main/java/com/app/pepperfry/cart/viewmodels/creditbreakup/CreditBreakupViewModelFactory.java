/*
 * Builds CreditBreakupViewModel instances for the b0.b factory interface, giving each new one the
 * repository and scheduler provider passed to this factory's constructor.
 */
package com.app.pepperfry.cart.viewmodels.creditbreakup;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.app.pepperfry.cart.repository.creditbreakup.CreditBreakupRepository;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class CreditBreakupViewModelFactory implements b0.b {

    public final CreditBreakupRepository repository;
    public final SchedulerProvider scheduler;

    public CreditBreakupViewModelFactory(CreditBreakupRepository repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends a0> T create(Class<T> modelClass) {
        // modelClass is never read, and each call returns a new CreditBreakupViewModel cast
        // unchecked to T.
        return (T) new CreditBreakupViewModel(this.repository, this.scheduler);
    }

}

/*
 * Lets ViewModelProvider build a CouponViewModel that uses the given repository and scheduler
 * provider.
 */
package com.app.pepperfry.cart.viewmodels.coupon;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.cart.repository.coupon.CouponRepository;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class CouponViewModelFactory implements ViewModelProvider.Factory {

    public final CouponRepository repository;

    public final SchedulerProvider scheduler;

    public CouponViewModelFactory(CouponRepository repository, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ch.qos.logback.core.pattern.util.b.m(modelClass, "modelClass");
        return (T) new CouponViewModel(this.repository, this.scheduler);
    }
}

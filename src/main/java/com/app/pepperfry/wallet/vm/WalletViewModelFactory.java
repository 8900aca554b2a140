/*
 * Builds WalletViewModel instances for the ViewModelProvider from a WalletRepository and a
 * SchedulerProvider given to the constructor. Both are stored once and passed to every view model
 * it creates, so all view models made by one factory share them.
 */
package com.app.pepperfry.wallet.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.wallet.repo.WalletRepository;

public final class WalletViewModelFactory implements ViewModelProvider.Factory {

    public final WalletRepository service;
    public final SchedulerProvider schedulerProvider;

    public WalletViewModelFactory(WalletRepository service, SchedulerProvider scheduler) {
        b.m(scheduler, "scheduler");
        this.service = service;
        this.schedulerProvider = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        // The requested class does not steer the result: each call builds a new WalletViewModel
        // and casts it to T.
        return (T)new WalletViewModel(service, schedulerProvider);
    }
}

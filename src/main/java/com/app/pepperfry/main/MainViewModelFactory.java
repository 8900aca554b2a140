/*
 * ViewModelProvider factory that passes the repository, scheduler, Gson, PfStore and
 * ProductActionsViewModel from its constructor to MainViewModel. create ignores the requested
 * class, always builds a new MainViewModel and casts it to T without a check.
 */
package com.app.pepperfry.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.PfStore;
import com.google.gson.Gson;

public final class MainViewModelFactory implements ViewModelProvider.Factory {

    public final SchedulerProvider scheduler;

    public final Gson gson;

    public final PfStore utils;

    public final ProductActionsViewModel productActions;

    public final MainRepository service;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        MainRepository mainRepository = this.service;
        SchedulerProvider schedulerProvider = this.scheduler;
        Gson gson = this.gson;
        PfStore pfStore = this.utils;
        ProductActionsViewModel axm = productActions;
        MainViewModel mainViewModel = new MainViewModel(mainRepository, schedulerProvider, gson, pfStore, axm);
        return (T) mainViewModel;
    }

    /**
     * Every MainViewModel this factory creates shares these same object references.
     */
    public MainViewModelFactory(MainRepository service, SchedulerProvider scheduler, Gson gson, PfStore utils, ProductActionsViewModel productActionsVM) {
        super();
        this.service = service;
        this.scheduler = scheduler;
        this.gson = gson;
        this.utils = utils;
        this.productActions = productActionsVM;
    }

}

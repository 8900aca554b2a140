/*
 * Builds the gift card screen's view model from a repository and a scheduler provider that are
 * supplied once and shared by every model it creates.
 */
package com.app.pepperfry.giftcard.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.giftcard.GiftCardRepository;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class GiftCardViewModelFactory implements ViewModelProvider.Factory {

    public final GiftCardRepository repository;
    public final SchedulerProvider scheduler;

    public GiftCardViewModelFactory(GiftCardRepository repo, SchedulerProvider scheduler) {
        b.m(repo, "repo");
        b.m(scheduler, "scheduler");
        this.repository = repo;
        this.scheduler = scheduler;
    }


    /**
     * The requested class is ignored: each call returns a new GiftCardViewModel, so the caller
     * must ask for a type that GiftCardViewModel can be cast to.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        b.m(modelClass, "modelClass");
        return (T) new GiftCardViewModel(repository, scheduler);
    }
}

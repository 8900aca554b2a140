/*
 * Supplies the review screen's ViewModel and passes it the repository and scheduler held since
 * construction.
 */
package com.app.pepperfry.review;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class ReviewViewModelFactory implements ViewModelProvider.Factory {
    public final ReviewRepository repository;
    public final SchedulerProvider scheduler;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // cls is not consulted, so every request yields a ReviewViewModel, and the cast back to T
        // is unchecked.
        return (T) new ReviewViewModel(this.repository, this.scheduler);
    }

    public ReviewViewModelFactory(ReviewRepository reviewRepository, SchedulerProvider schedulerProvider) {
        this.repository = reviewRepository;
        this.scheduler = schedulerProvider;
    }
}

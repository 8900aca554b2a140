/*
 * Holds the repository and SchedulerProvider passed in, a MutableLiveData of Resource-wrapped
 * CategoriesData and a list of HamburgerItem entries. CallbackHandler's kind 0 branch posts ERROR
 * states into the LiveData and passes the same error to the inherited handleError.
 */
package com.app.pepperfry.categories;

import com.app.pepperfry.categories.model.CategoriesData;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

import java.util.ArrayList;

public final class CategoriesViewModel extends KBaseViewModel {

    public final com.google.android.play.core.appupdate.f categoriesRepo;
    public final SchedulerProvider scheduler;
    public final androidx.lifecycle.MutableLiveData<Resource<CategoriesData>> categoriesLiveData;
    /**
     * Unlike the other fields it is not final, so the list can be replaced as well as filled; it
     * starts empty, not null.
     */
    public ArrayList<HamburgerItem> categories;

    public CategoriesViewModel(com.google.android.play.core.appupdate.f categoriesRepo, SchedulerProvider scheduler) {
        this.categoriesRepo = categoriesRepo;
        this.scheduler = scheduler;
        this.categoriesLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.categories = new ArrayList<>();
    }
}

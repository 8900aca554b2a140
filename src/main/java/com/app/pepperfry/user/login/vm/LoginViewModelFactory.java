/*
 * ViewModelProvider factory that builds LoginViewModel from the repository and scheduler provider
 * given to it at construction.
 */
package com.app.pepperfry.user.login.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.user.login.repo.LoginRepository;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {
    public final LoginRepository repository;
    public final SchedulerProvider scheduler;

    public LoginViewModelFactory(LoginRepository repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never consulted, so each call builds a new LoginViewModel. The unchecked
        // cast only holds when T is LoginViewModel or one of its supertypes.
        return (T) new LoginViewModel(this.repository, this.scheduler);
    }
}

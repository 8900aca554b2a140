/*
 * Supplies LoginViewModel instances to the ViewModelProvider, handing each one the repository and
 * scheduler given to this factory at construction.
 */
package com.app.pepperfry.user.login_v2.presentation.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.user.login_v2.data.repo.LoginRepository;
import com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {
   public final LoginRepository repository;
   public final SchedulerProvider scheduler;

   public LoginViewModelFactory(LoginRepository repository, SchedulerProvider scheduler) {
      this.repository = repository;
      this.scheduler = scheduler;
   }

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      // modelClass is never checked: every call builds a new LoginViewModel and casts it to
      // whatever T the caller asked for.
      return (T)(new LoginViewModel(this.repository, this.scheduler));
   }
}

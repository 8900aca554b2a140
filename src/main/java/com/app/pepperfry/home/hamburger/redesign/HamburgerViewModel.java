/*
 * Holds the hamburger menu content in hamburgerLiveData. fetchHamburgerData requests the menu over
 * the network and hands each response's data to two callback objects built with this view model.
 * updateHamburgerInfo patches the link section of whatever content is already stored and copies a
 * cart count into PfStore. It then reposts the content as SUCCESS. Updates are no-ops until the
 * live data holds a Resource with non-null data.
 */
package com.app.pepperfry.home.hamburger.redesign;

import androidx.appcompat.widget.j;
import androidx.room.g;

import com.app.pepperfry.cart.repository.gst.GstLatchCallback;
import com.app.pepperfry.home.hamburger.model.HamburgerContent;
import com.app.pepperfry.home.hamburger.model.HamburgerLink;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.main.MainApi;
import com.app.pepperfry.util.PfStore;

public final class HamburgerViewModel extends KBaseViewModel {
  /**
   * Its latch field is cast to MainApi to make the menu request.
   */
  public final GstLatchCallback repository;
  public final androidx.lifecycle.MutableLiveData<Resource<HamburgerContent>> hamburgerLiveData;
  public final SchedulerProvider scheduler;

  /**
   * Every null argument keeps the link's existing value, and every non-null one overwrites it. For
   * example, ("Hi", null, null, null, 3) sets title and heading to "Hi" and count to 3, leaving
   * the other fields unchanged.
   */
  public final void updateHamburgerInfo(String title, String subtitle, String phone,
      String url, Integer noOfItemInCart) {
    Resource<HamburgerContent> hamburgerContentResource = this.hamburgerLiveData.getValue();
    if(hamburgerContentResource==null) {
      return;
    }else {
      HamburgerContent hamburgerContent = hamburgerContentResource.getData();
      if(hamburgerContent==null) {
        return;
      }else {
        HamburgerLink hamburgerLink = hamburgerContent.getLink();
        if(hamburgerLink!=null) {
          if(title==null) {
            title = hamburgerLink.getTitle();
          }

          // Title feeds both title and heading. When the title argument is null, the heading is
          // set to the link's current title rather than left as it was, unless that title is also
          // null.
          hamburgerLink.setTitle(title!=null? title:hamburgerLink.getTitle());
          if(title==null) {
            title = hamburgerLink.getTitle();
          }

          hamburgerLink.setHeading(title!=null? title:hamburgerLink.getHeading());
          // Subtitle feeds both subtitle and subtitleAlt.
          hamburgerLink.setSubtitle(subtitle!=null? subtitle:hamburgerLink.getSubtitle());
          hamburgerLink.setSubtitleAlt(subtitle!=null? subtitle:hamburgerLink.getSubtitleAlt());
          if(phone==null) {
            phone = hamburgerLink.getPhone();
          }

          hamburgerLink.setPhone(phone!=null? phone:hamburgerLink.getPhone());
          if(phone==null) {
            phone = hamburgerLink.getPhone();
          }

          // Likewise, a null phone makes phoneDisplay take the link's current phone value.
          hamburgerLink.setPhoneDisplay(phone!=null? phone:hamburgerLink.getPhone());
          if(url==null) {
            url = hamburgerLink.getUrl();
          }

          hamburgerLink.setUrl(url!=null? url:hamburgerLink.getUrl());
          if(noOfItemInCart==null) {
            noOfItemInCart = hamburgerLink.getCount();
          }

          hamburgerLink.setCount(noOfItemInCart!=null? noOfItemInCart:hamburgerLink.getCount());
        }

        hamburgerLink = hamburgerContent.getLink();
        // The cart count comes from the digits in subtitleAlt. If extractDigits returns "3" for "3
        // items", cartCount becomes 3. parseInt throws NumberFormatException if those digits
        // exceed the int range.
        CharSequence currentSubtitleAlt = hamburgerLink==null? null:hamburgerLink.getSubtitleAlt();
        boolean isSubtitleEmpty = currentSubtitleAlt==null||currentSubtitleAlt.length()==0;
        if(!isSubtitleEmpty) {
          hamburgerLink = hamburgerContent.getLink();
          if(hamburgerLink!=null) {
            String subtitleAlt = hamburgerLink.getSubtitleAlt();
            if(subtitleAlt!=null) {
              String itemCount = FormatExtensionsKt.extractDigits(subtitleAlt);
              if(itemCount!=null) {
                int temp = Integer.parseInt(itemCount);
                PfStore.getInstance().cartCount = temp;
              }
            }
          }
        }

        // The same mutated content object is wrapped in a new SUCCESS Resource. postValue can be
        // called from any thread, but it delivers later, so a getValue right after it may still
        // return the old value.
        this.hamburgerLiveData.postValue(new Resource<>(ResponseStatus.SUCCESS,hamburgerContent,
            null,null));
        return;
      }
    }
  }

  public final void fetchHamburgerData() {
    // The request is subscribed on scheduler.io2() and observed on scheduler.computation2(). Each
    // RemoteResponseV2 is reduced to getData() before it reaches the two callbacks.
    ch.qos.logback.core.net.ssl.d.addDisposable(j.y(((MainApi)this.repository.latch).fetchHamburgerMenu(
        "https://api.furniture-store.example/api/account/auth/hamburger")
        .subscribeOn(this.scheduler.io2()).observeOn(this.scheduler.computation2())).map(RemoteResponseV2::getData).subscribe(
        new com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback(this,5),
        new com.app.pepperfry.application.CallbackAdapter(this,4)),this.disposables);
  }

  public HamburgerViewModel(GstLatchCallback hamburgerRepo, SchedulerProvider scheduler) {
    super();
    this.repository = hamburgerRepo;
    this.scheduler = scheduler;
    // The live data starts empty, so updateHamburgerInfo returns early until a value is set.
    this.hamburgerLiveData = new androidx.lifecycle.MutableLiveData<>();
  }

  // Bits of mask mark which of the four text arguments fall back to null.
  public static void updateHamburgerInfo$default(HamburgerViewModel hamburgerViewModel,
      String title,String subtitle,String phone,String url,int mask) {
    // Bits are 1 for title, 2 for subtitle, 4 for phone and 8 for url, so a mask of 5 clears title
    // and phone. The cart count is always passed as null, so this path never changes it.
    if((mask&1)!=0) {
      title=null;
    }

    if((mask&2)!=0) {
      subtitle=null;
    }

    if((mask&4)!=0) {
      phone=null;
    }

    if((mask&8)!=0) {
      url=null;
    }

    hamburgerViewModel.updateHamburgerInfo(title,subtitle,phone,url,null);
  }
}

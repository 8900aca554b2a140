/*
 * Pages through a VIP profile's gallery in a ViewPager2, one OcVipImageFragment per image.
 * getItemCount returns the gallery size. createFragment gives each page a bundle with the full
 * image list, that page's own index and the client name.
 */
package com.app.pepperfry.omnichannel.vip.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.pepperfry.omnichannel.vip.fragment.OcVipImageFragment;
import com.app.pepperfry.omnichannel.vip.models.OCVipGalleryModel;
import com.app.pepperfry.omnichannel.vip.models.OCVipModel;

import java.util.ArrayList;

public final class VipGalleryPagerAdapter extends FragmentStateAdapter {
  public final OCVipModel vipProfile;

  public VipGalleryPagerAdapter(FragmentActivity fm, OCVipModel vipProfile) {
    super(fm);
    this.vipProfile = vipProfile;
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    final Bundle bundle = new Bundle();
    final OCVipModel vipProfile = this.vipProfile;
    // With a null profile getItemCount is 0, so ViewPager2 requests no pages. If one is requested
    // anyway, it gets an empty bundle.
    if (this.vipProfile != null) {
      bundle.putParcelableArrayList(
          "galleryImageList", vipProfile.getGalleryImages());
      bundle.putInt("mPosition", position);
      bundle.putString("clientName", vipProfile.getClientName());
    }
    final Fragment fragment = new OcVipImageFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getItemCount() {
    final OCVipModel vipProfile = this.vipProfile;
    final ArrayList<OCVipGalleryModel> galImgList = vipProfile != null ? vipProfile.getGalleryImages() : null;
    // A null profile or a null gallery gives 0 pages, and three images give pages 0 to 2.
    return galImgList != null ? galImgList.size() : 0;
  }
}

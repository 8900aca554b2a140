/*
 * Butter Knife binding that fills sixteen view fields of MainActivity from a root view, all in its
 * constructor. Each line looks up a required view by id and then casts it to the field's type. The
 * quoted string names the field in the error raised when the view is missing or has the wrong
 * type.
 */
package com.app.pepperfry.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.bottom_bar.BottomNavigator;
import com.app.pepperfry.home.widgets.FloatingSearchButton;
import com.app.pepperfry.home.widgets.ProgressWheel;

public class MainActivity_ViewBinding implements Unbinder {
   /**
    * view must already contain every id below; the first one that is missing or of the wrong type
    * throws and stops the rest of the binding.
    */
   public MainActivity_ViewBinding(MainActivity activity, View view) {
      activity.bottomNavigationBar = Utils.castView(Utils.findRequiredView(view, R.id.bottomNavigation, "field 'bottomNavigationBar'"), R.id.bottomNavigation, "field 'bottomNavigationBar'", BottomNavigator.class);
      activity.drawerlayout = Utils.castView(Utils.findRequiredView(view, R.id.drawer_layout, "field 'drawerlayout'"), R.id.drawer_layout, "field 'drawerlayout'", DrawerLayout.class);
      // content_frame must be a CoordinatorLayout and drawer_layout a DrawerLayout, or the cast
      // throws.
      activity.coordiCoordinatorLayout = Utils.castView(Utils.findRequiredView(view, R.id.content_frame, "field 'coordiCoordinatorLayout'"), R.id.content_frame, "field 'coordiCoordinatorLayout'", CoordinatorLayout.class);
      activity.rateUsView = Utils.castView(Utils.findRequiredView(view, R.id.rateUsView, "field 'rateUsView'"), R.id.rateUsView, "field 'rateUsView'", CardView.class);
      // swipe_container and container are cast only to ViewGroup, so any layout class at those ids
      // passes.
      activity.swipeContainer = Utils.castView(Utils.findRequiredView(view, R.id.swipe_container, "field 'swipeContainer'"), R.id.swipe_container, "field 'swipeContainer'", ViewGroup.class);
      activity.progressWheel = Utils.castView(Utils.findRequiredView(view, R.id.progressWheel, "field 'progressWheel'"), R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
      activity.fabSearch = Utils.castView(Utils.findRequiredView(view, R.id.searchFab, "field 'fabSearch'"), R.id.searchFab, "field 'fabSearch'", FloatingSearchButton.class);
      activity.flLoading = Utils.castView(Utils.findRequiredView(view, R.id.flLoading, "field 'flLoading'"), R.id.flLoading, "field 'flLoading'", FrameLayout.class);
      activity.pbLoading = Utils.castView(Utils.findRequiredView(view, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
      // The empty-state views (title, message, logo, both buttons and llEmpty) are bound together;
      // a layout that lacks any one of them fails the whole binding.
      activity.tvEmptyTitle = Utils.castView(Utils.findRequiredView(view, R.id.tvEmptyTitle, "field 'tvEmptyTitle'"), R.id.tvEmptyTitle, "field 'tvEmptyTitle'", PfTextView.class);
      activity.tvEmptyMessage = Utils.castView(Utils.findRequiredView(view, R.id.tvEmptyMessage, "field 'tvEmptyMessage'"), R.id.tvEmptyMessage, "field 'tvEmptyMessage'", PfTextView.class);
      // The field imvEmptyLogo binds id ivEmptyLogo; the error text names the field, not the id.
      activity.imvEmptyLogo = Utils.castView(Utils.findRequiredView(view, R.id.ivEmptyLogo, "field 'imvEmptyLogo'"), R.id.ivEmptyLogo, "field 'imvEmptyLogo'", ImageView.class);
      activity.tvButton = Utils.castView(Utils.findRequiredView(view, R.id.tvButton, "field 'tvButton'"), R.id.tvButton, "field 'tvButton'", PfTextView.class);
      activity.tvEmptyButton = Utils.castView(Utils.findRequiredView(view, R.id.tvEmptyButton, "field 'tvEmptyButton'"), R.id.tvEmptyButton, "field 'tvEmptyButton'", PfTextView.class);
      activity.llEmpty = Utils.castView(Utils.findRequiredView(view, R.id.llEmpty, "field 'llEmpty'"), R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
      activity.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ViewGroup.class);
   }

   /**
    * No field is set back to null here, so the activity keeps referencing the views bound in the
    * constructor.
    */
   @Override
   public void unbind() {
   }
}

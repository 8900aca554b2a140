package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.pepperfry.common.model.ClickInfo
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Implements each adapter, sheet and helper listener so their callbacks land directly on this
 * screen.
 */
class VipProductFragment: BaseFragment(), BreadcrumbAdapter.OnCategoryClickListener,
    ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction,
    WishlistAdapter.WishlistInteraction, View.OnClickListener, LocationHelper.Listener,
    OnAnswerSubmitListener, ViewCallback, QnaAdapter.UpOrDownVoteListener,
    ItemActionListener, CustomerReviewAdapter.CustomerReviewInteraction,
    ImagePickerSheet.AccountUiListener,
    CustomerReviewFragment.OnReviewsUpdatedListener {
    private lateinit var binding: ProductDetailBinding
    private var categoryUrl: String? = null
    private var callerScreenTag: String? = null
    private var addressModel: ClickInfo? = null
    private var locationHelper: LocationHelper? = null
    private var brandName: String? = null
    private var source: String? = null
    private var productCode: String? = null

    inner class Holder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom bar is shown with the HOME tab selected whenever this screen is created.
        BottomBarController.instance.showBottomBar()
        selectBottomTab(BottomTab.HOME)
        // With no arguments bundle, every field keeps its null default; a missing key also yields
        // null.
        arguments?.apply {
            categoryUrl = getString("url")
            callerScreenTag = getString("caller_screen_tag")
            getString("toolbar_title")
            getBoolean("configurable")
            addressModel = getParcelable("click_additional_info")
            brandName = getString("filter_option")
            source = getString("impression_source")
            productCode = getString("sort_option")
        }
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView while the view still exists; the safe call skips
        // this when no helper was set.
        locationHelper?.release()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // binding is lateinit, so it must be assigned before onStart runs or this read throws
        // UninitializedPropertyAccessException.
        with(binding) {
            // The casts throw ClassCastException if the bound views are not a SimpleDraweeView or
            // ConstraintLayout.
            setupContactSection(
                layoutPhoneCollapse.clPhoneCollapsed, layoutPhoneCollapse.imgShapePhone as SimpleDraweeView,
                layoutPhoneExpanded.imgShapePhoneExp as SimpleDraweeView, layoutPhoneCollapse.tvBuyNow,
                layoutPhoneCollapse.tvPhone, layoutPhoneExpanded.tvSalesExecutive, layoutPhoneExpanded.tvSalesNumber,
                layoutPhoneExpanded.clPhoneExpanded as ConstraintLayout, imgClose, "VIP"
            )
        }
    }

}

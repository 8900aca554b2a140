/*
 * Runs the cart's coupon screen, with a list of usable coupons, a list of unusable ones and a
 * field for typing a code. When the view is created, the views are bound by hand into a
 * TenureListBinding. After that the fragment mostly reacts to LiveData from a CouponViewModel,
 * whose factory comes from the shared CartDataHolder2 holder. A new coupon list refills both
 * recyclers, and messages or errors appear on one line under the code field. A valid coupon result
 * sends the activity back, and when the view is destroyed the latest coupon response is handed to
 * the static retainedCallback.
 */
package com.app.pepperfry.cart.fragment.coupon

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.adpaters.coupon.CouponAdapter
import com.app.pepperfry.cart.dataholder.CartDataHolder2
import com.app.pepperfry.cart.viewmodels.coupon.CouponViewModel
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.databinding.ClTransparentBinding
import com.app.pepperfry.databinding.CouponCodeBinding
import com.app.pepperfry.databinding.TenureListBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setBackgroundOrDefault
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.updateRecycler
import com.google.android.material.snackbar.Snackbar
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Implements BackPressHandler so that a back press resets the transparent overlay's background.
 * The coupon result leaves through retainedCallback rather than through a return value.
 */
class CouponFragment : BaseFragment(), BackPressHandler {

    /**
     * Assigned in onViewCreated, and any read before that throws because the property is lateinit.
     */
    lateinit var binding: TenureListBinding
    /**
     * Read from the buy_now argument in onViewCreated. When arguments exist, that key must hold a
     * Boolean, because the cast has no fallback.
     */
    @JvmField var buyNow: Boolean = false

    /**
     * Cast from the base class's viewModel on first use, which matches because getViewModelClass
     * asks for CouponViewModel.
     */
    val couponViewModel: CouponViewModel by lazy { viewModel as CouponViewModel }

    /**
     * Uses the factory kept on CartDataHolder2's holder object instead of building one here.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory  {
        val factory = CartDataHolder2.CartDataHolderObject.couponViewModelFactory
       return factory
    }
    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_cart_apply_coupon_redesign
    override fun getViewModelClass(): Class<out KBaseViewModel> = CouponViewModel::class.java

    /**
     * Holds two separate adapters over the same fragment. The couponList observer switches the
     * second one to a disabled state after every refill.
     */
    val availableAdapter by lazy { CouponAdapter(this) }
    val unavailableAdapter by lazy { CouponAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("cart_id")
    }

    /**
     * Reports the last coupon response to retainedCallback when the view goes away. Nothing is
     * sent if no callback is set, and the value may be null if no response arrived.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        retainedCallback?.onResult(couponViewModel.couponResponse.value)
    }

    companion object {
        /**
         * Static, so it is shared by every instance of this fragment and stays set until it is
         * replaced.
         */
        @JvmField
        var retainedCallback: CouponCallbacks? = null

    }
    /**
     * The binding must be fully assembled before any of the listeners or observers further down
     * touch binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the views by hand; a missing view fails with the name of the id that was not found
        val transparentView = ViewBindings.findChildViewById(view, R.id.clTransparent) as View?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clTransparent))
        val clTransparent = ClTransparentBinding.bind(transparentView)
        val layoutCartCoupon = ViewBindings.findChildViewById(view, R.id.layoutCartCoupon) as View?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutCartCoupon))
        val clCouponCode = ViewBindings.findChildViewById(layoutCartCoupon, R.id.cl_coupon_code) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + layoutCartCoupon.resources.getResourceName(R.id.cl_coupon_code))
        val clLogin = ViewBindings.findChildViewById(layoutCartCoupon, R.id.cl_login) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + layoutCartCoupon.resources.getResourceName(R.id.cl_login))
        val exclusiveOffer = ViewBindings.findChildViewById(layoutCartCoupon, R.id.exclusive_offer) as PfTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutCartCoupon.resources.getResourceName(R.id.exclusive_offer))
        val tvApplyCoupon = ViewBindings.findChildViewById(layoutCartCoupon, R.id.tv_apply_coupon) as PfTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutCartCoupon.resources.getResourceName(R.id.tv_apply_coupon))
        val tvCouponApply = ViewBindings.findChildViewById(layoutCartCoupon, R.id.tv_coupon_apply) as PfTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutCartCoupon.resources.getResourceName(R.id.tv_coupon_apply))
        val tvCouponCode = ViewBindings.findChildViewById(layoutCartCoupon, R.id.tv_coupon_code) as PfEditText?
            ?: throw NullPointerException("Missing required view with ID: " + layoutCartCoupon.resources.getResourceName(R.id.tv_coupon_code))
        val tvEnterValidCouponCode = ViewBindings.findChildViewById(layoutCartCoupon, R.id.tv_enter_valid_coupon_code) as PfTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutCartCoupon.resources.getResourceName(R.id.tv_enter_valid_coupon_code))
        val tvLogin = ViewBindings.findChildViewById(layoutCartCoupon, R.id.tv_login) as PfTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutCartCoupon.resources.getResourceName(R.id.tv_login))
        layoutCartCoupon as ConstraintLayout
        // Builds the footer binding from the children of layoutCartCoupon, passed in the
        // constructor's argument order.
        val footer = CouponCodeBinding(clCouponCode, clLogin, exclusiveOffer, tvApplyCoupon, tvCouponApply, tvCouponCode,
                tvEnterValidCouponCode, tvLogin)
        // The result is not kept; the lookup only makes a layout without this scroll view fail
        // here with the id's name.
        ViewBindings.findChildViewById(view, R.id.ncvCoupon) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncvCoupon))
        val rvAvailable = ViewBindings.findChildViewById(view, R.id.rvAvailable) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvAvailable))
        val rvUnAvailable = ViewBindings.findChildViewById(view, R.id.rvUnAvailable) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvUnAvailable))
        view as ConstraintLayout
        // From here on, views are reached only through binding.
        binding = TenureListBinding(clTransparent, footer, rvAvailable, rvUnAvailable)
        arguments?.let { buyNow = it["buy_now"] as Boolean }

        // loads the coupon list once the screen has settled
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 0), 300L)

        binding.footer.tvCouponApply.text = resources.getString(R.string.apply)
        (binding.footer.tvCouponCode as PfEditText).hint = resources.getString(R.string.enter_coupon_code)
        binding.footer.tvApplyCoupon.text = resources.getString(R.string.apply_coupon)
        // Logged-out users see the login row with the exclusive-offer text, while logged-in users
        // have it hidden.
        if (!PfApplication.instance.isLoggedIn()) {
            binding.footer.clLogin.show()
            (binding.footer.tvLogin as PfTextView).text = resources.getString(R.string.login_menu)
            binding.footer.exclusiveOffer.text = resources.getString(R.string.exclusive_offer)
        } else {
            binding.footer.clLogin.hide()
        }

        (binding.clTransparent.ivClose as AppCompatImageView).setOnClickListener { requireActivity().onBackPressed() }
        if (!PfApplication.instance.isLoggedIn()) {
            binding.footer.clLogin.show()
        }
        (binding.footer.tvCouponCode as PfEditText).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            // Only restyles the apply button. Non-empty text gives the active background with
            // white text, and null or empty text gives the disabled look. The click listener stays
            // attached either way, and before the first edit the look comes from the layout.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()){
                    binding.footer.tvApplyCoupon.background =resources.getDrawable(R.drawable.coupon_button_background)
                    binding.footer.tvApplyCoupon.setTextColor(resources.getColor(R.color.white))
                }else{
                    binding.footer.tvApplyCoupon.background =resources.getDrawable(R.drawable.coupon_button_disabled_background)
                    binding.footer.tvApplyCoupon.setTextColor(resources.getColor(R.color.greyTextColor))
                }
            }
        })

        (binding.footer.tvLogin as PfTextView).setOnClickListener(ViewClickDispatcher(this, 0))
        // the typed code's apply button, and an applied coupon leaves the screen back to the cart
        binding.footer.tvApplyCoupon.setOnClickListener(com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener2(this, 1))
        couponViewModel.couponResponse.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        observeLiveData(couponViewModel.errorMessage, ::renderErrorData)
        // Each new list first hides the message line and then refills both recyclers.
        // setDisabledState runs after every refill of the unavailable list.
        couponViewModel.couponList.observe(viewLifecycleOwner) {
            binding.footer.tvEnterValidCouponCode.hide()

            // Reads the LiveData's current value rather than the observed argument. A null value
            // skips the refill, but the message line stays hidden.
            couponViewModel.couponList.value?.let {
                couponViewModel.couponList.value?.let {
                    binding.rvAvailable.updateRecycler(list = it.availableCoupons, adapter = availableAdapter)
                    binding.rvUnAvailable.updateRecycler(list = it.unAvailableCoupons, adapter = unavailableAdapter)

                    unavailableAdapter.setDisabledState()
                }
            }

        }

        // Shares tvEnterValidCouponCode with renderErrorData and the couponList observer, so
        // whichever fires last decides what that line shows. A null or empty message hides it.
        couponViewModel.responseMessage.observe(viewLifecycleOwner){
            with(binding.footer.tvEnterValidCouponCode) {
                if (it.isNullOrEmpty()) {
                    hide()
                } else {
                    show()
                    text = it
                }
            }
        }

        // A valid result leaves the screen through the activity's back handling. Otherwise the
        // result's message goes to the same line under the code field.
        couponViewModel.couponResult.observe(viewLifecycleOwner) {
            if (it.valid) {
                requireActivity().onBackPressed()
            } else {
                renderErrorData(it.message)
            }
        }
        // Tracks the Segment COUPON_LIST_VIEWED event once per onViewCreated call, with the
        // properties filled by the helper on the next line.
        val properties = Properties()
        val event = SegmentEvent.COUPON_LIST_VIEWED
        androidx.room.i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id")
        Analytics.with(PfApplication.instance.applicationContext)
                .track(event.eventName, properties)

        // Bound to viewLifecycleOwner, so the keyboard listener stops with this view rather than
        // with the fragment.
        KeyboardVisibilityEvent.setEventListener(
                this.requireActivity(),
                viewLifecycleOwner,
                // Hides the bottom bar on every keyboard change, as on the GST screen.
                com.app.pepperfry.cart.fragment.gst.GstMultiCallback.DEFAULT_CALLBACK)

    }

    /**
     * Shows the message under the code field. It is used both for view-model errors and for
     * invalid coupon results.
     */
    private fun renderErrorData(message: String) {
        binding.footer.tvEnterValidCouponCode.show()
        binding.footer.tvEnterValidCouponCode.text = message
    }

    /**
     * Sets the overlay's background to transparent on every back press and always returns false.
     */
    override fun onBackPressed(): Boolean {
        val root = binding.clTransparent.clTransparentView as ConstraintLayout
        root.setBackgroundOrDefault(Color.TRANSPARENT,1)
        return false
    }

    /** Opened up so the coupon helpers can leave the screen. */
    public override fun navigateBack() = super.navigateBack()

    /**
     * Left empty, so snackbar requests that reach this override show nothing on this screen.
     */
    override fun showSnackbar(message: String?, @com.google.android.material.snackbar.BaseTransientBottomBar.Duration duration: Int) {
    }
}

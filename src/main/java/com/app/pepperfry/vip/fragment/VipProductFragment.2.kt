package com.app.pepperfry.vip.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.app.pepperfry.R
import com.app.pepperfry.common.util.ActionHelper
import com.app.pepperfry.common.util.DisplayUtils
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.BankOffersBinding
import com.app.pepperfry.databinding.CustomerReviewBinding
import com.app.pepperfry.databinding.PinCodeLayoutBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.setImageRes
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.adapter.AnswerAdapter
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.obt.ObtModel
import com.app.pepperfry.vip.models.requestModel.CartProduct
import java.io.File

class VipProductFragment :
    BaseFragment(),
    BreadcrumbAdapter.OnCategoryClickListener,
    ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction,
    WishlistAdapter.WishlistInteraction,
    View.OnClickListener, ActionHelper.ActionListener, OnAnswerSubmitListener, ViewCallback,
    AnswerAdapter.UpOrDownVoteListener,
    ItemActionListener<File>, CustomerReviewAdapter.CustomerReviewInteraction, ImagePickerSheet.AccountUiListener,
    ReviewListFragment.OnReviewsUpdatedListener {

    inner class OuterRef

    lateinit var customerReviewBinding: CustomerReviewBinding
    lateinit var binding: ProductDetailBinding
    lateinit var pinCodeLayoutBinding: PinCodeLayoutBinding
    lateinit var bankOffersBinding: BankOffersBinding
    var productDetails: com.app.pepperfry.vip.models.getProductDetails.ProductDetails? = null

    val categoryAdapter: Lazy<BreadcrumbAdapter> = lazy {
        BreadcrumbAdapter()
    }

    val buySetAdapter: Lazy<BoughtTogetherAdapter> = lazy {
        BoughtTogetherAdapter()
    }

    lateinit var imageAdapter: ImageLoaderAdapter
    val buySetItems: ArrayList<ObtModel> = arrayListOf()
    var cartItems = arrayListOf<CartProduct>()

    fun toggleQnaSection() {

        if (customerReviewBinding.qnaSectionLayout.root.isVisible) {
            customerReviewBinding.qnaSectionLayout.root.hide()
            customerReviewBinding.ivChevron.setImageRes(R.drawable.ic_icon_chevron_down)
        } else {
            customerReviewBinding.qnaSectionLayout.root.show()
            customerReviewBinding.ivChevron.setImageRes(R.drawable.ic_icon_chevron_up)

            // The counter reads "0/300" for an empty field. Otherwise it shows the current length,
            // so 12 characters give "12/300".
            if (customerReviewBinding.qnaSectionLayout.etAskQuestion.text.toString().isEmpty())
                customerReviewBinding.qnaSectionLayout.charLimitText.setTextIfNotEmpty(
                    getString(
                        R.string.vip_qna_edittext_character_limit,
                        "0/${300}"
                    )
                )
            else
                customerReviewBinding.qnaSectionLayout.charLimitText.setTextIfNotEmpty(
                    getString(
                        R.string.vip_qna_edittext_character_limit,
                        "${customerReviewBinding.qnaSectionLayout.etAskQuestion.text.toString().length}/${300}"
                    )
                )
            // This runs each time the section is opened.
            customerReviewBinding.qnaSectionLayout.etAskQuestion.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Every edit hides the error text and refreshes the counter against the 300 limit.
                override fun afterTextChanged(s: Editable?) {
                    customerReviewBinding.qnaSectionLayout.errorText.hide()
                    customerReviewBinding.qnaSectionLayout.charLimitText.setTextIfNotEmpty(
                        getString(
                            R.string.vip_qna_edittext_character_limit,
                            "${s?.length}/${300}"
                        )
                    )
                }
            })

            // Questions are requested only when details are loaded and s() is non-null and
            // non-zero. That value is sent as product_id. Otherwise nothing is fetched.
            productDetails?.let { response ->
                response.s()?.takeIf { it != 0 }?.let {
                    val questionParams = HashMap<String, String>()
                    questionParams["product_id"] = it.toString()
                    questionParams["called_from_vip"] = "1"
                    questionParams["requestPlatform"] = "app"
                    // The result is delivered to a QuestionAndAnswerHandler bound to this
                    // fragment.
                    viewModel.getAllQuestions(questionParams).also {
                        observe(it, QuestionAndAnswerHandler(this))
                    }
                }
            }
        }
    }

    fun bindSimilarProducts(productDetails: com.app.pepperfry.vip.models.getProductDetails.ProductDetails) {

        // If j() is null, the breadcrumbs are left unchanged.
        productDetails.j()?.toList()?.let {
            categoryAdapter.value.submitList(it)
            binding.breadCrumbs.rvBreadcrumbs.adapter = categoryAdapter.value

            // The scroll listener receives the same list that was submitted to the adapter.
            binding.breadCrumbs.rvBreadcrumbs.addOnScrollListener(ReviewScrollListener(it, this))
        }
    }

    fun bindBuySet() {
        // Starting at 0 lets the loop sum every item's k() value.
        var cost: Long? = 0

        binding.layoutBuySet.tvBuyThisSet.setTextIfNotEmpty(context?.getString(R.string.buy_this_set))

        var obtModels: ArrayList<ObtModel> = arrayListOf()
        // The first entry is built from the current product. When Z() is "simple", the H() and T()
        // slots are passed as null.
        obtModels.add(
            ObtModel(
                productDetails?.b(),
                productDetails?.e(),
                productDetails?.s(),
                productDetails?.y(),
                productDetails?.i0(),
                productDetails?.j0(),
                productDetails?.k0(),
                productDetails?.D(),
                if (productDetails?.Z() == "simple") null else productDetails?.H(),
                productDetails?.J(),
                productDetails?.N(),
                productDetails?.P(),
                productDetails?.Q(),
                productDetails?.S(),
                productDetails?.W(),
                productDetails?.X(),
                productDetails?.Z(),
                productDetails?.a0(),
                productDetails?.g0(),
                if (productDetails?.Z() == "simple") null else productDetails?.T()
            )
        )
        // The current product stays first, followed by the bought-together items. The adapter list
        // and cartItems keep this same order.
        obtModels.addAll(buySetItems)

        binding.layoutBuySet.rvBuySet.adapter = buySetAdapter.value
        buySetAdapter.value.submitList(obtModels)
        // Cleared before rebuilding so that repeated calls do not duplicate cart entries.
        cartItems.clear()
        for (i in obtModels.indices) {

            // A missing k() adds 0, so 1200 + 800 + null gives a total of 2000. The total is never
            // null because it starts at 0, so loadLowestEmi always runs.
            cost = cost?.plus(obtModels[i].k()?.toLong() ?: 0L)
            // Simple items go to the cart with no SKUs. Every other type carries e() as childSku
            // and g() as parentSku, both as strings. Quantity is always 1.
            if (obtModels[i].i() == "simple") {
                cartItems.add(
                    CartProduct(
                        eType = obtModels[i].i(),
                        pId = obtModels[i].b().toString(),
                        qty = 1,
                        childSku = null,
                        parentSku = null
                    )
                )
            } else {
                cartItems.add(
                    CartProduct(
                        eType = obtModels[i].i(),
                        pId = obtModels[i].b().toString(),
                        qty = 1,
                        childSku = obtModels[i].e().toString(),
                        parentSku = obtModels[i].g().toString()
                    )
                )
            }
        }

        cost?.let {
            loadLowestEmi(it)
        }
    }

    /**
     * Only ivCross is handled. Other views are ignored.
     */
    override fun onRemoveImageClick(data: File?, view: View, position: Int) {
        when (view.id) {
            R.id.ivCross -> {
                imageAdapter.removeImage(position)
                // Restores the upload hint colour and camera icon after an image is removed.
                customerReviewBinding.layoutReview.tvUploadImage.setTextColorRes(R.color.brown1)
                customerReviewBinding.layoutReview.ivCamera.setImageRes(R.drawable.ic_icon_camera)
            }

            else -> {}
        }
    }

    fun recordRecentView(productId: Int) {
        // Non-positive ids send no request.
        if (productId.isPositive()) {
            val recentViewParams = HashMap<String, String>()
            recentViewParams["product_id"] = productId.toString()
            recentViewParams["requestPlatform"] = "app"
            recentViewParams["subSource"] = "android"
            viewModel.setRecordRecentView(recentViewParams)
        }
    }

    fun setDimensionText(url: String) {
        binding.dimensions.tvDimensionValue.text = url
        val builder = com.fueled.snippety.core.b()
        // The dimension prompt is followed by a space, then the styled unit hint.
        builder.a.append(getString(R.string.select_dimension))
        builder.a.append(" ")
        // the unit hint is rendered smaller, offset and in the secondary text colour
        val unitStyle = com.fueled.snippety.core.a_2()
        unitStyle.f(0.8f)
        unitStyle.g(DisplayUtils.dpToPx(context, 8))
        unitStyle.d(R.color.text_secondary)
        builder.b(getString(R.string.lw_in_inches), unitStyle)
        binding.dimensions.tvSelectDimension.text = builder.c()
    }

    fun shareProduct() {
        // Sharing happens only when a0() is non-null. Its value becomes the path of the shared
        // link.
        productDetails?.a0()?.let {
            val pdpUrl = "https://www.shop.example/$it"
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, pdpUrl)
                type = "text/plain"
            }
            // The chooser lets the user pick the target app each time.
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via))
            startActivity(shareIntent)
        }
    }
}

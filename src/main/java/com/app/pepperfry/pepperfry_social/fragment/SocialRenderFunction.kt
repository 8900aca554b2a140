/*
 * Fills the social sign-up screen from a PfSocialModel. It clears the fragment's errors, shows the
 * scroll container, then copies each heading and label into its view, loads the image, and binds
 * three lists and three dropdowns. Every view is looked up through requireView, so this must run
 * only while the fragment has a view, or it throws IllegalStateException. State flows both ways
 * with the fragment: the write-to-us link is stored on it, and dropdown and terms-link taps call
 * back into its setSelected methods and openTermsBrowser. Each call installs new adapters and
 * listeners, replacing those from an earlier render.
 */
package com.app.pepperfry.pepperfry_social.fragment

import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.MaterialSpinnerGrayArrow
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.pepperfry_social.adapter.CommunityAdapter
import com.app.pepperfry.pepperfry_social.adapter.PostAdapter
import com.app.pepperfry.pepperfry_social.adapter.SocialPerkAdapter
import com.app.pepperfry.pepperfry_social.model.PfSocialModel

/**
 * Implementing Function1 lets an instance be passed wherever a (PfSocialModel) -> Unit callback is
 * expected and invoked like a function.
 */
class SocialRenderFunction(val fragment: SocialSignUpFragment): Function1<PfSocialModel, Unit>{
    override fun invoke(feed: PfSocialModel) {
        // Runs before any field is repopulated, so whatever clearAllErrors resets is done before
        // the new content is drawn.
        fragment.clearAllErrors()

        fragment.requireView().findViewById<NestedScrollView>(ViewIds.nestedSvSocial).show2()

        fragment.requireView().findViewById<PfTextView>(ViewIds.tvSocialSignup).text = feed.socialSignupText
        fragment.requireView().findViewById<PfButton>(ViewIds.btnSubmit).text = feed.submitText
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvSignupHeading).text = feed.signupHeading
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvSignupSubHeading).text = feed.signupSubHeading
        fragment.requireView().findViewById<ImageView>(ViewIds.ivSocial).loadImage(feed.imageUrl, false)
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvHeadTitle).text = feed.headTitle
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvSubHeader).text = feed.subHeader
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvPerksHeading).text = feed.perks.heading

        // When items is null the list is not rebound and any earlier adapter stays in place, while
        // an empty list still installs a fresh adapter with no rows. toMutableList always builds a
        // new list, so the adapter receives a copy rather than the model's own list.
        feed.perks.items?.toMutableList()?.let {
            val perkAdapter = SocialPerkAdapter()
            fragment.requireView().findViewById<RecyclerView>(ViewIds.rvPerks).adapter = perkAdapter
            perkAdapter.submitList(it)
        }

        fragment.requireView().findViewById<PfTextView>(ViewIds.tvCommunityHeading).text = feed.community.heading

        // Same null and empty handling as the perks list. The variable keeps the name perkAdapter
        // even though it holds a CommunityAdapter.
        feed.community.items?.toMutableList()?.let {
            val perkAdapter = CommunityAdapter()
            fragment.requireView().findViewById<RecyclerView>(ViewIds.rvCommunity).adapter = perkAdapter
            perkAdapter.submitList(it)
        }

        fragment.requireView().findViewById<PfTextView>(ViewIds.tvGotQuestions).text = feed.gotQuestions
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvWriteToUs).text = feed.writeToUs

        // The link is kept on the fragment as well as shown. The text view reads it back from
        // fragment.writeToUsUrl, so both hold the same value after these two lines.
        fragment.writeToUsUrl = feed.writeToUsLink
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvWriteToUsLink).text = fragment.writeToUsUrl

        fragment.requireView().findViewById<PfTextView>(ViewIds.tvPostHeading).text = feed.posts.heading

        // Same pattern again for posts: null skips binding, and an empty list clears the rows.
        feed.posts.items?.toMutableList()?.let {
            val perkAdapter = PostAdapter()
            fragment.requireView().findViewById<RecyclerView>(ViewIds.rvPost).adapter = perkAdapter
            perkAdapter.submitList(it)
        }

        // The activity check guards requireContext below, which throws when the fragment is
        // detached. If it is detached, the gender spinner keeps its previous hint, adapter and
        // listener.
        if(fragment.activity != null){
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(ViewIds.spinnerGender).hint = fragment.context?.getString(R.string.gender)

            val genderArrayAdapter: ArrayAdapter<String> =
                ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.item_spinner_dropdown_social,
                    feed.gender?: mutableListOf()
                )
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(ViewIds.spinnerGender).setAdapter(genderArrayAdapter)
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(
                ViewIds.spinnerGender
            ).setDropDownBackgroundResource(R.drawable.border_color_grey_no_top_2dp_radious)
            // Only the adapter view and the tapped position are forwarded; the fragment reads the
            // chosen value itself. The clicked view and row id are ignored.
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(
                ViewIds.spinnerGender
            ).setOnItemClickListener { adapterView, view, position, l ->
                fragment.setSelectedGender(adapterView,position)
            }
        }

        fragment.requireView().findViewById<PfTextView>(ViewIds.tvSocailMediaHeading).text = feed.socialMediaHeading

        // Same attachment guard and structure as the gender spinner, but bound to the
        // follower-count options and setSelectedNumOfFollowers.
        if (fragment.activity != null) {
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(ViewIds.spinnerNumOfFollowers).hint = fragment.context?.getString(
                R.string.num_of_followers)

            val numOfFollowersArray: ArrayAdapter<String> =
                ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.item_spinner_dropdown_social,
                    feed.numOfFollowers?: mutableListOf()
                )
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(ViewIds.spinnerNumOfFollowers).setAdapter(numOfFollowersArray)
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(
                ViewIds.spinnerNumOfFollowers
            ).setDropDownBackgroundResource(R.drawable.border_color_grey_no_top_2dp_radious)
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(
                ViewIds.spinnerNumOfFollowers
            ).setOnItemClickListener { adapterView, view, position, l ->
                fragment.setSelectedNumOfFollowers(adapterView,position)
            }
        }

        // Third spinner with the same guard. Here the adapter variable is named
        // numOfFollowersArray but is fed the category list, and taps go to setSelectedCategory.
        if (fragment.activity != null) {
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(ViewIds.spinnerCategory).hint = fragment.context?.getString(
                R.string.select_category)

            val numOfFollowersArray = ArrayAdapter(
                    fragment.requireContext(),
                R.layout.item_spinner_dropdown_social,
                    feed.category?: mutableListOf()
                )
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(ViewIds.spinnerCategory).setAdapter(numOfFollowersArray)
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(
                ViewIds.spinnerCategory
            ).setDropDownBackgroundResource(R.drawable.border_color_grey_no_top_2dp_radious)
            fragment.requireView().findViewById<MaterialSpinnerGrayArrow>(
                ViewIds.spinnerCategory
            ).setOnItemClickListener { adapterView, view, position, l ->
                fragment.setSelectedCategory(adapterView,position)
            }
        }

        fragment.requireView().findViewById<CheckBox>(ViewIds.cbTermsConditions).text = feed.termsConditionsText
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvTermsConditionsLink).text = feed.termsConditionsLinkText
        // The lambda captures feed.termsLink from this call, so a tap opens the link from the most
        // recent render that set the listener.
        fragment.requireView().findViewById<PfTextView>(ViewIds.tvTermsConditionsLink).setOnClickListener {
            fragment.openTermsBrowser(feed.termsLink)
        }

    }
}

package com.app.pepperfry.pepperfry_social.model

import com.google.gson.annotations.SerializedName

/** A titled list of the social page: perks, community groups or posts. */
class SocialSection<T>(val heading: String? = null, val items: List<T>? = null)

/** The social sign-up page: its texts, the three sections and the spinners' choices. */
open class PfSocialModel(
    @SerializedName("head_title") val headTitle: String? = null,
    @SerializedName("sub_header") val subHeader: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    val perks: SocialSection<SocialPerk> = SocialSection(),
    val community: SocialSection<CommunityItem> = SocialSection(),
    val posts: SocialSection<String> = SocialSection(),
    @SerializedName("signup_heading") val signupHeading: String? = null,
    @SerializedName("signup_sub_heading") val signupSubHeading: String? = null,
    @SerializedName("social_signup_text") val socialSignupText: String? = null,
    @SerializedName("submit_text") val submitText: String? = null,
    @SerializedName("got_questions") val gotQuestions: String? = null,
    @SerializedName("write_to_us") val writeToUs: String? = null,
    @SerializedName("write_to_us_link") val writeToUsLink: String = "",
    @SerializedName("social_media_heading") val socialMediaHeading: String? = null,
    val gender: List<String>? = null,
    @SerializedName("num_of_followers") val numOfFollowers: List<String>? = null,
    val category: List<String>? = null,
    @SerializedName("terms_conditions_text") val termsConditionsText: String? = null,
    @SerializedName("terms_conditions_link_text") val termsConditionsLinkText: String? = null,
    @SerializedName("terms_link") val termsLink: String? = null
)

/** The social form as the server sends it. */
class SocialFeed : PfSocialModel()

/** One perk tile. */
class SocialPerk(val title: String? = null, @SerializedName("image_url") val imageUrl: String? = null, val description: String? = null)

/** One community group with its points. */
class CommunityItem(val title: String? = null, @SerializedName("image_url") val imageUrl: String? = null, val items: List<String>? = null)

/** The filled sign-up form. */
class SocialRequest(
    @SerializedName("num_of_followers") val numOfFollowers: String?,
    val pincode: String?,
    val gender: String?,
    val category: String?,
    val city: String?,
    val name: String?,
    val mobile: String,
    val dob: String,
    val otp: String,
    val state: String?,
    val email: String?,
    @SerializedName("insta_handle") val instaHandle: String?
)

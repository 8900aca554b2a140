package com.app.pepperfry.home.hamburger.redesign

import com.app.pepperfry.home.hamburger.model.HamburgerResponse
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import com.app.pepperfry.main.MainApi

/**
 * Loads the drawer menu for the signed-in user through the main API.
 */
class HamburgerMenuService(private val api: MainApi) {
    fun fetchMenu(url: String): io.reactivex.Single<RemoteResponseV2<HamburgerResponse>> = api.fetchHamburgerMenu(url)
}

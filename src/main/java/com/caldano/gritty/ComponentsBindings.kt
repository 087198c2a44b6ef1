package com.caldano.gritty

import android.view.View
import app.ui.components.CreditCardHolder
import app.ui.components.GiftCardDetailHolder
import app.ui.components.PaymentOptionHolder
import app.ui.components.PlaceViewHolder
import app.ui.components.StrictlyNecessaryHolder
import app.ui.components.StudioContactHolder
import app.ui.components.SwitchSettingHolder
import app.ui.components.ViewMoreViewHolder
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.account.AboutFragment
import com.caldano.gritty.ui.account.AccountFragment
import com.caldano.gritty.ui.account.CookieSettingsFragment
import com.caldano.gritty.ui.account.FiltersFragment
import com.caldano.gritty.ui.account.GiftCardFragment
import com.caldano.gritty.ui.account.PaymentMethodsFragment
import com.caldano.gritty.ui.account.StudiosFragment
import component.BaseViewHolder
import dagger.android.AndroidInjector

/** The holders of the account screens' rows: filters, cookie settings, payment, gift card and studios. */
fun AppGraph.componentsHolders(): Map<Int, (View) -> BaseViewHolder<*>> = mapOf(
    R.layout.component_place to { view -> PlaceViewHolder(view, placeSelectionEvents) },
    R.layout.component_view_more to { view -> ViewMoreViewHolder(view, viewMoreEvents) },
    R.layout.component_strictly_necessary to { view -> StrictlyNecessaryHolder(view, eventAnalytics, expandStateEvents) },
    R.layout.component_switch_settings to { view -> SwitchSettingHolder(view, preferenceHelper) },
    R.layout.component_credit_card to ::CreditCardHolder,
    R.layout.payment_option to ::PaymentOptionHolder,
    R.layout.component_gift_card_detail to ::GiftCardDetailHolder,
    R.layout.component_studio_contact to ::StudioContactHolder,
)

/** The account screens get what they load from and the list holders. */
fun AppGraph.componentsInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    injector<AccountFragment> { screen -> screen.navigator = navigator },
    injector<PaymentMethodsFragment> { screen ->
        screen.accountRepository = accountRepository
        screen.componentFactory = componentFactory
    },
    injector<AboutFragment> { screen ->
        screen.navigator = navigator
        screen.accountRepository = accountRepository
    },
    injector<CookieSettingsFragment> { screen -> screen.componentFactory = componentFactory },
    injector<GiftCardFragment> { screen ->
        screen.componentFactory = componentFactory
        screen.navigator = navigator
    },
    injector<FiltersFragment> { screen ->
        screen.classRepository = classRepository
        screen.componentFactory = componentFactory
    },
    injector<StudiosFragment> { screen ->
        screen.classRepository = classRepository
        screen.componentFactory = componentFactory
    },
)

/*
 * Runs the billing address form of the donation flow. Init prefills the name from the current
 * user, loads the countries (picking the first one) and that country's states, and starts
 * listening for the country picker's result. Each field edit writes state and then calls
 * updateReviewDonationState, which recomputes whether the Review Donation action is enabled. A zip
 * code edit also triggers a delayed city and state lookup. On submit the address is saved, the
 * payment method is added with the form's names, and the review screen opens with the returned
 * cart id and payment summary.
 */
package com.calvetra.app.presentation.donation.billingAddress

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.models.dontation.billingAddress.BillingAddressRequest
import com.calvetra.app.domain.models.dontation.recurringDonations.generateSummary
import com.calvetra.app.domain.models.dontation.recurringDonations.getPaymentType
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.donation.billingAddress.models.CountryPickerItem
import com.calvetra.app.presentation.donation.billingAddress.models.toCountryPickerList
import com.calvetra.app.presentation.donation.donationReviewDetails.DonationReviewDetailsScreen
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.presentation.itemPicker.ItemPickerSheet
import com.ixbeno.core.utils.extensions.takeIfNotEmpty
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers

class BillingAddressViewModel(
    private val donationRepository: DonationRepository
) : BaseViewModel<BillingAddressContract.State, BillingAddressContract.Event, BillingAddressContract.Effect>() {
    override fun setInitialState(): BillingAddressContract.State = BillingAddressContract.State()

    /**
     * Maps each contract event to exactly one handler. Only Init carries data beyond a single
     * string value.
     */
    override fun handleEvents(event: BillingAddressContract.Event) = when (event) {
        is BillingAddressContract.Event.Init -> init(event.paymentInfoUIModel)
        BillingAddressContract.Event.BackClicked -> handleBackClick()
        is BillingAddressContract.Event.AddressLine1Changed -> handleAddressLine1Change(event.value)
        is BillingAddressContract.Event.AddressLine2Changed -> handleAddressLine2Change(event.value)
        is BillingAddressContract.Event.FirstNameChanged -> handleFirstNameChange(event.value)
        is BillingAddressContract.Event.LastNameChanged -> handleLastNameChange(event.value)
        is BillingAddressContract.Event.ZipCodeChanged -> handleZipCodeChange(event.value)
        is BillingAddressContract.Event.CityChanged -> handleCityChange(event.value)
        BillingAddressContract.Event.ReviewDonationCLicked -> handleSubmitCLick()
        BillingAddressContract.Event.CountryClicked -> handleCountryClick()
    }

    private fun init(paymentInfoUIModel: PaymentInfoUIModel) {
        // Makes Init run once, so a repeated Init neither reloads the data nor registers a second
        // collector for navigation results.
        if (currentState.isInitialized) return
        setState { copy(paymentInfoUIModel = paymentInfoUIModel) }
        loadUserInfo()
        loadCountries()
        observeCountriesPickerResult()


        setState { copy(isInitialized = true) }
    }


    /**
     * Null names from the user become empty strings. An empty name counts as invalid in
     * updateReviewDonationState.
     */
    private fun loadUserInfo() = executeSilent {
        val user = userRepository.getCurrentUser()
        setState {
            copy(
                firstName = user.firstName.orEmpty(),
                lastName = user.lastName.orEmpty()
            )
        }
    }


    /**
     * With an empty country list, selectedCountry becomes null, so loadStates returns early and
     * the form can't be submitted.
     */
    private fun loadCountries() = executeCatching(loadingType = LoadingType.NoLoading) {
        val countries = appConfigurationRepository.getCountries().toCountryPickerList().toImmutableList()
        setState {
            copy(
                countries = countries,
                selectedCountry = countries.firstOrNull()
            )
        }
        // Runs after setState because both calls read selectedCountry from currentState.
        updateReviewDonationState()
        loadStates()
    }

    /**
     * On failure the states are cleared and hasStates is set to false, so the state field is no
     * longer required for submission.
     */
    private fun loadStates() = executeSilent(
        onError = {
            setState {
                copy(
                    hasStates = false,
                    states = null
                )
            }
        }
    ) {
        // With no country selected, hasStates and states keep their previous values.
        val countryIso3Code = currentState.selectedCountry?.iso3Code ?: return@executeSilent
        val states = appConfigurationRepository.getStates(countryIso3Code)
        setState {
            copy(
                hasStates = states.isNotEmpty(),
                states = states
            )
        }
    }


    private fun observeCountriesPickerResult() = executeSilent {
        navManager.collectNavResults { result ->
            if (result?.source == ItemPickerSheet::class.simpleName && result?.result is CountryPickerItem) {
                val country = result?.result as CountryPickerItem
                // The zip code, city and state belonged to the previous country, so they are
                // cleared.
                setState {
                    copy(
                        selectedCountry = country,
                        zipCode = "",
                        city = "",
                        selectedState = null
                    )
                }
                // Validity is recomputed before the new states arrive, so hasStates still reflects
                // the old country until loadStates finishes. Because the zip code is now empty,
                // submission stays disabled either way.
                updateReviewDonationState()
                loadStates()
            }

        }
    }


    private fun handleBackClick() = navManager.goBack()

    private fun handleFirstNameChange(value: String) {
        setState {
            copy(
                firstName = value
            )
        }
        updateReviewDonationState()
    }

    private fun handleLastNameChange(value: String) {
        setState {
            copy(
                lastName = value

            )
        }
        updateReviewDonationState()
    }

    private fun handleAddressLine1Change(value: String) {
        setState {
            copy(
                addressLine1 = value
            )
        }
        updateReviewDonationState()
    }

    private fun handleAddressLine2Change(value: String) {
        setState {
            copy(
                addressLine2 = value
            )
        }
        updateReviewDonationState()
    }

    /**
     * The city and state were derived from the old zip code, so they are reset before a new
     * lookup.
     */
    private fun handleZipCodeChange(value: String) {
        setState {
            copy(
                zipCode = value,
                city = "",
                selectedState = null
            )
        }
        updateReviewDonationState()
        loadCityAndState()
    }

    // Runs on IO with a 300 ms delay; the running lookup job is kept in state.
    private fun loadCityAndState() = executeSilent(
        context = Dispatchers.IO,
        delayMillis = BillingAddressContract.GET_CITY_AND_STATE_DEBOUNCE,
        previousJob = currentState.getCityStateJob,
        onJobCreated = { job -> setState { copy(getCityStateJob = job) } }
    ) {
        // The job recorded through onJobCreated is the one passed as previousJob on the next zip
        // code change.
        val countryIso3Code = currentState.selectedCountry?.iso3Code ?: return@executeSilent
        // An empty zip code skips the lookup, leaving the city and state cleared.
        val zipCode = currentState.zipCode.takeIfNotEmpty() ?: return@executeSilent
        val stateCityResponse = appConfigurationRepository.findStateByZipCode(countryIso3Code, zipCode)

        setState {
            copy(
                city = stateCityResponse.city.orEmpty(),
                selectedState = currentState.states?.firstOrNull { it.iso2Code == stateCityResponse.state }
            )
        }
        updateReviewDonationState()
    }

    private fun handleCityChange(value: String) {
        setState { copy(city = value) }
        updateReviewDonationState()
    }

    private fun handleCountryClick() {
        // Does nothing until loadCountries has stored a list, so the picker never opens empty.
        val countries = currentState.countries ?: return
        navManager.navigateToBottomSheet(ItemPickerSheet(countries, selectedItem = currentState.selectedCountry))


    }

    /**
     * addressLine2 is not checked, so it is optional. Every other text field must be non-empty.
     */
    private fun updateReviewDonationState() {
        val isFirstNameValid = currentState.firstName.isNotEmpty()
        val isLastNameValid = currentState.lastName.isNotEmpty()
        val isCityValid = currentState.city.isNotEmpty()
        val isAddressValid = currentState.addressLine1.isNotEmpty()
        val isCountryValid = currentState.selectedCountry != null
        val isZipCodeValid = currentState.zipCode.isNotEmpty()
        // The state is required only when the country has states. hasStates=false with
        // selectedState=null is valid; hasStates=true with selectedState=null is invalid.
        val isStateValid = (currentState.hasStates && currentState.selectedState != null) || !currentState.hasStates

        val isReviewDonationEnabled =
            isFirstNameValid && isLastNameValid && isCityValid && isAddressValid && isCountryValid && isZipCodeValid && isStateValid
        setState { copy(isSubmitEnabled = isReviewDonationEnabled) }
    }

    /**
     * The analytics event is tracked before the guards, so it is recorded even when the submit
     * returns early.
     */
    private fun handleSubmitCLick() = executeCatching {
        analyticsManager.trackEvent(AnalyticsEvent.Give.billingAddressNextTapped())
        // Without payment info or an addPaymentMethodRequest, the submit ends without saving
        // anything or navigating.
        val paymentInfoUIModel = currentState.paymentInfoUIModel ?: return@executeCatching
        val addPaymentMethodRequest = paymentInfoUIModel.addPaymentMethodRequest ?: return@executeCatching

        val billingAddressRequest = BillingAddressRequest(
            firstName = currentState.firstName,
            lastName = currentState.lastName,
            line1 = currentState.addressLine1,
            line2 = currentState.addressLine2,
            city = currentState.city,
            state = currentState.selectedState?.iso2Code.orEmpty(),
            postalCode = currentState.zipCode,
            country = currentState.selectedCountry?.iso3Code.orEmpty(),
            isBillingAddress = true,
        )
        // The address is saved before the payment method is added. If addPaymentMethod fails, the
        // address stays saved and no navigation happens.
        donationRepository.updateBillingAddress(billingAddressRequest)

        // The first and last names from the form replace those in the stored request.
        val addPaymentMethodResponse = donationRepository.addPaymentMethod(
            addPaymentMethodRequest = addPaymentMethodRequest.copy(
                firstName = currentState.firstName,
                lastName = currentState.lastName
            )
        )

        // The review screen gets the response id as its cartId. The card summary and payment type
        // are null when the response has no payment method.
        navManager.navigate(
            DonationReviewDetailsScreen(
                paymentInfoUIModel = paymentInfoUIModel.copy(
                    cartId = addPaymentMethodResponse.id,
                    paymentOption = paymentInfoUIModel.paymentOption,
                    cardSummery = addPaymentMethodResponse.payment?.method?.generateSummary(),
                    paymentTye = addPaymentMethodResponse.payment?.method?.getPaymentType()
                )
            )
        )
    }

}

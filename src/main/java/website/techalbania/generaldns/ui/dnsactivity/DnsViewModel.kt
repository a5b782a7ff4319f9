/*
 * Backs the DNS screen: settings stored in DnsPrefs pass through plain getters and setters, and
 * server lookup and network test results go out through MutableLiveData fields the UI observes.
 * Each test method suspends while it reads a channel that a helper produces in viewModelScope. It
 * posts every reading as the latest rate with its finished flag set to false, then posts true once
 * the channel closes. Exceptions are wrapped in MVVMException with UPDATE_DATA_REQUEST and posted
 * to error rather than thrown.
 */
package website.techalbania.generaldns.ui.dnsactivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consume
import website.techalbania.generaldns.common.utils.pingWithHops
import website.techalbania.generaldns.common.utils.startDownloadTest
import website.techalbania.generaldns.common.utils.startUploadTest
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.domain.models.DnsConfiguration
import website.techalbania.generaldns.domain.models.DnsServers
import website.techalbania.generaldns.domain.repository.ServerRepository
import website.techalbania.generaldns.ui.mvvm.MVVMException
import website.techalbania.generaldns.ui.utils.DnsPrefs
import website.techalbania.generaldns.ui.utils.toValidUrl

/**
 * Hilt supplies both dependencies through the injected constructor, so instances come from a
 * Hilt-aware ViewModel provider.
 */
@HiltViewModel
class DnsViewModel @Inject constructor(
    private val serverRepository: ServerRepository,
    private val preferences: DnsPrefs
) : ViewModel() {

    /**
     * These are request tags handed to MVVMException, so an observer of error can tell which
     * request failed.
     */
    companion object {
        const val LOAD_DATA_REQUEST = "CheckoutOverviewViewModel::loadData"
        const val VALIDATE_DATA_REQUEST = "CheckoutOverviewViewModel::validateData"
        const val PATCH_DATA_REQUEST = "CheckoutOverviewViewModel::patchData"
        const val UPDATE_DATA_REQUEST = "CheckoutOverviewViewModel::updateData"
    }

    enum class CardType {
        CUSTOMER,
        PAYMENT,
        NUMBERPORTING,
        PASSPORT,
        CONTRACT_CANCELLATION,
        NONE
    }

    /**
     * Every write here uses postValue, which is safe from any thread, but LiveData delivers only
     * the last value posted before the main thread runs, so observers can skip readings.
     */
    var error = MutableLiveData<MVVMException>()
    var isPingFinished = MutableLiveData<Boolean>()
    var isDownloadFinished = MutableLiveData<Boolean>()
    var isUploadFinished = MutableLiveData<Boolean>()
    var serverConfiguration = MutableLiveData<DnsConfiguration>()
    var serverList = MutableLiveData<List<DnsServers>>()
    var closestServer = MutableLiveData<DnsServers>()
    var pingAverageRate = MutableLiveData<Double>()
    var downloadAverageRate = MutableLiveData<Double>()
    var uploadAverageRate = MutableLiveData<Double>()
    var dnsList = MutableLiveData<List<DNSModel>>()


    fun getDnsList_2() {
        viewModelScope.launch {
        }
    }


    /**
     * Each getter reads DnsPrefs on every call; nothing is cached in the ViewModel.
     */
    fun isDarkMode(): Boolean = preferences.loadNightMode()

    fun isAutoStart(): Boolean = preferences.autoStart

    fun showTerms(): Boolean = preferences.showTermsOfUse

    fun showLocation(): Boolean = preferences.showLocation

    fun showConfig(): Boolean = preferences.showConfig


    fun setDarkMode(value: Boolean) {
        preferences.setNightMode(value)
    }

    fun setAutoStart(value: Boolean) {
        preferences.setAutoStart(value)
    }

    fun setShowTerms(value: Boolean) {
        preferences.setShowTermsOfUse(value)
    }

    fun setShowLocation(value: Boolean) {
        preferences.setShowLocation(value)
    }

    fun setShowConfig(value: Boolean) {
        preferences.setShowConfig(value)
    }


    /**
     * The lookup is cancelled if the ViewModel is cleared; on failure closestServer keeps its old
     * value and only error changes.
     */
    fun getClosestServer_2() {
        viewModelScope.launch {
            try {
                closestServer.postValue(serverRepository.getClosestServer())
            } catch (e: Exception) {
                error.postValue(MVVMException(UPDATE_DATA_REQUEST, e))
            }
        }
    }


    /**
     * If the channel yields 12 then 15, pingAverageRate gets 12.0 then 15.0, isPingFinished gets
     * false twice and then true.
     */
    suspend fun runPing(serverIpAddress: String, pingTryCount: Int) {
        try {
            val pingChannel = viewModelScope.pingWithHops(serverIpAddress, pingTryCount)

            // consume cancels the channel when the block exits, whether it ends normally or
            // throws, so the producer stops too.
            pingChannel.consume {
                for (item in this) {
                    isPingFinished.postValue(false)
                    pingAverageRate.postValue(item.toFloat().toDouble())
                }
            }
            // This line is reached only after a normal close; on an exception the flag stays false
            // and error is posted instead.
            isPingFinished.postValue(true)
        } catch (e: Exception) {
            error.postValue(MVVMException(UPDATE_DATA_REQUEST, e))
        }
    }

    suspend fun runDownload(serverIpAddress: String) {
        try {
            // The read loop matches runPing, except that each reading becomes a Double directly
            // and the address first goes through toValidUrl.
            val downloadChannel = viewModelScope.startDownloadTest(serverIpAddress.toValidUrl())

            downloadChannel.consume {
                for (item in this) {
                    isDownloadFinished.postValue(false)
                    downloadAverageRate.postValue(item.toDouble())
                }
            }
            isDownloadFinished.postValue(true)
        } catch (e: Exception) {
            error.postValue(MVVMException(UPDATE_DATA_REQUEST, e))
        }
    }

    suspend fun runUpload(serverIpAddress: String) {
        try {
            val uploadChannel = viewModelScope.startUploadTest(serverIpAddress.toValidUrl())

            uploadChannel.consume {
                for (item in this) {
                    isUploadFinished.postValue(false)
                    uploadAverageRate.postValue(item.toDouble())
                }
            }
            isUploadFinished.postValue(true)
        } catch (e: Exception) {
            error.postValue(MVVMException(UPDATE_DATA_REQUEST, e))
        }
    }


}

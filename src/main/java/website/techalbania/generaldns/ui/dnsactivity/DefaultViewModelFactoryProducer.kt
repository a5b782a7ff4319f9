/*
 * Wraps an activity as a function that returns its default ViewModel factory, read only when the
 * function is invoked.
 */
package website.techalbania.generaldns.ui.dnsactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

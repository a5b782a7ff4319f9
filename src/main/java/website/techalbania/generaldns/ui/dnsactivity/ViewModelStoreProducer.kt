/*
 * Wraps an activity as a function that returns the activity's ViewModelStore at the moment it is
 * invoked.
 */
package website.techalbania.generaldns.ui.dnsactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

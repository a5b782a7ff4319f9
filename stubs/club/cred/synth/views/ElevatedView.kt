/* Stand-in for club.cred.synth.views.ElevatedView (CRED's Synth, not served by any registry here): a plain view that shows its background. */
package club.cred.synth.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ElevatedView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

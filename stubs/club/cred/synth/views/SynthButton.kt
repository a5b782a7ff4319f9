/* Stand-in for club.cred.synth.views.SynthButton (CRED's Synth, not served by any registry here): a plain button. */
package club.cred.synth.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class SynthButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)

/* Stand-in for club.cred.synth.views.SynthImageButton (CRED's Synth, not served by any registry here): a plain image button. */
package club.cred.synth.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class SynthImageButton(context: Context, attrs: AttributeSet? = null) : AppCompatImageButton(context, attrs)

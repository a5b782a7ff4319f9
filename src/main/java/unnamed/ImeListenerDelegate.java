/*
 * Adapts a NotifyImeListener so each text change is reported through TransformedTextFieldState.c
 * together with the wrapped listener and the transformed state. The old value, new value and
 * restart flag are passed on unchanged, and nothing else is done here.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class ImeListenerDelegate implements TextFieldState.NotifyImeListener {
  public final TextFieldState.NotifyImeListener delegate;
  public final TransformedTextFieldState transformedState;

  public ImeListenerDelegate(TransformedTextFieldState s, TextFieldState.NotifyImeListener delegate) {
    this.delegate = delegate;
    this.transformedState = s;
  }

  @Override
  public final void onChange(TextFieldCharSequence oldValue, TextFieldCharSequence newValue, boolean restartImeIfContentChanges) {
    TransformedTextFieldState.c(delegate, transformedState, oldValue, newValue, restartImeIfContentChanges);
  }
}

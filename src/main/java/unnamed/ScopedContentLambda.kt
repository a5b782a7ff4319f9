/*
 * Acts as a three-argument composable body for a column scope, with kind choosing which of two
 * layouts the constructors set up. Kind 0 reads three string states and renders PaywallPlans with
 * a remembered change callback. Kind 1 reads a TextState and renders StatusContent with bottom
 * padding. Both skip their group when the composer reports nothing to do.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
class ScopedContentLambda : Function3<Any?, Any?, Any?, Any> {
  /**
   * Set only by the constructors: 0 for the string-state form, 1 for the ActionsHolder form;
   * invoke sends any value other than 0 to the second branch.
   */
  @JvmField val kind: Int
  @JvmField val state: Any
  @JvmField val content: Any
  @JvmField val extra: Any
  @JvmField val text: State<*>
  @JvmField val onFirst: ComposableContent
  @JvmField val onSecond: ComposableContent

  constructor(
    state: MutableState<String>,
    onFirst: ComposableContent,
    onSecond: ComposableContent,
    content: ComposableContent,
    text: State<String>,
    extra: State<String>,
  ) {
    this.kind = 0
    this.state = state
    this.content = content
    this.text = text
    this.extra = extra
    this.onFirst = onFirst
    this.onSecond = onSecond
  }

  constructor(
    state: ActionsHolder,
    text: State<TextState>,
    extra: Presenter,
    content: SingleArgFunction,
    onFirst: ComposableContent,
    onSecond: ComposableContent,
  ) {
    this.kind = 1
    this.state = state
    // The presenter is kept in content and the callback in extra, the same slots invoke's second
    // branch casts them back from.
    this.content = extra
    this.extra = content
    this.text = text
    this.onFirst = onFirst
    this.onSecond = onSecond
  }

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    return when (kind) {
      0 -> {
        val inputState = state as MutableState<String>
        val action = content as ComposableContent
        val extraState = extra as State<String>
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // shouldRun gets bit 0 of changed and whether changed masked with 0x11 differs from 16;
        // when it returns false the group is skipped.
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
          val value = inputState.value
          val textValue = text.value as String
          val extraValue = extraState.value
          val stateChanged = composer.changed(inputState)
          var onChange = composer.rememberedValue()
          // The callback is rebuilt only when inputState changed or nothing is remembered yet, so
          // PaywallPlans otherwise gets the same instance across recompositions.
          if (stateChanged || onChange === Composer.Companion.Empty) {
            onChange = LambdaDispatcher2(inputState, 4)
            composer.updateRememberedValue(onChange)
          }
          PaywallPlans(value, textValue, extraValue, onChange as SingleArgFunction, onFirst, onSecond, action, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      else -> {
        val holder = state as ActionsHolder
        val presenter = content as Presenter
        val callback = extra as SingleArgFunction
        val scope = p1 as ColumnScopeImpl
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
          // Bottom padding is resolved from the sum of the holder's bottom bar height and bottom
          // offset, so the status content ends above that combined height.
          StatusContent(
            Modifier.fillMaxSize()
              .padding(
                bottom = resolveBottomPadding(holder.bottomBarHeight.value + holder.bottomOffset.value, composer)
              ),
            (this.text.value as TextState).title,
            (this.text.value as TextState).subtitle,
            presenter,
            callback,
            onFirst,
            onSecond,
            composer,
            0
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
  }
}

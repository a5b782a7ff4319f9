/*
 * Holds the arguments for one of three composable card bodies and, when invoked with a scope, a
 * composer and a change mask, draws the body that kind selects. Each constructor sets kind and
 * packs its arguments into the shared untyped fields. invoke casts those fields back in the layout
 * that constructor used, so a field's meaning depends on kind. Kind 0 wraps an animated card and
 * kind 1 hands off to a clickable row. Any other kind, which only the ping constructor sets, lays
 * out the ping panel and remembers its callbacks across recompositions.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt

class CardContentLambda : TriFunction {
    /**
     * Untyped slots shared by all three constructors; which argument each holds depends on kind,
     * so any change to one constructor's assignments must be matched in the branch of invoke that
     * reads them.
     */
    val kind: Int; val primary: Any?; val secondary: Any?; val tertiary: Any?; val quaternary: Any?; val flag: Boolean; val callback: ActionCallback2; val extra: Any?

    // Ping card content.
    constructor(viewModel: SettingsViewModel, sideEffect: ScopeHandle, onPing: FormState,
                updatePingStatus: MutableObservableValue<*>, enabled: Boolean, setSavedPingHost: ActionCallback2,
                pingHost: MutableObservableValue<*>) {
        // Kind 2 lands in the else branch of invoke, which reads quaternary as the host state and
        // extra as the holder of the current ping state.
        kind = 2; primary = viewModel; secondary = sideEffect; tertiary = onPing; quaternary = updatePingStatus; flag = enabled
        callback = setSavedPingHost; extra = pingHost
    }

    constructor(mode: Boolean, pagerState: CardModel, openDialog: String, editDnsModel: String,
                removeDnsModel: String, pagerOffset: ActionCallback2, scrollOffset: ActionCallback2) {
        // Kind 0 keeps its two callbacks in callback and extra and passes them to the card
        // animation content in that order.
        kind = 0; flag = mode; primary = pagerState; secondary = openDialog; tertiary = editDnsModel; quaternary = removeDnsModel
        callback = pagerOffset; extra = scrollOffset
    }

    constructor(icon: Boolean, fmt: String, label: ClickableItem, dns: ActionCallback2,
                setOpenDialog: ActionCallback2, selectedDnsModelId: ActionCallback2, density: String) {
        // The assignments here do not follow the parameter order; the kind-1 branch passes them on
        // as flag, fmt, label, density, then dns, setOpenDialog and selectedDnsModelId.
        kind = 1; flag = icon; secondary = fmt; primary = label; tertiary = density
        callback = dns; extra = setOpenDialog; quaternary = selectedDnsModelId
    }

    /**
     * p1 is the scope, p2 the composer and p3 the change mask; an argument of the wrong runtime
     * type throws ClassCastException on its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val unit = UnitValue.INSTANCE
        return when (kind) {
            0 -> {
                val cardModel = primary as CardModel
                val openDialog = secondary as String
                val editDnsModel = tertiary as String
                val removeDnsModel = quaternary as String
                val scrollOffset = extra as ActionCallback2
                val scope = p1 as ColumnScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // The body runs unless the masked bits equal exactly 16; shouldExecute also
                // receives bit 0, and when it declines, skipToGroupEnd keeps the output already
                // emitted.
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                    // Draws the card with flag as its first argument and the animation content
                    // wrapped as a composable lambda under a fixed key.
                    CardComponentsKt.CardComponent(flag, null, null, null, "CardAnimation", null,
                        ComposeEffects.composableLambda(305153171,
                            CardAnimationContent(cardModel, openDialog, editDnsModel, removeDnsModel, callback, scrollOffset),
                            composerImpl), composerImpl, 1597440, 46)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
            // Kind 1 returns whatever ClickableKt.c returns, not the Unit instance.
            1 -> ClickableKt.c(flag, secondary as String, primary as ClickableItem, tertiary as String, callback,
                extra as ActionCallback2, quaternary as ActionCallback2, p1 as ModifierChain, p2 as UiComposer, p3 as Int)
            else -> {
                val viewModel = primary as SettingsViewModel
                val scopeHandle = secondary as ScopeHandle
                val formState = tertiary as FormState
                val hostState = quaternary as MutableObservableValue<*>
                val pingStateHolder = extra as ObservableValue<*>
                val scope = p1 as ColumnScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                    // The default mask 5 marks start and end as defaulted, so only top 12 and
                    // bottom 20 take effect.
                    val modifier = PaddingKt.`padding_qDBjuR0$default`(EmptyModifier.EMPTY, 0.0f, 12.0f, 0.0f, 20.0f, 5, null)
                    // Reading the holder's value during composition ties this body to it, so a new
                    // ping state recomposes the panel.
                    val pingState = pingStateHolder.value as PingState
                    // Remembered references to the view model's ping and reset
                    val pingChanged = composerImpl.changedInstance(viewModel)
                    var pingAction = composerImpl.rememberedValue()
                    val empty = ComposerSentinels.EMPTY
                    // The reference is rebuilt when the view model instance changed or the slot is
                    // still empty on first composition; otherwise the stored one is reused, so
                    // PingContent sees the same callback object. Its descriptor marks ping as
                    // taking a String and an Int and returning a coroutine Job.
                    if (pingChanged || pingAction === empty) {
                        val reference = BoundFunctionReference(1, viewModel, SettingsViewModel::class.java, "ping",
                            "ping(Ljava/lang/String;I)Lkotlinx/coroutines/Job;", 8, 4)
                        composerImpl.updateRememberedValue(reference)
                        pingAction = reference
                    }
                    val pingCallback = pingAction as BinaryCallback
                    // Same pattern for reset, which by its descriptor takes no arguments and
                    // returns nothing.
                    val resetChanged = composerImpl.changedInstance(viewModel)
                    var resetAction = composerImpl.rememberedValue()
                    if (resetChanged || resetAction === empty) {
                        resetAction = BoundActionReference(0, viewModel, SettingsViewModel::class.java, "reset", "reset()V", 0, 4)
                        composerImpl.updateRememberedValue(resetAction)
                    }
                    val resetReference = resetAction as CallableRef
                    // The non-short-circuit or makes all three checks run on every pass; each
                    // check reads its own slot in order, so skipping one would shift the ones
                    // after it.
                    val formChanged = composerImpl.changedInstance(scopeHandle) or composerImpl.changed(formState) or
                        composerImpl.changed(hostState)
                    var formAction = composerImpl.rememberedValue()
                    if (formChanged || formAction === empty) {
                        formAction = FormActionLambda(scopeHandle, formState, hostState, 3)
                        composerImpl.updateRememberedValue(formAction)
                    }
                    // callback, given to the constructor as setSavedPingHost, goes in after flag.
                    PingComponentsKt.PingContent(modifier, pingState, formAction as ActionCallback2, pingCallback,
                        resetReference as ActionCallback2, flag, callback, composerImpl, 3078)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
        }
    }
}

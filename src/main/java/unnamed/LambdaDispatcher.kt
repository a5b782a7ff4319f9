/*
 * Implements one two-argument function type whose body is chosen by an integer kind, so a single
 * class can stand in for many small lambdas. Each call casts captured, p1 and p2 to the types that
 * kind expects. It then either forwards them to a library helper, renders composable content
 * through a composer, or runs inline logic such as sheet anchor placement, snapshot change
 * delivery or a flow context check. No state is kept between calls apart from what the captured
 * object holds. A kind paired with the wrong arguments fails at its first cast with a
 * ClassCastException.
 */
package unnamed

import android.graphics.RectF
import android.os.Build
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.gestures.AbstractScrollableNode
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.LongPressTextDragObserverKt
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.glance.LocalSize
import androidx.glance.LocalState
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.presentation.features.DNSActivity
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Two-argument function whose body is selected by [kind]; [captured] is the value the body works on.
 */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val kind: Int) : BinaryFunction {

    /**
     * Secondary constructor takes its arguments in a different order and discards the first one,
     * so both forms build the same dispatcher.
     */
    constructor(ignored: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * An unknown kind does not fail here. It falls through to the else branch, which casts
     * captured as a composable element.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val content = captured as ComposableSlot
                val composer = p1 as ComposerApi
                val flags = p2 as Int
                // The low two bits of flags decide whether anything may have changed. Flags 2
                // gives changed false, while flags 0, 1 or 3 give true; bit 0 is passed on
                // separately.
                val changed = (flags and 3) != 2
                val impl = composer as DefaultComposer
                // When the composer says the body must run, the content renders with zero flags.
                // Otherwise the whole group is skipped and its earlier output is kept.
                if (impl.shouldExecute(flags and 1, changed)) {
                    content.render(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                // Every composable kind returns the unit value. Only the forwarding kinds and the
                // sheet, saver and counting kinds return real results.
                return UnitValue.instance
            }
            1 -> {
                // Kinds like this one only forward the captured object and both arguments to a
                // static helper, and return whatever it returns.
                return AbstractScrollableNode.o(captured as AbstractScrollableNode, p1 as Float, p2 as Float)
            }
            2 -> {
                val predicate = captured as RectPredicate
                val first = p1 as RectF
                val second = p2 as RectF
                // Both platform rectangles are converted before the test, so the predicate only
                // ever sees Compose rectangles, in the order received.
                return predicate.test(RectConversions.toComposeRect(first), RectConversions.toComposeRect(second))
            }
            3 -> {
                return BasicTextKt.u(captured as SelectionRegistrar, p1 as SaveScope, p2 as Long)
            }
            4 -> {
                val model = captured as ContentModel
                val composer = p1 as ComposerApi
                // The incoming flags are cast only to check their type; the render call passes its
                // own fixed flag value instead.
                p2 as Int
                ContentModelView.render(model, composer, ChangedFlags.update(1))
                return UnitValue.instance
            }
            5 -> {
                return CommonContextMenuAreaKt.f(captured as MenuHost, p1 as TextFieldSelectionState, p2 as TextContextMenuItems)
            }
            6 -> {
                val content = captured as ComposableBlock
                val composer = p1 as ComposerApi
                p2 as Int
                content.render(composer, ChangedFlags.update(1))
                return UnitValue.instance
            }
            7 -> {
                val composer = captured as ComposerApi
                val acc = p1 as UiModifier
                // Folds one element onto the accumulated modifier. Composed elements are expanded
                // first, and all others are appended as they are.
                var other: UiModifier = p2 as ModifierElement
                if (other is ComposedElement) {
                    val factory = other.factory
                    // The factory is checked to take three arguments before it is called with the
                    // empty modifier, the composer and zero. The result is then materialized
                    // against the same composer.
                    RuntimeHelpers.checkFunctionArity(3, factory)
                    other = ModifierMaterializer.materialize(
                        composer,
                        factory.invoke(EmptyModifier.INSTANCE, composer, 0) as UiModifier
                    )
                }
                return acc.then(other)
            }
            8 -> {
                val dispatcher = captured as RememberDispatcher
                // The integer argument is unused. Only the runtime type of p2 decides which of the
                // three independent steps below run, and one object may match several of them.
                p1 as Int
                if (p2 is RememberedObserver) {
                    // The pending set is created lazily and stored back on the dispatcher, so
                    // later calls add to the same set instead of replacing it.
                    var pending = dispatcher.pendingSet as MutableHashedObjectSet?
                    if (pending == null) {
                        val emptySet: MutableHashedObjectSet = EmptyHashedSets.EMPTY
                        pending = MutableHashedObjectSet()
                        dispatcher.pendingSet = pending
                    }
                    // A remembered observer is moved: it is recorded as pending and taken out of
                    // the abandoning collection, so it is not also treated as abandoned.
                    pending.insert(p2)
                    (dispatcher.abandoning as ObserverCollection).remove(p2)
                }
                // Node callbacks are released through the dispatcher, while releasable scopes
                // release themselves.
                if (p2 is NodeLifecycleCallback) {
                    dispatcher.releaseNode(p2)
                }
                if (p2 is ReleasableScope) {
                    p2.release()
                }
                return UnitValue.instance
            }
            9 -> {
                // Renders the DNS widget. It reads stored preferences, picks colours and one of
                // five layouts from the current widget size, and passes the decoded model to the
                // chosen layout.
                val widget = captured as DnsWidgetContent
                val composer = p1 as ComposerApi
                val flags = p2 as Int
                val changed = (flags and 3) != 2
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(flags and 1, changed)) {
                    impl.startReplaceableGroup(-534706435)
                    // The state local is read inside its own replaceable group, which is closed
                    // once the preferences are in hand.
                    val state = impl.consume(LocalState)
                    if (state == null) {
                        // Missing state aborts rendering: the cast failure helper is called and
                        // null is returned instead of the usual unit value.
                        NullChecks.throwCastFailure("null cannot be cast to non-null type androidx.datastore.preferences.core.Preferences")
                        return null
                    }
                    val preferences = state as PreferenceValues
                    impl.endGroup(false)
                    // Absent keys fall back to false for the theme and active flags, and to an
                    // empty string for the model JSON.
                    val altTheme = (preferences.get(DnsWidgetContent.themeKey) as Boolean?) ?: false
                    val active = (preferences.get(DnsWidgetContent.activeKey) as Boolean?) ?: false
                    val json = (preferences.get(DnsWidgetContent.modelKey) as String?) ?: ""
                    // Any exception from parsing is caught and wrapped, then turned into a null
                    // model below, so a failed parse does not stop the widget from rendering.
                    var decoded: Any?
                    try {
                        decoded = JsonAdapters.dnsModel.fromJson(json) as DNSModel?
                    } catch (e: Throwable) {
                        decoded = ResultFailure(e)
                    }
                    val model = if (decoded !is ResultFailure) decoded as DNSModel? else null
                    // The alternate palette is used only when the stored theme flag is true. Both
                    // branches fill the four colour slots in the same order.
                    val colors = if (altTheme) {
                        WidgetColors(AltPalette.primary, AltPalette.secondary, AltPalette.tertiary, AltPalette.quaternary)
                    } else {
                        WidgetColors(DefaultPalette.primary, DefaultPalette.secondary, DefaultPalette.tertiary, DefaultPalette.quaternary)
                    }
                    val size = (impl.consume(LocalSize) as SizeDp).packed
                    val width = SizeDp.width(size)
                    val wideSize = DnsWidgetContent.wideSize
                    // The widget counts as wide when its width is at least the wide reference
                    // width; equal widths already give wide true.
                    val wide = DpComparison.compare(width, SizeDp.width(wideSize)) >= 0
                    // The two size values follow the width class: wide gives 28 and 100, narrow
                    // gives 200 and 54.
                    val primarySize = if (wide) 28.0f else 200.0f
                    val secondarySize = if (wide) 100.0f else 54.0f
                    // Heights are compared against three thresholds from compact to large, and the
                    // first threshold the height does not exceed picks the layout. Only widgets
                    // taller than all three reach the width test below.
                    if (DpComparison.compare(SizeDp.height(size), SizeDp.height(DnsWidgetContent.compactSize)) <= 0) {
                        // Each branch opens its own group with a distinct key, so a change of
                        // layout on resize does not reuse the previous branch's slots.
                        impl.startGroup(2050556305)
                        // The compact layout is the only one not given the decoded model.
                        widget.compactLayout(active, wide, primarySize, secondarySize, colors, impl, 0)
                        impl.endGroup(false)
                    } else if (DpComparison.compare(SizeDp.height(size), SizeDp.height(DnsWidgetContent.regularSize)) <= 0) {
                        impl.startGroup(2050561650)
                        widget.regularLayout(model, active, wide, primarySize, secondarySize, colors, impl, 0)
                        impl.endGroup(false)
                    } else if (DpComparison.compare(SizeDp.height(size), SizeDp.height(DnsWidgetContent.largeSize)) <= 0) {
                        impl.startGroup(2050567059)
                        widget.largeLayout(model, active, wide, primarySize, secondarySize, colors, impl, 0)
                        impl.endGroup(false)
                    } else if (DpComparison.compare(SizeDp.width(size), SizeDp.width(wideSize)) < 0) {
                        impl.startGroup(2050572521)
                        widget.narrowLayout(model, active, primarySize, secondarySize, colors, impl, 0)
                        impl.endGroup(false)
                    } else {
                        impl.startGroup(2050576968)
                        widget.wideLayout(model, active, primarySize, secondarySize, colors, impl, 0)
                        impl.endGroup(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            10 -> {
                // Root content of the activity. It collects view-model flows into state, starts
                // keyed side effects for them, then provides theme locals around the activity
                // content.
                val activity = captured as DNSActivity
                val composer = p1 as ComposerApi
                val flags = p2 as Int
                val stability = DNSActivity.stability
                val changed = (flags and 3) != 2
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(flags and 1, changed)) {
                    // The flows are collected in a fixed order. Remembered slots in this composer
                    // are matched by position, so reordering these reads or the remember steps
                    // below would hand a block another block's stored value.
                    val connectionState = FlowStates.collect(activity.viewModel().connectionState, impl)
                    val messageFlag = FlowStates.collect(activity.viewModel().messageFlag, impl)
                    val settingsState = FlowStates.collect(activity.viewModel().settingsState, impl)
                    val dialogState = FlowStates.collect(activity.viewModel().dialogState, impl)
                    val appearanceState: StateHolder = FlowStates.collect(activity.viewModel().appearanceState, impl)
                    val savedArgs = arrayOfNulls<Any>(0)
                    // The factory for the saved flag is created only when the slot still holds the
                    // empty sentinel, so the same factory object is reused on later compositions.
                    var initialFactory = impl.rememberedValue()
                    val empty = ComposerSentinel.EMPTY
                    if (initialFactory === empty) {
                        initialFactory = InitialStateFactory(0)
                        impl.updateRememberedValue(initialFactory)
                    }
                    val savedFlag = SaveableRemember.rememberSaveable(savedArgs, initialFactory as NoArgFunction, impl, 48) as MutableStateHolder
                    val controllerFlow = (impl.consume(LocalProviders.localController) as ControllerOwner).controller().valueFlow()
                    // The controller flow is collected with its current value as the initial
                    // value, so the first composition already has a snapshot.
                    val controllerState = StateCollection.collect(controllerFlow, controllerFlow.value, impl, 0, 0)

                    val status = connectionState.value as TunnelStatus
                    // `or` rather than `||` makes both change checks run on every pass, so neither
                    // input is skipped when the other already changed.
                    val statusChanged = impl.changedInstance(activity) or impl.changed(connectionState)
                    var statusEffect = impl.rememberedValue()
                    // Each effect object follows the same pattern: it is rebuilt when the activity
                    // or its state changed, or when the slot is still empty. The launched effect
                    // is keyed on the current value, here the tunnel status.
                    if (statusChanged || statusEffect === empty) {
                        statusEffect = ActivityEffect(activity, connectionState, null, 0)
                        impl.updateRememberedValue(statusEffect)
                    }
                    Effects.launched(impl, statusEffect as BinaryFunction, status)

                    val controllerValue = controllerState.value as ControllerSnapshot
                    val controllerChanged = impl.changed(controllerState) or impl.changedInstance(activity)
                    var controllerEffect = impl.rememberedValue()
                    if (controllerChanged || controllerEffect === empty) {
                        controllerEffect = ActivityEffect(activity, controllerState, null, 1)
                        impl.updateRememberedValue(controllerEffect)
                    }
                    Effects.launched(impl, controllerEffect as BinaryFunction, controllerValue)

                    val settingsEnabled = (settingsState.value as SettingsSnapshot).enabled
                    val settingsChanged = impl.changedInstance(activity) or impl.changed(settingsState)
                    var settingsEffect = impl.rememberedValue()
                    if (settingsChanged || settingsEffect === empty) {
                        settingsEffect = ActivityEffect(activity, settingsState, null, 2)
                        impl.updateRememberedValue(settingsEffect)
                    }
                    Effects.launched(impl, settingsEffect as BinaryFunction, settingsEnabled)

                    val message = messageFlag.value as Boolean?
                    val messageChanged = impl.changed(messageFlag)
                    var messageEffect = impl.rememberedValue()
                    if (messageChanged || messageEffect === empty) {
                        // Unlike the other effects, this one does not capture the activity, so
                        // only a change in the message flag rebuilds it.
                        messageEffect = StateEffect(messageFlag, null, 2)
                        impl.updateRememberedValue(messageEffect)
                    }
                    Effects.launched(impl, messageEffect as BinaryFunction, message)

                    val permissions: PermissionsState
                    // From API 33 the notification permission is tracked; older versions get a
                    // state over an empty list. The two branches use separate group keys so their
                    // remembered state does not mix.
                    if (Build.VERSION.SDK_INT >= 33) {
                        impl.startGroup(-282602997)
                        permissions = Permissions.rememberState(Lists.listOf("android.permission.POST_NOTIFICATIONS"), impl)
                        impl.endGroup(false)
                    } else {
                        impl.startGroup(-282598590)
                        permissions = Permissions.rememberState(EmptyList.INSTANCE, impl)
                        impl.endGroup(false)
                    }
                    // The permission effect is keyed on whether every listed permission is
                    // granted. It is rebuilt when the saved flag, the permission state or the
                    // activity changes.
                    val granted = permissions.allGranted()
                    val permissionChanged = impl.changed(savedFlag) or impl.changed(permissions) or impl.changedInstance(activity)
                    var permissionEffect = impl.rememberedValue()
                    if (permissionChanged || permissionEffect === empty) {
                        permissionEffect = PermissionEffect(permissions, activity, savedFlag, null, 0)
                        impl.updateRememberedValue(permissionEffect)
                    }
                    Effects.launched(impl, permissionEffect as BinaryFunction, granted)

                    val appearanceValue = ThemeLocals.localAppearance.provides(appearanceState.value as AppearanceSettings)
                    val themeColorsLocal = ThemeLocals.localThemeColors
                    val darkTheme = (appearanceState.value as AppearanceSettings).darkTheme
                    val context = impl.consume(LocalContexts.localContext) as ContextHolder
                    // Theme colours are rebuilt only when the dark-theme flag or the context
                    // changes.
                    val themeChanged = impl.changedFlag(darkTheme) or impl.changed(context)
                    var themeColors = impl.rememberedValue()
                    if (themeChanged || themeColors === empty) {
                        themeColors = ThemeColorsProvider(darkTheme, context)
                        impl.updateRememberedValue(themeColors)
                    }
                    // The appearance settings and theme colours are provided as locals. The
                    // activity content lambda is remembered under a fixed key and captures the
                    // current states.
                    Effects.provide(
                        arrayOf(appearanceValue, themeColorsLocal.provides(themeColors as ThemeColorsProvider)),
                        ComposableLambdas.remember(
                            -2113016235,
                            ActivityContent(activity, settingsState, dialogState, savedFlag, permissions, 2),
                            impl
                        ),
                        impl,
                        48
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            11 -> {
                // Forwarding kind, as above: the result is whatever the helper returns.
                return DefaultTextContextMenuDropdownProvider_androidKt.c(captured as TextContextMenuItem, p1 as ComposerApi, p2 as Int)
            }
            12 -> {
                val model = captured as CardModel
                val composer = p1 as ComposerApi
                p2 as Int
                CardModelView.render(model, composer, ChangedFlags.update(1))
                return UnitValue.instance
            }
            13 -> {
                val modifier = captured as UiModifier
                val composer = p1 as ComposerApi
                p2 as Int
                // Unlike the neighbouring render kinds, this one passes 7 to the flag update
                // rather than 1.
                ModifierView.render(modifier, composer, ChangedFlags.update(7))
                return UnitValue.instance
            }
            14 -> {
                val content = captured as ComposableSection
                val composer = p1 as ComposerApi
                p2 as Int
                content.render(composer, ChangedFlags.update(1))
                return UnitValue.instance
            }
            15 -> {
                // The model is read from the holder only when the body runs, so each render draws
                // the holder's current model.
                val holder = captured as ContentModelHolder
                val composer = p1 as ComposerApi
                val flags = p2 as Int
                val changed = (flags and 3) != 2
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(flags and 1, changed)) {
                    ContentModelView.render(holder.model, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            16 -> {
                return DragAndDropSourceNode.g(captured as DragAndDropSourceNode, p1 as GestureScope, p2 as ContinuationHandle)
            }
            17 -> {
                val composer = p1 as ComposerApi
                val flags = p2 as Int
                val changed = (flags and 3) != 2
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(flags and 1, changed)) {
                    throw NullPointerException()
                }
                impl.skipToGroupEnd()
                return UnitValue.instance
            }
            18 -> {
                val content = captured as ComposablePart
                val composer = p1 as ComposerApi
                p2 as Int
                content.render(composer, ChangedFlags.update(1))
                return UnitValue.instance
            }
            19 -> {
                return LazyGridIntervalContent.h(captured as ItemSpanFunction, p1 as LazyGridItemSpanScope, p2 as Int)
            }
            20 -> {
                // Saver for a list. The wrapped saver produces the list, each non-null item is
                // checked against the scope's registry, and a non-empty list is copied into a new
                // ArrayList.
                val save = captured as BinaryFunction
                val scope = p1 as SaveScope
                val list = save.invoke(scope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    // Null items are skipped. When the scope has no registry, no item is checked
                    // at all.
                    if (item != null) {
                        val registry = (scope as RegistrySaveScope).registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            val message = ("item at index $index can't be saved: $item").toString()
                            // The message names the index of the first item that cannot be saved;
                            // for example, index 2 when the third item fails.
                            throw IllegalArgumentException(message)
                        }
                    }
                }
                // An empty list is saved as null rather than as an empty copy.
                return if (!list.isEmpty()) ArrayList(list) else null
            }
            21 -> {
                return LongPressTextDragObserverKt.a(captured as TextDragObserver, p1 as PointerScope, p2 as ContinuationHandle)
            }
            22 -> {
                val content = captured as ComposablePiece
                val composer = p1 as ComposerApi
                p2 as Int
                content.render(composer, ChangedFlags.update(1))
                return UnitValue.instance
            }
            23 -> {
                // Builds the anchors for a sheet from its measured content size and the layout
                // constraints, then picks the position the sheet should target.
                var partial = SheetPosition.PartiallyExpanded
                var expanded = SheetPosition.Expanded
                val owner = captured as SheetStateOwner
                val size = p1 as PackedSize
                val maxHeight = LayoutConstraints.maxHeight((p2 as LayoutConstraints).value).toFloat()
                val anchors: MutableMap<SheetPosition, Float> = LinkedHashMap()
                val hidden = SheetPosition.Hidden
                // The hidden anchor always sits at the full maximum height.
                anchors[hidden] = maxHeight
                // Content height is taken from the low 32 bits of the packed size.
                val height = (size.packed and 0xffffffffL).toInt().toFloat()
                val half = maxHeight / 2.0f
                // A half-height anchor exists only when the content is taller than half and the
                // owner does not skip it. For example, max 1000 and height 700 give hidden 1000,
                // partial 500 and expanded 300.
                if (height > half && !owner.skipPartial) {
                    anchors[partial] = half
                }
                val heightPx = (size.packed and 0xffffffffL).toInt()
                // Zero height adds no expanded anchor. Because zero never exceeds half of a
                // non-negative maximum, only the hidden anchor remains.
                if (heightPx != 0) {
                    // Clamped at zero, so content taller than the maximum anchors at offset zero
                    // instead of a negative offset.
                    anchors[expanded] = Math.max(0.0f, maxHeight - heightPx)
                }
                val anchorMap = AnchorMap(anchors)
                // The target comes from the current value's ordinal. Ordinal 0 gives hidden; 1
                // gives expanded, or hidden if that anchor is missing; 2 gives partial, falling
                // back to expanded and then to hidden.
                val ordinal = (owner.sheetState.currentValue.value as SheetPosition).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal ends in the no-branch helper and returns null.
                            WhenBranches.noBranch()
                            return null
                        }
                        if (!anchors.containsKey(partial)) {
                            partial = if (anchors.containsKey(expanded)) expanded else hidden
                        }
                        expanded = partial
                    } else if (!anchors.containsKey(expanded)) {
                        expanded = hidden
                    }
                } else {
                    expanded = hidden
                }
                // By this point, expanded holds the chosen target for every ordinal branch.
                return AnchorPair(anchorMap, expanded)
            }
            24 -> {
                // Delivers a set of changed objects to every registered observer while holding the
                // registry lock, then resumes any continuations the visitor gathered.
                val registry = captured as StateObserverRegistry
                val changes = p1 as Set<*>
                val snapshot = p2 as SnapshotRef
                // The visitor may fill this holder with a list of continuations. It stays empty
                // when nothing needs resuming.
                val pending = ObjectRef()
                synchronized(registry.lock) {
                    val observers = registry.observers
                    val visitor = ChangeDispatcher(changes, registry, pending, 18)
                    RuntimeHelpers.checkFunctionArity(1, visitor)
                    val elements = observers.elements
                    val metadata = observers.metadata
                    val lastIndex = metadata.size - 2
                    // Walks the control bytes eight slots at a time and visits every occupied slot.
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slot = metadata[groupIndex]
                            // A group whose control word fails this test is skipped whole, without
                            // looking at its slots.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The count is 8 for every group before the last and 7 for the
                                // last. With groupIndex 0 and lastIndex 3, the shifted value is 0;
                                // with both equal to 3, it is 1.
                                val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A control byte below 128 marks an occupied slot. Its element
                                    // index is the group index times eight plus the byte position.
                                    if ((slot and 0xffL) < 128L) {
                                        visitor.invoke(elements[(groupIndex shl 3) + j])
                                    }
                                    slot = slot shr 8
                                }
                                // A short count happens only on the last group, so the walk ends
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // Continuations are resumed while the lock is still held, in the order the
                    // visitor stored them.
                    val continuations = pending.element as List<*>?
                    if (continuations != null) {
                        val size = continuations.size
                        for (index in 0 until size) {
                            (continuations[index] as PendingContinuation).resume(UnitValue.instance)
                        }
                    }
                }
                return UnitValue.instance
            }
            25 -> {
                val model = captured as ListModel
                val composer = p1 as ComposerApi
                p2 as Int
                ListModelView.render(model, composer, ChangedFlags.update(1))
                return UnitValue.instance
            }
            26 -> {
                val content = captured as ComposableUnit
                val composer = p1 as ComposerApi
                p2 as Int
                content.render(composer, ChangedFlags.update(1))
                return UnitValue.instance
            }
            27 -> {
                // Queues changed objects on the coordinator when its run state is at or beyond
                // idle, then resumes the pending work after the lock is released.
                val coordinator = captured as RecomposeCoordinator
                val changes = p1 as Set<*>
                val snapshot = p2 as SnapshotRef
                var work: Any? = null
                synchronized(coordinator.stateLock) {
                    // If the run state compares below idle, the changes are dropped and no work is
                    // resumed.
                    if ((coordinator.runState.value as RunState).compareTo(RunState.Idle) >= 0) {
                        val pendingChanges = coordinator.pendingChanges
                        // Hashed sets are walked through their backing table directly; any other
                        // set is iterated normally. Both paths apply the same filter.
                        if (changes is WrappedHashedSet) {
                            val backing = changes.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            val lastIndex = metadata.size - 2
                            // Walks the control bytes eight slots at a time and visits every occupied slot.
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var slot = metadata[groupIndex]
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(groupIndex shl 3) + j]
                                                // Tracked state objects are queued only when
                                                // isReadIn(1) passes; every other element is queued
                                                // unconditionally.
                                                if (element !is TrackedState || element.isReadIn(1)) {
                                                    pendingChanges.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            for (element in changes) {
                                if (element is TrackedState && !element.isReadIn(1)) {
                                    continue
                                }
                                pendingChanges.add(element)
                            }
                        }
                        // Pending work is fetched inside the lock, right after the changes are
                        // queued.
                        work = coordinator.pendingWork()
                    }
                }
                // resumeWith runs after the synchronized block exits, so the resumed work does not
                // start while this call holds stateLock.
                if (work != null) {
                    val unit = UnitValue.instance
                    (work as WorkContinuation).resumeWith(unit)
                }
                return UnitValue.instance
            }
            28 -> {
                // Counts context elements while checking that an emission comes from the
                // collector's own coroutine context. It is applied per element, with the running
                // count in p1.
                val collectorState = captured as SafeCollectorState
                var count = p1 as Int
                val element = p2 as ContextElement
                val key = element.key
                val current = collectorState.collectContext.get(key)
                var found: Any? = null
                // For the job key, the element's job is walked up through parent handles, skipping
                // scoped jobs, until it reaches the expected job or a job that is not scoped.
                if (key === JobKeys.KEY) {
                    val expectedJob = current as JobLike?
                    var job = element as JobLike?
                    while (job != null) {
                        if (job === expectedJob || job !is ScopedJob) {
                            found = job
                            break
                        }
                        // The parent handle is read with a volatile unsafe load at a fixed field
                        // offset. A null handle ends the walk with nothing found.
                        val parentHandle = UnsafeAccess.unsafe.getObjectVolatile(job, ParentOffsets.parentHandle) as ParentHandle?
                        if (parentHandle != null) {
                            job = parentHandle.parent
                            continue
                        }
                        job = null
                    }
                    // If the walk ends anywhere other than the expected job, the emission is
                    // rejected. That includes finding nothing when a job is expected.
                    if (found !== expectedJob) {
                        val message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + found + ", expected child of " + expectedJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString()
                        throw IllegalStateException(message)
                    }
                    // A matching job is counted only when the collector context has a job; when
                    // both are null, nothing is added.
                    if (expectedJob != null) {
                        count++
                    }
                } else if (element !== current) {
                    // Any other element that differs from the collector's sets the count to
                    // Int.MIN_VALUE. Equal elements add one, so two matching elements give 2.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            else -> {
                // Any kind not listed above, including negative values, ends here and is cast as a
                // composable element.
                val content = captured as ComposableElement
                val composer = p1 as ComposerApi
                p2 as Int
                content.render(composer, ChangedFlags.update(7))
                return UnitValue.instance
            }
        }
    }
}

/*
 * Runs one of four coroutine bodies, chosen by caseIndex, behind a single two-argument suspend
 * lambda. Case 0 starts two spinner animations, case 1 loads typefaces for registered fonts from
 * assets, case 2 asks the status bar to add a quick-settings tile, and the default case updates a
 * location prompt. create copies the captured scope and arguments into a fresh instance bound to a
 * new continuation. invoke calls create and then invokeSuspend, and invokeSuspend dispatches on
 * caseIndex to the body.
 */
package unnamed;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.Executor;

import website.techalbania.generaldns.R;

public final class FontLoadingCoroutine extends SuspendLambda implements ComposableContent {
    /**
     * Selects the body for create, invoke and invokeSuspend; any value other than 0, 1 or 2 runs
     * the location case.
     */
    public final int caseIndex;
    /**
     * Not final because case 0 fills it in create with the incoming coroutine scope; in the other
     * cases it holds a captured object (font registry, status bar manager or location checker).
     */
    public Object scope;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public FontLoadingCoroutine(Object scope, Object arg1, Object arg2, Object arg3, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Case 0 constructor; it leaves scope unset until create assigns it, and it takes its
     * arguments in the order arg1, arg3, arg2.
     */
    public FontLoadingCoroutine(FloatState arg1, MutableState arg3, FloatState arg2, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only case 0 uses the incoming value, storing it as the scope; cases 1 to 3 ignore it and
        // carry over their captured scope.
        switch (this.caseIndex) {
            case 0:
                FontLoadingCoroutine coroutine = new FontLoadingCoroutine((FloatState) this.arg1, (MutableState) this.arg3, (FloatState) this.arg2, continuation);
                coroutine.scope = value;
                return coroutine;
            case 1:
                return new FontLoadingCoroutine((FontRegistry) this.scope, (Context) this.arg1, (String) this.arg2, (String) this.arg3, continuation, 1);
            case 2:
                return new FontLoadingCoroutine((StatusBarManager) this.scope, (ComponentName) this.arg1, (Icon) this.arg2, (TileStateRepository) this.arg3, continuation, 2);
            default:
                return new FontLoadingCoroutine((LocationChecker) this.scope, (Context) this.arg1, (ActionCallback2) this.arg2, (MutableState) this.arg3, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Every branch casts obj to BillingScope, although only case 0 reads it; cases 0, 1 and 3
        // discard the body's return value and give Unit.
        switch (this.caseIndex) {
            case 0:
                ((FontLoadingCoroutine) create((BillingScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                FontLoadingCoroutine personalNumberInput1 = (FontLoadingCoroutine) create((BillingScope) obj, (Continuation) obj2);
                personalNumberInput1.invokeSuspend(unit);
                return unit;
            case 2:
                // Case 2 passes on the body's result, which is null when no StatusBarManager was
                // captured.
                return ((FontLoadingCoroutine) create((BillingScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                FontLoadingCoroutine locationScreen3 = (FontLoadingCoroutine) create((BillingScope) obj, (Continuation) obj2);
                locationScreen3.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        Object tileResult = null;
        Unit unit = Unit.INSTANCE;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (i) {
            case 0:
                BillingScope coroutineScope = (BillingScope) this.scope;
                DpConverter.throwOnFailure(result);
                // Both animations run concurrently in the same scope, one for each FloatState, and
                // both write to the shared MutableState in third.
                CoroutineLauncher.launch(coroutineScope, null, null, new SpinnerAnimation((FloatState) first, (MutableState) third, null, 0), 3);
                CoroutineLauncher.launch(coroutineScope, null, null, new SpinnerAnimation((FloatState) second, (MutableState) third, null, 1), 3);
                return unit;
            case 1:
                DpConverter.throwOnFailure(result);
                // Visits each font entry in the registry's map and builds its asset path as prefix
                // + fileName + suffix; for example "fonts/", "Roboto-Bold" and ".ttf" give
                // "fonts/Roboto-Bold.ttf".
                Iterator it = ((FontRegistry) this.scope).fonts.values().iterator();
                while (it.hasNext()) {
                    FontEntry fontEntry = (FontEntry) it.next();
                    Context context = (Context) first;
                    fontEntry.getClass();
                    String prefix = (String) second;
                    String suffix = (String) third;
                    String styleName = fontEntry.styleName;
                    StringBuilder sb = new StringBuilder();
                    sb.append(prefix);
                    sb.append(fontEntry.fileName);
                    sb.append(suffix);
                    String assetPath = sb.toString();
                    Typeface fontTypeface;
                    try {
                        fontTypeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                    } catch (Exception e) {
                        // An entry whose asset cannot be loaded is skipped and keeps its previous
                        // typeface; the loop moves on to the next entry.
                        LogHolder.logger.getClass();
                        continue;
                    }
                    try {
                        fontTypeface.getClass();
                        styleName.getClass();
                        boolean italic = StringUtils.contains(styleName, "Italic", false);
                        boolean bold = StringUtils.contains(styleName, "Bold", false);
                        Typeface styledTypeface = fontTypeface;
                        // Maps to the Typeface style constants 3 BOLD_ITALIC, 2 ITALIC, 1 BOLD and
                        // 0 NORMAL; for example, the style name "Bold Italic" gives 3.
                        int style = italic ? bold ? 3 : 2 : bold ? 1 : 0;
                        // A derived typeface is created only when the loaded one reports a
                        // different style, so a file that is already bold is reused as is.
                        if (fontTypeface.getStyle() != style) {
                            styledTypeface = Typeface.create(fontTypeface, style);
                        }
                        fontEntry.typeface = styledTypeface;
                    } catch (Exception e) {
                        // Failures while styling are swallowed; the typeface is assigned last, so
                        // the entry is left unchanged.
                        LogHolder.logger.getClass();
                    }
                }
                return unit;
            case 2:
                TileStateRepository tileStateRepository = (TileStateRepository) third;
                DpConverter.throwOnFailure(result);
                StatusBarManager statusBarManager = (StatusBarManager) this.scope;
                // With no StatusBarManager nothing is requested, and the body returns null instead
                // of Unit.
                if (statusBarManager != null) {
                    ComponentName componentName = (ComponentName) first;
                    Icon icon = (Icon) second;
                    Context tileContext = tileStateRepository.context;
                    Executor executor;
                    // Before API 28 there is no context main executor, so post to the main looper
                    if (Build.VERSION.SDK_INT >= 28) {
                        executor = ContextCompatApi28.getMainExecutor(tileContext);
                    } else {
                        Handler handler = new Handler(tileContext.getMainLooper());
                        executor = new HandlerExecutor(handler, 1);
                    }
                    // The callback receives the repository, and the result of the add-tile request
                    // is delivered on the main-thread executor chosen above.
                    TileRequestApi.requestAddTile(statusBarManager, componentName, icon, executor, new TileAddResultCallback(tileStateRepository));
                    tileResult = unit;
                }
                return tileResult;
            default:
                DpConverter.throwOnFailure(result);
                MutableState mutableState = (MutableState) third;
                LocationChecker locationChecker = (LocationChecker) this.scope;
                // The title is shown only while location is disabled; once it is enabled, the
                // state is cleared to null and the callback below runs.
                Object title = locationChecker.isEnabled() ? null : NumberParser.getText((Context) first, R.string.onboard_location_title);
                mutableState.setValue(title);
                if (locationChecker.isEnabled()) {
                    ((ActionCallback2) second).invoke();
                }
                return unit;
        }
    }
}

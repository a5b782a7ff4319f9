/*
 * Single-argument callback whose behaviour is chosen by the kind given at construction. invoke
 * switches on kind and either forwards the state and the cast argument to a Compose foundation
 * helper, returning its result, or writes the argument into the shared SettableState and returns
 * Unit. Some branches transform or wrap the argument before writing it. Every branch casts value
 * to one expected type, so an argument of another type throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.Scrollable2DStateKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;

import java.util.List;
import java.util.Locale;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class ValueCallbackImpl implements SingleArgFunction {
    /**
     * Fixed selector for invoke: values 0 to 28 have their own branch, and any other value takes
     * the default String branch.
     */
    public final int kind;
    public final SettableState state;

    public ValueCallbackImpl(SettableState settableState, int kind) {
        this.kind = kind;
        this.state = settableState;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SettableState settableState = this.state;
        switch (i) {
            case 0:
                // The helper branches (0 to 3, 18, 19 and 24 to 26) pass the state and the cast
                // value to the named helper and return its result instead of Unit.
                return AndroidTextContextMenuToolbarProvider_androidKt.d(settableState, (ContextMenuRequest) value);
            case 1:
                return BasicTextContextMenuProviderKt.b(settableState, (ContextMenuRequest) value);
            case 2:
                return BasicTextKt.a(settableState, (List) value);
            case 3:
                return BasicTextKt.n(settableState, (TextAnnotatedStringNode.TextSubstitutionValue) value);
            case 4:
                // The plain store branches keep the value exactly as given, so a null String or
                // Boolean reaches setValue unchanged.
                String str = (String) value;
                settableState.setValue(str);
                return unit;
            case 5:
                Boolean bool = (Boolean) value;
                settableState.setValue(bool);
                return unit;
            case 6:
                Boolean bool2 = (Boolean) value;
                settableState.setValue(bool2);
                return unit;
            case 7:
                String str2 = (String) value;
                settableState.setValue(str2);
                return unit;
            case 8:
                String str3 = (String) value;
                settableState.setValue(str3);
                return unit;
            case 9:
                Boolean bool3 = (Boolean) value;
                settableState.setValue(bool3);
                return unit;
            case 10:
                String str4 = (String) value;
                settableState.setValue(str4);
                return unit;
            case 11:
                Boolean bool4 = (Boolean) value;
                // Unboxing a null Boolean throws NullPointerException here, so cases 11 to 13
                // reject null before the state is written, unlike the other Boolean branches.
                bool4.booleanValue();
                settableState.setValue(bool4);
                return unit;
            case 12:
                Boolean bool5 = (Boolean) value;
                bool5.booleanValue();
                settableState.setValue(bool5);
                return unit;
            case 13:
                Boolean bool6 = (Boolean) value;
                bool6.booleanValue();
                settableState.setValue(bool6);
                return unit;
            case 14:
                String str5 = (String) value;
                // upper-case hex value without the leading '#', at most 8 digits
                String upperCase = StringsKt.removePrefix("#", str5).toUpperCase(Locale.ROOT);
                settableState.setValue(StringsKt.take(8, upperCase));
                return unit;
            case 15:
                String str6 = (String) value;
                // Cases 15 to 17 store the text after StringsKt.take with a limit of 3, so at most
                // three characters reach the state; for example, 1234 is stored as 123.
                settableState.setValue(StringsKt.take(3, str6));
                return unit;
            case 16:
                String str7 = (String) value;
                settableState.setValue(StringsKt.take(3, str7));
                return unit;
            case 17:
                String str8 = (String) value;
                settableState.setValue(StringsKt.take(3, str8));
                return unit;
            case 18:
                return Draggable2DKt.b(settableState, (Offset) value);
            case 19:
                return DraggableKt.b(settableState, (Float) value);
            case 20:
                Boolean bool7 = (Boolean) value;
                settableState.setValue(bool7);
                return unit;
            case 21:
                Boolean bool8 = (Boolean) value;
                settableState.setValue(bool8);
                return unit;
            case 22:
                String str9 = (String) value;
                settableState.setValue(str9);
                return unit;
            case 23:
                String str10 = (String) value;
                settableState.setValue(str10);
                return unit;
            case 24:
                return PlatformDefaultTextContextMenuProviders_androidKt.b(settableState, (ContextMenuRequest) value);
            case 25:
                return Scrollable2DStateKt.a(settableState, (Offset) value);
            case 26:
                return ScrollableStateKt.a(settableState, (Float) value);
            case 27:
                DNSModel dNSModel = (DNSModel) value;
                // Cases 27 and 28 wrap the DNSModel in a new DnsModelWrapper, so the state
                // receives a fresh wrapper object on each call, even for the same model.
                settableState.setValue(new DnsModelWrapper(dNSModel));
                return unit;
            case 28:
                DNSModel dNSModel2 = (DNSModel) value;
                settableState.setValue(new DnsModelWrapper(dNSModel2));
                return unit;
            default:
                // Any kind outside 0 to 28 lands here and treats the value as a String.
                String str11 = (String) value;
                settableState.setValue(str11);
                return unit;
        }
    }
}

/*
 * Supplies one of many small values on demand. The integer fixed at construction picks which
 * branch invoke runs, and each branch returns a fresh value or a constant, or performs an action
 * and then returns ul4.a. Two branches use reflection on SQLiteDatabase to find a thread-session
 * getter and a transaction-begin method, returning null when either cannot be found.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import java.lang.reflect.Method;

import website.techalbania.generaldns.R;
import website.techalbania.generaldns.presentation.features.DNSActivity;

public final class LazyInitializer implements cd1 {

    /**
     * Selects invoke's branch and never changes after construction.
     */
    public final int showMultipleTooltips;

    public LazyInitializer(int i) {
        this.showMultipleTooltips = i;
    }

    @Override
    public final Object invoke() {
        // Values outside 0 to 28 fall to the default, which acts like case 0: for example, both -1
        // and 40 return e.e(FALSE).
        switch (this.showMultipleTooltips) {
            case 0:
                int i = DNSActivity.DEFAULT_FLAGS;
                return androidx.compose.runtime.e.e(Boolean.FALSE);
            case 1:
                return ul4.a;
            case 2:
                // Cases 2 through 12 each return the result of a different DragGestureDetectorKt
                // call.
                return DragGestureDetectorKt.k();
            case 3:
                return DragGestureDetectorKt.n();
            case 4:
                return DragGestureDetectorKt.c();
            case 5:
                return DragGestureDetectorKt.b();
            case 6:
                return DragGestureDetectorKt.l();
            case 7:
                return DragGestureDetectorKt.d();
            case 8:
                return DragGestureDetectorKt.s();
            case 9:
                return DragGestureDetectorKt.f();
            case 10:
                return DragGestureDetectorKt.e();
            case 11:
                return DragGestureDetectorKt.h();
            case 12:
                return DragGestureDetectorKt.a();
            case 13:
                ThemeExtrasLocalKey themeExtrasLocalKey = ThemeExtrasLocals.localThemeExtras;
                return DefaultThemeExtras.VALUE;
            case 14:
                return new FloatValue(0.0F);
            case 15:
                return Boolean.FALSE;
            case 16:
                Method method = null;
                try {
                    // Looks up getThreadSession among SQLiteDatabase's declared methods and makes
                    // it accessible. Any Throwable, such as the method being absent, leaves method
                    // null instead of propagating.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 17:
                try {
                    // Reads a Method, or null, from oc1.n's value; the next lookup searches that
                    // method's return type.
                    Method threadSessionGetter = (Method) oc1.n.getValue();
                    if (threadSessionGetter == null) {
                        return null;
                    }
                    Class cls = threadSessionGetter.getReturnType();
                    if (cls != null) {
                        // Looks up beginTransaction with parameters (int,
                        // SQLiteTransactionListener, int, CancellationSignal). A missing method or
                        // any other Throwable makes this case return null.
                        return cls.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                    }
                    return null;
                } catch (Throwable unused2) {
                    return null;
                }
            case 18:
            case 19:
                // Cases 18 and 19 do nothing and reach the shared return of ul4.a below.
                break;
            case 20:
                Logger3 logger32 = Logger3.INSTANCE;
                // Cases 20 to 23 each pass one title and message string resource pair to
                // Logger3.showHint, then break to return ul4.a.
                Logger3.showHint(R.string.hint_speedtest_title, R.string.hint_speedtest_message);
                break;
            case 21:
                Logger3 logger33 = Logger3.INSTANCE;
                Logger3.showHint(R.string.hint_network_title, R.string.hint_network_message);
                break;
            case 22:
                Logger3 logger34 = Logger3.INSTANCE;
                Logger3.showHint(R.string.hint_customize_title, R.string.hint_customize_message);
                break;
            case 23:
                Logger3 logger35 = Logger3.INSTANCE;
                Logger3.showHint(R.string.showcase_servers_tutorial_title, R.string.showcase_servers_tutorial_message);
                break;
            case 24:
                // Case 24 is the only branch that passes TRUE to e.e. Cases 0, 26, 27, 28 and the
                // default pass FALSE.
                return androidx.compose.runtime.e.e(Boolean.TRUE);
            case 25:
                // Returns the count of registered items at the time of the call, boxed as an
                // Integer.
                return RegisteredItems.items.size();
            case 26:
                return androidx.compose.runtime.e.e(Boolean.FALSE);
            case 27:
                return androidx.compose.runtime.e.e(Boolean.FALSE);
            case 28:
                return androidx.compose.runtime.e.e(Boolean.FALSE);
            default:
                return androidx.compose.runtime.e.e(Boolean.FALSE);
        }
        return ul4.a;
    }
}

/*
 * Context-bound callback whose result depends on kind. Kinds 0 and 6 get named stores from
 * ChangedFlags.namedStore, and kind 1 starts a feedback email. Kinds 2 and 3 both call
 * ArrowGeometry.show, kind 4 wraps a resource string, and kind 5 returns MiscUtils.forContext. The
 * second constructor fixes kind at 6 and does not keep the owner.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import np.NPFog;

import website.techalbania.generaldns.R;

public final class SupportActions implements ActionCallback2 {
    public final int kind;
    public final Context context;

    public SupportActions(Context context, int i) {
        kind = i;
        this.context = context;
    }

    public SupportActions(Context context, WidgetStoreOwner owner) {
        kind = 6;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return ChangedFlags.namedStore(context, " website.techalbania.generaldns.data.store");
            case 1:
                context.getClass();
                String[] strArr = {"feedback@mail.example"};
                String string2 = context.getString(NPFog.d(2124606146));
                StringBuilder sb = new StringBuilder("\nOS Version: ");
                sb.append(System.getProperty("os.version"));
                sb.append(" (2.2.6)");
                String sb2 = sb.toString();
                StringBuilder sb3 = new StringBuilder("\nOS API Level: ");
                int i = Build.VERSION.SDK_INT;
                sb3.append(i);
                String sb4 = sb3.toString();
                StringBuilder sb5 = new StringBuilder("\nDevice: ");
                String str = Build.DEVICE;
                sb5.append(str);
                String sb6 = sb5.toString();
                String str2 = Build.MODEL;
                // The body starts with blank lines and a separator line, followed by the OS
                // version, API level, device, and model with product.
                String str3 = "\n\n\n\n---------------------\nDevice info:" + sb2 + sb4 + sb6 + StringConcat.concat("\nModel (and Product): ", str2, " (", Build.PRODUCT, ")");
                // Recipients are joined with commas to form the address part of the mailto URI.
                String recipients = ArrayText.joinToString(strArr, ",", null, null, null, 62);
                String encode = Uri.encode(string2);
                // Subject and body are URL-encoded separately so that spaces and newlines survive
                // inside the mailto URI.
                Uri parse = Uri.parse(ComposeNodeUpdater.concatBuilder("mailto:", recipients, "?subject=", encode, "&body=").append(Uri.encode(str3)).toString());
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(parse);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an
                // Activity.
                intent.addFlags(268435456);
                try {
                    // A chooser lets the user pick the app; any exception from starting it is
                    // swallowed, so the callback still returns Unit.
                    context.startActivity(Intent.createChooser(intent, null));
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            case 2:
                ArrowGeometry.show(context);
                return Unit.INSTANCE;
            case 3:
                ArrowGeometry.show(context);
                return Unit.INSTANCE;
            case 4:
                return androidx.compose.runtime.e.e(DataStoreEditor.resourceText(context, R.string.configure));
            case 5:
                return MiscUtils.forContext(context);
            // Reached for kind 6 and for any other kind not listed above.
            default:
                return ChangedFlags.namedStore(context, "GlanceAppWidgetManager");
        }
    }
}

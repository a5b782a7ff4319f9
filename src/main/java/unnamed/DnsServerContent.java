/*
 * Glance composable lambda that draws one DNS server's text lines inside a column, using colours
 * from ServerColors with the same value for day and night. Variant 0 draws the secondary DNS when
 * it is non-empty and the latency when it is above zero, each wrapped in its own replace group.
 * Other variants draw the bold 16 sp name and the 13 sp primary DNS, with fallbacks for a null
 * server. In both paths Compose may skip the body, in which case skipToGroupEnd is called and
 * nothing is drawn.
 */
package unnamed;

import androidx.glance.color.DayNightColorProvidersKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class DnsServerContent implements ComposableLambda {
    public final int variant;
    public final DNSModel server;
    public final ServerColors colors;

    public DnsServerContent(DNSModel dns, ServerColors colors, int variant) {
        this.variant = variant;
        this.server = dns;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // These are Compose change bits; shouldExecute receives bit 0 and whether bits 0 and 4
        // together differ from bit 4 alone, e.g. 16 gives (0, false), 17 gives (1, true), 0 gives
        // (0, true).
        int intValue = ((Integer) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Variant 0 shows the secondary DNS and latency, any other the name and primary DNS.
        if (variant == 0) {
            if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                String secondDNS;
                // A null server, or a null or empty secondary DNS, takes the else branch, which
                // emits an empty group.
                secondDNS = server != null ? server.getSecondDNS() : null;
                if (secondDNS != null && secondDNS.length() != 0) {
                    // Every branch opens and closes a replace group with its own key, so the group
                    // structure stays balanced whichever branch runs and the two branches' content
                    // is kept apart.
                    composerImpl.startReplaceGroup(1847074452);
                    TextKt.Text(
                            server.getSecondDNS(),
                            null,
                            new TextStyle(
                                    DayNightColorProvidersKt.ColorProvider__OWjLjI(colors.secondaryColor, colors.secondaryColor),
                                    new FontSizeValue(SpUnits.sp(13)),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    124,
                                    null
                            ),
                            1,
                            composer,
                            3072,
                            2
                    );
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1847430022);
                    composerImpl.end(false);
                }
                // A null server counts as 0.0 latency, so only a known positive latency is shown.
                if ((server != null ? server.getLatency() : 0.0) > 0.0) {
                    composerImpl.startReplaceGroup(1847496176);
                    // The server is non-null here because the latency was positive; the double is
                    // truncated, so 42.9 becomes "42 ms".
                    TextKt.Text(
                            ((server != null ? Integer.valueOf((int) server.getLatency()) : null) + " ms"),
                            null,
                            new TextStyle(
                                    DayNightColorProvidersKt.ColorProvider__OWjLjI(colors.latencyColor, colors.latencyColor),
                                    new FontSizeValue(SpUnits.sp(13)),
                                    FontWeight.box_impl(FontWeight.Companion.getMedium_WjrlUT0()),
                                    null,
                                    null,
                                    null,
                                    null,
                                    120,
                                    null
                            ),
                            0,
                            composer,
                            0,
                            10
                    );
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1847886342);
                    composerImpl.end(false);
                }
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // The title path emits both texts with no replace groups, since neither text is
        // conditional.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            String name;
            // Falls back to "My Server" only for a null server or a null name; an empty name is
            // drawn as empty text.
            if (server == null || (name = server.getName()) == null) {
                name = "My Server";
            }
            TextKt.Text(
                    name,
                    null,
                    new TextStyle(
                            DayNightColorProvidersKt.ColorProvider__OWjLjI(colors.primaryColor, colors.primaryColor),
                            new FontSizeValue(SpUnits.sp(16)),
                            FontWeight.box_impl(FontWeight.Companion.getBold_WjrlUT0()),
                            null,
                            null,
                            null,
                            null,
                            120,
                            null
                    ),
                    1,
                    composer,
                    3072,
                    2
            );
            String firstDNS;
            // The dash placeholder replaces only a null first DNS; unlike the secondary DNS check,
            // an empty string is drawn as is.
            if (server == null || (firstDNS = server.getFirstDNS()) == null) {
                firstDNS = "—";
            }
            TextKt.Text(
                    firstDNS,
                    null,
                    new TextStyle(
                            DayNightColorProvidersKt.ColorProvider__OWjLjI(colors.secondaryColor, colors.secondaryColor),
                            new FontSizeValue(SpUnits.sp(13)),
                            null,
                            null,
                            null,
                            null,
                            null,
                            124,
                            null
                    ),
                    1,
                    composer,
                    3072,
                    2
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

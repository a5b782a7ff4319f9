/*
 * Immutable value holding one ping reply's sequence number, TTL and round-trip time, any of which
 * may be null. equals, hashCode and toString each cover all three fields.
 */
package unnamed;

import java.util.Objects;

public final class PingReply {
    public final Integer seq;
    public final Integer ttl;
    public final Double timeMs;

    public PingReply(Integer seq, Integer ttl, Double timeMs) {
        this.seq = seq;
        this.ttl = ttl;
        this.timeMs = timeMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PingReply)) {
            return false;
        }
        PingReply reply = (PingReply) other;
        // Objects.equals treats two nulls as equal, so replies missing the same fields still
        // compare equal.
        if (!Objects.equals(seq, reply.seq)) {
            return false;
        }
        if (!Objects.equals(ttl, reply.ttl)) {
            return false;
        }
        if (!Objects.equals(timeMs, reply.timeMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer seq = this.seq;
        // Null fields hash as 0 in a chain that multiplies by 31: seq 1 with ttl and timeMs null
        // gives (1 × 31 + 0) × 31 + 0 = 961.
        int result = (seq == null ? 0 : seq.hashCode()) * 31;
        Integer ttl = this.ttl;
        int result1 = (result + (ttl == null ? 0 : ttl.hashCode())) * 31;
        Double timeMs = this.timeMs;
        return result1 + (timeMs != null ? timeMs.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PingReply(seq=" + seq + ", ttl=" + ttl + ", timeMs=" + timeMs + ")";
    }
}

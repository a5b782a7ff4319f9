/*
 * Value object recording a report level before a version, an optional version it applies from, and
 * a report level after it. It implements equals, hashCode and toString over these three fields.
 * The convenience constructor derives the version from a bit flag and reuses the first level as
 * the after level.
 */
package unnamed;

public final class NullabilityAnnotationStatus {
    public final ReportLevel reportLevelBefore;
    public final SemanticVersion sinceVersion;
    public final ReportLevel reportLevelAfter;

    /**
     * With i = 6, bit 2 is set, so DEFAULT is STRICT before and after with version 1.0.0.
     */
    public static final NullabilityAnnotationStatus DEFAULT = new NullabilityAnnotationStatus(ReportLevel.STRICT, 6);

    public NullabilityAnnotationStatus(ReportLevel reportLevelBefore, int i) {
        // Bit 2 of i selects version 1.0.0 and a clear bit leaves it null. In both cases the after
        // level equals the before level.
        this(reportLevelBefore, (i & 2) != 0 ? new SemanticVersion(1, 0, 0) : null, reportLevelBefore);
    }

    public NullabilityAnnotationStatus(ReportLevel reportLevelBefore, SemanticVersion sinceVersion, ReportLevel reportLevelAfter) {
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NullabilityAnnotationStatus)) return false;
        NullabilityAnnotationStatus nullabilityAnnotationStatus = (NullabilityAnnotationStatus) obj;
        if (this.reportLevelBefore != nullabilityAnnotationStatus.reportLevelBefore) return false;
        if (!ColorStopList.equal(this.sinceVersion, nullabilityAnnotationStatus.sinceVersion)) return false;
        return this.reportLevelAfter == nullabilityAnnotationStatus.reportLevelAfter;
    }

    public final int hashCode() {
        int hashCode = this.reportLevelBefore.hashCode() * 31;
        SemanticVersion semanticVersion = this.sinceVersion;
        // Computes (before × 31 + packed version, or 0 when null) × 31 + after.
        return this.reportLevelAfter.hashCode() + (((hashCode + (semanticVersion == null ? 0 : semanticVersion.packed)) * 31) + 0);
    }

    public final String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ")";
    }
}

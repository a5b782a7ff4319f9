/*
 * Pairs two Part values as one column content item whose label comes from the first part's p field
 * only.
 */
package unnamed;

public final class DualSource extends ColumnContent2 {
    public final Part first;
    public final Part second;

    public DualSource(Part part, Part part2) {
        this.first = part;
        this.second = part2;
    }

    @Override
    public final String getLabel() {
        return this.first.p;
    }
}

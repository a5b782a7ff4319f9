/*
 * Snapshot record holding one double. assign copies the value from another DoubleState, and both
 * create overloads return a fresh record that carries this value under a snapshot id.
 */
package unnamed;

public final class DoubleState extends SnapshotRecord {
    public double value;

    public DoubleState(long snapshotId, double value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void assign(SnapshotRecord record) {
        // getClass serves as a null check, so a null record throws before the cast.
        record.getClass();
        this.value = ((DoubleState) record).value;
    }

    @Override
    public SnapshotRecord create() {
        return this.create(this.getSnapshotId$runtime());
    }

    @Override
    public SnapshotRecord create(long snapshotId) {
        return new DoubleState(snapshotId, this.value);
    }
}

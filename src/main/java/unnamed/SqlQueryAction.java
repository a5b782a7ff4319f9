package unnamed;

public final class SqlQueryAction implements ActionCallback2 {
    public final int kind;
    public final ProductParamsBuilder database;
    public final String sql;

    public SqlQueryAction(ProductParamsBuilder sQLiteTransactionListenerImpl, String str, int i) {
        this.kind = i;
        this.database = sQLiteTransactionListenerImpl;
        this.sql = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SqlStatement sQLiteCompiledSqlImpl = this.database.compileStatement(this.sql);
                SqlHelper.execute(sQLiteCompiledSqlImpl, "PRAGMA query_only = 1");
                return sQLiteCompiledSqlImpl;
            }
            default:
                return this.database.compileStatement(this.sql);
        }
    }
}

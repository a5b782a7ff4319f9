/*
 * Runs one int-parameterised action on the object it is given, chosen by operation. The action
 * either forwards argument to an IntHandler, loads or selects a row of the dns_servers table by id
 * through a SqlConnection, or shifts a layer sideways. Both numbers are fixed at construction, so
 * one instance always performs the same action with the same id or value.
 */
package unnamed;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class DnsServerDatabaseOp implements SingleArgFunction {
    public final int operation;
    public final int argument;

    /**
     * The first constructor parameter becomes argument and the second becomes operation, so new
     * DnsServerDatabaseOp(7, 2) loads the server with id 7.
     */
    public DnsServerDatabaseOp(int i, int i2) {
        this.operation = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object v;
        int i = this.operation;
        NoResult noResult = NoResult.VALUE;
        int argument = this.argument;
        // Cases 2, 3 and 4 return directly; the handler cases fall through to the shared return of
        // v.
        switch (i) {
            case 0:
                v = ((IntHandler) obj).handle(argument);
                break;
            case 1:
                v = ((IntHandler) obj).handle(argument);
                break;
            case 2:
                SqlConnection connection = (SqlConnection) obj;
                connection.getClass();
                SqlStatement statement = connection.prepare("SELECT * FROM dns_servers WHERE id = ? LIMIT 1");
                long serverId = argument;
                try {
                    statement.bindLong(1, serverId);
                    // Each column index is resolved by name once, before the row is read.
                    int idIndex = StatementColumns.indexOrThrow(statement, "id");
                    int nameIndex = StatementColumns.indexOrThrow(statement, "name");
                    int firstDnsIndex = StatementColumns.indexOrThrow(statement, "firstDNS");
                    int secondDnsIndex = StatementColumns.indexOrThrow(statement, "secondDNS");
                    int firstDnsV6Index = StatementColumns.indexOrThrow(statement, "firstDNSiPv6");
                    int secondDnsV6Index = StatementColumns.indexOrThrow(statement, "secondDNSiPv6");
                    int latencyIndex = StatementColumns.indexOrThrow(statement, "latency");
                    int portNumberIndex = StatementColumns.indexOrThrow(statement, "portNumber");
                    int selectedIndex = StatementColumns.indexOrThrow(statement, "selected");
                    int favoriteIndex = StatementColumns.indexOrThrow(statement, "favorite");
                    int useCustomPortIndex = StatementColumns.indexOrThrow(statement, "useCustomPort");
                    int useIpv6Index = StatementColumns.indexOrThrow(statement, "useIPv6");
                    int customServerIndex = StatementColumns.indexOrThrow(statement, "isCustomServer");
                    int benchmarkIndex = StatementColumns.indexOrThrow(statement, "isRunningBenchmark");
                    int dohUrlIndex = StatementColumns.indexOrThrow(statement, "dohUrl");
                    int dotHostIndex = StatementColumns.indexOrThrow(statement, "dotHost");
                    // Both stay null when no row matches the id, so the method returns null for an
                    // unknown server.
                    DNSModel dnsModel = null;
                    Integer portNumber = null;
                    if (statement.step()) {
                        int id = (int) statement.getLong(idIndex);
                        String name = statement.getText(nameIndex);
                        String firstDns = statement.getText(firstDnsIndex);
                        String secondDns = statement.getText(secondDnsIndex);
                        String firstDnsV6 = statement.getText(firstDnsV6Index);
                        String secondDnsV6 = statement.getText(secondDnsV6Index);
                        double latency = statement.getDouble(latencyIndex);
                        // A NULL portNumber column keeps portNumber null instead of reading it as
                        // 0.
                        if (!statement.isNull(portNumberIndex)) {
                            portNumber = Integer.valueOf((int) statement.getLong(portNumberIndex));
                        }
                        // The six flag columns are stored as integers, and any nonzero value
                        // becomes true.
                        dnsModel = new DNSModel(id, name, firstDns, secondDns, firstDnsV6, secondDnsV6, latency, portNumber, ((int) statement.getLong(selectedIndex)) != 0, ((int) statement.getLong(favoriteIndex)) != 0, ((int) statement.getLong(useCustomPortIndex)) != 0, ((int) statement.getLong(useIpv6Index)) != 0, ((int) statement.getLong(customServerIndex)) != 0, ((int) statement.getLong(benchmarkIndex)) != 0, statement.getText(dohUrlIndex), statement.getText(dotHostIndex));
                    }
                    return dnsModel;
                } finally {
                    // Runs on both the normal return and an exception, so the statement is closed
                    // either way.
                    statement.close();
                }
            case 3:
                SqlConnection connection2 = (SqlConnection) obj;
                connection2.getClass();
                // Only the row with this id is changed; other rows keep their selected value.
                SqlStatement statement2 = connection2.prepare("UPDATE dns_servers SET selected = 1 WHERE id = ?");
                long serverId2 = argument;
                try {
                    statement2.bindLong(1, serverId2);
                    statement2.step();
                    statement2.close();
                    return noResult;
                } catch (Throwable th) {
                    statement2.close();
                    throw th;
                }
            case 4:
                ExtensionMarker extensionMarker = (ExtensionMarker) obj;
                extensionMarker.getClass();
                ((ReusableLayerScope) extensionMarker).setTranslationX(argument % 2 == 0 ? -20.0f : 20.0f);
                return noResult;
            case 5:
                v = ((IntHandler) obj).handle(argument);
                break;
            case 6:
                v = ((IntHandler) obj).handle(argument);
                break;
            default:
                // Any operation outside 0 to 6 calls test instead of handle.
                v = ((IntHandler) obj).test(argument);
                break;
        }
        return v;
    }
}

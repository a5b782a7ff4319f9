/*
 * Collects values into the view model's uiState, a MutableStateFlow of SpeedTestUiState. Mode 0
 * treats each value as a ServerResult and merges it into serverResults. Any other mode treats it
 * as a SpeedTestEvent and rewrites the status text, phase flags, progress and speeds for that
 * event. Each write is a read, copy and compareAndSet loop, so an update that races another writer
 * is rebuilt from the newer state instead of overwriting it. Finished and failed tests also clear
 * the view model's stateJob.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TestStateCollector implements CoroutineScope2 {
    /**
     * Chooses the branch in emit; only 0 has its own case.
     */
    public final int mode;
    public final SpeedTestLimiter viewModel;

    public TestStateCollector(SpeedTestLimiter speedTestViewModel, int i) {
        this.mode = i;
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;

        int mode = this.mode;
        SpeedTestLimiter viewModel = this.viewModel;

        // The default arm is written first but still handles every mode except 0.
        switch (mode) {
            default -> {
                SpeedTestEvent event = (SpeedTestEvent) value;
                MutableStateFlow stateFlow = viewModel.uiState;
                // Each branch below copies the current state with its own field values and bit
                // mask; the copy is built inside the loop, so a retry starts from the latest
                // value.
                if (event instanceof TestStarted) {
                    Object current;
                    SpeedTestUiState state;
                    String ssid;
                    do {
                        current = stateFlow.getValue();
                        state = (SpeedTestUiState) current;
                        // The SSID is read again on every retry, and a null SSID is stored as an
                        // empty string.
                        ssid = ((NetworkInfoProvider) viewModel.dataSource).getWifiSsid();
                        if (ssid == null) {
                            ssid = "";
                        }
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy(state, ssid, true, false, false, "Starting test...", 0, 0, 0, 0.0, 0.0, 0.0, 0.0, null, null, null, false, false, null, false, new StateAction(0), null, 1564672)));
                } else if (event instanceof ServerSearchStarted) {
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy((SpeedTestUiState) current, null, false, false, false, "Finding best server...", 0, 0, 0, 0.0, 0.0, 0.0, 0.0, null, null, null, false, false, null, false, new StateAction(9), null, 1572847)));
                } else if (event instanceof PingMeasured) {
                    Object current;
                    SpeedTestUiState state;
                    int ping;
                    int jitter;
                    do {
                        current = stateFlow.getValue();
                        state = (SpeedTestUiState) current;
                        // Ping and jitter go into the copy, and the status text places the ping
                        // between "Ping: " and " ms".
                        PingMeasured pingEvent = (PingMeasured) event;
                        ping = pingEvent.ping;
                        jitter = pingEvent.jitter;
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy(state, null, false, false, false, StringUtils.surround(ping, "Ping: ", " ms"), 0, ping, jitter, 0.0, 0.0, 0.0, 0.0, null, null, null, false, false, null, false, new StateAction(0), null, 1572655)));
                } else if (event instanceof DownloadStarted) {
                    // Each start event sets a different boolean slot of copy to true and the
                    // others to false; download uses the third and upload the fourth.
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy((SpeedTestUiState) current, null, false, true, false, "Testing download...", 0, 0, 0, 0.0, 0.0, 0.0, 0.0, null, null, null, false, false, null, false, new StateAction(0), null, 1572843)));
                } else if (event instanceof DownloadProgress) {
                    Object current;
                    SpeedTestUiState state;
                    DownloadProgress progress;
                    double speed;
                    double averageSpeed;
                    do {
                        current = stateFlow.getValue();
                        state = (SpeedTestUiState) current;
                        progress = (DownloadProgress) event;
                        speed = Numbers.toDouble(progress.speed);
                        averageSpeed = Numbers.toDouble(progress.averageSpeed);
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy(state, null, false, false, false, null, progress.progress, 0, 0, speed, averageSpeed, 0.0, 0.0, null, null, null, false, false, null, false, new StateAction(9), null, 1572063)));
                } else if (event instanceof DownloadFinished) {
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy((SpeedTestUiState) current, null, false, false, false, "Download finished", 100, 0, 0, Numbers.toDouble(((DownloadFinished) event).speed), 0.0, 0.0, 0.0, null, null, null, false, false, null, false, new StateAction(0), null, 1572555)));
                } else if (event instanceof UploadStarted) {
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy((SpeedTestUiState) current, null, false, false, true, "Testing upload...", 0, 0, 0, 0.0, 0.0, 0.0, 0.0, null, null, null, false, false, null, false, new StateAction(0), null, 1572839)));
                } else if (event instanceof UploadProgress) {
                    Object current;
                    SpeedTestUiState state;
                    UploadProgress progress;
                    double speed;
                    double averageSpeed;
                    do {
                        current = stateFlow.getValue();
                        state = (SpeedTestUiState) current;
                        progress = (UploadProgress) event;
                        speed = Numbers.toDouble(progress.speed);
                        averageSpeed = Numbers.toDouble(progress.averageSpeed);
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy(state, null, false, false, false, null, progress.progress, 0, 0, 0.0, 0.0, speed, averageSpeed, null, null, null, false, false, null, false, new StateAction(9), null, 1569759)));
                } else if (event instanceof UploadFinished) {
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy((SpeedTestUiState) current, null, false, false, false, "Upload finished", 100, 0, 0, 0.0, 0.0, Numbers.toDouble(((UploadFinished) event).speed), 0.0, null, null, null, false, false, null, false, new StateAction(0), null, 1571783)));
                } else if (event instanceof TestFinished) {
                    // stateJob is cleared before the final state is published, here and on
                    // failure.
                    viewModel.stateJob = null;
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy((SpeedTestUiState) current, null, false, false, false, "Test finished", 100, 0, 0, 0.0, 0.0, 0.0, 0.0, ((TestFinished) event).result, null, null, false, false, null, false, new StateAction(0), null, 1568705)));
                } else if (event instanceof TestFailed) {
                    viewModel.stateJob = null;
                    // A ViewModelTask is launched on the view model before the error state is
                    // written.
                    CoroutineLauncher.launch(viewModel, new ViewModelTask(viewModel, null, 1));
                    Object current;
                    SpeedTestUiState state;
                    ErrorMessage error;
                    StateAction action;
                    String error_msg;
                    do {
                        current = stateFlow.getValue();
                        state = (SpeedTestUiState) current;
                        // The message is captured inside the loop so it is still available after
                        // the loop for the log line.
                        error = new ErrorMessage(error_msg = ((TestFailed) event).message);
                        action = new StateAction(0);
                    } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy(state, null, false, false, false, null, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, null, null, null, false, false, null, false, action, error, 524273)));
                    // The log entry is written once, after the state write succeeds, tagged with
                    // the view model's tag.
                    String message = "SpeedTest error: ".concat(error_msg);
                    Logger2.log(viewModel.tag, message);
                } else {
                    // An event of no listed type goes to Logger.unreachable; if that returns, emit
                    // returns null instead of Unit.
                    Logger.unreachable();
                    return null;
                }
                return unit;
            }
            case 0 -> {
                ServerResult serverResult = (ServerResult) value;
                MutableStateFlow stateFlow = viewModel.uiState;
                Object current;
                SpeedTestUiState state;
                Map new_map;
                do {
                    current = stateFlow.getValue();
                    state = (SpeedTestUiState) current;
                    Map results = state.serverResults;
                    // A null serverResults map throws here instead of being replaced.
                    results.getClass();
                    // A fresh LinkedHashMap on each attempt leaves the map in the current state
                    // untouched. put replaces any earlier result for the same server id and keeps
                    // that id's original position, so a second result for id 3 overwrites the
                    // first without reordering.
                    new_map = new LinkedHashMap<>(results);
                    new_map.put(serverResult.server.id, serverResult);
                } while (!stateFlow.compareAndSet(current, SpeedTestUiState.copy(state, null, false, false, false, null, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, null, null, null, false, false, new_map, false, null, null, 1966079)));
                return unit;
            }
        }
    }
}

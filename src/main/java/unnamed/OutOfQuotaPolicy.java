/*
 * Two policy constants, RUN_AS_NON_EXPEDITED_WORK_REQUEST and DROP_WORK_REQUEST, with no fields or
 * behavior.
 */
package unnamed;

public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}

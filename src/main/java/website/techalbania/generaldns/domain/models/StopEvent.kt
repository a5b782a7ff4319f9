/*
 * Empty class with no state; only its type tells it apart from StartEvent.
 */
package website.techalbania.generaldns.domain.models

class StopEvent

/*
 * Empty class with no members, so only its type carries meaning.
 */
package website.techalbania.generaldns.domain.models

class GetServiceInfo

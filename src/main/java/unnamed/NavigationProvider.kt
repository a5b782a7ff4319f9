/*
 * Graph navigator registered as "navigation" that creates NavigationGraph destinations bound to
 * itself.
 */
package unnamed

@NavigatorName("navigation")
class NavigationProvider(
    navigatorProvider: NavigatorProvider
) : GraphNavigator(navigatorProvider) {

    override fun createDestination(): DestinationGraph {
        return NavigationGraph(this)
    }
}
